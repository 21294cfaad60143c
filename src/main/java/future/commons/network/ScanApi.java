/*
 * Declares the Retrofit endpoints for scan configuration, adding items by EAN, cart modification
 * and recalculation, order placement, and a balance lookup and payment sent as form posts. Each
 * method returns CallX typed with the parsed success schema and HttpError, so the Retrofit
 * instance that builds this interface needs a call adapter producing CallX. The paths are relative
 * and resolve against that instance's base URL.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.modifymrp.ModifyCartItemMrp;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.scan.network.schema.ModifiedMrpScheme;
import future.feature.scan.network.schema.ScanConfigScheme;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ScanApi {
    @GET("api/v1/cart/scan-configuration")
    CallX<ScanConfigScheme, HttpError> fetchScanConfig();

    @POST("api/v1/cart/add/ean")
    CallX<AddToCartScheme, HttpError> addToCart(@Body RequestBodyAddToCart addToCart);

    /**
     * The id argument replaces {customer_id} in the path, while the modification object is
     * serialized as the request body.
     */
    @POST("api/v2/cart/modify/customer/{customer_id}")
    CallX<ModifiedMrpScheme, HttpError> updateMrp(@Body ModifyCartItemMrp modifyCartItemMrp,@Path("customer_id") String id);

    @GET("api/v1/cart/customer/{customer_id}/recalculate/bigbazaar")
    CallX<CartDetailScheme, HttpError> getCartData(@Path("customer_id") String customerId);

    @POST("api/v2/order/place")
    CallX<PlaceOrderSchema, HttpError> placeOrder(@Body RequestBodyPlaceOrder placeOrderRequest);


    @POST("api/v1/futurepay/profile/details")
    @FormUrlEncoded
    CallX<FuturePayScheme, HttpError> getFuturePayBalance(@Field("Mobile") String mobile);

    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value.
     */
    @POST("api/v1/payment/futurepay")
    @FormUrlEncoded
    CallX<PlaceOrderSchema, HttpError> placeOrderWallet(@FieldMap final Map<String,String> body);


}
