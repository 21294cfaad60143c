/*
 * Builds the cart repository that fits a basket owner from the customer id, store code, cart API
 * and shared cart summary live data given at construction. For a customer owner it creates one
 * repository that also gets the preferred store live data, caches it, and returns that same object
 * on every later customer call. For a store owner it builds a new repository on each call without
 * the preferred store.
 */
package future.cart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.cart.api.CartRepository;
import future.cart.api.CartRepository2;
import future.cart.api.CartSummary;
import future.commons.schema.PreferredStoreDetails;
import future.feature.basket.BasketManager.BasketOwner;
import future.feature.cart.network.CartApi;

public class CartDataSourceFactory {

    private final CartApi cartApi;
    private final String customerId;
    private final String storeCode;
    private MutableLiveData<CartSummary> cartSummary;

    /**
     * Filled on the first customer call and returned by each later one; the store branch never
     * reads or sets it.
     */
    private CartRepository cachedDataSource;
    private LiveData<PreferredStoreDetails> preferredStore;

    public CartDataSourceFactory(String customerId, String storeCode, CartApi cartApi, LiveData<PreferredStoreDetails> preferredStore,
                                 MutableLiveData<CartSummary> cartSummary) {
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.cartApi = cartApi;
        this.preferredStore = preferredStore;
        this.cartSummary = cartSummary;
    }

    public CartRepository createDataSource(BasketOwner owner) {
        switch (owner) {
            case CUSTOMER:
                // preferredStore is only set in the constructor, so a factory built with null
                // throws on every customer call, cached or not.
                if (preferredStore != null) {
                    // customer flow reuses a single data source
                    if (cachedDataSource == null) {
                        cachedDataSource = new CartRepository2(this.cartApi, this.customerId,
                                "customer", this.storeCode, this.preferredStore, cartSummary);
                    }
                } else {
                    throw new IllegalArgumentException("preferred store livedata cannot be null");
                }
                return cachedDataSource;
            case STORE:
                // A new repository per call, so store-flow callers never share state through this
                // factory.
                return new CartRepository2(this.cartApi, this.customerId,
                        "customer", this.storeCode, this.cartSummary);
            default:
                // Any other owner throws here. A null owner throws NullPointerException at the
                // switch.
                throw new IllegalArgumentException("app flow cannot be none");
        }
    }
}
