/*
 * Dialog that asks for or confirms the user's email and starts a verification request. newInstance
 * stores the chosen mode in the arguments. onCreateView opens the window to the keyboard, gets the
 * presenter, repository and view, and picks the view's mode. Between onStart and onStop it is
 * registered with both the presenter and the view, so a submitted email goes to verifyEmail and
 * onEmailVerified switches the view to its sent message. Collapsing or hiding the sheet, or
 * pausing, closes the dialog.
 */
package future.emailverify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.FutureApp;
import future.commons.base.BaseDialogFragment;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.presenter.HomeDataPresenter;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

public class EmailVerificationDialog extends BaseDialogFragment
    implements EmailVerificationView.EmailVerificationListener,
    BaseDialogFragment.BottomSheetCallback,
    HomeDataPresenter.HomeDataListener {

  private EmailVerificationView view;

  public enum EmailVerificationSource {ENTER_EMAIL, EMAIL_VERIFIED}

  private HomeDataPresenter emailController;
  private UserRepository userRepository;

  public static EmailVerificationDialog newInstance(EmailVerificationSource source) {
    final Bundle bundle = new Bundle();
    // Stored as the enum constant's name, for example "ENTER_EMAIL", which onCreateView compares
    // back without regard to case.
    bundle.putString("source", String.valueOf(source));
    EmailVerificationDialog emailVerificationDialog = new EmailVerificationDialog();
    emailVerificationDialog.setArguments(bundle);
    return emailVerificationDialog;
  }

  @Override
  public void onEmailVerified() {
    view.showEmailSent();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.DialogStyle);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Clearing these flags lets the dialog's edit text take focus and receive the soft keyboard.
    // The input mode then shows the keyboard and resizes the window around it.
    getDialog().getWindow().clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    getDialog().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    emailController = getComponent().createHomeDataPresenter();
    userRepository = getComponent().getUserRepository();
    view = getComponent().createEmailVerificationView(inflater, container);
    if (getArguments() != null) {
      String source = getArguments().getString("source", "");
      // Any other string, including the empty default for a missing key, selects EMAIL_VERIFIED.
      // With no arguments at all, setMode is not called.
      view.setMode(
          source.equalsIgnoreCase(EmailVerificationSource.ENTER_EMAIL.toString())
              ? EmailVerificationSource.ENTER_EMAIL
              : EmailVerificationSource.EMAIL_VERIFIED,
          "");
    }
    return view.getView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The dialog never outlives a pause. dismissAllowingStateLoss avoids the IllegalStateException
    // that dismiss throws once state has been saved.
    dismissAllowingStateLoss();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The field is refilled from the stored profile on each start, not only on creation.
    view.setEmail(userRepository.getUserProfile().getEmail(), "");
    // These registrations are undone in onStop, so callbacks arrive only while the dialog is
    // started.
    emailController.addItem(this);
    view.addItem(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    view.removeItem(this);
    emailController.removeItem(this);
  }

  @Override
  public void onEmailSubmitted(String email) {
    // The customer id comes from the repository; the view supplies only the address.
    emailController.verifyEmail(userRepository.getCustomerId(), email);
  }

  @Override
  public void onSheetStateChanged(@NonNull View bottomSheet, int newState) {
    // Both the collapsed and the hidden state close the dialog, so the sheet never rests
    // collapsed.
    if (newState == BottomSheetBehavior.STATE_COLLAPSED
        || newState == BottomSheetBehavior.STATE_HIDDEN) {
      if (getDialog() != null) {
        getDialog().dismiss();
        // Set only when there was a dialog to dismiss.
        FutureApp.isInitialized = true;
      }
    }
  }

  @Override
  public boolean isBackHandled() {
    return false;
  }

  @Override
  public void onHomeDataLoaded(HomeData homeData) {

  }

  @Override
  public void onHomeDataFailed() {

  }
}
