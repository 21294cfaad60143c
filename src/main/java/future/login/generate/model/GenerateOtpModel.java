/*
 * Immutable pairing of the phone number an OTP was sent to with the request id the server
 * returned. GenerateOtpUseCase builds it from a successful generate call, and verifyOtp later
 * reads both fields back to build the verify body. Construction goes only through Builder, and a
 * field never set stays null.
 */
package future.login.generate.model;

/**
 * An OTP request in progress: the number it was sent to and the server's request id.
 */
public final class GenerateOtpModel {

  private final String mobileNumber;
  private final String requestId;

  private GenerateOtpModel(String mobileNumber, String requestId) {
    this.mobileNumber = mobileNumber;
    this.requestId = requestId;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getRequestId() {
    return requestId;
  }

  public static final class Builder {
    private String mobileNumber;
    private String requestId;

    public Builder setMobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    public Builder setRequestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    /**
     * Performs no checks, so a missing number or request id surfaces only when verification is
     * sent.
     */
    public GenerateOtpModel build() {
      return new GenerateOtpModel(mobileNumber, requestId);
    }
  }
}
