/*
 * Declares the cart operations screens use: LiveData streams for cart items, store details,
 * summary and count; asynchronous fetches that report through ResponseCallback; and quantity
 * changes that report through CartServiceImpl.ItemRequestListener. Store code and customer id have
 * setters and getters, so applyCoupon, removeCoupon and fetchCartForOrder take neither.
 * ErrorListener and CartUpdateListener carry item-update failures and store-change results to
 * observers.
 */
package future.cart.api;

import androidx.lifecycle.LiveData;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.schema.PreferredStoreDetails;
import future.cart.network.CartServiceImpl;
import future.feature.basket.network.model.ItemData;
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

public interface CartRepository {
  void empty();

  void refreshCart();

  LiveData<List<ResultsItem>> getCartItemsLiveData();

  LiveData<PreferredStoreDetails> getStoreDetailsLiveData();

  LiveData<CartSummary> getCartLiveData();

  LiveData<Integer> getCount();

  /**
   * Pair with removeErrorListener so a listener stops receiving item errors.
   */
  void addErrorListener(ErrorListener listener);

  void removeErrorListener(ErrorListener listener);

  void setUpdateListener(CartUpdateListener listener);

  /**
   * CartManager calls every listener in its set with the error of a failed item update or removal;
   * no cause is passed.
   */
  interface ErrorListener {
    void onError(MessageHttpError error);
  }

  void setSearchResults(List<ResultsItem> results);

  void fetchCart(String storeCode, String orderId, ResponseCallback<Cart, HttpError> callback);

  void fetchCartForOrder(String orderId, ResponseCallback<Cart, HttpError> callback);

  void applyCoupon(String couponCode, ResponseCallback<CouponAppliedSchema, HttpError> listener);

  void removeCoupon(ResponseCallback<CouponRemovedSchema, HttpError> listener);

  /**
   * Takes storeCode before customerId, the reverse of CartManager.fetchProductOfTheDay.
   */
  void fetchProductOfTheDay(
      String storeCode,
      String customerId,
      int pageNo,
      ResponseCallback<ProductListSchema, HttpError> listener);

  /**
   * The listener comes last here but first in CartManager.searchProducts.
   */
  void searchProducts(
      int page,
      String storeCode,
      List<String> storeFormats,
      ItemData itemData,
      boolean newProducts,
      ResponseCallback<ProductListSchema, HttpError> listener);

  void fetchDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> listener);

  void fetchNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> listener);

  void fetchLoyaltySkuPrice(ResponseCallback<LoyaltySkuPriceSchema, HttpError> listener);

  void addToWishlist(
      String customerId,
      String sku,
      String action,
      ResponseCallback<WishlistSchema, HttpError> listener);

  /**
   * storeCode comes before customerId, the opposite of CartManager.fetchRecentlyViewed.
   */
  void fetchRecentlyViewed(String storeCode, String customerId, int pageNo,
      ResponseCallback<ProductListSchema, HttpError> listener);

  void fetchWishlistProducts(
      String customerId, String storeType, String storeCode, ResponseCallback<ProductListSchema, HttpError> listener);

  String getStoreCode();

  String getCustomerId();

  void updateItemQuantity(
      String sku,
      int quantity,
      String storeCode,
      CartServiceImpl.ItemRequestListener callback);

  void decrementItemQuantity(
      String sku,
      int quantity,
      String storeCode,
      CartServiceImpl.ItemRequestListener callback);

  void clearLocalCart();

  void setStoreCode(String storeCode);

  public void setCartSummary(CartSummary cartSummary);

  public boolean isItemInCart(String sku);

  public int getItemQuantity(String sku);

  public List<String> getSkus();

  void setCustomerId(String customerId);
}
