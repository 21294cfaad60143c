/*
 * Declares the Retrofit calls for checkout and wallets: bank offers, payment methods, payment
 * hashes and merchant key, EGV voucher checks, wallet and loyalty balances and histories, and
 * order placement in several payment modes. Requests carry data in three ways: @Body objects
 * serialised by the converter, single @Field values, and @FieldMap maps sent form-encoded. Every
 * method returns CallX with HttpError as the second type except linkFpAccount, which uses
 * OtpHttpError.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.accounts.network.request.FuturePayWalletTransactionRequest;
import future.feature.accounts.network.request.MembershipTransactionRequest;
import future.feature.accounts.network.schema.FuturePayLinkingResponse;
import future.feature.accounts.network.schema.FuturePayWalletTransactionSchema;
import future.feature.accounts.network.schema.MembershipDetailSchema;
import future.feature.accounts.network.schema.MembershipTransactionSchema;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.payments.network.RequestBodyEgvValidate;
import future.feature.payments.network.RequestBodyOfferStatus;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.RequestBodyPlaceEgvOrder;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.RequestBodyValidateEgvUser;
import future.feature.payments.network.UpiRequestBody;
import future.feature.payments.network.schema.BankOfferSchemaResponse;
import future.feature.payments.network.schema.BankOfferStatusSchemaResponse;
import future.feature.payments.network.schema.EgvValidatedResponseSchema;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PaymentHashSchema;
import future.feature.payments.network.schema.PaymentMethodsSchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.network.schema.PayuOneTapSchema;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.network.schema.UpiSchema;
import future.feature.payments.network.schema.ValidateEgvUserResponseSchema;
import future.feature.payments.network.schema.WalletTransIdSchema;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.userrespository.schema.FuturePayLinkingRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentsApi {
    /**
     * The explicit Content-Type header overrides the media type Retrofit would otherwise take from
     * the body converter.
     */
    @Headers("Content-Type: application/json")
    @POST(Endpoints.OFFER_STATUS)
    CallX<BankOfferStatusSchemaResponse, HttpError> fetchBankOfferStatus(@Body RequestBodyOfferStatus requestBodyOfferStatus);

    @GET(Endpoints.BANK_OFFERS)
    CallX<BankOfferSchemaResponse, HttpError> fetchBankOffers();

    /**
     * Takes the same request and response types as fetchFuturePayTransactionList; only the path
     * differs.
     */
    @POST(Endpoints.BBPC_WALLET_HISTORY)
    CallX<FuturePayWalletTransactionSchema, HttpError> fetchBbpcTransactionList(@Body FuturePayWalletTransactionRequest futurePayWalletTransactionRequest);

    @POST(Endpoints.FUTURE_PAY_WALLET_HISTORY)
    CallX<FuturePayWalletTransactionSchema, HttpError> fetchFuturePayTransactionList(@Body FuturePayWalletTransactionRequest futurePayWalletTransactionRequest);

    /**
     * FUTURE_PAY_PROFILE is posted by three methods here. This one parses into the scan package's
     * FuturePayScheme, while getFuturePayBalance and getFuturePayBalanceNew parse into the
     * payments package's class of the same name.
     */
    @FormUrlEncoded
    @POST(Endpoints.FUTURE_PAY_PROFILE)
    CallX<FuturePayScheme, HttpError> fetchFuturePayWalletBalance(@Field("Mobile") String mobile);

    /**
     * The literal path is the same string as Endpoints.LOYALTY_DETAILS, and all three fields are
     * sent form-encoded in one body.
     */
    @FormUrlEncoded
    @POST("api/v1/loyalty/details")
    CallX<MembershipDetailSchema, HttpError> fetchMembershipBalance(@Field("mobileNo") String mobileNo, @Field("cardNo") String cardNo, @Field("storeCode") String storeCode);

    @POST(Endpoints.MEMBERSHIP_TRANSACTION)
    CallX<MembershipTransactionSchema, HttpError> fetchMembershipTransactionList(@Body MembershipTransactionRequest membershipTransactionRequest);

    @GET(Endpoints.PAY_U_MERCHANT_KEY)
    CallX<MerchantKeySchema, HttpError> fetchMerchantKey();

    @GET("api/v1/payment/payu/onetap/{customer_id}")
    CallX<PayuOneTapSchema, HttpError> fetchOneTapCards(@Path("customer_id") String customerId);

    @GET(Endpoints.PAYMENT_HASH)
    CallX<PaymentHashSchema, HttpError> fetchPaymentHash(@Path("orderNo") String orderNo);

    @GET(Endpoints.PAYMENT_METHODS)
    CallX<PaymentMethodsSchema, HttpError> fetchPaymentMethodsKey();

    @POST(Endpoints.PAY_U_HASHES)
    CallX<PayuHashesSchema, HttpError> fetchPayuHashes(@Body RequestBodyPayuHashes requestBodyPayuHashes);

    @POST(Endpoints.UPI_VALIDATE)
    CallX<UpiSchema, HttpError> fetchUpiData(@Body UpiRequestBody upiRequestBody);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException if the map
     * is null or holds a null key or value, and an empty map sends an empty form.
     */
    @FormUrlEncoded
    @POST(Endpoints.WALLET_TRANS_ID)
    CallX<WalletTransIdSchema, HttpError> fetchWalletTransId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Endpoints.FUTURE_PAY_PROFILE)
    CallX<future.feature.payments.network.schema.FuturePayScheme, HttpError> getFuturePayBalance(@Field("Mobile") String mobile);

    /**
     * Adds setBBPCToMongo to the form; Retrofit converts the boolean with toString, so it sends
     * true or false.
     */
    @FormUrlEncoded
    @POST(Endpoints.FUTURE_PAY_PROFILE)
    CallX<future.feature.payments.network.schema.FuturePayScheme, HttpError> getFuturePayBalanceNew(@Field("Mobile") String mobile, @Field("setBBPCToMongo") boolean setBbpcToMongo);

    /**
     * Identical to OnBoardingApi.linkFpAccount, and the only method here whose second type is
     * OtpHttpError.
     */
    @Headers("Content-Type: application/json")
    @POST(Endpoints.FUTURE_PAY_LINKING)
    CallX<FuturePayLinkingResponse, OtpHttpError> linkFpAccount(@Body FuturePayLinkingRequest futurePayLinkingRequest);

    /**
     * Shares request and response types with placeOrder, so one RequestBodyPlaceOrder can be sent
     * to either path.
     */
    @POST(Endpoints.ORDER_MERGE)
    CallX<PlaceOrderSchema, HttpError> orderMerge(@Body RequestBodyPlaceOrder requestBodyPlaceOrder);

    @POST(Endpoints.PLACE_ORDER)
    CallX<PlaceOrderSchema, HttpError> placeOrder(@Body RequestBodyPlaceOrder requestBodyPlaceOrder);

    /**
     * placeOrderBbpc, placeOrderFbb and placeOrderWallet all take a form-encoded map and return
     * PlaceOrderSchema. placeOrderEgv instead posts a body object and returns
     * SimplePostApiResponse.
     */
    @FormUrlEncoded
    @POST(Endpoints.PLACE_ORDER_BBPC)
    CallX<PlaceOrderSchema, HttpError> placeOrderBbpc(@FieldMap Map<String, String> map);

    @POST(Endpoints.PLACE_ORDER_EGV)
    CallX<SimplePostApiResponse, HttpError> placeOrderEgv(@Body RequestBodyPlaceEgvOrder requestBodyPlaceEgvOrder);

    @FormUrlEncoded
    @POST(Endpoints.PLACE_ORDER_FBB)
    CallX<PlaceOrderSchema, HttpError> placeOrderFbb(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Endpoints.PLACE_ORDER_WALLET)
    CallX<PlaceOrderSchema, HttpError> placeOrderWallet(@FieldMap Map<String, String> map);

    /**
     * Returns the same WalletTransIdSchema as fetchWalletTransId.
     */
    @FormUrlEncoded
    @POST(Endpoints.WALLET_TOP_UP)
    CallX<WalletTransIdSchema, HttpError> placeWalletTopUp(@FieldMap Map<String, String> map);

    /**
     * Both EGV calls post converter-serialised body objects rather than form fields.
     */
    @POST(Endpoints.VALIDATE_EGV)
    CallX<EgvValidatedResponseSchema, HttpError> validateEgv(@Body RequestBodyEgvValidate requestBodyEgvValidate);

    @POST(Endpoints.EGV_VALIDATE_USER)
    CallX<ValidateEgvUserResponseSchema, HttpError> validateEgvUser(@Body RequestBodyValidateEgvUser requestBodyValidateEgvUser);
}
