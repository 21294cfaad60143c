/*
 * Hosts the favourites list and turns its callbacks into controller calls: loading more pages,
 * opening product details, removing an item by sku and position, updating the proceed button and
 * showing errors. It records add-to-cart analytics itself. The view and controller are kept when
 * the same instance recreates its view. Each start adds the controller's lifecycle observer and,
 * when no user is present, a user listener that sends the page view once the user is ready; each
 * stop removes that listener.
 */
package future.feature.quickbuy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.core.cart.CommerceTracker;
import future.core.cart.ProductItemData;
import future.cart.api.CartRepository;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.quickbuy.presenter.QuickBuyPresenter;
import future.feature.quickbuy.ui.RealWishlistFragment;
import future.feature.search.SearchType;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class WishlistFragment extends BaseFragment2 implements RealWishlistFragment.WishlistCallbacks, UserRepoListener {

    private WishlistController controller;
    private RealWishlistFragment wishlistFragment;
    private UserRepository userRepository;

    /**
     * Keeps the page selection in the arguments under page_selection.
     */
    public static WishlistFragment newInstance(String pageSelection) {
        Bundle args = new Bundle();
        args.putString("page_selection", pageSelection);
        final WishlistFragment fragment = new WishlistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateUserListener(boolean listenForResponse) {
        if (listenForResponse) {
            userRepository.addListener(this, false);
        } else {
            userRepository.removeListener(this);
        }
    }

    @Override
    public void onUserReady() {
        // Only the page view is sent here; loading when the user arrives is done by the
        // controller's own user listener.
        controller.sendPageView();
    }

    @Override
    public void loadMore() {
        controller.loadNextPage();
    }

    @Override
    public void onItemSelected(ResultsItem resultsItem, SimplesItem selectedSimple) {
        // Builds the analytics item from the result's name, categories and brand and the chosen
        // variant's pack size, sku, price and images.
        final ProductItemData productItemData = new ProductItemData(resultsItem.getName(), selectedSimple.getPackSize(), selectedSimple.getSku(), resultsItem.getCategories(), selectedSimple.getPrice(), resultsItem.getBrand(), selectedSimple.getMobileImages());
        new CommerceTracker().trackAddToCart(productItemData, userRepository);
    }

    @Override
    public void onAddToBasket(ProductInfo product, int originalPosition, boolean isFashion) {
        // The params carry SearchType.NA, the Your Wishlist label and the item's original
        // position, and the fashion flag is passed again to choose the detail screen.
        final ProductDetailsParams params = new ProductDetailsParams("", SearchType.NA, "Your Wishlist", originalPosition, false, isFashion);
        controller.openProductDetails(product, params, isFashion);
    }

    @Override
    public void onVariantSelected(String sku, int itemPosition) {
        // Selecting a variant removes that sku from the wishlist; the position decides whether the
        // list reloads afterwards.
        controller.removeFromWishlist(sku, itemPosition);
    }

    @Override
    public void onStockCheck(List<Integer> wishListItemIds) {
        controller.updateWishlistItems(wishListItemIds);
    }

    @Override
    public void onError(String errorMessage) {
        controller.setTitle(errorMessage);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final QuickBuyPresenter presenter = getComponent().createQuickBuyPresenter();
        userRepository = getComponent().getUserRepository();
        final CartRepository wishlistCountViewModel = getComponent().getCartRepository();
        // The view and controller are built once per fragment instance. Later calls only refresh
        // the adapter.
        if (wishlistFragment == null) {
            wishlistFragment = getComponent().createViewFactory().createWishlistFragment(container, getFragmentManager(), wishlistCountViewModel, userRepository, this);
            controller = getComponent().createWishlistController(userRepository, presenter, wishlistFragment, wishlistCountViewModel);
        } else {
            // The view may still be in the pager of the previous container view.
            if (wishlistFragment.getView().getParent() != null) {
                ((ViewGroup) wishlistFragment.getView().getParent()).removeView(wishlistFragment.getView());
            }
            wishlistFragment.refreshAdapter();
        }
        return wishlistFragment.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller's observer removes itself on stop, so it is added again on each start.
        controller.registerLifecycleObserver(getLifecycle());
        // userRepository is set in onCreateView, which runs before onStart.
        if (!userRepository.isUserPresent()) {
            updateUserListener(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed on every stop and added back on start while the user is not present.
        updateUserListener(false);
    }

    @Override
    public void onPrivacyPolicyRequired() {

    }
}
