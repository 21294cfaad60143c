/*
 * Receives the preferred store and saved address results that OtpVerifyController forwards; both
 * methods return without touching the listener or the data.
 */
package future.feature.onboarding.otpverify;

import future.commons.schema.PreferredStoreDetails;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;

// Default no-op handling for the optional OtpVerifyListener callbacks.
public final class OtpVerifyListenerAdapters {

  public static void dispatchPreferredStore(OtpVerifyRepository.OtpVerifyListener listener,
      PreferredStoreDetails preferredStoreDetails) {
  }

  public static void dispatchSavedAddress(OtpVerifyRepository.OtpVerifyListener listener,
      UserDefaultSavedAddress userDefaultSavedAddress) {
  }
}
