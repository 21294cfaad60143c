/*
 * Ties the main screen to user and cart state through a lifecycle observer that MainActivity
 * registers. On create it runs the forced-update check and, for a logged-in user, gets the cart
 * repository. On start it registers with the view, sends a logged-out user to onboarding, and
 * subscribes to cart errors before refreshing the cart. On stop it undoes the view and cart
 * registrations. The activity also calls it directly for navigation and analytics, and cart errors
 * are shown as view messages.
 */
package future.feature.main;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.analytics.AnalyticsLogger;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.MessageHttpError;
import future.cart.api.CartRepository;
import future.feature.forceupgrade.ForceUpgradeManager;
import future.feature.main.view.MainActivityView;
import future.feature.userrespository.UserRepository;

public class MainActivityController
        implements MainActivityView.Listener, CartRepository.ErrorListener {

  private final MainActivityView view;
  private final LifeCycleObserver lifecycleObserver;
  private final ControllerFactory appComponent;
  private final AppNavigator navigator;
  private final UserRepository userRepository;
  private final ForceUpgradeManager forceUpgradeManager;
  private final AnalyticsLogger analytics;
  /**
   * Set only in initUserState and stays null for a user not logged in at that point, so every use
   * of it checks for null first.
   */
  private CartRepository cartRepository;

  public MainActivityController(MainActivityView view, ControllerFactory appComponent) {

    this.view = view;
    this.appComponent = appComponent;
    this.navigator = appComponent.createNavigator();
    this.userRepository = appComponent.getUserRepository();
    this.forceUpgradeManager = appComponent.getForceUpgradeManager();
    // The analytics logger is built from the context of the view's root.
    this.analytics = new AnalyticsLogger(this.view.getView().getContext());

    this.lifecycleObserver = new LifeCycleObserver();
  }

  private void onPauseLifecycle() {
    // Undoes both registrations made by onResumeLifecycle; the observer calls this from onStop.
    this.view.removeItem(this);
    if (cartRepository != null) {
      cartRepository.removeErrorListener(this);
    }
  }

  /**
   * The cart manager is held only for a user who is logged in when this runs. A login after this
   * point leaves cartRepository null.
   */
  private void initUserState() {
    // The version check runs when the main screen is created; a required update is then forced.
    this.forceUpgradeManager.checkForceUpgrade(true, this.appComponent.getConfigApi());
    // The force-upgrade check runs before the login test, so it runs for logged-out users too.
    if (this.userRepository.isLoggedIn()) {
      this.cartRepository = this.appComponent.getCartRepository();
    }
  }

  private void onResumeLifecycle() {
      this.view.addItem(this);
      // A logged-out user is sent to onboarding on every start, not only the first.
      if (!this.userRepository.isLoggedIn()) {
          this.navigator.openOnBoarding();
      }

      if (cartRepository != null) {
          // The error listener is added before refreshCart so that an error from this refresh can
          // reach onError.
          cartRepository.addErrorListener(this);
          cartRepository.refreshCart();
      }
  }

  void addLifecycleObserver(Lifecycle lifecycle) {
      lifecycle.addObserver(lifecycleObserver);
  }

  public void openHome() {
      this.navigator.openHome();
  }

  void trackEvent(String action) {
      Bundle bundle = new Bundle();
      // Each event carries the update manager's status under app_version, with the action as the
      // event name.
      bundle.putString("app_version", this.forceUpgradeManager.getUpdateStatus());
      this.analytics.logEvent(action, bundle);
  }

  void resetAndNavigate(String txnId) {
      // The cart is emptied only when a cart repository is held; order details open either way.
      if (cartRepository != null) cartRepository.empty();
      navigator.openOrderDetailsFromCheckout(txnId);
  }

  void refreshPage() {
      this.navigator.openBasket();
  }

  @Override
  public void onError(MessageHttpError error) {
      // A null error is ignored; otherwise its response message is shown on the view.
      if (error != null) view.showMessage(error.getResponseMessage());
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {
      @Override
      public void onResume(LifecycleOwner owner) {
          // Resume and pause add nothing; the start and stop callbacks below do the work, so
          // registration follows the screen's start and stop.
          DefaultLifecycleObserver.super.onResume(owner);
      }

      @Override
      public void onCreate(LifecycleOwner owner) {
          initUserState();
      }

      @Override
      public void onPause(LifecycleOwner owner) {
          DefaultLifecycleObserver.super.onPause(owner);
      }

      @Override
      public void onStop(LifecycleOwner owner) {
          onPauseLifecycle();
      }

      @Override
      public void onDestroy(LifecycleOwner owner) {
          // The observer removes itself on destroy, so the lifecycle stops calling it.
          owner.getLifecycle().removeObserver(lifecycleObserver);
      }

      @Override
      public void onStart(LifecycleOwner owner) {
          onResumeLifecycle();
      }

  }
}
