package future.feature.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.Backend;

import future.BasketSteps;
import future.Screens;
import future.cart.navigation.BasketNavigator;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;

import futuregroup.bigbazaar.R;

import java.time.Duration;

/** Steps the checkout tests share: the signed-in start and the basket's way into checkout. */
final class CheckoutSteps {

  private CheckoutSteps() {
  }

  /**
   * The seeded customer signed in, and the app started from its launcher. (Not Screens.launch: it
   * renews the process lifecycle after sign-in made the user repository, whose observer is then
   * lost and the user's data never fetched.)
   */
  static AppCompatActivity start(Backend backend) throws Exception {
    return (AppCompatActivity) BasketSteps.home(backend);
  }

  /**
   * Proceeds from the basket as BasketController does (its navigator's openOrderDetails, home
   * delivery or store pickup chosen) and answers the slot page once its slots are shown.
   */
  static View checkout(AppCompatActivity activity, boolean homeDelivery, int homeMinOrderValue) {
    proceed(activity, homeDelivery, homeMinOrderValue);
    return slotPage(activity, "in_store_fragment");
  }

  /** The basket's proceed alone (BasketController's navigator's openOrderDetails). */
  static void proceed(AppCompatActivity activity, boolean homeDelivery, int homeMinOrderValue) {
    // The limits as BasketController.buildCartMinMax builds them from the store's order limits.
    StoreWiseCartMinMaxItem limits = new StoreWiseCartMinMaxItem("2001",
        new CartMinMaxItem(homeMinOrderValue, 20000), new CartMinMaxItem(0, 20000),
        new CartMinMaxItem(0, 20000));
    int navHost = activity.getSupportFragmentManager().getFragments().get(0).getId();
    new BasketNavigator(activity, activity.getSupportFragmentManager(), null).openOrderDetails(
        R.id.checkoutFragment, navHost, false, -1, homeDelivery, limits, !homeDelivery);
  }

  /** The slot page of this tag, once it shows slots to choose from. */
  static View slotPage(AppCompatActivity activity, String tag) {
    Screens.until("slot page " + tag, () -> {
      Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
      return page != null && page.getView() != null
          && page.getView().findViewById(R.id.slot_progress_bar).getVisibility() == View.GONE
          && activity.getSupportFragmentManager().findFragmentByTag("CheckoutSlotFragment") != null;
    });
    return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
  }

  static String text(View page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  /** Taps a view as the user does; the next tap comes after the app's click debounce. */
  static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
