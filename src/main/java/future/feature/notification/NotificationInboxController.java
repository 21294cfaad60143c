/*
 * Connects the notification inbox view to navigation and the cart count. attachView must run
 * before the observed lifecycle starts, because onStart and onStop use the view without a null
 * check. While the owner is started, the controller is registered with the view and sends each
 * cart count to the badge. It can also open a parsed link or open the basket.
 */
package future.feature.notification;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.cart.api.CartRepository;
import future.feature.notification.ui.NotificationInboxContract;
import future.feature.notification.ui.RealNotificationInboxView;

public class NotificationInboxController implements NotificationInboxContract {

  private final AppNavigator navigator;
  private final CartRepository countProvider;
  private RealNotificationInboxView view;

  public NotificationInboxController(AppNavigator navigator,
      CartRepository countProvider) {
    this.navigator = navigator;
    this.countProvider = countProvider;
  }

  void attachView(RealNotificationInboxView view) {
    this.view = view;
  }

  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner owner) {

      }

      @Override
      public void onStop(LifecycleOwner owner) {
        // The onStop and onStart callbacks mirror each other: registration with view and count observation on
        // the same owner.
        view.removeItem(NotificationInboxController.this);
        // Removes every observer of the count tied to this owner, not only the one added in
        // onStart.
        countProvider.getCount().removeObservers(owner);
      }

      @Override
      public void onStart(LifecycleOwner owner) {
        view.addItem(NotificationInboxController.this);
        // Cart count changes go to view.updateCartBadge.
        countProvider.getCount().observe(owner, view::updateCartBadge);
      }
    });
  }

  public void openLink(String uri) {
    navigator.openUri(Uri.parse(uri));
  }

  public void refresh() {
    // Both basket options are passed as false.
    navigator.openBasketWithOptions(false, false);
  }
}
