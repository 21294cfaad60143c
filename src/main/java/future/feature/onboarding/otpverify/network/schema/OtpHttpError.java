package future.feature.onboarding.otpverify.network.schema;

import future.commons.network.model.HttpError;

public class OtpHttpError extends HttpError {
  //Pojo for Service response if HTTP error
  public String message;

  /**
   * Never returns null; a missing responseMessage reads as an empty string.
   */
  public String getResponseMessage() {
    return responseMessage != null ? responseMessage : "";
  }
}
