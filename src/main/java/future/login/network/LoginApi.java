/*
 * Retrofit declaration of the login service's three OTP endpoints, each a POST whose JSON body is
 * the matching request class. Each returns a CallX typed with the success schema and HttpError,
 * which the use cases enqueue under a tag. Paths are relative, so they resolve against the
 * Retrofit base URL.
 */
package future.login.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.request.GenerateOtpRequest;
import future.login.request.ResendOtpRequest2;
import future.login.request.VerifyOtpRequest;
import future.login.verify.schema.OtpVerifyResponseSchema;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The login service's OTP endpoints.
 */
public interface LoginApi {

  @POST("auth/otp/generate")
  CallX<GenerateOtpResponseSchema, HttpError> generateOtp(@Body GenerateOtpRequest request);

  @POST("auth/otp/verify")
  CallX<OtpVerifyResponseSchema, HttpError> verifyOtp(@Body VerifyOtpRequest request);

  @POST("auth/otp/resend")
  CallX<ResendOtpResponseSchema, HttpError> resendOtp(@Body ResendOtpRequest2 request);
}
