/*
 * Request body asking for an OTP; its Json annotations make Moshi write the snake_case keys
 * mobile_number and tenant.
 */
package future.login.request;

import com.squareup.moshi.Json;

/**
 * Body of the OTP request.
 */
public class GenerateOtpRequest {

  @Json(name = "mobile_number")
  private final String mobileNumber;

  @Json(name = "tenant")
  private final String tenant;

  public GenerateOtpRequest(String mobileNumber, String tenant) {
    this.mobileNumber = mobileNumber;
    this.tenant = tenant;
  }
}
