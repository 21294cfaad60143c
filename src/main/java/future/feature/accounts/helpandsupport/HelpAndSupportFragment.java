/*
 * Runs a bottom-sheet form where the signed-in user sends a help query, optionally tied to an
 * order id passed in the arguments. onCreateView builds the view and presenter and registers this
 * fragment with the presenter; it fills userProfile and storeCode at once if a user is present,
 * otherwise it subscribes to the user repository until onUserReady arrives. onSubmitQuery builds a
 * request from that shared state and hands it to the presenter, whose success or failure callback
 * hides progress, toasts and closes the sheet. onStop drops the repository subscription, and
 * onStart restores it only while the profile is still missing.
 */
package future.feature.accounts.helpandsupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import future.commons.base.BaseBottomSheetFragment;
import future.core.util.AppUtils;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.helpandsupport.ui.RealHelpAndSupportView;
import future.feature.accounts.network.model.UserProfile;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

public class HelpAndSupportFragment extends BaseBottomSheetFragment
    implements HelpAndSupportPresenter.SubmitListener,
        RealHelpAndSupportView.HelpAndSupportListener,
        UserRepoListener {

  private RealHelpAndSupportView view;
  private HelpAndSupportPresenter presenter;
  private UserProfile userProfile;
  private String orderId;
  /**
   * Stays empty until a profile with a preferred store is read, so a request sent before then
   * carries an empty store code.
   */
  private String storeCode = "";
  /**
   * True only when the fragment stopped while the profile was still null; onStart uses it to
   * decide whether to look the user up again.
   */
  private boolean userListenerStopped;

  /**
   * Email, mobile and customer id are copied only when userProfile is loaded, so a request sent
   * before the user is ready leaves them at the request's own defaults; image url and status 1 are
   * fixed for every request.
   */
  private HelpAndSupportRequest buildRequest(String query, String topic) {
    HelpAndSupportRequest request = new HelpAndSupportRequest();

    if (userProfile != null) {
      request.setEmailId(userProfile.getEmail());
      request.setMobileNumber(userProfile.getContactNumber());
    }

    request.setMessage(query);
    request.setTitle(topic);
    request.setStoreCode(storeCode);
    request.setImageUrl("");
    request.setStatus(1);

    // Adding customer id
    if (userProfile != null){
      request.setCustomerId(userProfile.getCustomerId());
    }

    // Adding order id & store type
    request.setOrderNr(orderId).setStoreType(AppUtils.getBrandCode());
    return request;
  }

  /**
   * Both onStop and onStart call this, so subscribing and unsubscribing always go through the same
   * repository instance from getComponent().
   */
  private void toggleUserListener(boolean enable) {
    UserRepository userRepository = getComponent().getUserRepository();
    if (enable) {
      userRepository.addListener(this, false);
    } else {
      userRepository.removeListener(this);
    }
  }

  /**
   * Reached either as the repository callback or directly from onStart, and it writes to view, so
   * it depends on onCreateView having run first; it also copies the membership summary into the
   * cart repository before showing contact details.
   */
  @Override
  public void onUserReady() {
    UserRepository userRepository = getComponent().getUserRepository();
    userProfile = userRepository.getUserProfile();
    getComponent().getCartRepository().setCartSummary(userRepository.getMembershipSummary());
    view.setContactDetails(
        userProfile.getContactNumber(),
        userProfile.getEmail());
    storeCode = getComponent().getUserRepository().getPreferredStore().getStoreCode();
  }

  /**
   * Progress is hidden before anything else so the dialog never outlives the request; the toast is
   * skipped when the fragment is detached, because getString needs an attached fragment.
   */
  @Override
  public void onSubmitSuccess() {
    view.hideProgress();
    if (isAdded() && getContext() != null) {
      Toast.makeText(getContext(), getString(R.string.help_submit_success), Toast.LENGTH_SHORT)
          .show();
    }
    onNavigateBack();
  }

  /**
   * Mirrors onSubmitSuccess, so the sheet also closes after a failed submit.
   */
  @Override
  public void onSubmitFailure() {
    view.hideProgress();
    if (isAdded() && getContext() != null) {
      Toast.makeText(getContext(), getString(R.string.help_submit_failed), Toast.LENGTH_SHORT)
          .show();
    }
    onNavigateBack();
  }

  /**
   * query arrives already trimmed by the view, so whitespace-only input counts as empty here and
   * only the error toast is shown; the presenter call returns at once and its result comes back
   * through onSubmitSuccess or onSubmitFailure.
   */
  @Override
  public void onSubmitQuery(String query, String topic) {
    if (!query.isEmpty()) {
      presenter.submitQuery(buildRequest(query, topic));
      view.showProgress();
    } else {
      if (getContext() != null) {
        Toast.makeText(getContext(), getString(R.string.query_empty_error), Toast.LENGTH_SHORT)
            .show();
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Starts as empty so the view hides the order row when no arguments exist; getString may still
    // return null if the key is absent.
    orderId = "";
    if (getArguments() != null) {
      orderId = getArguments().getString("order_id");
    }
    view = getComponent().createViewFactory().createHelpAndSupportView(container, orderId, this);
    presenter = getComponent().createHelpAndSupportPresenter();
    // Registers this fragment so the presenter's notify loops reach onSubmitSuccess and
    // onSubmitFailure.
    presenter.addItem(this);
    UserRepository userRepository = getComponent().getUserRepository();
    // With no user yet, contact details and store code wait for onUserReady; otherwise they are
    // filled here directly.
    if (!userRepository.isUserPresent()) {
      toggleUserListener(true);
    } else {
      userProfile = userRepository.getUserProfile();
      view.setContactDetails(
          userProfile.getContactNumber(),
          userProfile.getEmail());
      storeCode = getComponent().getUserRepository().getPreferredStore().getStoreCode();
    }
    return view.getView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Acts only after an onStop that left the profile unloaded; starts with a profile already
    // present skip this block entirely.
    if (userListenerStopped) {
      userListenerStopped = false;
      // A recreated view may have added the listener already.
      toggleUserListener(false);
      if (getComponent().getUserRepository().isUserPresent()) {
        onUserReady();
      } else {
        toggleUserListener(true);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    toggleUserListener(false);
    // Only a profile still awaited is looked up again at the next start.
    userListenerStopped = userProfile == null;
  }

  /**
   * Shown as a dialog the sheet dismisses itself; otherwise the host activity handles it as a back
   * press, and nothing happens once detached.
   */
  @Override
  public void onNavigateBack() {
    if (getDialog() != null) {
      getDialog().dismiss();
    } else if (isAdded()) {
      requireActivity().onBackPressed();
    }
  }

  @Override
  public void onPrivacyPolicyRequired() {
  }
}
