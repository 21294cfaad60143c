/*
 * Resends the code for an OTP request already started, identified by the request id from
 * GenerateOtpModel. A new resend first cancels any pending one under the same tag; the call is
 * then enqueued, tied to the owner's lifecycle when one is passed, and the server's message or an
 * error text reaches the callback.
 */
package future.login.resend;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import future.auth.AuthPreferences;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.CallbackX;
import future.login.callback.ResendOtpCallback;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.network.LoginApi;
import future.login.request.ResendOtpRequest2;

/**
 * Sends the OTP of a running request again.
 */
public class ResendOtpUseCase {

  private static final String TAG_RESEND = "login_resend_otp";

  private final CallQueue callQueue;
  private final LoginApi loginApi;
  private final String tenant;

  public ResendOtpUseCase(Context context, CallQueue callQueue, LoginApi loginApi,
      AuthPreferences authPreferences, String tenant) {
    this.callQueue = callQueue;
    this.loginApi = loginApi;
    this.tenant = tenant;
  }

  public void resendOtp(String requestId, final ResendOtpCallback callback, LifecycleOwner owner) {
    // Cancelling first means rapid repeated taps leave only the latest resend in flight.
    callQueue.cancel(TAG_RESEND);
    CallX<ResendOtpResponseSchema, HttpError> call =
        loginApi.resendOtp(new ResendOtpRequest2(requestId, tenant));
    CallbackX<ResendOtpResponseSchema, HttpError> resendCallback =
        new CallbackX<ResendOtpResponseSchema, HttpError>() {
          @Override
          public void onResponse(ResendOtpResponseSchema response) {
            // Only the message reaches the caller; the request id in the response is not read
            // here.
            callback.onOtpResent(response.getMessage());
          }

          @Override
          public void onFailure(HttpError error, Throwable throwable) {
            // Without an HttpError the callback gets a generic retry prompt.
            callback.onError(error != null ? error.getResponseMessage() : "Please try again");
          }
        };
    // The owner, when there is one, cancels the call on destroy.
    if (owner != null) {
      call.enqueue(TAG_RESEND, resendCallback, owner);
    } else {
      call.enqueue(TAG_RESEND, resendCallback);
    }
  }
}
