/*
 * Declares a Retrofit service: a Retrofit instance turns each abstract method into an HTTP request
 * against its base URL, filling path segments, query strings, form fields and converter-produced
 * request bodies from the annotated parameters. Every method returns a CallX whose first type
 * argument is the response schema and whose second is HttpError, or OtpHttpError for the four
 * calls addMemberShipToCart, getAddressesList, deleteAddress and fetchUserDetails. The interface
 * holds no state and imposes no call order between methods. Seven GET methods also carry the
 * Cacheable annotation.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.cache.Cacheable;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema;
import future.feature.accounts.myorder.network.schema.OrdersSchema;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.accounts.orderdetails.network.request.OrderCancelReasonRequest;
import future.feature.accounts.orderdetails.network.request.OrderCancelRequest;
import future.feature.accounts.orderdetails.network.request.ReorderRequest;
import future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelSchema;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.accounts.orderdetails.network.schema.ReorderSchema;
import future.feature.accounts.savedaddresslist.network.schema.AddressesList;
import future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest;
import future.feature.becomemember.network.schema.AddMemberShipSkuToCartRequest;
import future.feature.becomemember.network.schema.BecomeMemberSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.category.network.schema.BrandSchema;
import future.feature.category.network.schema.CategoryImageSchema;
import future.feature.category.network.schema.CategorySchema;
import future.feature.category.network.schema.CategoryTreeSchema;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.network.schema.HomeDeliverySchema;
import future.feature.checkout.network.schema.InStorePickupSchema;
import future.feature.checkout.network.schema.UpdateDeliverySlotsSchema;
import future.feature.editprofile.network.schema.EditProfileSchema;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.emailverification.network.request.EmailVerificationRequest;
import future.feature.extendedcatalog.network.schema.CatalogSchema;
import future.feature.fashiondetail.network.schema.SizeChartSchema;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.network.schema.SaveFeedbackSchema;
import future.feature.forceupgrade.schema.ForceUpgradeSchema;
import future.feature.home.network.schema.CategoryNameBbSchema;
import future.feature.home.network.schema.CategoryNameSchema;
import future.feature.home.network.schema.OrderFeedbackSchema;
import future.feature.home.network.schema.OrderReasonsSchema;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.product.network.WishlistRequest;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.WishlistSchema;
import future.feature.productdetail.network.request.RecentlyViewedRequest;
import future.feature.productdetail.network.request.SaveViewedRequest;
import future.feature.productdetail.network.schema.DeliverySlotSchema;
import future.feature.productdetail.network.schema.ProductDetailSchema;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.SaveViewedSchema;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema;
import future.feature.search.network.request.SearchRequest;
import future.feature.search.network.schema.PopularAtYourClubSchema;
import future.feature.search.network.schema.SearchResultSchema;
import future.feature.storeconfig.network.schema.StoreConfigSchema;
import future.feature.termsandconditions.network.schema.TermsAndConditionsSchema;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConfigApi {

    @Cacheable
    @GET("api/v2/stores/{storeCode}/config")
    CallX<StoreConfigSchema, HttpError> fetchStoreConfig(@Path("storeCode") String storeCode);

    @GET("api/v2/content/ext_catalog")
    CallX<CatalogSchema, HttpError> getExtendedCatalog();

    @POST("api/v1/product/suggestions")
    CallX<SearchResultSchema, HttpError> getSearchResult(@Body SearchRequest searchRequest);

    /**
     * The explicit Content-Type header overrides the media type the converter would otherwise give
     * the ProductListRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v4/product/search/lite")
    CallX<ProductListSchema, HttpError> fetchProductList(@Body ProductListRequest productListRequest);

    /**
     * Both sku and store code are single path segments; for example sku A1 at store S2 requests
     * api/v2/product/details/sku/A1/S2/lite.
     */
    @GET("api/v2/product/details/sku/{sku}/{storeCode}/lite")
    CallX<ProductDetailSchema, HttpError> fetchProductDetail(@Path("sku") String sku, @Path("storeCode") String storeCode);

    /**
     * customerId is an int written as its decimal text, and the two int query parameters can never
     * be null, so page_no and page_length are always appended; page 2 with length 20 gives
     * ?page_no=2&page_length=20.
     */
    @GET("api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}")
    CallX<ProductListSchema, HttpError> getWishlistData(@Path("wishlist_name") String wishlistName,
                                                      @Path("store_type") String store_type,
                                                      @Path("store_code") String storeCode,
                                                      @Path("customer_id") int customerId,
                                                      @Query("page_no") int page_no,
                                                      @Query("page_length") int page_length);


    /**
     * Generic category subtree fetch; calling it with id 1 targets the same path as
     * getCategoryTree, though only that method carries Cacheable.
     */
    @GET("api/v1/category/tree/{category_id}/{store_code}")
    CallX<CategorySchema, HttpError> fetchCategory(@Path("category_id") String id, @Path("store_code") String storeCode);

    @Cacheable
    @GET("api/v2/content/category_names")
    CallX<CategoryNameSchema, HttpError> getCategoryNames();

    /**
     * The category id is fixed at 1 in the path, so only the store code varies between requests.
     */
    @Cacheable
    @GET("api/v1/category/tree/1/{storeCode}")
    CallX<CategoryTreeSchema, HttpError> getCategoryTree(@Path("storeCode") String storeCode);

    /**
     * Takes no store code, so the brand list is the same request for every store.
     */
    @Cacheable
    @GET("api/v1/brand/all")
    CallX<BrandSchema, HttpError> getAllBrand();

    /**
     * The trailing segment is the constant 1; fetchInStoreDeliverySlots returns the same
     * DeliverySlotSchema but takes a customer id segment instead.
     */
    @GET("api/v1/order/delivery/slots/{storeCode}/1")
    CallX<DeliverySlotSchema, HttpError> fetchSuperStoreDeliverySlots(@Path("storeCode") String storeCode);

    @GET("api/v1/order/delivery/advanceSlots/{store_code}/{customer_id}")
    CallX<DeliverySlotSchema, HttpError> fetchInStoreDeliverySlots(@Path("store_code") String store_code, @Path("customer_id") String customerId);

    /**
     * Shares its UpdateDeliverySlots body and UpdateDeliverySlotsSchema result with
     * rescheduleOrder, which additionally names a shipment in the path.
     */
    @POST("api/v2/cart/delivery-slots")
    CallX<UpdateDeliverySlotsSchema, HttpError> postDeliverySlotResponse(@Body UpdateDeliverySlots updateDeliverySlots);

    @POST("api/v2/order/cancel")
    CallX<OrderCancelSchema, HttpError> cancelOrder(@Body OrderCancelRequest orderCancelRequest);

    @GET("api/v1/customer/{customerId}/bigbazaar/order-timeline")
    CallX<ScheduledOrdersResponseSchema, HttpError> fetchScheduledOrders(@Path("customerId") String customerId);

    /**
     * Posts the ProfileDetails body to the customer's path; the result is EditProfileSchema, not
     * the GetUserProfileResponse read by fetchUserDetails.
     */
    @POST("api/v1/customer/{customerId}/profile")
    CallX<EditProfileSchema, HttpError> editProfile(@Path("customerId") String customerId, @Body ProfileDetails profileDetailList);


    /**
     * One of the four calls typed with OtpHttpError; the body is an AddMemberShipSkuToCartRequest
     * and the result an AddCartSchema.
     */
    @POST("api/v1/cart/add")
    CallX<AddCartSchema, OtpHttpError> addMemberShipToCart(@Body AddMemberShipSkuToCartRequest request);

    @GET("api/v2/content/mobile_member_benefits_portraitapp_bb")
    CallX<BecomeMemberSchema, HttpError> fetchMemberBenefits();

    /**
     * Pairs with fetchViewedProduct: this records with SaveViewedRequest, that reads back with
     * RecentlyViewedRequest.
     */
    @POST("api/v1/customer/save-viewed")
    CallX<SaveViewedSchema, HttpError> saveViewedProduct(@Body SaveViewedRequest saveViewedRequest);

    /**
     * Returns ProductListSchema, the same type as fetchProductList and getWishlistData.
     */
    @POST("api/v1/customer/get-viewed")
    CallX<ProductListSchema, HttpError> fetchViewedProduct(@Body RecentlyViewedRequest recentlyViewedRequest);

    @GET("api/v1/loyalty/skus")
    CallX<LoyaltySkuPriceSchema, HttpError> fetchLoyaltySkuPrice();

    @Cacheable
    @GET("api/v2/content/mobile_categories_bb")
    CallX<CategoryImageSchema, HttpError> getCategoryImages();

    @POST("api/v1/order/reason/cancel")
    CallX<OrderCancelReasonSchema, HttpError> fetchOrderCancelReason(@Body OrderCancelReasonRequest orderCancelReasonRequest);

    /**
     * On a GET with no body the JSON Content-Type is simply sent as a request header.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/customer/{customerId}/bigbazaar/addresses")
    CallX<AddressesList, OtpHttpError> getAddressesList(@Path("customerId") String customerId);

    /**
     * The same DeleteAddressRequest type is also the body of setDefaultAddress.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/customer/delete-address")
    CallX<SimplePostApiResponse, OtpHttpError> deleteAddress(@Body DeleteAddressRequest deleteAddressRequest);

    /**
     * The customer id is an int here, unlike the String ids of most other customer paths.
     */
    @POST("api/v1/customer/{customer_id}/verifyEmail")
    CallX<SimplePostApiResponse, HttpError> emailVerification(@Path("customer_id") int customerId, @Body EmailVerificationRequest emailVerificationRequest);

    /**
     * Carries both Cacheable and OtpHttpError; the order of the Cacheable, GET and Headers
     * annotations makes no difference to Retrofit.
     */
    @Cacheable
    @GET("api/v3/customer/{customerId}/profile")
    @Headers("Content-Type: application/json")
    CallX<GetUserProfileResponse, OtpHttpError> fetchUserDetails(@Path("customerId") String customerId);

    @Cacheable
    @GET("api/v2/content/fashion_size_chart_mobile")
    CallX<SizeChartSchema, HttpError> getSizeChart();

    @GET("api/v2/content/storetype_searchtags")
    CallX<PopularAtYourClubSchema, HttpError> fetchPopularSearch();

    /**
     * Shares its path prefix with fetchRecommendedProduct, which appends a third productTerm
     * segment.
     */
    @GET("api/v1/product/recommendation/{sku}/{storeCode}")
    CallX<RecommendedProductSchema, HttpError> fetchSimilarOrInterestedProducts(@Path("sku") String sku,
                                                                                @Path("storeCode") String storeCode);

    @GET("api/v1/product/recommendation/{sku}/{storeCode}/{productTerm}")
    CallX<RecommendedProductSchema, HttpError> fetchRecommendedProduct(@Path("sku") String sku,
                                                                       @Path("storeCode") String storeCode,
                                                                       @Path("productTerm") String productTerm);

    /**
     * The addOrRemove segment picks the endpoint under api/v1/wishlist, so one method serves both
     * actions with the same WishlistRequest body; the caller's string is used as given,
     * URL-encoded.
     */
    @POST("api/v1/wishlist/{addOrRemove}")
    CallX<WishlistSchema,HttpError> addToWishlist(@Body WishlistRequest wishlistRequest, @Path("addOrRemove") String addOrWishlist);

    @POST("api/v1/customer/reorder-cart")
    CallX<ReorderSchema,HttpError> reOrder(@Body ReorderRequest reorderRequest);

    @GET
    CallX<MasterPageSchema, HttpError> fetchMasterPageData(@Url String url);

    /**
     * Uses the same full-URL pattern as fetchMasterPageData.
     */
    @GET
    CallX<ForceUpgradeSchema, HttpError> fetchForceUpgrade(@Url String url);

    @POST("api/v1/customer/set-default-address")
    CallX<SimplePostApiResponse, HttpError> setDefaultAddress(@Body DeleteAddressRequest setDefaultAddress);

    /**
     * Each map entry is sent as a form-encoded field; Retrofit rejects a null map, a null key or a
     * null value with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/v1/customer/purchase-items")
    CallX<PreviousBoughtSchema, HttpError> getPreviouslyBought(@FieldMap Map<String, String> params);

    @GET("api/v1/content/order_rating_reasons_bb")
    CallX<OrderReasonsSchema, HttpError> getRatingReasons();

    /**
     * Paging values sit in the path, not the query: customer C, page 1, limit 10 gives
     * api/v1/customer/C/bigbazaar/orders/1/10.
     */
    @GET("api/v1/customer/{customerId}/bigbazaar/orders/{pageNumber}/{limit}")
    CallX<OrdersSchema, HttpError> fetchMyOrders(@Path("customerId") String customerId,
                                            @Path("pageNumber") int page, @Path("limit") int limit);

    @GET("api/v1/customer/{customerId}/order/{orderNumber}")
    CallX<OrderDetailSchema, HttpError> fetchOrderDetail(@Path("customerId") String customerId,
                                                         @Path("orderNumber") String orderNumber);

    @GET("api/v1/feedback/{customerId}/order-feedback")
    CallX<OrderFeedbackSchema, HttpError> getFeedbackOrder(@Path("customerId") String customerId);

    @POST("api/v1/feedback/save-order-feedback")
    CallX<SaveFeedbackSchema, HttpError> submitOrderFeedback(@Body FeedbackRequest feedbackRequest);

    /**
     * Takes an int customer id, whereas changeDeliveryTypeToInStore takes a String id plus a
     * StorePickupSchema body.
     */
    @GET("api/v1/cart/delivery-method/{customerId}/reset/bigbazaar")
    CallX<HomeDeliverySchema, HttpError> changeDeliveryTypeToHome(@Path("customerId") int customerId);

    @GET("api/v2/content/category_names_bb")
    CallX<CategoryNameBbSchema, HttpError> getCategoryNamesForBb();

    @POST("api/v2/cart/delivery-method/{customerId}")
    CallX<InStorePickupSchema, HttpError> changeDeliveryTypeToInStore(@Path("customerId") String customerId, @Body StorePickupSchema storePickupSchema);

    @GET("api/v1/content/mobile_terms_bb")
    CallX<TermsAndConditionsSchema, HttpError> fetchTermsAndConditions();

    @POST("api/v1/feedback/add")
    CallX<HelpAndSupportSchema, HttpError> helpAndSupportSubmitQuery(@Body HelpAndSupportRequest helpAndSupportRequest);

    /**
     * Coordinates go as text into two path segments; 12.5 and 77.25 give
     * api/v2/stores/delivery/12.5/77.25/bigbazaar, since dots need no encoding.
     */
    @GET("api/v2/stores/delivery/{latitude}/{longitude}/bigbazaar")
    CallX<GetDeliveryStoresAtResponse, HttpError> getHomeDeliveryStoresAt(@Path("latitude") String latitude, @Path("longitude") String longitude);

    /**
     * Same body and result types as postDeliverySlotResponse, but aimed at one shipment id in the
     * path.
     */
    @POST("api/v1/order/delivery-reschedule/{shipment_id}")
    CallX<UpdateDeliverySlotsSchema, HttpError> rescheduleOrder(@Path("shipment_id") String shipmentId,
                                                                @Body UpdateDeliverySlots updateDeliverySlots);
}
