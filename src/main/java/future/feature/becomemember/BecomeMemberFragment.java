/*
 * Hosts the become-member screen: onCreateView reads the benefit-screen flag from the arguments,
 * builds the view and a controller through the component, and logs one analytics event. onStart
 * hands this fragment's lifecycle to the controller, and sign-out from the view resets app state
 * through the controller.
 */
package future.feature.becomemember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.becomemember.ui.RealBecomeMemberView;

public class BecomeMemberFragment extends BaseFragment2 implements RealBecomeMemberView.SignOutListener {

    private BecomeMemberController controller;
    private boolean showBenefitScreen;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Without arguments, or without the key, the flag stays false.
        if (getArguments() != null) {
            showBenefitScreen = getArguments().getBoolean("show_benefit_screen");
        }
        BecomeMemberView view = getComponent().createViewFactory().createBecomeMemberView(container, this, showBenefitScreen);

        // The child fragment manager is passed, so the controller's loading dialog is added inside
        // this fragment.
        controller = getComponent().createBecomeMemberController(getChildFragmentManager(), view);
        getComponent().createBecomeMemberTracker().trackBecomeMember();

        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        controller.addLifecycleObserver(getLifecycle());
    }

    @Override
    public void onSignOut() {
        controller.resetState();
    }
}
