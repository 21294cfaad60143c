/*
 * Drives the favourites list. It asks the presenter for wishlist pages for the customer and
 * preferred store, shows them in the view, and removes items on request. On start it subscribes to
 * the presenter, the view and the cart count, then refreshes; with no user present it listens to
 * the user repository and loads when onUserReady fires. currentPage and pendingRemovalIndex are
 * shared between the request methods and the callbacks that answer them. On stop every
 * subscription, including the user listener, is dropped.
 */
package future.feature.quickbuy;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.AppNavigator;
import future.core.dialog.LoadingDialog;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.quickbuy.presenter.QuickBuyPresenter;
import future.feature.quickbuy.ui.QuickBuyView;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class WishlistController implements QuickBuyView.QuickBuyViewListener, QuickBuyPresenter.QuickBuyView, RetryDialogContract, UserRepoListener {
    private final AppNavigator navigator;
    private final FragmentManager fragmentManager;
    private final QuickBuyView view;
    private final QuickBuyPresenter tracker;
    private final LoadingDialog loadingDialog;
    private final UserRepository userRepository;
    private final CartRepository wishlistCountViewModel;
    private final LifeCycleObserver lifecycleObserver;
    private int currentPage = 1;
    /**
     * Item position passed to the latest removeFromWishlist call; onWishlistAdded compares it with
     * 1.
     */
    private int pendingRemovalIndex;

    public WishlistController(final AppNavigator navigator, final FragmentManager fragmentManager,
                              UserRepository userRepository,
                              final QuickBuyPresenter tracker,
                              final QuickBuyView view,
                              CartRepository wishlistCountViewModel) {
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.userRepository = userRepository;
        this.tracker = tracker;
        this.view = view;
        this.wishlistCountViewModel = wishlistCountViewModel;
        loadingDialog = LoadingDialog.newInstance();
        lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * Offline leads to the retry dialog. Online without a user, loadPage(true) registers this
     * controller as a user listener, so the load waits for onUserReady; with a user present, the
     * current page loads at once.
     */
    private void refreshWishlist() {
        if (AppUtils.isOnline(view.getView().getContext())) {
            if (!userRepository.isUserPresent()) {
                loadPage(true);
            } else {
                trackWishlistView();
            }
        } else {
            showLoginOrNoNetwork();
        }
    }

    private void trackWishlistView() {
        // Loads only when both the customer id and the store code are non-empty; otherwise no
        // request is made and no callback follows.
        if (!TextUtils.isEmpty(userRepository.getCustomerId()) && !TextUtils.isEmpty(userRepository.getPreferredStore().getStoreCode())) {
            tracker.loadWishlist(userRepository.getCustomerId(), "BB", userRepository.getPreferredStore().getStoreCode(), currentPage);
        }
    }

    private void showLoginOrNoNetwork() {
        navigator.showRetryDialog(AppUtils.isOnline(view.getView().getContext()), "Product Quick Buy Listing Page", this);
    }

    /**
     * Retry in the retry dialog loads the wishlist again.
     */
    @Override
    public void onRetry() {
        refreshWishlist();
    }

    @Override
    public void onUserReady() {
        trackWishlistView();
    }

    @Override
    public void onWishlistAdded() {
        view.setLoading(false);
        if (pendingRemovalIndex == 1) {
            currentPage = 1;
            refreshWishlist();
        }
    }

    @Override
    public void onPrivacyPolicyRequired() {

    }

    @Override
    public void onError() {
        // The dialog is only shown for page 1 loads, so only then is it hidden; every error then
        // opens the retry dialog, whose retry calls refreshWishlist.
        if (currentPage == 1) {
            hideLoadingDialog();
        }
        view.setLoading(false);
        showLoginOrNoNetwork();
    }

    /**
     * Removes any fragment already under the QuickByController tag, added or not, with a normal
     * commit, then shows the dialog under that same tag.
     */
    public void showLoadingDialog() {
        final Fragment dialogFragment = fragmentManager.findFragmentByTag("QuickByController");
        if (dialogFragment != null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(dialogFragment);
            fragmentTransaction.commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        loadingDialog.show(fragmentManager.beginTransaction(), "QuickByController");
    }

    public void sendPageView() {
        wishlistCountViewModel.setCartSummary(userRepository.getMembershipSummary());
    }

    /**
     * Loads the current page with the view's loading state on; page 1 also shows the blocking
     * dialog.
     */
    void loadPage() {
        if (currentPage == 1) {
            showLoadingDialog();
        }
        view.setLoading(true);
        tracker.loadWishlist(userRepository.getCustomerId(), "BB", userRepository.getPreferredStore().getStoreCode(), currentPage);
    }

    @Override
    public void onProceedClicked() {
        navigator.openBasketWithOptions(false, false);
    }

    private void unregisterObservers(LifecycleOwner lifecycleOwner) {
        tracker.removeItem(this);
        view.removeItem(this);
        wishlistCountViewModel.getCount().removeObservers(lifecycleOwner);
    }

    public void updateWishlistItems(List<Integer> wishlistItemIds) {
        view.updateProceedButton(wishlistItemIds);
    }

    void registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Advances the page first, so both the request and the response handling use the new number.
     */
    void loadNextPage() {
        currentPage++;
        loadPage();
    }

    private void registerObservers(LifecycleOwner lifecycleOwner) {
        tracker.addItem(this);
        view.addItem(this);
        // A missing or zero count shows 0 at once; observe then pushes later counts to the badge.
        if (wishlistCountViewModel.getCount().getValue() == null || wishlistCountViewModel.getCount().getValue() == 0) {
            view.setCartCount(0);
        }
        wishlistCountViewModel.getCount().observe(lifecycleOwner, view::setCartCount);
        // Refreshes only after the registrations above, so this controller is already added to the
        // presenter when the request goes out.
        refreshWishlist();
    }

    /**
     * Keeps only in-stock products, so a page can yield fewer items than the response held; images
     * are left null and stock is set to true.
     */
    private List<ProductInfo> toProductInfos(final Products productList) {
        final List<ProductInfo> list = new ArrayList<>();
        for (final Product product : productList.productList()) {
            if (product.inStock()) {
                list.add(
                        ProductInfo.builder()
                                .groupedColorProducts(null)
                                .images(null)
                                .brand(product.brand())
                                .description(product.description())
                                .categories(product.categories())
                                .simples(product.simples())
                                .attributes(product.attributes())
                                .mobileImages(product.mobileImages())
                                .stockAvailable(true)
                                .name(product.name())
                                .sku(product.sku())
                                .inWishlist(0)
                                .simpleSku(product.simpleSku())
                                .build()
                );
            }
        }
        return list;
    }

    /**
     * Adds this controller as a user repository listener when true and removes it when false; this
     * overload loads nothing itself.
     */
    private void loadPage(boolean listenForResponse) {
        if (listenForResponse) {
            userRepository.addListener(this, false);
        } else {
            userRepository.removeListener(this);
        }
    }

    public void hideLoadingDialog() {
        // Dismisses only while the dialog is visible.
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sets the view to loading and records the item position before asking the presenter to remove
     * the sku; the answer arrives in onWishlistAdded.
     */
    void removeFromWishlist(String sku, int itemPosition) {
        view.setLoading(true);
        pendingRemovalIndex = itemPosition;
        tracker.addToWishlist(userRepository.getCustomerId(), sku, "remove");
    }

    /**
     * Fashion products open the fashion detail screen and all others the standard one, both with
     * the default source type.
     */
    void openProductDetails(ProductInfo productInfo, ProductDetailsParams params, boolean isFashion) {
        if (isFashion) {
            navigator.openPdpFashion(productInfo, SourceType.DEFAULT, params);
        } else {
            navigator.openProductDetail(productInfo, SourceType.DEFAULT, params);
        }
    }

    public void setTitle(String message) {
        view.showMessage(message);
    }

    @Override
    public void onProductsLoaded(Products productList) {
        // An empty first page clears the list; later pages are appended even if filtering leaves
        // them empty.
        if (CollectionUtils.isEmpty(productList.productList()) && currentPage == 1) {
            hideLoadingDialog();
            view.setLoading(false);
            view.clearProducts();
        } else {
            if (currentPage == 1) {
                hideLoadingDialog();
                // Rounded up, so a last partial page counts: a totalCount of 25 gives 3 pages.
                view.setTotalPages((productList.totalCount() + 9) / 10);
            }
            view.setLoading(false);
            view.appendProducts(currentPage, toProductInfos(productList));
        }
    }

    @Override
    public void onWishlistLoaded(ProductList productList) {
        // Empty results on page 1 clear the list. On later pages the page total stays unchanged
        // and the view is updated only when results exist. For example, a totalCount of 10 gives
        // (10 + 9) / 10 = 1 page.
        if (CollectionUtils.isEmpty(productList.getResults()) && currentPage == 1) {
            view.setLoading(false);
            view.clearProducts();
        } else {
            if (currentPage == 1) {
                view.setTotalPages((productList.getTotalCount() + 9) / 10);
            }
            view.setLoading(false);
            if (!CollectionUtils.isEmpty(productList.getResults())) {
                view.onProductsLoaded(currentPage, productList);
            }
        }
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            WishlistController.this.unregisterObservers(lifecycleOwner);
            WishlistController.this.loadPage(false);
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            WishlistController.this.registerObservers(lifecycleOwner);
        }
    }
}
