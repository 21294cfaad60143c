/*
 * Hosts the edit-profile screen. onCreateView takes the repository, navigator, view and controller
 * from the component and gives the view the update callback. onStart hooks the controller to the
 * fragment lifecycle. onViewCreated reads the origin screen from the arguments, hands it to the
 * controller and logs an analytics event. When the update finishes, the callback either navigates
 * according to the origin screen or shows the error message as a toast once the fragment is
 * resumed.
 */
package future.feature.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import future.commons.base.BaseFragment2;
import future.commons.navigation.AppNavigator;
import future.commons.util.LifecycleUtils;
import future.core.callback.ProfileUpdateCallback;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.editprofile.ui.EditProfileView;
import future.feature.editprofile.ui.RealEditProfileView;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

public class EditProfileFragment extends BaseFragment2 implements RealEditProfileView.Callbacks {
    private UserRepository userRepository;
    private EditProfileController controller;
    private AppNavigator addressNavigator;
    /**
     * Stays NONE when the fragment has no arguments. onSuccess has no case for NONE, INACTIVE or
     * HOME, so a successful update from those origins causes no navigation.
     */
    private FromScreen fromScreen = FromScreen.NONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        userRepository = getComponent().getUserRepository();
        addressNavigator = getComponent().createNavigator();
        // The callback field is initialized when the fragment is constructed, so it is already set
        // by the time it is passed here.
        EditProfileView editProfileView = getComponent().createViewFactory()
                .createEditProfileView(container, userRepository, callback);
        controller = getComponent().createEditProfileController(editProfileView);

        return editProfileView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start because the controller's observer removes itself on stop; without
        // this, the view would lose its listener after the first stop.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When arguments exist, fromBundle throws if they lack the fromScreen key. Only a null
        // arguments bundle falls back to NONE.
        if (getArguments() != null) {
            EditProfileFragmentArgs args = EditProfileFragmentArgs.fromBundle(getArguments());
             fromScreen = args.getFromScreen();
        }
        controller.setFromScreen(fromScreen);
        getComponent().createEditProfileAnalytics().track(userRepository.checkFuturePayCustomer());
    }

    private final ProfileUpdateCallback callback = new ProfileUpdateCallback() {
        @Override
        public void onSuccess() {
            // The update can complete after the fragment has been detached. Navigating in that
            // state is skipped.
            if (isAdded()) {
                switch (fromScreen) {
                    case BASKET:
                        addressNavigator.navigateUp();
                        break;

                    case BECOME_MEMBER:
                        // The customer is marked as a member before choosing where to go,
                        // whichever branch follows.
                        userRepository.setFuturePayCustomer(true);

                        // With no saved address id, this screen is left and the location screen
                        // opens to add a new address. Otherwise the back stack is popped up to and
                        // including this fragment, and checkout opens.
                        if(userRepository.getSavedAddress().getAddressId() ==null){
                            addressNavigator.navigateUp();
                            addressNavigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW, EditProfileFragment.class.getName());
                        } else {
                            // If there is no nav controller, the pop is skipped but checkout still
                            // opens.
                            if(getNavController() !=null){
                                getNavController().popBackStack(R.id.editProfileFragment, true);
                            }
                            addressNavigator.openCheckout();
                        }
                        break;

                    case ACCOUNT:
                        addressNavigator.navigateUp();
                        break;
                }

            }
        }

        @Override
        public void onFailure(String message) {
            // Goes through runWhenResumed because an error can arrive after the fragment has
            // stopped.
            LifecycleUtils.runWhenResumed(getLifecycle(), () -> Toast.makeText(EditProfileFragment.this.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    };

}
