/*
 * Ties this controller's registration with a FuturePayWalletPresenter to a lifecycle, and opens
 * the top-up payment flow. registerLifecycle adds an observer that adds the controller to the
 * presenter on start, removes it on stop, and detaches itself on destroy.
 */
package future.feature.accounts.futurepayandmembership;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.commons.navigation.AppNavigator;
import future.feature.accounts.futurepayandmembership.ui.FuturePayWalletPresenter;
import future.feature.payments.PaymentsIntentFactory;

public class FuturePayWalletTransactionController implements
    FuturePayWalletPresenter.WalletView {

  private final AppNavigator transactionLauncher;
  /**
   * The presenter this controller adds itself to while the lifecycle is started.
   */
  private final FuturePayWalletPresenter walletView;
  private final LifeCycleObserver lifecycleObserver;

  public FuturePayWalletTransactionController(AppNavigator transactionLauncher,
                                              FuturePayWalletPresenter walletView, String source) {
    this.transactionLauncher = transactionLauncher;
    this.walletView = walletView;
    lifecycleObserver = new LifeCycleObserver();
  }

  /**
   * Each call adds the same observer instance. The observer removes itself in onDestroy.
   */
  void registerLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  private void registerListener() {
    walletView.addItem(this);
  }

  private void unregisterListener() {
    walletView.removeItem(this);
  }

  /**
   * Opens the payments screen as a top-up started from add-money, with the fixed arguments shown.
   */
  void openAddMoney() {
    transactionLauncher.openPaymentsActivity(PaymentsIntentFactory.PaymentSource.TOP_UP,
            PaymentsIntentFactory.PaymentInitiator.ADD_MONEY,1010, false, "",false);
  }

  /**
   * An inner class, so its callbacks can reach the controller's private register methods and the
   * shared observer field.
   */
  class LifeCycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
      registerListener();
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
      unregisterListener();
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
      // On destroy, the observer detaches itself from the lifecycle, so the controller
      // registers again only after another registerLifecycle call.
      lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }
}
