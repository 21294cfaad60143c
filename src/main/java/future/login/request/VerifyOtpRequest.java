/*
 * Request body for checking an OTP; Moshi writes each field under the snake_case key its Json
 * annotation names.
 */
package future.login.request;

import com.squareup.moshi.Json;

/**
 * Body of the OTP verification.
 */
public class VerifyOtpRequest {

  @Json(name = "mobile_number")
  private final String mobileNumber;

  @Json(name = "request_id")
  private final String requestId;

  @Json(name = "otp")
  private final String otp;

  @Json(name = "tenant")
  private final String tenant;

  /**
   * The fields are final and set only here, so each attempt needs a new object.
   */
  public VerifyOtpRequest(String mobileNumber, String requestId, String otp, String tenant) {
    this.mobileNumber = mobileNumber;
    this.requestId = requestId;
    this.otp = otp;
    this.tenant = tenant;
  }
}
