/*
 * Declares the Retrofit calls used around login and store setup: OTP generation, resend and
 * verification, store lookup by coordinates or serviceability, preferred store and default
 * address, address saving, customer-care details and wallet linking. Retrofit builds an
 * implementation from the annotations. Each method returns a CallX pairing the parsed response
 * schema with a second type that varies between HttpError, OtpHttpError and MessageHttpError.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.cache.Cacheable;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.accounts.network.schema.FuturePayLinkingResponse;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema;
import future.feature.onboarding.mobileinput.network.schema.ResendOtpRequest;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoresRequest;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyRequest;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse;
import future.feature.onboarding.otpverify.network.schema.SetPreferredStoreRequest;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.userrespository.schema.FuturePayLinkingRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OnBoardingApi {
    @FormUrlEncoded
    @POST("api/v1/futurepay/profile/details")
    CallX<FuturePayScheme, MessageHttpError> fetchFuturePayWalletBalance(@Field("Mobile") String mobile);

    @POST(Endpoints.SERVICEABLE_STORES)
    CallX<ServiceableStoreSchema, OtpHttpError> fetchServiceableStores(@Body ServiceableStoresRequest serviceableStoresRequest);

    @GET(Endpoints.GET_CUSTOMER_CARE_TOLL_FREE_NUMBER)
    CallX<CustomerCareDetails, OtpHttpError> fetchTollFreeNo();

    @Cacheable
    @GET(Endpoints.GET_USER_SAVED_ADDRESS)
    CallX<UserDefaultSavedAddress, OtpHttpError> fetchUserDefaultSavedAddress(@Path("customerId") String customerId);

    @Cacheable
    @GET(Endpoints.GET_USER_PREFERRED_STORE)
    CallX<GetPreferredStoreResponse, HttpError> fetchUserPreferredStore(@Path("customerId") String customerId);

    /**
     * A GET with two path parameters; e.g. mobile 12345 and build type release give
     * api/v1/customer/12345/loginOtpInitiate/release.
     */
    @GET(Endpoints.GENERATE_OTP)
    @Headers("Content-Type: application/json")
    CallX<GenerateOtpSchema, HttpError> generateOtpFor(@Path("mobileNumber") String mobileNumber, @Path("buildType") String buildType);

    /**
     * Coordinates are passed as strings and URL-encoded into path segments, so callers decide
     * their formatting, e.g. "19.07" stays as written.
     */
    @GET(Endpoints.GET_HOME_DELIVERY_STORES)
    CallX<GetDeliveryStoresAtResponse, OtpHttpError> getHomeDeliveryStoresAt(@Path("latitude") String latitude, @Path("longitude") String longitude);

    /**
     * Same path, body type and result types as PaymentsApi.linkFpAccount.
     */
    @Headers("Content-Type: application/json")
    @POST(Endpoints.FUTURE_PAY_LINKING)
    CallX<FuturePayLinkingResponse, OtpHttpError> linkFpAccount(@Body FuturePayLinkingRequest futurePayLinkingRequest);

    @POST(Endpoints.RESEND_OTP_API)
    CallX<GenerateOtpSchema, OtpHttpError> resendOtp(@Body ResendOtpRequest resendOtpRequest);

    @POST(Endpoints.SAVE_USERS_ADDRESS_API)
    CallX<SimplePostApiResponse, HttpError> saveUserAddress(@Path("customerId") String customerId, @Body SaveAddressRequest saveAddressRequest);

    @POST(Endpoints.SET_PREFERRED_STORE)
    CallX<SimplePostApiResponse, OtpHttpError> setPreferredStore(@Body SetPreferredStoreRequest setPreferredStoreRequest);

    /**
     * Combines a path segment for the mobile number with a body object that Retrofit's converter
     * serialises to carry the rest of the request.
     */
    @POST(Endpoints.VERIFY_OTP)
    CallX<OtpVerifyResponse, OtpHttpError> verifyOtp(@Path("mobileNumber") String mobileNumber, @Body OtpVerifyRequest otpVerifyRequest);
}
