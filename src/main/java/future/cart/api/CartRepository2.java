/*
 * Keeps cart state for one customer and store, and passes cart operations to a CartManager built
 * over an in-memory item cache and a network service. Quantity changes above zero are written to
 * the cache as pending and sent in one batch 300 ms after the last change. A quantity of zero
 * removes the item remotely at once, and decrements go straight to the manager. The customer id,
 * user type and store code are held here and filled into most calls; the store code is overwritten
 * by several methods and, in the first constructor, by every store details change.
 */
package future.cart.api;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.cart.cache.InMemoryItemCache;
import future.cart.cache.ItemCache;
import future.cart.network.CartServiceImpl;
import future.cart.network.CartServiceImpl.ItemRequestListener;
import future.commons.network.model.HttpError;
import future.commons.schema.PreferredStoreDetails;
import future.commons.util.Preconditions;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.CartArguments;
import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ResultsItem;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.network.schema.WishlistSchema;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import timber.log.Timber;

public class CartRepository2 implements CartRepository {

    /**
     * Returned by getCartLiveData; it is either the LiveData the caller passed in or a new one,
     * and setCartSummary updates it.
     */
    private MutableLiveData<CartSummary> cartSummary;
    /**
     * Local item quantities and request status; cartUseCase is built over this same instance, so
     * both read and write the same data.
     */
    private ItemCache dataSource;
    /**
     * Holds the search results pushed through setSearchResults; it is separate from the cart
     * contents in dataSource.
     */
    private MutableLiveData<List<ResultsItem>> cartItems;
    private CartManager cartUseCase;
    /**
     * Session values filled into calls that don't take them as arguments; storeCode is overwritten
     * by updateItemQuantity, decrementItemQuantity, fetchCart, setStoreCode and store details
     * changes.
     */
    private String customerId;
    private String userType;
    private String storeCode;
    private LiveData<PreferredStoreDetails> storeDetails;
    /**
     * This reference itself is handed to the manager, and a CopyOnWriteArraySet lets it change
     * while another holder is iterating it.
     */
    private Set<ErrorListener> listeners;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * repository, and the delayed refresh runs there.
     */
    private final Handler handler = new Handler();

    public CartRepository2(
            CartApi cartApi,
            String customerId,
            String userType,
            String storeCode,
            LiveData<PreferredStoreDetails> storeDetails,
            MutableLiveData<CartSummary> cartSummary) {
        // initialize runs before observing, so cartUseCase and the fields exist when
        // observeForever delivers a value that is already set, which it does at once.
        initialize(cartApi, customerId, userType, storeCode, cartSummary);
        this.storeDetails = storeDetails;
        // Nothing in this class removes this observer; each store details value goes through
        // updateStoreCode.
        storeDetails.observeForever(details -> updateStoreCode(details.getStoreCode()));
    }

    public CartRepository2(
            CartApi cartApi,
            String customerId,
            String userType,
            String storeCode,
            MutableLiveData<CartSummary> cartSummary) {
        // With this constructor storeDetails stays null, so getStoreDetailsLiveData returns null.
        initialize(cartApi, customerId, userType, storeCode, cartSummary);
    }

    // Sends the locally queued quantity changes to the server.
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The pending map is read when the runnable fires, not when it is scheduled, so every
            // upsert made during the wait goes out in this one call.
            Map<String, ItemRequest> pendingUpdates = dataSource.getPendingUpdates();
            cartUseCase.updateItemRequests(customerId, storeCode, pendingUpdates, 3);
        }
    };

    private void cancelPending() {
        // A null token removes every callback and message on this handler, and the only thing
        // posted to it is the refresh runnable.
        handler.removeCallbacksAndMessages(null);
    }

    private void initialize(
            CartApi cartApi,
            String customerId,
            String userType,
            String storeCode,
            MutableLiveData<CartSummary> cartSummary) {
        // A new cache and manager are made for each repository; the quantities in the cache and
        // the pending map that refreshRunnable reads are the same data.
        dataSource = new InMemoryItemCache();
        cartUseCase = new CartManager(dataSource, new CartServiceImpl(cartApi));
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.userType = userType;
        listeners = new CopyOnWriteArraySet<>();
        if (cartSummary == null) {
            this.cartSummary = new MutableLiveData<>();
        } else {
            this.cartSummary = cartSummary;
        }
        // initialize is called only from the constructors, so cartItems is still null here and
        // this check always creates it.
        if (cartItems == null) {
            cartItems = new MutableLiveData<>();
        }
    }

    // Debounces quantity changes so that rapid updates are synced together.
    private void scheduleRefresh(Runnable refreshRunnable) {
        // Cancelling first restarts the delay on each change: changes at 0, 200 and 400 ms lead to
        // a single send at 700 ms.
        cancelPending();
        handler.postDelayed(refreshRunnable, 300L);
    }

    @Override
    public void clearLocalCart() {
        cartUseCase.clearLocalCart();
    }

    @Override
    public void removeErrorListener(ErrorListener errorListener) {
        listeners.remove(errorListener);
        cartUseCase.setErrorListeners(listeners);
    }

    @Override
    public void refreshCart() {
        cartUseCase.refreshCart(userType, customerId);
    }

    @Override
    public void addErrorListener(ErrorListener errorListener) {
        listeners.add(errorListener);
        cartUseCase.setErrorListeners(listeners);
    }

    @Override
    public void updateItemQuantity(
            String skuId,
            int newQuantity,
            String storeCode,
            ItemRequestListener itemRequestListener) {
        // The store code is recorded before validation, so it changes even when the sku or
        // quantity is rejected.
        this.storeCode = storeCode;
        Preconditions.checkNotEmpty(skuId);
        // A negative quantity is only logged; the listener is not called.
        if (newQuantity < 0) {
            Timber.e("quantity count cannot be negative  %s", newQuantity);
            return;
        }

        // Zero skips both the cache and the delay, and asks the manager to remove the item
        // remotely right away.
        if (newQuantity == 0) {
            cartUseCase.removeItemRemote(customerId, storeCode, skuId, 3, itemRequestListener);
        } else {
            // Other quantities are stored as UPDATE_PENDING and are sent later by refreshRunnable.
            dataSource.upsert(
                    skuId,
                    newQuantity,
                    storeCode,
                    ItemRequest.Status.UPDATE_PENDING,
                    itemRequestListener);
            scheduleRefresh(refreshRunnable);
        }
    }

    @Override
    public void decrementItemQuantity(
            String skuId,
            int newQuantity,
            String storeCode,
            ItemRequestListener itemRequestListener) {
        this.storeCode = storeCode;
        // Unlike updateItemQuantity, this method does no sku check, does not delay and treats zero
        // like any other quantity; the value goes straight to the manager inside a CartArguments.
        if (newQuantity < 0) {
            return;
        }
        CartArguments cartArguments =
                new CartArguments(userType, customerId, storeCode, skuId, newQuantity);
        cartUseCase.updateItem(cartArguments, itemRequestListener);
    }

    @Override
    public String getCustomerId() {
        // A null customer id comes back as an empty string.
        return TextUtils.isEmpty(customerId) ? "" : customerId;
    }

    @Override
    public void fetchRecentlyViewed(
            String storeCode, String customerId, int pageNo, ResponseCallback<ProductListSchema, HttpError> callback) {
        // The arguments are used only when both are non-null; if either is null both stored values
        // are used, so a null storeCode with a given customerId still sends this.customerId.
        if (storeCode != null && customerId != null) {
            cartUseCase.fetchRecentlyViewed(customerId, storeCode, pageNo, callback);
        } else {
            cartUseCase.fetchRecentlyViewed(this.customerId, this.storeCode, pageNo, callback);
        }
    }

    @Override
    public void fetchProductOfTheDay(
            String storeCode, String customerId, int pageNo, ResponseCallback<ProductListSchema, HttpError> callback) {
        // Same fallback rule as fetchRecentlyViewed.
        if (storeCode != null && customerId != null) {
            cartUseCase.fetchProductOfTheDay(customerId, storeCode, pageNo, callback);
        } else {
            cartUseCase.fetchProductOfTheDay(this.customerId, this.storeCode, pageNo, callback);
        }
    }

    @Override
    public void setCustomerId(String customerId) {
        Timber.d("customer id set %s", customerId);
        this.customerId = customerId;
    }

    @Override
    public void addToWishlist(
            String customerId,
            String sku,
            String action,
            ResponseCallback<WishlistSchema, HttpError> callback) {
        cartUseCase.addToWishlist(customerId, sku, action, callback);
    }

    @Override
    public void empty() {
        cartUseCase.clearCart(userType, customerId);
    }

    @Override
    public void searchProducts(int page, String storeCode, List<String> storeFormats, ItemData itemData, boolean newProducts, ResponseCallback<ProductListSchema, HttpError> callback) {
        cartUseCase.searchProducts(callback, page, storeCode, storeFormats, itemData, newProducts);
    }

    @Override
    public void fetchDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> callback) {
        cartUseCase.fetchDidYouForget(callback);
    }

    @Override
    public void fetchCartForOrder(String orderId, ResponseCallback<Cart, HttpError> callback) {

        // The loader is shown before the request is built and handed to the manager.
        callback.showLoader();
        // getStoreCode turns a null store code into an empty string, while customerId is passed
        // exactly as stored.
        CartRequest cartRequest = CartRequest.newBuilder()
                .setCallback(callback)
                .setStoreCode(getStoreCode())
                .setCustomerId(customerId)
                .setOrderId(orderId)
                .setUserType(userType)
                .build();
        cartUseCase.applyCartChange(cartRequest);
    }

    @Override
    public void applyCoupon(String couponCode, ResponseCallback<CouponAppliedSchema, HttpError> callback) {
        cartUseCase.applyCoupon(couponCode, storeCode, customerId, callback);
    }

    @Override
    public void removeCoupon(ResponseCallback<CouponRemovedSchema, HttpError> callback) {
        cartUseCase.removeCoupon(storeCode, customerId, callback);
    }

    @Override
    public void fetchNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> callback) {
        cartUseCase.fetchNonMemberView(callback);
    }

    @Override
    public List<String> getSkus() {
        return dataSource.getSkus();
    }

    @Override
    public void fetchWishlistProducts(
            String customerId, String storeType, String storeCode, ResponseCallback<ProductListSchema, HttpError> callback) {
        cartUseCase.fetchWishlistProducts(customerId, storeType, storeCode, callback);
    }

    @Override
    public LiveData<List<ResultsItem>> getCartItemsLiveData() {
        return cartItems;
    }

    @Override
    public void setCartSummary(CartSummary summary) {
        // The manager's updating flag follows the summary's availability before observers are
        // notified; setValue must be called on the main thread.
        cartUseCase.setUpdating(summary.isAvailable());
        cartSummary.setValue(summary);
    }

    private void updateStoreCode(String storeCode) {
        this.storeCode = storeCode;
        // Only a non-empty customer id leads to modifyCart; otherwise the new store code is kept
        // and the id is only logged.
        if (customerId != null && !TextUtils.isEmpty(customerId)) {
            cartUseCase.modifyCart(userType, customerId, storeCode);
        } else {
            Timber.i("Customer id : %s", customerId);
        }
    }

    @Override
    public LiveData<PreferredStoreDetails> getStoreDetailsLiveData() {
        return storeDetails;
    }

    @Override
    public void fetchCart(String storeCode, String orderId, ResponseCallback<Cart, HttpError> callback) {
        // The store code is stored before the cart for the order is fetched.
        this.storeCode = storeCode;
        fetchCartForOrder(orderId, callback);
    }

    @Override
    public void fetchLoyaltySkuPrice(ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback) {
        cartUseCase.fetchLoyaltySkuPrice(callback);
    }

    @Override
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getStoreCode() {
        return TextUtils.isEmpty(storeCode) ? "" : storeCode;
    }

    @Override
    public LiveData<Integer> getCount() {
        return dataSource.getCount();
    }

    @Override
    public boolean isItemInCart(String skuId) {
        Preconditions.checkNotEmpty(skuId);
        // Answers from the local cache only; no network call is made.
        return dataSource.containsActive(skuId);
    }

    @Override
    public void setSearchResults(List<ResultsItem> resultItems) {
        // setValue must run on the main thread, and observers of getCartItemsLiveData get this
        // list.
        cartItems.setValue(resultItems);
    }

    @Override
    public LiveData<CartSummary> getCartLiveData() {
        return cartSummary;
    }

    @Override
    public int getItemQuantity(String skuId) {
        Preconditions.checkNotEmpty(skuId);
        return dataSource.getQuantity(skuId);
    }

    @Override
    public void setUpdateListener(CartUpdateListener updateListener) {
        cartUseCase.setUpdateListener(updateListener);
    }
}
