/*
 * Registers itself on OnBoardingView between lifecycle start and stop, and drives navigation
 * through OnBoardingNavigator. The activity calls observeLifecycle from onStart and
 * navigateToMemberSuccess after a membership result. On the lifecycle's create event, the user is
 * routed by state.
 */
package future.feature.onboarding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.onboarding.view.OnBoardingView;
import future.feature.userrespository.UserRepository;

public class OnBoardingController implements OnBoardingView.OnBoardingListener {

    private final OnBoardingNavigator navigator;
    private final OnBoardingView observerRegistry;
    private final LifeCycleObserver lifecycleObserver;
    private final UserRepository userRepository;

    public OnBoardingController(OnBoardingNavigator navigator,
                                OnBoardingView observerRegistry,
                                UserRepository userRepository) {
        this.navigator = navigator;
        this.observerRegistry = observerRegistry;
        this.userRepository = userRepository;
        // A single instance, so the exact object that was added can later be removed.
        lifecycleObserver = new LifeCycleObserver();
    }

    private void registerObserver() {
        observerRegistry.addItem(this);
    }

    private void unregisterObserver() {
        observerRegistry.removeItem(this);
    }

    /**
     * Adding an observer to an already created lifecycle replays the events it missed. Because of
     * that, onCreate, and with it handleUserState, runs on each start, since onStop removes the
     * observer and the next onStart adds it again.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    void navigateToMemberSuccess() {
        navigator.navigateToBecomeMemberSuccess();
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerObserver();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterObserver();
            // Detaches after stop so that the next observeLifecycle call does not register it
            // twice.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            navigator.handleUserState(userRepository);
        }

    }
}
