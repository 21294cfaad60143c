package future.login.request;

import com.squareup.moshi.Json;

/**
 * Body of the OTP resend (the login service's; the onboarding API has its own ResendOtpRequest).
 */
public class ResendOtpRequest2 {

  @Json(name = "request_id")
  private final String requestId;

  @Json(name = "tenant")
  private final String tenant;

  public ResendOtpRequest2(String requestId, String tenant) {
    this.requestId = requestId;
    this.tenant = tenant;
  }
}
