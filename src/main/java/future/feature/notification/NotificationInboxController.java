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

  private final AppNavigator manager;
  private final CartRepository countProvider;
  private RealNotificationInboxView view;

  public NotificationInboxController(AppNavigator manager,
      CartRepository countProvider) {
    this.manager = manager;
    this.countProvider = countProvider;
  }

  /**
   * Must run before the lifecycle callbacks, which dereference view.
   */
  void attachView(RealNotificationInboxView view) {
    this.view = view;
  }

  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.a(new DefaultLifecycleObserver() {
      @Override
      public void b(LifecycleOwner owner) {

      }

      @Override
      public void d(LifecycleOwner owner) {
        // The d and f callbacks mirror each other: registration with view and count observation on
        // the same owner.
        view.removeItem(NotificationInboxController.this);
        countProvider.getCount().a(owner);
      }

      @Override
      public void f(LifecycleOwner owner) {
        view.addItem(NotificationInboxController.this);
        // Cart count changes go to view.updateCartCount.
        countProvider.getCount().a(owner, view::updateCartCount);
      }
    });
  }

  public void openLink(String uri) {
    manager.openUri(Uri.parse(uri));
  }

  public void refresh() {
    // Despite the name, this opens the basket with both options false.
    manager.openBasketWithOptions(false, false);
  }
}
