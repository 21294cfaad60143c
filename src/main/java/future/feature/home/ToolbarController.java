/*
 * Handles the home toolbar: it sends cart, search and notification taps to the navigator, forwards
 * store-address taps and email-banner changes to a Callback, and keeps the view's cart count and
 * store label in step with repository LiveData. setCallbacks must run before observeLifecycle's
 * onStart, because the observer and updateEmailBanner use the view it stores; HomeController calls
 * them in that order.
 */
package future.feature.home;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.cart.api.CartRepository;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.emailverify.EmailVerificationDialog;
import future.feature.home.ui.ToolbarView;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepository;

public class ToolbarController implements ToolbarView.ToolbarViewListener {


    private final FirebaseRemoteConfig remoteConfig;
    private final SearchAnalytics searchAnalytics;
    private ToolbarView view;
    private Callback callback;
    private final CartRepository cartRepository;
    private final UserRepository userRepository;
    private final AppNavigator navigator;

    public ToolbarController(ControllerFactory controllerFactory) {
        navigator = controllerFactory.createNavigator();
        this.userRepository = controllerFactory.getUserRepository();
        cartRepository = controllerFactory.getCartRepository();
        searchAnalytics = controllerFactory.createSearchAnalytics();
        remoteConfig = controllerFactory.getRemoteConfig();
    }


    @Override
    public void onCartClicked() {
        navigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onSearchClicked() {
        navigator.openSearch();
        searchAnalytics.trackPageSelection("Home Page");
    }

    @Override
    public void onNotificationClicked() {
        navigator.openNotificationInbox();
    }

    @Override
    public void onStoreAddressClicked() {
        // Forwards only when a callback is set; with none, the tap is dropped.
        if (callback != null) {
            callback.onBackClicked();
        }
    }

    @Override
    public void onEmailVerifyRequested() {
        navigator.showEmailVerification(EmailVerificationDialog.EmailVerificationSource.ENTER_EMAIL);
    }

    void observeLifecycle(Lifecycle cartLifecycle) {
        // onStart attaches the view listener and the count and store observers, and onStop detaches them, so
        // they follow the lifecycle passed in.
        cartLifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                view.addItem(ToolbarController.this);
                // Each onStart adds new lambdas, and onStop removes every observer this owner
                // holds on the count and store LiveData, not only the ones added here, so they do
                // not pile up across start and stop cycles.
                cartRepository.getCount().observe(owner, count -> view.setCartCount(count));
                userRepository.getPreferredStoreLiveData().observe(owner, storeDetails -> {
                    refreshStoreLabel();
                });
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                view.removeItem(ToolbarController.this);
                userRepository.getPreferredStoreLiveData().removeObservers(owner);
                cartRepository.getCount().removeObservers(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                // Notification icon visibility is read from remote config on every onResume callback.
                view.setNotificationVisible(remoteConfig.getBoolean("notification_inbox_prod"));
            }
        });
    }

    void setCallbacks(ToolbarView view, Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * The email-verify row shows only when the email_verify_flow flag is on and the argument is
     * false; HomeController passes the profile's email-verified flag here. The callback gets the
     * argument unchanged in every case.
     */
    void updateEmailBanner(boolean visible) {
        if (remoteConfig.getBoolean("email_verify_flow")) {
            if (!visible) {
                view.setEmailVerifyVisibility(View.VISIBLE);
            } else {
                view.setEmailVerifyVisibility(View.GONE);
            }
        } else {
            view.setEmailVerifyVisibility(View.GONE);
        }

        if (callback != null) {
            callback.onEmailBannerVisibilityChanged(visible);
        }
    }

    /**
     * Shows the given title with the saved address's tag, while refreshStoreLabel reads the store
     * name from the session cache instead.
     */
    void updateTitle(String title) {
        view.setStoreAddress(title,userRepository.getSessionCache().getSavedAddress().getTag());
    }

    /**
     * Reads the store name and address tag from the session cache on each call, so the label
     * follows whatever was saved last.
     */
    void refreshStoreLabel() {
        view.setStoreAddress(userRepository.getSessionCache().getPreferredStore().getStoreName(),
                userRepository.getSessionCache().getSavedAddress().getTag());
    }

    /**
     * Implemented by HomeController, which registers itself through setCallbacks.
     */
    public interface Callback {
        void onEmailBannerVisibilityChanged(boolean visible);

        void onBackClicked();
    }

}
