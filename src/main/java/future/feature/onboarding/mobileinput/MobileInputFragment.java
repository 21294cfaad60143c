/*
 * Hosts the mobile-number screen: it builds the view and its controller from the component, hides
 * the action bar and asks Google Play services for a phone-number hint. A picked number is trimmed
 * and filled into the view, while a cancelled or failed pick moves focus to the number field
 * instead. The Google API client lives from view creation until view destruction.
 */
package future.feature.onboarding.mobileinput;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

import future.commons.base.BaseFragment;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.mobileinput.ui.MobileInputView;

import timber.log.Timber;

public class MobileInputFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks {

    /**
     * The screen's view despite the field name; it receives the picked number and the focus
     * requests.
     */
    private MobileInputView controller;

    private GoogleApiClient googleApiClient;

    /**
     * The hint picker starts with request code 1, which onActivityResult checks. A failure to
     * start it is only logged, leaving the number to be typed by hand.
     */
    private void requestPhoneHint() {
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this).addApi(Auth.CREDENTIALS_API).build();
        googleApiClient.connect();

        HintRequest phoneRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
        PendingIntent phoneHintPendingIntent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, phoneRequest);
        try {
            startIntentSenderForResult(phoneHintPendingIntent.getIntentSender(),
                    1, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e("Intent Exception");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The Credential is read from its extra key; its id holds the picked phone number.
            Credential cred = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            // Phone number
            String selectedMobile = cred.getId();

            // Keeps the last ten characters, dropping a country prefix: "+919876543210" has 13
            // characters, so substring(3) gives "9876543210". Shorter ids are filled unchanged.
            if (selectedMobile.length() >= 10) {
                controller.fillMobileNumber(selectedMobile.substring(selectedMobile.length() - 10));
            } else {
                controller.fillMobileNumber(selectedMobile);
            }
        } else {
            controller.requestNumberFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One analytics instance is shared by the view and its controller.
        OnBoardingAnalytics analytics = getComponent().createOnBoardingAnalytics();
        controller = getComponent().createViewFactory().createMobileInputView(container, analytics);
        // The controller observes the view's lifecycle, not the fragment's lifecycle.
        MobileInputController mobileInputController = getComponent().createMobileInputController(controller, analytics);
        mobileInputController.observeLifecycle(getViewLifecycleOwner().getLifecycle());
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        requestPhoneHint();
        return controller.getView();
    }

    @Override
    public void onDestroyView() {
        // Released together with the view because it is created in onCreateView; nulling it makes
        // a repeated call do nothing.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (controller != null) {
            controller.clearFocus();
        }
    }

    /**
     * Required by ConnectionCallbacks; connection events need no handling here.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
