/*
 * Hosts the greeting page. When the view is created it builds the view and controller and ties the
 * controller to the fragment lifecycle. A detect-area tap starts a device location fix, which is
 * reverse-geocoded to a pincode before the controller looks up stores by coordinates. Permission
 * or settings refusals end in controller.retry, which hides the loader. When opened from the
 * inactive screen it loads stores for the saved address once per fragment instance.
 */
package future.feature.onboarding.greetingpage;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.core.util.LocationFetcher;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.ui.GreetingPageViewImpl;

import java.io.IOException;
import java.util.List;

public class GreetingPageFragment extends BaseFragment implements GreetingPageViewImpl.Navigator {

    private LocationFetcher locationProvider;
    private GreetingPageController controller;
    public FromScreen fromScreen = FromScreen.NONE;
    /**
     * Lets the saved-address load run once per fragment instance, even if the view is created
     * again.
     */
    private boolean shouldAutoLoad = true;
    private final LocationFetcher.LocationListener locationCallback = new LocationFetcher.LocationListener() {
        @Override
        public void onLocationFound(double latitude, double longitude) {
            String pincodeResult = "";

            try {
                if (GreetingPageFragment.this.isAdded() && GreetingPageFragment.this.getContext() != null) {
                    Geocoder gcd = new Geocoder(GreetingPageFragment.this.getContext());
                    List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        pincodeResult = addresses.get(0).getPostalCode();
                    }
                }
            } catch (IOException e) {
                // Without a geocoder result the stores are looked up by coordinates only
            }

            GreetingPageFragment.this.controller.onLocationResolved(latitude, longitude, pincodeResult);
        }

        @Override
        public void onLocationSettingsDenied() {
            GreetingPageFragment.this.controller.retry();
        }

        @Override
        public void onLocationSettingsFailed() {
            GreetingPageFragment.this.controller.retry();
        }
    };

    private void fetchCurrentLocation() {
        this.locationProvider.startLocating();
    }

    @Override
    public void onDetectAreaClicked() {
        this.controller.startLoading();
        this.getComponent().createStoreAnalyticsLogger().trackScreen("fetch_current-location_click");
        fetchCurrentLocation();
    }

    @Override
    public void onSignOutClicked() {
        this.getComponent().getUserRepository().logout();
        this.getComponent().getCartRepository().clearLocalCart();
        this.getComponent().createNavigator().openOnBoarding();
        this.getComponent().getAuthModule().logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the location fetcher so it can handle results of
        // requests it started.
        this.locationProvider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so it exists before any click or permission result reaches this
        // fragment.
        this.locationProvider = new LocationFetcher(this, locationCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments fromScreen stays NONE, which keeps onViewCreated from auto-loading the
        // saved address.
        if (getArguments() != null) {
            this.fromScreen = GreetingPageFragmentArgs.fromBundle(getArguments()).getFromScreen();
        }
        GreetingPageViewImpl view = getComponent().createViewFactory().createGreetingPageView(container, getFragmentManager(), this, this.fromScreen);
        this.controller = getComponent().createGreetingPageController(getFragmentManager());
        this.controller.attachView(view, this.fromScreen);
        this.controller.observeLifecycle(this.getLifecycle());
        getComponent().createStoreAnalyticsLogger().trackScreen("enter_location_page");
        return view.getView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fetches only for request code 1 with the first permission granted (0 is the platform's
        // granted value); any other code or a denial hides the loader through retry.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            fetchCurrentLocation();
        } else {
            this.controller.retry();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fromScreen == FromScreen.INACTIVE && shouldAutoLoad) {
            shouldAutoLoad = false;
            controller.loadSavedAddressStores();
        }
    }
}
