package future.feature.onboarding;

import androidx.lifecycle.e_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;

import future.feature.onboarding.view.OnBoardingView;
import future.feature.userrespository.UserRepository;

/**
 * Connects the onboarding view's listener to the host lifecycle and passes the user state to the
 * navigator.
 */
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
        // A single observer instance per controller, so the same object can later remove itself.
        lifecycleObserver = new LifeCycleObserver();
    }

    private void registerObserver() {
        observerRegistry.registerListener(this);
    }

    private void unregisterObserver() {
        observerRegistry.unregisterListener(this);
    }

    void observeLifecycle(k_2 lifecycle) {
        lifecycle.a(lifecycleObserver);
    }

    void navigateToMemberSuccess() {
        navigator.navigateToBecomeMemberSuccess();
    }

    /**
     * f registers the controller with the view. d unregisters it and detaches this observer from
     * the owner's lifecycle. b routes by user state.
     */
    class LifeCycleObserver implements e_2 {

        @Override
        public void f(o_2 owner) {
            registerObserver();
        }

        @Override
        public void d(o_2 owner) {
            unregisterObserver();
            // After this, callbacks arrive again only if observeLifecycle is called again.
            owner.getLifecycle().b(lifecycleObserver);
        }

        @Override
        public void b(o_2 owner) {
            navigator.handleUserState(userRepository);
        }

    }
}
