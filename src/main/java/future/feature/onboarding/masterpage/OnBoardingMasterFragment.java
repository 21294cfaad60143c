/*
 * Builds the onboarding master screen. It gets the analytics, the view and the controller from the
 * component, attaches the view, binds the controller to the view's lifecycle, and logs an
 * onboarding-opened event once the view exists.
 */
package future.feature.onboarding.masterpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.masterpage.ui.MasterPageView;

public class OnBoardingMasterFragment extends BaseFragment {

    MasterPageView masterView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnBoardingAnalytics analytics = getComponent().createOnBoardingAnalytics();
        masterView = getComponent().createViewFactory().createOnBoardingMasterView(container, getChildFragmentManager(), analytics);
        OnBoardingMasterController controller = getComponent().createOnBoardingMasterController();
        controller.attachView(masterView);
        // The view lifecycle is used, not the fragment's, so the controller's start and stop
        // registrations follow the view. This also makes onStop remove the LiveData observers tied
        // to that owner.
        controller.observeLifecycle(getViewLifecycleOwner().getLifecycle());
        return masterView.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The analytics factory is called again here instead of reusing the instance that was
        // given to the view.
        getComponent().createOnBoardingAnalytics().trackOnboardingOpened();
    }
}
