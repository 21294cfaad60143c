/*
 * Response of the OTP resend call, marked for validation by the login module's RAVE factory; the
 * request_id and message keys map onto these fields, and ResendOtpUseCase passes the message to
 * its callback.
 */
package future.login.generate.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.login.LoginRaveValidatorFactory;

@Validated(factory = LoginRaveValidatorFactory.class)
public class ResendOtpResponseSchema {

  @Json(name = "request_id")
  private String requestId;

  @Json(name = "message")
  private String message;

  public String getRequestId() {
    return requestId;
  }

  public String getMessage() {
    return message;
  }
}
