/*
 * Minimal response body with a numeric code and message, marked for validation through the
 * project's validator factory.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class SimplePostApiResponse {
  int responseCode;
  String responseMessage;

  public int getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }
}
