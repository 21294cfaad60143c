/*
 * Controls the inactive-store sheet. A change-location tap closes the hosting sheet through a
 * DismissListener and opens the greeting page with FromScreen.INACTIVE as its source. The
 * controller registers itself with RealInactiveStoreView while the lifecycle is started and
 * removes itself on stop. setView therefore has to run before the lifecycle reaches onStart. It
 * also logs a store-closure analytics event with the given store code.
 */
package future.feature.store;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.GreetingPageFragmentArgs;
import future.feature.onboarding.greetingpage.StoreAnalyticsLogger;
import future.feature.store.ui.InactiveStoreListener;
import future.feature.store.ui.RealInactiveStoreView;

public class InactiveStoreController implements InactiveStoreListener {

  private final AppNavigator   navigator;
  private final StoreAnalyticsLogger analytics;
  /**
   * Optional and set after construction; onChangeLocation checks it for null before use.
   */
  private DismissListener      listener;
  /**
   * Set through setView; the lifecycle callbacks use it without a null check.
   */
  private RealInactiveStoreView view;

  public InactiveStoreController(AppNavigator navigator, StoreAnalyticsLogger analytics) {
    this.navigator = navigator;
    this.analytics = analytics;
  }

  public void setListener(DismissListener listener) {
    this.listener = listener;
  }

  void setView(RealInactiveStoreView view) {
    this.view = view;
  }

  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner owner) {
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        // Unregisters this controller so taps stop reaching it; onStart registers it again.
        view.removeItem(InactiveStoreController.this);
      }

      @Override
      public void onStart(LifecycleOwner owner) {
        // Paired with onStop, so taps reach this controller only between start and stop.
        view.addItem(InactiveStoreController.this);
      }
    });
  }

  @Override
  public void onChangeLocation() {
    // With no listener the sheet stays open, but navigation to the greeting page still happens.
    if (listener != null) {
      listener.close();
    }
    // Marks the greeting page as reached from the inactive-store screen so it can tell where it
    // was opened from.
    Bundle args = new GreetingPageFragmentArgs.Builder(FromScreen.INACTIVE)
        .build().toBundle();
    navigator.openGreetings(args);
  }

  /**
   * The event name is fixed, and only the store code varies between calls.
   */
  public void trackStoreClosureAffected(String storeCode) {
    this.analytics.logStoreChange("store_closure_affected", storeCode);
  }


  /**
   * Lets the hosting sheet dismiss itself before navigation starts.
   */
  public interface DismissListener {
    void close();
  }
}
