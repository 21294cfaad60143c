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

import retrofit2.v.a;
import retrofit2.v.c;
import retrofit2.v.d_2;
import retrofit2.v.e_2;
import retrofit2.v.f_2;
import retrofit2.v.m_2;
import retrofit2.v.q_2;

/**
 * The {customer_id} path segments below are filled from the argument annotated with the same name.
 * Both order endpoints return PlaceOrderSchema, so wallet and standard placement share one
 * response model.
 */
public interface ScanApi {
    @f_2("api/v1/cart/scan-configuration")
    CallX<ScanConfigScheme, HttpError> fetchScanConfig();

    @m_2("api/v1/cart/add/ean")
    CallX<AddToCartScheme, HttpError> addToCart(@a RequestBodyAddToCart addToCart);

    @m_2("api/v2/cart/modify/customer/{customer_id}")
    CallX<ModifiedMrpScheme, HttpError> updateMrp(@a ModifyCartItemMrp modifyCartItemMrp,@q_2("customer_id") String id);

    @f_2("api/v1/cart/customer/{customer_id}/recalculate/bigbazaar")
    CallX<CartDetailScheme, HttpError> getCartData(@q_2("customer_id") String customerId);

    @m_2("api/v2/order/place")
    CallX<PlaceOrderSchema, HttpError> placeOrder(@a RequestBodyPlaceOrder placeOrderRequest);


    /**
     * The mobile number is sent under the key "Mobile"; that key name must match what the endpoint
     * expects.
     */
    @m_2("api/v1/futurepay/profile/details")
    @e_2
    CallX<FuturePayScheme, HttpError> getFuturePayBalance(@c("Mobile") String mobile);

    @m_2("api/v1/payment/futurepay")
    @e_2
    CallX<PlaceOrderSchema, HttpError> placeOrderWallet(@d_2 final Map<String,String> body);


}
