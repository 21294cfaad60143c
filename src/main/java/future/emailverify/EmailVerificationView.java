/*
 * Contract between the email dialog and its view: the dialog sets mode and email and reports
 * success, while the view reports submitted addresses.
 */
package future.emailverify;

import future.commons.navigation.ItemListener;

public interface EmailVerificationView
    extends ItemListener<EmailVerificationView.EmailVerificationListener> {

  void showEmailSent();

  void setMode(EmailVerificationDialog.EmailVerificationSource source, String imageUrl);

  void setEmail(String email, String message);

  interface EmailVerificationListener {

    void onEmailSubmitted(String s);
  }
}
