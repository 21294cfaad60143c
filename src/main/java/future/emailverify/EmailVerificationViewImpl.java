/*
 * View for the email dialog that inflates the popup layout, checks the typed address and passes it
 * to every registered listener. A valid submit locks the field and button and shows a sending
 * status until showEmailSent unlocks them. An empty or malformed address shows the error text
 * instead. setMode shows or hides the entry area, and setEmail prefills the field.
 */
package future.emailverify;

import android.content.Context;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class EmailVerificationViewImpl extends ObservableBase<EmailVerificationView.EmailVerificationListener>
    implements EmailVerificationView {

  private ConstraintLayout container;
  private AppCompatEditText emailInput;
  private AppCompatTextView statusText;
  private AppCompatTextView errorText;
  private AppCompatButton verifyButton;
  /**
   * Holds the last email given to setEmail, even when that email is empty.
   */
  private String pendingEmail;

  public EmailVerificationViewImpl(LayoutInflater inflater, ViewGroup container) {
    bindView(inflater.inflate(R.layout.fragment_email_verification_popup, container, false));
    bindViews();
  }

  private void bindViews() {
    View view = getView();
    container = view.findViewById(R.id.layoutEnterEmail);
    emailInput = view.findViewById(R.id.editTextEnterEmail);
    verifyButton = view.findViewById(R.id.buttonVerifyEmail);
    statusText = view.findViewById(R.id.textViewStatus);
    errorText = view.findViewById(R.id.textViewError);
    // The keyboard is hidden after a submit, whatever its outcome.
    verifyButton.setOnClickListener(view1 -> {
      submitEmail();
      hideKeyboard();
    });
  }

  private void hideKeyboard() {
    if (getView() != null) {
      InputMethodManager imm = (InputMethodManager) getViewContext().
          getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
    }
  }

  private void submitEmail() {
    hideKeyboard();
    // Empty input hides the status and shows the error without calling any listener.
    if(emailInput.getText().toString()==null
        || emailInput.getText().toString().equalsIgnoreCase("")) {
      statusText.setVisibility(View.GONE);
      errorText.setVisibility(View.VISIBLE);
    }else{
      if (Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
        if (emailInput.getText().toString().isEmpty()) {
          for (EmailVerificationListener listener : getItemsView()) {
            listener.onEmailSubmitted(pendingEmail);
          }
        } else {
          for (EmailVerificationListener listener : getItemsView()) {
            listener.onEmailSubmitted(emailInput.getText().toString());
          }
        }
        statusText.setText(String.format("Sending email. . ."));
        // The button and the field stay disabled until showEmailSent re-enables them, so a second
        // request cannot be sent in the meantime.
        verifyButton.setEnabled(false);
        emailInput.setEnabled(false);
        errorText.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
      } else {
        errorText.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showEmailSent() {
    verifyButton.setEnabled(true);
    emailInput.setEnabled(true);
    // Only the text changes here; the status line is still visible from the submit that led to
    // this call.
    statusText.setText(String.format("An email has been sent to your email id. Please verify!"));
  }

  @Override
  public void setMode(EmailVerificationDialog.EmailVerificationSource source, String imageUrl) {
    if (source == EmailVerificationDialog.EmailVerificationSource.ENTER_EMAIL) {
      // Only the entry area is toggled; in EMAIL_VERIFIED mode it is hidden.
      container.setVisibility(View.VISIBLE);
    } else {
      container.setVisibility(View.GONE);
    }
  }

  @Override public void setEmail(String email, String message) {
    pendingEmail = email;
    // A null or empty email leaves whatever is already in the field untouched.
    if (email != null && !"".equalsIgnoreCase(email)) {
      emailInput.setText(email);
    }
  }
}
