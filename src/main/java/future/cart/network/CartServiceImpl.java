/*
 * Implements the cart's network calls over CartApi. Each public method builds a parameter map or
 * request body, enqueues the matching CartApi call with a path string, and either passes the
 * caller's CallbackX through unchanged or wraps it so that onResponse becomes onSuccess and
 * onFailure becomes onError. Add-to-cart is the only call with retries: enqueueAddToCart reports
 * to an ItemRequestListener and, on a retryable failure, posts a RetryTask to the handler, which
 * calls enqueueAddToCart again with one retry fewer. The handler is the only state shared between
 * calls.
 */
package future.cart.network;

import android.os.Handler;
import android.text.TextUtils;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.basket.network.model.FiltersData;
import future.feature.product.network.schema.FiltersItem;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.product.network.schema.PriceValues;
import future.feature.cart.network.CallbackWithRequest;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.RecentlyViewedRequest;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.WishlistRequest;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.EmptyCartScheme;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.ModifyCartRequest;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.network.schema.WishlistSchema;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;
import future.cart.api.util.ErrorChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import timber.log.Timber;

public class CartServiceImpl implements CartService {

  private final CartApi api;
  /**
   * The handler is bound to the Looper of the thread that runs the constructor, so delayed retries
   * run on that thread. The no-argument Handler constructor throws if that thread has no Looper.
   */
  private final Handler handler;

  public CartServiceImpl(CartApi api) {
    this.api = api;
    handler = new Handler();
  }

  /**
   * ConcurrentHashMap rejects null values, so couponCode and customerId must be non-null or put
   * throws NullPointerException. Only storeCode is mapped from null to an empty string.
   */
  private Map<String, String> applyCouponParams(String couponCode, String customerId, String storeCode) {
    Map<String, String> params = new ConcurrentHashMap<>();
    params.put("customerId", customerId);
    params.put("couponCode", couponCode);
    params.put("storeCode", storeCode == null ? "" : storeCode);
    params.put("storeType", "bigbazaar");
    return params;
  }

  @Override public void applyCoupon(String couponCode, String storeCode, String customerId, ResponseCallback<CouponAppliedSchema, HttpError> callback) {
    Map<String, String> params = applyCouponParams(couponCode, customerId, storeCode);
    // Adapts the result: onResponse forwards to onSuccess, and onFailure forwards to onError with
    // the error and throwable unchanged. Every ResponseCallback method here uses the same adapter.
    api.addCoupon(params).enqueue("api/v1/promotions/mcoupon/add", new CallbackX<CouponAppliedSchema, HttpError>() {
      @Override public void onResponse(CouponAppliedSchema response) {
        callback.onSuccess(response);
      }

      @Override public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override public void changeStore(String customerId, String storeCode, CallbackX<ModifyCartResponseScheme, HttpError> callback) {
    ModifyCartRequest request = new ModifyCartRequest(new ModifyCartRequest.StoreBean(storeCode));
    // The caller's CallbackX is enqueued directly, with no wrapping, as in recalculateCart,
    // recalculateCartDefault and emptyCart.
    api.modifyCart(customerId, request).enqueue("modify_cart_on_preferred_store_change ", callback);
  }

  @Override public void getNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> callback) {
    api.getNonMemberViewData().enqueue("api/v2/content/non_member_slider", new CallbackX<NonMemberViewSchema, HttpError>() {
      @Override public void onResponse(NonMemberViewSchema response) {
        callback.onSuccess(response);
      }

      @Override public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override public void addToCart(String customerId, String storeCode, String sku, int retryCount, ItemRequestListener listener) {
    // This overload sends a quantity of 0 in the request and builds the callback with quantity 0.
    enqueueAddToCart(customerId, storeCode, sku, 0, retryCount, listener);
  }

  @Override public void recalculateCart(String userType, String customerId, String orderId, CallbackX<CartSchema, HttpError> callback) {
    // A null or empty order id is passed as null, the same as recalculateCartDefault.
    String queryOrderId = TextUtils.isEmpty(orderId) ? null : orderId;
    api.getRecalculatedItems(userType, customerId, queryOrderId).enqueue("api/v2/cart/{userType}/{customerId}/recalculate/bigbazaar", callback);
  }

  @Override public void recalculateCartDefault(String userType, String customerId, CallbackX<CartSchema, HttpError> callback) {
    api.getRecalculatedItems(userType, customerId, null).enqueue("api/v2/cart/{userType}/{customerId}/recalculate/bigbazaar", callback);
  }


  @Override
  public void getWishlistProducts(String customerId, String storeType, String storeCode, ResponseCallback<ProductListSchema, HttpError> callback) {
    // Integer.parseInt throws NumberFormatException if customerId is null, empty or not a decimal
    // integer, and this happens before any request is made.
    api.getWishlist("Your List", storeType, storeCode, Integer.parseInt(customerId), 1, 50).enqueue("api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}", new CallbackX<ProductListSchema, HttpError>() {
      @Override
      public void onResponse(ProductListSchema response) {
        callback.onSuccess(response);
      }
      @Override
      public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override public void getDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> callback) {
    api.getDidYouForgetData().enqueue("api/v2/content/did_you_forget_data", new CallbackX<DidYouForgetSchema, HttpError>() {
      @Override
      public void onResponse(DidYouForgetSchema response) {
        callback.onSuccess(response);
      }

      @Override
      public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override
  public void getRecentlyViewed(String customerId, String storeCode, int pageNo, ResponseCallback<ProductListSchema, HttpError> callback) {
    // With a null or empty storeCode or customerId the method returns without calling the
    // callback, so callers must not wait on it in that case.
    if(TextUtils.isEmpty(storeCode) || TextUtils.isEmpty(customerId) ) return;
    RecentlyViewedRequest request = buildRecentlyViewedRequest(storeCode, customerId, pageNo);
    api.getRecentlyViewed(request).enqueue("api/v1/customer/get-viewed", new CallbackX<ProductListSchema, HttpError>() {
      @Override
      public void onResponse(ProductListSchema response) {
        callback.onSuccess(response);
      }

      @Override
      public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override
  public void addToCart(String customerId, String storeCode, String sku, int quantity, int retryCount, ItemRequestListener listener) {
    enqueueAddToCart(customerId, storeCode, sku, quantity, retryCount, listener);
  }

  @Override
  public void emptyCart(String userType, String customerId, CallbackX<EmptyCartScheme, HttpError> callback) {
    enqueueEmptyCart(userType, customerId, callback);
  }

  @Override
  public void removeCoupon(String customerId, String storeCode, ResponseCallback<CouponRemovedSchema, HttpError> callback) {
    api.removeCoupon(storeParams(customerId, storeCode)).enqueue("api/v1/promotions/mcoupon/remove", new CallbackX<CouponRemovedSchema, HttpError>() {
      @Override public void onResponse(CouponRemovedSchema response) {
        callback.onSuccess(response);
      }

      @Override public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override
  public void addToWishlist(String customerId, String sku, String action, ResponseCallback<WishlistSchema, HttpError> callback) {
    // The same parseInt rule as getWishlistProducts applies to customerId here.
    api.addToWishlist(buildWishlistRequest(Integer.parseInt(customerId), sku), action).enqueue("api/v1/wishlist/", new CallbackX<WishlistSchema, HttpError>() {
      @Override
      public void onResponse(WishlistSchema response) {
        callback.onSuccess(response);
      }

      @Override
      public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override
  public void getProductOfTheDay(String customerId, String storeCode, int pageNo, ResponseCallback<ProductListSchema, HttpError> callback) {
    // Returns without any callback when storeCode is null or empty.
    if(TextUtils.isEmpty(storeCode))  return ;
    api.getProductOfTheDay(storeCode).enqueue("api/v1/customer/get-viewed", new CallbackX<ProductListSchema, HttpError>() {
      @Override
      public void onResponse(ProductListSchema response) {
        callback.onSuccess(response);
      }
      @Override
      public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  @Override
  public void getLoyaltyPrices(ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback) {
    api.fetchLoyaltySkuPrice().enqueue("api/v1/loyalty/skus", new CallbackX<LoyaltySkuPriceSchema, HttpError>() {
      @Override
      public void onResponse(LoyaltySkuPriceSchema response) {
        callback.onSuccess(response);
      }

      @Override
      public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  /**
   * The same rule as applyCouponParams applies: customerId must be non-null, and a null storeCode
   * becomes an empty string.
   */
  private Map<String, String> storeParams(String customerId, String storeCode) {
    Map<String, String> params = new ConcurrentHashMap<>();
    params.put("customerId", customerId);
    params.put("storeCode", storeCode == null ? "" : storeCode);
    params.put("storeType", "bigbazaar");
    return params;
  }

  @Override
  public void searchProducts(ResponseCallback<ProductListSchema, HttpError> callback, int page, String storeCode, List<String> storeFormats, ItemData itemData, boolean newProducts) {
    // itemData must be non-null. buildProductListRequest reads its search term and offer
    // flag, even though buildFilterItems tolerates null.
    ProductListRequest requestBody = buildProductListRequest(page, storeCode, storeFormats, itemData, newProducts);
    api.fetchProductList(requestBody).enqueue("api/v4/product/search/lite", new CallbackX<ProductListSchema, HttpError>() {

      @Override public void onResponse(ProductListSchema response) {
        callback.onSuccess(response);
      }

      @Override public void onFailure(HttpError error, Throwable throwable) {
        callback.onError(error, throwable);
      }
    });
  }

  /**
   * A null or empty customerId becomes 0; otherwise Integer.valueOf throws NumberFormatException
   * on non-numeric text. storeCode must parse as an int too, so "1234" becomes 1234 while "" would
   * throw, which is why getRecentlyViewed filters out empty values first.
   */
  private RecentlyViewedRequest buildRecentlyViewedRequest(String storeCode, String customerId, int pageNo) {
    RecentlyViewedRequest request =  new RecentlyViewedRequest();
    if(customerId != null) {
      customerId = customerId.isEmpty() ? "0" : customerId;
      request.setCustomerId(Integer.valueOf(customerId));
    } else {
      request.setCustomerId(0);
    }
    request.setPageNo(String.valueOf(pageNo));
    request.setSkuCount(8);
    request.setStoreCode(Integer.parseInt(storeCode));
    return request;
  }

  private WishlistRequest buildWishlistRequest(int customerId, String sku) {
    WishlistRequest request =  new WishlistRequest();
    request.setCustomerId(customerId);
    request.setSku(sku);
    request.setWishlistName("Your List");
    return request;
  }

  /**
   * Page number and page size are sent as strings, and a null or empty search term is sent as an
   * empty string. newproduct is set only when newProducts is true.
   */
  private ProductListRequest buildProductListRequest(int page, String storeCode, List<String> storeFormats, ItemData itemData, boolean newProducts) {
    ProductListRequest requestBody = new ProductListRequest();
    requestBody.setStoreCode(storeCode);
    requestBody.setPageNo(String.valueOf(page));
    requestBody.setPerPage("20");
    requestBody.setFilters(buildFilters(storeFormats, itemData));
    requestBody.setSearchTerm(TextUtils.isEmpty(itemData.searchTerm()) ? "" : itemData.searchTerm());
    requestBody.setOfferProducts(itemData.offersAvailable());
    if(newProducts) requestBody.setNewproduct("1");
    return requestBody;
  }

  private List<FiltersItem> buildFilters(List<String> storeFormats, ItemData itemData) {
    // Filters from itemData come first and the storeFormat filter, if any, is appended last. For
    // example, one general filter, one price filter and two store formats give three entries.
    List<FiltersItem> filtersItems = buildFilterItems(itemData);
    addStoreFormat(storeFormats, filtersItems);
    return filtersItems;
  }

  /**
   * Returns an empty list for null itemData. Otherwise it adds one FiltersItem per general filter,
   * then one per price filter, with that filter's from and to values copied into PriceValues. A
   * price filter whose values() is null would throw NullPointerException.
   */
  public List<FiltersItem> buildFilterItems(ItemData itemData) {
    List<FiltersItem> filtersItems = new ArrayList<>();
    if(itemData != null){
      if(itemData.allFilterList() != null) {
        for (FiltersData filtersData : itemData.allFilterList()) {
          FiltersItem filtersItem = new FiltersItem(filtersData.name(), filtersData.values());
          filtersItems.add(filtersItem);
        }
      }

      if(itemData.priceFilterList() != null) {
        for (PriceFilterData filtersData : itemData.priceFilterList()) {
          FiltersItem filtersItem = new FiltersItem(filtersData.name(), new PriceValues(filtersData.values().from(), filtersData.values().to()));
          filtersItems.add(filtersItem);
        }
      }
    }
    return filtersItems;
  }

  private void addStoreFormat(List<String> storeFormats, List<FiltersItem> filtersItems) {
    // Null or empty storeFormats add nothing. Otherwise the values are copied into a new list, so
    // later changes to the caller's list do not alter the request.
    if(storeFormats != null && !storeFormats.isEmpty()) {
      List<String> storeFormatValues = new ArrayList<>(storeFormats);
      FiltersItem filtersItem = new FiltersItem("storeFormat", storeFormatValues);
      filtersItems.add(filtersItem);
    }
  }

  private void enqueueAddToCart(String customerId, String storeCode, String sku, int quantity, int retryCount, ItemRequestListener listener) {
    // Each attempt, retries included, rebuilds the parameters and enqueues a fresh call. Its new
    // callback carries the sku, quantity, remaining retries and listener.
    Map<String, String> params = addToCartParams(customerId, storeCode, sku, quantity);
    api.add(params).enqueue("api/v1/cart/add", new CallbackWithRequest<AddCartSchema, MessageHttpError, ItemRequestListener>(sku, quantity, retryCount, listener) {
      @Override public void onResponse(AddCartSchema response) {
        Timber.d("add future.feature.cart api success", new Object[0]);
        // A null listener is allowed; both success and final failure are then dropped silently.
        if (getListener() != null) {
            getListener().onItemAdded(getSku(), getQuantity());
        }
      }

      @Override public void onFailure(MessageHttpError response, Throwable throwable) {
        // Retry after a short delay while retries remain and the error allows it
        if (retryCount > 0 && !ErrorChecks.isNonRetryable(response)) {
          // The condition reads the enclosing method's retryCount, and RetryTask subtracts one
          // before the next attempt. Starting at 2, three failures in a row give attempts with 2,
          // 1 and 0 retries left. Each retry starts 500 ms after the previous failure, and only
          // the third failure reaches onItemAddFailed.
          handler.postDelayed(new RetryTask(customerId, storeCode, getSku(), getQuantity(), getRetryCount(), getListener()), 500);
        } else {
          Timber.d("retry  failure %s", getSku());
          if (getListener() != null) {
            getListener().onItemAddFailed(getSku(), getQuantity(), response, throwable);
          }
        }
      }
    });
  }

  /**
   * customerId and sku must be non-null because ConcurrentHashMap rejects null values. quantity is
   * sent as its decimal string, so 3 becomes "3".
   */
  private Map<String, String> addToCartParams(String customerId, String storeCode, String sku, int quantity) {
    Map<String, String> params = new ConcurrentHashMap<>();
    params.put("customerId", customerId);
    params.put("sku", sku);
    params.put("quantity", String.valueOf(quantity));
    params.put("storeCode", storeCode == null ? "" : storeCode);
    params.put("storeType", "bigbazaar");
    return params;
  }

  private void enqueueEmptyCart(String userType, String customerId, CallbackX<EmptyCartScheme, HttpError> callback) {
    api.empty(userType, customerId).enqueue("api/v1/cart/empty/{userType}/{customerId}/bigbazaar", callback);
  }

  /**
   * Holds the arguments of one failed add-to-cart attempt. run() executes on the handler's thread
   * and starts the next attempt with one retry fewer.
   */
  private class RetryTask implements Runnable {

    private final String customerId;
    private final String storeCode;
    private final String sku;
    private final int quantity;
    private final int retryCount;
    private final ItemRequestListener listener;

    public RetryTask(String customerId, String storeCode, String sku, int quantity, int retryCount, ItemRequestListener listener) {
      this.customerId = customerId;
      this.storeCode = storeCode;
      this.sku = sku;
      this.quantity = quantity;
      this.retryCount = retryCount;
      this.listener = listener;
    }

    @Override public void run() {
      Timber.d("executing retry %s", sku);
      enqueueAddToCart(customerId, storeCode, sku, quantity, retryCount - 1, listener);
    }
  }

  /**
   * Receives the outcome of an add-to-cart chain: onItemAdded after a successful response, or
   * onItemAddFailed once no retries remain or the error is marked non-retryable.
   */
  public interface ItemRequestListener {
    void onItemAdded(String sku, int quantity);

    void onItemAddFailed(String skuId, int quantity, MessageHttpError error, Throwable throwable);
  }
}
