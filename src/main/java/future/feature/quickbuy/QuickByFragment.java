/*
 * Hosts the quick buy screen. On view creation it gets the presenter, view and controller from the
 * component and returns the view's root, then forwards view callbacks (load more, add to basket,
 * stock check, error) to the controller. The controller's lifecycle observer is added on each
 * start. When no user is present at view creation, the fragment listens to the user repository;
 * once the user is ready it sends the page view and reloads the current page. The listener is
 * dropped on stop.
 */
package future.feature.quickbuy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.cart.api.CartRepository;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.quickbuy.presenter.QuickBuyPresenter;
import future.feature.quickbuy.ui.RealQuickBuyFragment;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class QuickByFragment extends BaseFragment2 implements RealQuickBuyFragment.QuickBuyCallbacks, UserRepoListener {
    private QuickByController controller;

    /**
     * Stores the page selection in the arguments under page_selection, so it survives the system
     * recreating the fragment.
     */
    public static QuickByFragment newInstance(String pageSelection) {
        Bundle args = new Bundle();
        args.putString("page_selection", pageSelection);
        final QuickByFragment fragment = new QuickByFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds this fragment as a user repository listener when true and removes it when false.
     */
    private void updateUserListener(boolean listenForResponse) {
        final UserRepository userRepository = getComponent().getUserRepository();
        if (listenForResponse) {
            userRepository.addListener(this, false);
        } else {
            userRepository.removeListener(this);
        }
    }

    @Override
    public void onUserReady() {
        controller.sendPageView();
        controller.loadPage(false);
    }

    @Override
    public void loadMore() {
        controller.loadNextPage();
    }

    @Override
    public void onAddToBasket(ProductInfo product, SimplesItem selectedSimple) {
        controller.trackAddToCart(product, selectedSimple);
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
        final UserRepository userRepository = getComponent().getUserRepository();
        final CartRepository wishlistCountViewModel = getComponent().getCartRepository();
        final RealQuickBuyFragment realQuickBuyFragment = getComponent().createViewFactory().createQuickBuyFragment(container, wishlistCountViewModel, getComponent().createBasketAnalyticsTracker(), this);
        controller = getComponent().createQuickByController(userRepository, presenter, realQuickBuyFragment, wishlistCountViewModel);
        // Listens for the user only when none is present yet; with a user present, the
        // controller's start path loads the list.
        if (!userRepository.isUserPresent()) {
            updateUserListener(true);
        }
        return realQuickBuyFragment.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added again on every start because the controller's observer removes itself on stop.
        controller.registerLifecycleObserver(getLifecycle());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops listening for the user, so onUserReady no longer reaches the controller.
        updateUserListener(false);
    }

    @Override
    public void onPrivacyPolicyRequired() {

    }
}
