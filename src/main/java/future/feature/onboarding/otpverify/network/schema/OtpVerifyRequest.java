/*
 * Immutable holder of the values sent to verify an OTP, set once by the constructor.
 */
package future.feature.onboarding.otpverify.network.schema;

public class OtpVerifyRequest {
  private final String mobileNumber;
  private final String otp;
  private final String platform;
  private final String requestId;

  /**
   * The second argument is the request id and the third the entered OTP, unlike the field order.
   */
  public OtpVerifyRequest(String mobile, String otpRequestId, String enteredOtp, String platform) {
    this.mobileNumber = mobile;
    this.requestId = otpRequestId;
    this.otp = enteredOtp;
    this.platform = platform;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getOtp() {
    return otp;
  }

  public String getPlatform() {
    return platform;
  }

  public String getRequestId() {
    return requestId;
  }
}
