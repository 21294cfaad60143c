/*
 * Drives the quick buy list of previously bought products. It asks the presenter for pages of ten,
 * turns the returned products into ProductInfo items, hands them to the view, and shows a loading
 * dialog while page 1 loads. Work is tied to a lifecycle observer: on start it subscribes to the
 * presenter, the view and the cart count, then fetches page 1; on stop it undoes those
 * subscriptions and detaches itself. currentPage is shared by every load and callback, so each
 * response is read against the page last requested.
 */
package future.feature.quickbuy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.AppNavigator;
import future.core.cart.CommerceTracker;
import future.core.cart.ProductItemData;
import future.core.dialog.LoadingDialog;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.SimplesItem;
import future.feature.quickbuy.presenter.QuickBuyPresenter;
import future.feature.quickbuy.ui.QuickBuyView;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view's listener, the presenter's result receiver and the retry dialog's callback,
 * so all three collaborators call back into this one object.
 */
public class QuickByController implements QuickBuyView.QuickBuyViewListener, QuickBuyPresenter.QuickBuyView, RetryDialogContract {
    private final AppNavigator navigator;
    private final FragmentManager fragmentManager;
    private final QuickBuyView view;
    /**
     * Presenter that performs the loads; its results come back through onProductsLoaded,
     * onWishlistLoaded and onError.
     */
    private final QuickBuyPresenter tracker;
    private final LoadingDialog loadingDialog;
    private final UserRepository userRepository;
    /**
     * Cart repository whose count LiveData feeds the cart badge and which receives the membership
     * summary in sendPageView.
     */
    private final CartRepository wishlistCountViewModel;
    private final LifeCycleObserver lifecycleObserver;
    /**
     * 1-based page last requested; loadPage resets it to 1 on a first load and loadNextPage
     * advances it before loading.
     */
    private int currentPage = 1;

    public QuickByController(final AppNavigator navigator, final FragmentManager fragmentManager,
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
     * Checks connectivity first so that, when offline, the retry dialog appears instead of a
     * request; pressing retry in that dialog comes back here through onRetry.
     */
    private void fetchFirstPage() {
        if (AppUtils.isOnline(view.getView().getContext())) {
            loadPage(true);
        } else {
            showNoNetworkDialog();
        }
    }

    private void showNoNetworkDialog() {
        // Connectivity is checked again and passed to the dialog, and this controller is handed
        // over as the target of its retry.
        navigator.showRetryDialog(AppUtils.isOnline(view.getView().getContext()), "Product Quick Buy Listing Page", this);
    }

    /**
     * Retry in the retry dialog loads page 1 again.
     */
    @Override
    public void onRetry() {
        fetchFirstPage();
    }

    @Override
    public void onError() {
        // A failure on page 1 leaves nothing to show, so the dialog closes and the list is
        // emptied; on later pages the products already shown stay.
        if (currentPage == 1) {
            hideLoadingDialog();
            view.clearProducts();
        }
        view.setLoading(false);
    }

    /**
     * Shows the loading dialog under the tag QuickByController and does nothing if a fragment with
     * that tag is already added; a tagged fragment that is no longer added is removed first.
     */
    public void showLoadingDialog() {
        Fragment dialogFragment = fragmentManager.findFragmentByTag("QuickByController");
        if (dialogFragment != null) {
            if (dialogFragment.isAdded()) {
                return;
            }
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(dialogFragment);
            // commitAllowingStateLoss lets the removal go through even after the host's state has
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }

        fragmentManager.beginTransaction().addToBackStack(null);
        loadingDialog.show(fragmentManager.beginTransaction(), "QuickByController");
    }

    public void sendPageView() {
        // Passes the user's membership summary to the cart repository.
        wishlistCountViewModel.setCartSummary(userRepository.getMembershipSummary());
    }

    @Override
    public void onProceedClicked() {
        navigator.openBasketWithOptions(false, false);
    }

    /**
     * Reverses registerObservers: removes this controller from the presenter and the view and
     * stops observing the cart count for this owner.
     */
    private void unregisterObservers(LifecycleOwner lifecycleOwner) {
        tracker.removeItem(this);
        view.removeItem(this);
        wishlistCountViewModel.getCount().removeObservers(lifecycleOwner);
    }

    /**
     * Builds the analytics item from product-level fields (name, categories, brand) and the chosen
     * variant's fields (pack size, sku, price, images), then records an add-to-cart for the
     * current user.
     */
    public void trackAddToCart(ProductInfo product, SimplesItem simplesItem) {
        final ProductItemData productItemData = new ProductItemData(product.getName(), simplesItem.getPackSize(), simplesItem.getSku(), product.getCategories(), simplesItem.getPrice(), product.getBrand(), simplesItem.getMobileImages());
        new CommerceTracker().trackAddToCart(productItemData, userRepository);
    }

    /**
     * The page number is advanced before loading so the request and the later response use the
     * same new number; loadPage(false) keeps it rather than resetting it to 1.
     */
    void loadNextPage() {
        currentPage++;
        loadPage(false);
    }

    /**
     * Maps each product from the response into a ProductInfo. Image models are converted to
     * ImagesItem only when present, grouped color products are left null and the wishlist flag is
     * 0.
     */
    private List<ProductInfo> toProductInfos(final Products productList) {
        List<ProductInfo> list = new ArrayList<>();
        for (Product product : productList.productList()) {
            list.add(
                    ProductInfo.builder()
                            .groupedColorProducts(null)
                            .images(product.images() != null ? toImagesItems(product.images()) : null)
                            .stockAvailable(product.inStock())
                            .brand(product.brand())
                            .description(product.description())
                            .categories(product.categories())
                            .simples(product.simples())
                            .attributes(product.attributes())
                            .mobileImages(product.mobileImages())
                            .name(product.name())
                            .sku(product.sku())
                            .inWishlist(0)
                            .isFashionProduct(product.isFashionProduct())
                            .simpleSku(product.simpleSku())
                            .build()
            );
        }
        return list;
    }

    void registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void registerObservers(LifecycleOwner lifecycleOwner) {
        tracker.addItem(this);
        view.addItem(this);
        // When no count is set, or the count is zero, the badge is set to 0 at once; observe then
        // pushes each later count to the view.
        if (wishlistCountViewModel.getCount().getValue() == null || wishlistCountViewModel.getCount().getValue() == 0) {
            view.setCartCount(0);
        }
        wishlistCountViewModel.getCount().observe(lifecycleOwner, view::setCartCount);
        // Runs after the presenter and view registrations above, so the load starts with this
        // controller already added to the presenter.
        fetchFirstPage();
    }

    /**
     * Dismisses the dialog; the field is always set in the constructor.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * first=true restarts at page 1. Only page 1 shows the blocking loading dialog; later pages
     * load without it.
     */
    void loadPage(boolean first) {
        if (first) {
            currentPage = 1;
        }
        if (currentPage == 1) {
            showLoadingDialog();
        }

        // Pages hold 10 products each
        tracker.loadPreviouslyBought(userRepository.getPreferredStore().getStoreCode(), userRepository.getCustomerId(), String.valueOf(10), String.valueOf(currentPage));
    }

    /**
     * Shows the given message through the view.
     */
    public void setTitle(String message) {
        view.showMessage(message);
    }

    @Override
    public void onProductsLoaded(Products productList) {
        // An empty first page means there is nothing to list: the dialog closes and the list is
        // cleared without appending. An empty later page falls through and appends an empty list.
        if (CollectionUtils.isEmpty(productList.productList()) && currentPage == 1) {
            hideLoadingDialog();
            view.setLoading(false);
            view.clearProducts();
            return;
        } else {
            // Only the response for page 1 sets the page total and closes the dialog that loadPage
            // opened.
            if (currentPage == 1) {
                hideLoadingDialog();
                // Rounded up, so a last partial page counts: a totalCount of 25 gives 3 pages, and 30 gives 3.
                view.setTotalPages((productList.totalCount() + 9) / 10);
            }
        }
        view.setLoading(false);
        view.appendProducts(currentPage, toProductInfos(productList));
    }

    /**
     * Left empty: a wishlist change needs no update on this screen.
     */
    @Override
    public void onWishlistAdded() {

    }

    @Override
    public void onWishlistLoaded(ProductList productList) {
        // Forwards a wishlist result to the view together with the current page number.
        view.onProductsLoaded(currentPage, productList);
    }

    /**
     * Copies only each image's URL into a new ImagesItem, keeping the list order.
     */
    private static List<ImagesItem> toImagesItems(List<ImagesItemModel> list) {
        final List<ImagesItem> images = new ArrayList<>();
        for (final ImagesItemModel image : list) {
            images.add(new ImagesItem(image.url()));
        }
        return images;
    }

    /**
     * Passes the wishlist item ids to the view, which updates its proceed button from them.
     */
    public void updateWishlistItems(List<Integer> wishlistItemIds) {
        view.updateProceedButton(wishlistItemIds);
    }

    /**
     * Ties registration to the host lifecycle. onStart subscribes and loads page 1; onStop
     * unsubscribes and removes this observer, and the fragment adds it again on its next start.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            QuickByController.this.unregisterObservers(lifecycleOwner);
            // Detaching here means each registerLifecycleObserver call from the fragment's onStart
            // attaches a fresh observer, so registration and unregistration stay paired.
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            QuickByController.this.registerObservers(lifecycleOwner);
        }
    }
}
