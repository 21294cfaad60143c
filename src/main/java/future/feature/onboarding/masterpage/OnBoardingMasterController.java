/*
 * Connects the onboarding master view, the page loader and a logged-in LiveData across a
 * lifecycle. On create it shows loading. On start it registers itself with the view and the loader
 * and observes the login state, and each emitted value triggers a page load. On stop it
 * unregisters and drops the observers. Loaded pages go to the view, or an empty list on failure,
 * and Start and Skip go to the OnBoardingNavigator.
 */
package future.feature.onboarding.masterpage;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.masterpage.network.model.MasterPageData;
import future.feature.onboarding.masterpage.ui.MasterPageView;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingMasterController implements MasterPageView.Listener, MasterPageLoader.MasterPageLoaderListener {

    private final OnBoardingNavigator flow;
    private final MasterPageLoader loader;
    private final LiveData<Boolean> loggedInState;
    private MasterPageView view;

    public OnBoardingMasterController(OnBoardingNavigator flow, MasterPageLoader loader, LiveData<Boolean> loggedInState) {
        this.flow = flow;
        this.loader = loader;
        this.loggedInState = loggedInState;
    }

    /**
     * This must be called before the lifecycle callbacks run, because every callback dereferences
     * view.
     */
    void attachView(MasterPageView view) {
        this.view = view;
    }

    @Override
    public void onStartClicked() {
        flow.start();
    }

    @Override
    public void onSkipClicked() {
        flow.skip();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                view.showLoading();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                view.removeItem(OnBoardingMasterController.this);
                loader.removeItem(OnBoardingMasterController.this);
                // removeObservers drops every observer tied to this owner on the LiveData, not
                // only the one added in onStart.
                loggedInState.removeObservers(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                view.addItem(OnBoardingMasterController.this);
                loader.addItem(OnBoardingMasterController.this);
                // onStop removes it, so each start observes again and loads for the latest state.
                loggedInState.observe(owner, loader::loadMasterPages);
            }
        });
    }

    @Override
    public void onLoaded(List<MasterPageData> pages) {
        // The pages are passed on unchanged, and this also replaces the loading state shown in
        // onCreate.
        view.showPages(pages);
    }

    @Override
    public void onLoadFailed() {
        // No pages: the loader goes away and Start / Skip stay usable.
        view.showPages(new ArrayList<>());
    }
}
