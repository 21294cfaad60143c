/*
 * Hosts the onboarding navigation graph. onCreate builds the view and its controller, onStart
 * attaches the controller to the lifecycle, and onResume and onPause register and unregister a
 * connectivity receiver whose callbacks show or hide an indefinite offline snackbar. Activity
 * results with request 1010 lead to the membership success screen, and results with request 1000
 * are passed to the fragment being displayed. When membership succeeds, the profile is marked as a
 * loyal member, user data is refreshed and the activity closes.
 */
package future.feature.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.base.BaseActivity;
import future.commons.host.CallbackHost;
import future.core.util.ConnectivityReceiver;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.becomemember.FragmentBecomeMemberSuccess;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.onboarding.view.OnBoardingView;

import futuregroup.bigbazaar.R;

public class OnBoardingActivity extends BaseActivity implements CallbackHost, FragmentBecomeMemberSuccess.MembershipSuccessListener, ConnectivityReceiver.ConnectivityListener {

    private OnBoardingController controller;
    private BroadcastReceiver connectivityReceiver;
    private Snackbar snackBar;

    /**
     * Explicit intent for this activity, with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OnBoardingActivity.class);
        return intent;
    }

    @Override
    public void onMembershipSuccess() {
        getComponent().getUserRepository().getUserProfile().setIsLoyalMember(true);
        getComponent().getUserRepository().refreshUserData();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both request 1010 and result 100, plus non-null data. Any other request code
        // except 1000 is ignored.
        if (requestCode == 1010 && resultCode == 100 && data != null) {
            getComponent().getUserRepository().refreshUserData();
            controller.navigateToMemberSuccess();
        } else if (requestCode == 1000) {
            handleFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBoardingView view = getComponent().createViewFactory().createOnBoardingView();
        this.controller = getComponent().createOnBoardingController(view);
        setContentView(view.getView());

        // Created once and reused across every onResume and onPause pair.
        connectivityReceiver = new ConnectivityReceiver();

        final View parentLayout = view.getView();
        // LENGTH_INDEFINITE keeps the snackbar up until onConnectivityChanged dismisses it.
        snackBar = Snackbar.make(parentLayout, R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackBar.getView();
        // snackbar_text is the Material snackbar's message view.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        FutureApp.getInstance().setSessionListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. The controller's observer removes itself on stop, so adding it
        // again here does not duplicate it.
        controller.observeLifecycle(getLifecycle());
    }

    // Forwards the result to the fragment currently shown in the nav host
    private void handleFragmentResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
        if (fragment != null) {
            // Treats the first child of the nav host as the displayed fragment. An empty child
            // list throws IndexOutOfBoundsException.
            Fragment displayedFragment = fragment.getChildFragmentManager().getFragments().get(0);
            // Only these two fragment types receive the result; any other fragment gets nothing.
            if (displayedFragment instanceof ChangeLocationFragment) {
                ((ChangeLocationFragment) displayedFragment).onActivityResult(requestCode, resultCode, data);
            } else if (displayedFragment instanceof GreetingPageFragment) {
                ((GreetingPageFragment) displayedFragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public int getContainerId() {
        return R.id.on_boarding_nav_host_fragment;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            snackBar.dismiss();
        } else {
            snackBar.show();
        }
    }
}
