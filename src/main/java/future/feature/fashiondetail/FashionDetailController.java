/*
 * Coordinates the fashion product detail screen by registering itself with the page, three
 * presenters and the cart count while the lifecycle is started. Once a user is present,
 * loadAvailability resolves the sku and first simple item, requests the wishlist and delivery
 * slots. onWishlistLoaded then requests the product detail, and onProductDetailLoaded records the
 * view, shows the product and, when online, loads the size chart. Slot results become delivery
 * labels on the page, and the cart count LiveData keeps the cart badge current. Nothing registers
 * until observeLifecycle is called.
 */
package future.feature.fashiondetail;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.AppConfig;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.checkout.DeliverySlotHolder;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.fashiondetail.sizechart.SizeChartPresenter;
import future.feature.fashiondetail.ui.FashionDetailView;
import future.feature.fashiondetail.ui.RealFashionDetailPage;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.presenter.DeliverySlotPresenter;
import future.feature.productdetail.presenter.ProductDetailPresenter;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.List;
import java.util.Map;

/**
 * Implements the callback interfaces of the page, the size chart, product detail and delivery slot
 * presenters, and the user repository, so a single instance can register with all of them.
 */
public class FashionDetailController implements FashionDetailView.Callbacks, ProductDetailPresenter.ProductDetailView, DeliverySlotPresenter.DeliverySlotView, SizeChartPresenter.SizeChartListener, RetryDialogContract, UserRepoListener {

    private final RealFashionDetailPage page;
    private final Context context;

    private final UserRepository userSession;
    private final SizeChartPresenter sizeChartPresenter;
    private final ProductDetailPresenter productDetailPresenter;
    private final DeliverySlotPresenter availabilityChecker;
    private final AppNavigator navigator;
    private final SearchAnalytics analytics;

    /**
     * productInfo and initialSku are two sources of the sku; when both are set, productInfo wins.
     */
    private final ProductInfo productInfo;
    private final String initialSku;
    private final SourceType sourceType;
    private final CartRepository cartCounter;

    private final DeliverySlotHolder deliverySlotHelper;
    private final LifeCycleObserver lifeCycleObserver;
    /**
     * sku and simplesItem are set by loadAvailability and read later by onWishlistLoaded, so they
     * hold values only after a user has become present.
     */
    private String sku;
    private SimplesItem simplesItem;


    public FashionDetailController(ControllerFactory controllerFactory, RealFashionDetailPage page, SourceType sourceType, ProductInfo productInfo, String initialSku) {
        this.page = page;
        // Taken from the page's root view; it is used for the online check and for the slot
        // labels.
        this.context = page.getView().getContext();
        this.sourceType = sourceType;
        this.productInfo = productInfo;
        this.initialSku = initialSku;
        this.deliverySlotHelper = new DeliverySlotHolder();

        navigator = controllerFactory.createNavigator();
        userSession = controllerFactory.getUserRepository();
        cartCounter = controllerFactory.getCartRepository();
        sizeChartPresenter = controllerFactory.createSizeChartPresenter();
        productDetailPresenter = controllerFactory.createProductDetailPresenter();
        availabilityChecker = controllerFactory.createDeliverySlotPresenter();
        analytics = controllerFactory.createSearchAnalytics();
        lifeCycleObserver = new LifeCycleObserver();
    }

    @Override
    public void onUserReady() {
        loadAvailability();
    }

    /**
     * With productInfo, takes its sku and its first simple item, so at least one simple item is
     * expected. Otherwise falls back to initialSku. When both are null, sku keeps whatever value
     * it had before.
     */
    void loadAvailability() {
        if (productInfo != null) {
            sku = productInfo.getSku();
            simplesItem = productInfo.getSimples().get(0);
        } else if (initialSku != null) {
            sku = initialSku;
        }
        String storeCode;
        // Prefers the preferred store when its code is non-empty, then the simple item's store,
        // else null. For example, a preferred store with an empty code and a simple item at store
        // S1 gives S1.
        if (userSession.getPreferredStore() != null &&
                !TextUtils.isEmpty(userSession.getPreferredStore().getStoreCode())) {
            storeCode = userSession.getPreferredStore().getStoreCode();
        } else {
            storeCode = simplesItem != null ? simplesItem.getStoreCode() : null;
        }
        // Requests the wishlist first; the product detail is requested later from
        // onWishlistLoaded, using the sku set above.
        updateWishlistState(false);
        // Slots are requested only when a simple item is known, so an entry that has only a sku
        // starts no slot request here.
        if (simplesItem != null) {
            // express items need the customer id to fetch slots
            if ("express".equalsIgnoreCase(simplesItem.getShipmentType())) {
                availabilityChecker.loadInStoreDeliverySlots(storeCode, userSession.getCustomerId());
            } else {
                availabilityChecker.loadSuperStoreDeliverySlots(storeCode);
            }
        }
    }

    @Override
    public void onWishlistRemove(String sku) {
        // Add and remove use the same presenter call and differ only in the action string.
        productDetailPresenter.addToWishlist(userSession.getCustomerId(), sku, "remove");
    }

    @Override
    public void onWishlistAdd(String sku) {
        productDetailPresenter.addToWishlist(userSession.getCustomerId(), sku, "add");
    }

    @Override
    public void onCartClicked() {
        navigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onSearchClicked() {
        navigator.openSearch();
        analytics.trackPageSelection("Product Detail Page");
    }

    /**
     * Used only when no user is present at start; onUserReady then runs loadAvailability. Removal
     * happens on stop.
     */
    private void registerUserListener(boolean register) {
        if (register) {
            userSession.addListener(this, false);
        } else {
            userSession.removeListener(this);
        }
    }

    /**
     * Undoes registerListeners, including every cart count observer tied to this owner, so updates
     * stop reaching a stopped page.
     */
    private void unregisterListeners(LifecycleOwner owner) {
        page.removeItem(this);
        sizeChartPresenter.removeItem(this);
        productDetailPresenter.removeItem(this);
        availabilityChecker.removeItem(this);
        cartCounter.getCount().removeObservers(owner);
    }

    @Override
    public void onSizeChartLoaded(Map<String, String> sizeChartMap) {
        page.bindSizeChart(sizeChartMap);
    }

    @Override
    public void onError() {
        page.hideSizeChart();
    }

    /**
     * The observer removes itself on stop, so this has to be called again before each start for
     * the controller to re-register.
     */
    public void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void registerListeners(LifecycleOwner owner) {
        page.addItem(this);
        sizeChartPresenter.addItem(this);
        productDetailPresenter.addItem(this);
        availabilityChecker.addItem(this);

        // Shows 0 right away when the count is unset or zero; otherwise the observe call below
        // delivers the current value.
        if (cartCounter.getCount().getValue() == null || cartCounter.getCount().getValue() == 0) {
            page.setCartCount(0, sourceType);
        }
        cartCounter.getCount().observe(owner, count -> page.setCartCount(count, sourceType));
        // Loads now if a user is already present; otherwise waits for onUserReady.
        if (userSession.isUserPresent()) {
            loadAvailability();
        } else {
            registerUserListener(true);
        }
    }

    @Override
    public void onRequestFailed() {
        page.showError();
    }

    @Override
    public void onAddedToWishlist(boolean addedToWishlist) {
        updateWishlistState(addedToWishlist);
    }

    private void updateWishlistState(boolean shouldNotifyView) {
        // The "BB" argument is passed through unchanged. The store code here comes from the
        // preferred store only, possibly null, without the simple-item fallback used elsewhere.
        productDetailPresenter.loadWishlist(userSession.getCustomerId(), "BB",
                userSession.getPreferredStore() != null ? userSession.getPreferredStore().getStoreCode() : null, shouldNotifyView);
    }

    @Override
    public void onImageClicked(List<String> imageList, String title, int position) {
        // The dialog receives the configured base URL followed by the cdn-cgi/image/width=800/
        // path as a prefix, together with the image list.
        String baseUrl = AppConfig.getInstance().getBaseUrl().concat("cdn-cgi/image/width=800/");
        navigator.showProductDetailDialog(baseUrl, imageList, title, position);
    }

    @Override
    public void onAddToCart(SimplesItem simplesItem, int quantity) {
        // Uses the chosen item's own store code rather than the preferred store.
        cartCounter.updateItemQuantity(simplesItem.getSku(), quantity, simplesItem.getStoreCode(), null);
    }

    @Override
    public void onSizeChartClicked(String imageUrl) {
        navigator.showSizeChart(imageUrl);
    }

    @Override
    public void onProductDetailLoaded(ProductInfo productInfo, boolean wishlistLoaded) {
        // Records the product as viewed before opening and binding it on the page.
        productDetailPresenter.saveViewedProduct(userSession.getCustomerId(), productInfo.getSku());
        page.openProduct(productInfo);
        page.setProduct(productInfo, wishlistLoaded);
        // The size chart is fetched only when the device is online.
        if (AppUtils.isOnline(context)) {
            sizeChartPresenter.loadSizeChart();
        }
    }

    @Override
    public void onWishlistLoaded(ProductList pList, boolean wishlistLoaded) {
        // Same store-code choice as in loadAvailability.
        String storeCode;
        if (userSession.getPreferredStore() != null &&
                !TextUtils.isEmpty(userSession.getPreferredStore().getStoreCode())) {
            storeCode = userSession.getPreferredStore().getStoreCode();
        } else {
            storeCode = simplesItem != null ? simplesItem.getStoreCode() : null;
        }
        // Passes the wishlist result and its flag on to the product detail load.
        productDetailPresenter.loadProductDetail(sku, storeCode, pList, wishlistLoaded);
    }

    @Override
    public void onSlotsLoaded(List<DeliverySlotsModel> slots) {
        // Groups the slots by date, then reads the in-store and standard labels from the holder.
        deliverySlotHelper.groupSlotsByDate(slots, 1);
        String time = deliverySlotHelper.getInStoreLabel(context);
        String diffTime = deliverySlotHelper.getStandardLabel(context);
        // The in-store label goes to onSearchTextChanged and the standard label goes to
        // showDeliveryTime.
        page.onSearchTextChanged(time);
        page.showDeliveryTime(diffTime);
    }

    /**
     * Slot errors, delivery option changes and their errors, and the privacy policy callback are
     * all ignored on this screen.
     */
    @Override
    public void onSlotsError(HttpError herror) {
    }

    @Override
    public void onHomeDeliveryChanged(HomeDeliveryResponse homeDeliveryResponse) {
    }

    @Override
    public void onInStorePickupChanged(InStorePickupResponse inStoreResponse) {
    }

    @Override
    public void onPrivacyPolicyRequired() {
    }

    @Override
    public void onHomeDeliveryError(HttpError hError) {
    }

    @Override
    public void onInStorePickupError(HttpError herror) {
    }

    /**
     * Registration follows start and stop. On stop, the observer also detaches itself from the
     * lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners(owner);
            registerUserListener(false);
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners(owner);
        }
    }
}
