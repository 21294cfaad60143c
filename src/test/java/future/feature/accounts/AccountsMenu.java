package future.feature.accounts;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.Screens;
import future.SignedInHome;

import futuregroup.bigbazaar.R;

/** The accounts tab's menu as the user reaches it from home, and rows of the area's lists. */
final class AccountsMenu {

  private AccountsMenu() {
  }

  /** Selects the accounts tab and taps its menu row with this title. */
  static void open(Activity home, String title) {
    BottomNavigationView tabs = home.findViewById(R.id.navigation);
    tabs.setSelectedItemId(R.id.accountsFragment);
    row(Screens.shown(home, R.id.epoxy_recycler), title).performClick();
  }

  /** Waits, with the clock running (for debounced and delayed work), until the text is shown. */
  static void untilShown(Activity activity, String text) {
    try {
      SignedInHome.idleUntil("'" + text + "'", () -> Screens.allTexts(activity).contains(text));
    } catch (AssertionError e) {
      throw new AssertionError(e.getMessage() + " on screen, showing " + Screens.allTexts(activity));
    }
  }

  /** Scrolls the list down until a shown row holds the text; answers that row. */
  static View row(RecyclerView list, String text) {
    SignedInHome.idleUntil("a row '" + text + "' in " + SignedInHome.texts(list), () -> {
      list.scrollBy(0, 150);
      return SignedInHome.texts(list).contains(text);
    });
    return Screens.rowWithText(list, text);
  }
}
