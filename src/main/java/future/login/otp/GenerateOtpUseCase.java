/*
 * Drives the login OTP flow in two steps: generateOtp posts the number and hands the caller a
 * GenerateOtpModel with the server's request id, and verifyOtp must later get that model back
 * along with the typed code. Each call is enqueued under its own tag, and a new call of the same
 * kind first cancels an earlier one still pending. On a valid verify response, the tokens and user
 * id are written to AuthPreferences before the caller's callback runs.
 */
package future.login.otp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.uber.rave.Rave;
import com.uber.rave.RaveException;

import future.auth.AuthPreferences;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.CallbackX;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpModel;
import future.login.generate.model.VerifyOtpModel;
import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.network.LoginApi;
import future.login.request.GenerateOtpRequest;
import future.login.request.VerifyOtpRequest;
import future.login.verify.schema.OtpVerifyResponseSchema;

/**
 * Requests an OTP for a number and verifies it. A verified login's tokens and user id go to the
 * auth store, so the app's requests carry them from then on.
 */
public class GenerateOtpUseCase {

  /**
   * Separate tags mean cancelling a pending generate call never cancels a verify call, and the
   * reverse.
   */
  private static final String TAG_GENERATE = "login_generate_otp";
  private static final String TAG_VERIFY = "login_verify_otp";

  private final Context context;
  private final CallQueue callQueue;
  private final LoginApi loginApi;
  /**
   * Sent in every request body alongside the user's data.
   */
  private final String tenant;

  public GenerateOtpUseCase(Context context, CallQueue callQueue, LoginApi loginApi, String tenant) {
    this.context = context;
    this.callQueue = callQueue;
    this.loginApi = loginApi;
    this.tenant = tenant;
  }

  public void generateOtp(final String mobileNumber, final GenerateOtpCallback callback,
      LifecycleOwner owner) {
    // Drops an earlier generate call still pending, so a repeated request delivers only the newest
    // request id.
    callQueue.cancel(TAG_GENERATE);
    enqueue(loginApi.generateOtp(new GenerateOtpRequest(mobileNumber, tenant)), TAG_GENERATE,
        new CallbackX<GenerateOtpResponseSchema, HttpError>() {
          @Override
          public void onResponse(GenerateOtpResponseSchema response) {
            callback.onLoginSuccess(GenerateOtpModel.builder()
                .setMobileNumber(mobileNumber)
                .setRequestId(response.getRequestId())
                .build());
          }

          @Override
          public void onFailure(HttpError error, Throwable throwable) {
            // Without an HttpError, a fixed message is passed instead of the server's text.
            callback.onError(error != null ? error.getResponseMessage()
                : "Otp generation failed. Please try again");
          }
        }, owner);
  }

  public void verifyOtp(String otp, GenerateOtpModel request, final VerifyOtpCallback callback,
      LifecycleOwner owner) {
    callQueue.cancel(TAG_VERIFY);
    // Built from the model generateOtp returned, so the number and request id sent here are the
    // ones that model holds.
    enqueue(loginApi.verifyOtp(new VerifyOtpRequest(request.getMobileNumber(),
        request.getRequestId(), otp, tenant)), TAG_VERIFY,
        new CallbackX<OtpVerifyResponseSchema, HttpError>() {
          @Override
          public void onResponse(OtpVerifyResponseSchema response) {
            try {
              // Validation runs before anything is saved, so a response failing the schema rules
              // stores no tokens and is reported as an invalid OTP.
              Rave.getInstance().validate(response);
            } catch (RaveException e) {
              callback.onVerifyError("OTP Invalid");
              return;
            }
            AuthPreferences preferences = new AuthPreferences(context);
            // getExpiresIn is narrowed by cast, which truncates rather than fails if the value
            // exceeds int range.
            preferences.saveTokens(response.getAccessToken(), response.getRefreshToken(),
                (int) response.getExpiresIn());
            preferences.saveUserId(response.getUser().getId());
            // A missing responseData still counts as verified after tokens are saved; the callback
            // then receives null, so VerifyOtpCallback implementations must handle a null model.
            OtpVerifyResponseSchema.ResponseData data = response.getBobResponse().getResponseData();
            callback.onOtpVerified(data == null ? null
                : new VerifyOtpModel(data.getCustomerId(), data.getIsFpCustomer()));
          }

          @Override
          public void onFailure(HttpError error, Throwable throwable) {
            callback.onVerifyError(error != null ? error.getResponseMessage() : "OTP Invalid");
          }
        }, owner);
  }

  /** The owner, when there is one, cancels the call on destroy. */
  private static <R> void enqueue(CallX<R, HttpError> call, String tag,
      CallbackX<R, HttpError> callback, LifecycleOwner owner) {
    if (owner != null) {
      call.enqueue(tag, callback, owner);
    } else {
      call.enqueue(tag, callback);
    }
  }
}
