/*
 * Turns tab requests into fragment swaps through a FragmentNavigator, tagging each one with a nav-
 * key, and sends offers and the exit dialog through an AppNavigator. restoreSavedTab reads the
 * current tag back, so the tag strings in the show methods and in its switch must stay identical.
 */
package future.feature.main.fragment;

import future.commons.action.Action;
import future.cart.CartDataSourceFactory;
import future.commons.host.FragmentNavigator;
import future.commons.navigation.AppNavigator;
import future.feature.accounts.main.AccountsFragment;
import future.feature.categorylisting.CategoriesBbFragment;
import future.feature.home.HomeFragment;
import future.feature.home.network.model.ItemData;
import future.feature.plp.ApiRequestTypeMapper;
import future.feature.quickbuy.WishlistContainerFragment;

public class MainFragmentPresenter {

  private final AppNavigator router;
  private final FragmentNavigator navState;

  public MainFragmentPresenter(AppNavigator router, FragmentNavigator navState,
      CartDataSourceFactory cartDataSourceFactory) {
    this.router = router;
    this.navState = navState;
  }


  /**
   * Tag of the fragment the FragmentNavigator currently shows; callers treat null as no tab.
   */
  private String currentNavKey() {
    return navState.getCurrentTag();
  }

  /**
   * Another tab: shows home, runs exitTask and returns true. Home: asks whether to exit and returns
   * false. A null or unknown tag does nothing and returns false.
   */
  boolean restoreSavedTab(Action exitTask) {
    String key = currentNavKey();
    if (key != null) {
      switch (key) {
        case "nav-categories":
        case "nav-quickbuy":
        case "nav-accounts":
          showHome();
          exitTask.execute();
          return true;
        case "nav-home":
          // On home, back only offers the exit dialog and the exit task is not run.
          router.showExitDialog();
          break;
        default:
          break;
      }
    }
    return false;
  }

  void refreshTab(CartDataSourceFactory source) {
  }

  void showCategories() {
    navState.show(
        CategoriesBbFragment::newInstance,
        "nav-categories"
    );
  }

  void showHome() {
    navState.show(HomeFragment::newInstance,
        "nav-home");
  }

  void showOffers() {
    // Builds item data flagged with offers available, sent along with the offers_for_you request
    // type and the home-offers key.
    ItemData itemData = ItemData
        .builder()
        .offersAvailable(true)
        .build();
    router.openPlpByRequest(
        ApiRequestTypeMapper.fromName("offers_for_you"),
        "home-offers",
        itemData
    );
  }

  void showQuickBuy() {
    navState.show(WishlistContainerFragment::newInstance,
        "nav-quickbuy");
  }

  void showAccounts() {
    navState.show(
        AccountsFragment::newInstance,
        "nav-accounts"
    );
  }
}
