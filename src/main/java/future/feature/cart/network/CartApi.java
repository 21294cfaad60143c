/*
 * Declares the cart-related HTTP calls as a Retrofit interface, with paths taken from the
 * Endpoints constants. Each method returns a CallX typed by its success schema and its error
 * model. Form-encoded POSTs send a field map, JSON POSTs send a request body, and each brace
 * placeholder in a path is filled from the @Path argument of the same name.
 */
package future.feature.cart.network;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallX;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.cart.network.schema.CartCountSchema;
import future.feature.cart.network.schema.CartMinMaxSchema;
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

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartApi {

  /**
   * The only call here whose error type is MessageHttpError; every other call uses HttpError.
   */
  @FormUrlEncoded
  @POST(Endpoints.ADD_TO_CART)
  CallX<AddCartSchema, MessageHttpError> add(@FieldMap Map<String, String> fields);

  @Headers("Content-Type: application/json")
  @POST(Endpoints.PRODUCT_OR_SEARCH_LISTING)
  CallX<ProductListSchema, HttpError> fetchProductList(@Body ProductListRequest request);

  /**
   * The action string is appended to the wishlist base path, which ends in a slash, so the URL is
   * that path followed by the action.
   */
  @POST(Endpoints.ADD_OR_REMOVE_TO_WISHLIST + "{addOrRemove}")
  CallX<WishlistSchema, HttpError> addToWishlist(@Body WishlistRequest request, @Path("addOrRemove") String action);

  @GET(Endpoints.DID_YOU_FORGET_CMS_API)
  CallX<DidYouForgetSchema, HttpError> getDidYouForgetData();

  @GET(Endpoints.NON_MEMBER_VIEW_API)
  CallX<NonMemberViewSchema, HttpError> getNonMemberViewData();

  @FormUrlEncoded
  @POST(Endpoints.ADD_COUPON)
  CallX<CouponAppliedSchema, HttpError> addCoupon(@FieldMap Map<String, String> fields);

  @FormUrlEncoded
  @POST(Endpoints.DELETE_COUPON)
  CallX<CouponRemovedSchema, HttpError> removeCoupon(@FieldMap Map<String, String> fields);

  @GET(Endpoints.MIN_MAX_CART)
  CallX<CartMinMaxSchema, HttpError> getCartMinMax();

  @GET(Endpoints.GET_WISHLIST)
  CallX<ProductListSchema, HttpError> getWishlist(
      @Path("wishlist_name") String name,
      @Path("store_type") String storeType,
      @Path("store_code") String storeCode,
      @Path("customer_id") int userId,
      @Query("page_no") int pageNo,
      @Query("page_length") int pageLength);

  @GET(Endpoints.LOYALTY_SKU)
  CallX<LoyaltySkuPriceSchema, HttpError> fetchLoyaltySkuPrice();

  /**
   * CART_ITEMS_COUNT has package visibility in Endpoints, which works because this interface is in
   * the same package.
   */
  @GET(Endpoints.CART_ITEMS_COUNT)
  CallX<CartCountSchema, HttpError> getItemsCount(
      @Path("userType") String userType, @Path("customerId") String customerId);

  /**
   * orderId is sent as a query parameter after the recalculate path.
   */
  @GET(Endpoints.CART_ITEMS_RECALCULATE)
  CallX<CartSchema, HttpError> getRecalculatedItems(@Path("userType") String userType,
                                                    @Path("customerId") String customerId,
                                                    @Query("orderId") String orderId);

  /**
   * Emptying the cart is a GET request, so no body is sent.
   */
  @GET(Endpoints.EMPTY_CART)
  CallX<EmptyCartScheme, HttpError> empty(@Path("userType") String userType,
                                          @Path("customerId") String customerId);
  /**
   * customerId fills the path placeholder and the ModifyCartRequest is sent as the body.
   */
  @POST(Endpoints.MODIFY_CART_ON_STORE_CHANGE)
  CallX<ModifyCartResponseScheme, HttpError> modifyCart(@Path("customerId") String customerId,
                                                        @Body ModifyCartRequest request);

  @POST(Endpoints.RECENTLY_VIEWED)
  CallX<ProductListSchema, HttpError> getRecentlyViewed(
      @Body RecentlyViewedRequest request);

  /**
   * PRODUCT_OF_THE_DAY begins with a slash, so Retrofit resolves it from the host root rather than
   * under the base URL's path.
   */
  @GET(Endpoints.PRODUCT_OF_THE_DAY)
  CallX<ProductListSchema, HttpError> getProductOfTheDay(@Path("store_code") String storeCode);
}
