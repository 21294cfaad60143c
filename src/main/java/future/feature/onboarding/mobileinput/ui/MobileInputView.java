/*
 * Contract for the mobile number screen: callers drive messages, focus and prefill, and registered
 * listeners receive submit and back events.
 */
package future.feature.onboarding.mobileinput.ui;

import future.commons.navigation.ItemListener;

public interface MobileInputView extends ItemListener<MobileInputView.Listener> {

  void showMessage(String message);

  interface Listener {
    void onSubmit(String mobileNumber);

    void onBack();
  }

  void clearFocus();

  void requestNumberFocus();

  void fillMobileNumber(String phoneNumber);
}
