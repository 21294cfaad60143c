/*
 * Declares the asynchronous cart, coupon, wishlist and product-listing calls. None returns a
 * value, and each result arrives through the given callback or listener. Two callback styles are
 * used: ResponseCallback with onSuccess and onError, and CallbackX with onResponse and onFailure.
 * Add-to-cart instead takes an ItemRequestListener and a retry count.
 */
package future.cart.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.EmptyCartScheme;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.network.schema.WishlistSchema;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.List;

public interface CartService {

  void applyCoupon(String couponCode, String storeCode, String customerId, ResponseCallback<CouponAppliedSchema, HttpError> callback);

  void changeStore(String customerId, String storeCode, CallbackX<ModifyCartResponseScheme, HttpError> callback);

  void getNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> callback);

  /**
   * retryCount is the number of extra attempts after a retryable failure, so 0 means a single
   * attempt.
   */
  void addToCart(String customerId, String storeCode, String sku, int quantity, int retryCount, CartServiceImpl.ItemRequestListener listener);

  /**
   * Omits the quantity; the implementation sends 0.
   */
  void addToCart(String customerId, String storeCode, String sku, int retryCount, CartServiceImpl.ItemRequestListener listener);

  /**
   * orderId may be null or empty, which recalculates without an order id.
   */
  void recalculateCart(String userType, String customerId, String orderId, CallbackX<CartSchema, HttpError> callback);

  void getWishlistProducts(String customerId, String storeType, String storeCode, ResponseCallback<ProductListSchema, HttpError> callback);

  void getDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> callback);

  /**
   * The implementation makes no callback at all when customerId or storeCode is empty.
   */
  void getRecentlyViewed(String customerId, String storeCode, int pageNo, ResponseCallback<ProductListSchema, HttpError> callback);

  void emptyCart(String userType, String customerId, CallbackX<EmptyCartScheme, HttpError> callback);

  void searchProducts(ResponseCallback<ProductListSchema, HttpError> callback, int page, String storeCode, List<String> storeFormats, ItemData itemData, boolean newProducts);

  void removeCoupon(String customerId, String storeCode, ResponseCallback<CouponRemovedSchema, HttpError> callback);

  void addToWishlist(String customerId, String sku, String action, ResponseCallback<WishlistSchema, HttpError> callback);

  void getProductOfTheDay(String customerId, String storeCode, int pageNo, ResponseCallback<ProductListSchema, HttpError> callback);

  void getLoyaltyPrices(ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback);

  void recalculateCartDefault(String userType, String customerId, CallbackX<CartSchema, HttpError> callback);
}
