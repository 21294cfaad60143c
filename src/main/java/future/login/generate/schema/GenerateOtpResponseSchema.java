/*
 * Response of the OTP generate call; the JSON key request_id maps onto requestId, which
 * GenerateOtpUseCase copies into GenerateOtpModel.
 */
package future.login.generate.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.login.LoginRaveValidatorFactory;

@Validated(factory = LoginRaveValidatorFactory.class)
public class GenerateOtpResponseSchema {

  @Json(name = "request_id")
  private String requestId;

  public String getRequestId() {
    return requestId;
  }
}
