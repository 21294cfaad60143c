/*
 * Carries the request id and mobile number for the OTP screen, in a map keyed by the same strings
 * the fragment reads from its arguments. The builder is the public way to create it and rejects
 * null for either value, so built args always hold both keys. toBundle copies the keys that are
 * present into a Bundle, and equals, hashCode and toString all read the same two entries.
 */
package future.feature.onboarding.otpverify;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OtpVerifyFragmentArgs implements NavArgs {

  /**
   * Raw map; the getters cast, so each value must be a String or null.
   */
  private final HashMap values = new HashMap();

  public String getMobileNumber() {
    // Returns null when the key is absent, as with the private no-argument constructor.
    return (String) values.get("mobile_number");
  }

  public String getOtpRequestId() {
    return (String) values.get("otp_request_id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Absent keys are left out of the bundle instead of being stored as null.
    if (values.containsKey("otp_request_id")) {
      String otpRequestId = (String) values.get("otp_request_id");
      __outBundle.putString("otp_request_id", otpRequestId);
    }
    if (values.containsKey("mobile_number")) {
      String mobileNumber = (String) values.get("mobile_number");
      __outBundle.putString("mobile_number", mobileNumber);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OtpVerifyFragmentArgs that = (OtpVerifyFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a key holding null count as
    // different.
    if (values.containsKey("otp_request_id") != that.values.containsKey("otp_request_id")) {
      return false;
    }
    if (getOtpRequestId() != null ? !getOtpRequestId().equals(that.getOtpRequestId())
        : that.getOtpRequestId() != null) {
      return false;
    }
    if (values.containsKey("mobile_number") != that.values.containsKey("mobile_number")) {
      return false;
    }
    if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber())
        : that.getMobileNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-based combination, where a null value adds 0; args with both values null
    // hash to 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getOtpRequestId() != null ? getOtpRequestId().hashCode() : 0);
    result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OtpVerifyFragmentArgs{"
        + "otpRequestId=" + getOtpRequestId()
        + ", mobileNumber=" + getMobileNumber()
        + "}";
  }

  private OtpVerifyFragmentArgs() {
  }

  private OtpVerifyFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap values = new HashMap();

    public Builder(String otpRequestId, String mobileNumber) {
      if (otpRequestId == null) {
        throw new IllegalArgumentException("Argument \"otp_request_id\" is marked as non-null but was passed a null value.");
      }
      this.values.put("otp_request_id", otpRequestId);
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.");
      }
      this.values.put("mobile_number", mobileNumber);
    }

    public OtpVerifyFragmentArgs build() {
      // The builder's entries are copied into the new args with putAll, so later changes to the
      // builder map do not reach them.
      OtpVerifyFragmentArgs result = new OtpVerifyFragmentArgs(values);
      return result;
    }
  }
}
