/*
 * Wraps navigation for the activity's nav host. Each method moves to one destination, building
 * Safe Args bundles where the destination needs arguments. navigateToHome instead starts
 * MainActivity and finishes the onboarding activity. handleUserState picks the first screen from
 * the user's state and, for non-members, a remote-config flag.
 */
package future.feature.onboarding;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.commons.host.HostProvider;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragmentArgs;
import future.feature.editprofile.EditProfileFragmentArgs;
import future.feature.editprofile.FromScreen;
import future.feature.main.MainActivity;
import future.feature.onboarding.greetingpage.GreetingPageFragmentArgs;
import future.feature.onboarding.otpverify.OtpVerifyFragmentArgs;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

public class OnBoardingNavigator {
    private final Activity activity;
    private final int navHostId;
    private final FirebaseRemoteConfig remoteConfig;

    public OnBoardingNavigator(final AppCompatActivity activity, final HostProvider navHostIdProvider, final FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        // The container id is read once here. Each navigation then looks up the NavController
        // afresh.
        navHostId = navHostIdProvider.getContainerId();
        this.remoteConfig = remoteConfig;
    }

    private NavController getNavController() {
        // Navigation.findNavController throws IllegalStateException if no nav host with this id is
        // in the activity's view.
        return Navigation.findNavController(activity, navHostId);
    }

    public void navigateToOtpVerify(String userName, String requestId) {
        // The builder requires both the user name and the request id.
        final Bundle bundle = new OtpVerifyFragmentArgs.Builder(userName, requestId).build().toBundle();
        getNavController().navigate(R.id.otpVerifyFragment, bundle);
    }

    public void navigateToCheckout() {
        getNavController().navigate(R.id.checkoutFragment);
    }

    public void navigateToHome() {
        // Finishing removes onboarding from the back stack, so Back does not return to it.
        activity.startActivity(MainActivity.createIntent(activity, null));
        activity.finish();
    }

    void navigateToBecomeMemberSuccess() {
        NavOptions.Builder options = new NavOptions.Builder();
        // Pops everything up to and including the start destination, so nothing is left below the
        // success screen.
        options.setPopUpTo(getNavController().getGraph().getStartDestination(), true);
        getNavController().navigate(R.id.becomeMemberSuccess, null, options.build());
    }

    public void navigateToMobileInput() {
        getNavController().navigate(R.id.mobileInputFragment);
    }

    public void start() {
        navigateToMobileInput();
    }

    public void skip() {
        navigateToMobileInput();
    }

    public void navigateToTermsAndConditions() {
        getNavController().navigate(R.id.termsAndCondition);
    }

    public void navigateToGreetingPage(FromScreen screen) {
        final Bundle bundle = new GreetingPageFragmentArgs.Builder(screen).build().toBundle();
        getNavController().navigate(R.id.greetingsPageFragment, bundle);
    }

    public void navigateToBecomeMember(Boolean isPartOfOnboarding) {
        NavOptions.Builder options = new NavOptions.Builder();
        // When true, onBoardingMaster itself is popped as well; when false it stays. A null
        // Boolean throws NullPointerException when unboxed.
        options.setPopUpTo(R.id.onBoardingMaster, isPartOfOnboarding);
        NavOptions navOptions = options.build();
        getNavController().navigate(R.id.becomeMemberFragment, null, navOptions);
    }

    public void navigateToEditProfile(FromScreen screen) {
        final Bundle bundle = new EditProfileFragmentArgs.Builder(screen).build().toBundle();
        getNavController().navigate(R.id.editProfileFragment, bundle);
    }

    public void navigateUp() {
        getNavController().navigateUp();
    }

    void handleUserState(UserRepository userRepository) {
        // A state with no case here falls through with no navigation.
        switch (userRepository.getUserState()) {
            // This case and the next two all lead home.
            case NO_PREFERRED_STORE_NO_ADDRESS: {
                navigateToHome();
                break;
            }
            case NO_PREFERRED_STORE_HAS_ADDRESS:
            case HAS_PREFERRED_STORE: {
                navigateToHome();
                break;
            }
            case NON_MEMBER_USER: {
                // When this remote-config flag is true, non-members go home. Otherwise they go to
                // the become-member screen with onBoardingMaster popped inclusively.
                if (remoteConfig.getBoolean("non_member_enabled_prod")) {
                    navigateToHome();
                } else {
                    navigateToBecomeMember(true);
                }
                break;
            }
            case OTP_VERIFIED: {
                // Empty strings stand in for both arguments.
                navigateToOtpVerify("", "");
                break;
            }
        }
    }

    public void navigateToChangeLocation(boolean preferredStoreNotAvailable, SourceScreen cart, String requestKey) {
        // The parameter named cart is the SourceScreen and is passed on unchanged. The address
        // state is always NEW and becomeMember is always true, while requestKey becomes the
        // fallbackFragment argument.
        final ChangeLocationFragmentArgs.Builder builder = new ChangeLocationFragmentArgs.Builder(cart, AddressState.NEW);
        builder.action(preferredStoreNotAvailable);
        builder.fallbackFragment(requestKey);
        builder.becomeMember(true);
        final Bundle bundle = builder.build().toBundle();
        getNavController().navigate(R.id.changeLocationFragment, bundle);
    }
}
