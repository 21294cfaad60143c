/*
 * Drives the greeting page's store lookup. It turns a typed pincode, a GPS fix or the user's saved
 * address into a serviceable-stores request and shows the view's loader while the request runs.
 * When stores or an error come back, it hides the loader and opens the serviceable store dialog
 * through the navigator. Results arrive either through the listener methods, which
 * observeLifecycle registers with both the view and the address presenter between onStart and
 * onStop, or through a one-off callback for the saved address. attachView must run before any
 * method that touches the view.
 */
package future.feature.onboarding.greetingpage;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.AppNavigator;
import future.feature.accounts.editdeliveryaddress.DeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.ui.GreetingPageView;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoresRequest;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class GreetingPageController implements GreetingPageView.Listener, DeliveryAddressPresenter.DeliveryAddressListener {

    private final AppNavigator navigator;
    private final DeliveryAddressPresenter addressService;
    private final FragmentManager fragmentManager;
    private final UserRepository userRepository;
    private final StoreAnalyticsLogger analytics;

    /**
     * Last pincode from typed input or reverse geocoding; onStoresError reuses it for the dialog
     * because its own callback carries no pincode.
     */
    private String pincode;
    private GreetingPageView view;
    /**
     * Set true only when the saved-address lookup finds an active store; nothing in this class
     * resets it, and every later store dialog receives it.
     */
    private boolean hasStoreResults = false;
    private FromScreen fromScreen;

    public GreetingPageController(AppNavigator navigator,
                                  DeliveryAddressPresenter addressService,
                                  FragmentManager fragmentManager,
                                  StoreAnalyticsLogger analytics,
                                  UserRepository userRepository) {
        this.navigator = navigator;
        this.addressService = addressService;
        this.fragmentManager = fragmentManager;
        this.userRepository = userRepository;
        this.analytics = analytics;
    }

    private ServiceableStoresRequest buildPincodeRequest(String pinCode) {
        return new ServiceableStoresRequest.Builder().setPinCode(pinCode).build();
    }

    /**
     * Only hides the loader, leaving the user on the page to try again after a refused permission
     * or location setting.
     */
    public void retry() {
        view.hide();
    }

    /**
     * Coordinates win over the pincode: with lat and lon both non-empty the pincode is ignored and
     * stays empty; with neither pair nor pincode present, no request is sent and the loader is
     * never shown.
     */
    public void loadSavedAddressStores() {
        final UserSavedAddress savedAddress = userRepository.getSavedAddress();
        ServiceableStoresRequest storesRequest = null;
        String pincode = "";

        if (!TextUtils.isEmpty(savedAddress.getLat()) && !TextUtils.isEmpty(savedAddress.getLon())) {
            storesRequest = buildLatLonRequest(savedAddress.getLat(), String.valueOf(savedAddress.getLon()));
        } else if (!TextUtils.isEmpty(savedAddress.getPincode())) {
            pincode = savedAddress.getPincode();
            storesRequest = buildPincodeRequest(savedAddress.getPincode());
        }
        if (null != storesRequest) {
            view.show();
            // This per-call callback filters its own result: the dialog opens only if at least one
            // store has status "1", though the full list is passed on, and an error just hides the
            // loader without a dialog.
            addressService.fetchServiceableStoresWithCallback(storesRequest,
                SourceScreen.GREETINGS_PAGE, pincode, new DeliveryAddressPresenter.StoresCallback() {
                    @Override
                    public void onStoresLoaded(List<DeliveryStore> stores, String pincode) {
                        view.hide();
                        if (!CollectionUtils.isEmpty(filterActiveStores(stores))) {
                            hasStoreResults = true;
                            GreetingPageController.this.onStoresLoaded(stores, pincode);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        view.hide();
                    }
                });
        }
    }

    public void startLoading() {
        view.show();
    }

    void attachView(GreetingPageView view, FromScreen fromScreen) {
        this.view = view;
        this.fromScreen = fromScreen;
    }

    /**
     * Adds this controller as listener to the view and presenter at onStart and removes it at
     * onStop, so it only listens while the page is started; the other hooks do nothing.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                view.addItem(GreetingPageController.this);
                addressService.addItem(GreetingPageController.this);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                view.removeItem(GreetingPageController.this);
                addressService.removeItem(GreetingPageController.this);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
            }

            @Override
            public void onPause(LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        view.hide();
        this.navigator.navigateUp();
    }

    @Override
    public void onPincodeEntered(String pincode, SourceScreen source) {
        view.show();
        this.pincode = pincode;
        this.analytics.logLocationInput("location_entered", "pincode", pincode, "", "", source.name());
        this.addressService.fetchServiceableStores(buildPincodeRequest(pincode), source, pincode);
    }

    /**
     * Keeps stores whose status equals "1" ignoring case; a null list gives an empty list and a
     * null status is dropped. Statuses "1", "0", "1" leave two stores.
     */
    public List<DeliveryStore> filterActiveStores(List<DeliveryStore> stores) {
        List<DeliveryStore> activeStores = new ArrayList<>();
        if (null != stores) {
            for (DeliveryStore store : stores) {
                if ("1".equalsIgnoreCase(store.getStoreStatus())) {
                    activeStores.add(store);
                }
            }
        }
        return activeStores;
    }

    private ServiceableStoresRequest buildLatLonRequest(String lat, String lon) {
        return new ServiceableStoresRequest.Builder().setLatitude(lat).setLongitude(lon).build();
    }

    /**
     * Sends an empty pincode and, unlike onPincodeEntered, does not show the loader;
     * onDetectAreaClicked shows it through startLoading first.
     */
    public void loadStoresByLocation(String lat, String lon, SourceScreen source) {
        this.analytics.logLocationInput("location_entered", "gpslocation", "", lat, lon, source.name());
        this.addressService.fetchServiceableStores(buildLatLonRequest(lat, lon), source, "");
    }

    @Override
    public void onStoresLoaded(List<DeliveryStore> stores, String pincode) {
        this.view.hide();
        this.analytics.logStoreSelected("store_selection_page","number_of_stores", String.valueOf(stores.size()), fromScreen.name());
        this.navigator.showServiceableStoreDialog(this.fragmentManager, stores, this.fromScreen, pincode, hasStoreResults);
    }

    @Override
    public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> stores) {
    }

    @Override
    public void onStoresError(String message) {
        this.view.hide();
        this.navigator.showServiceableStoreDialog(this.fragmentManager, null, this.fromScreen, this.pincode, hasStoreResults);
    }

    @Override
    public void onAddressSaved(SaveAddressRequest request, HomeDeliverableStoreList.StoreDetails store) {
    }

    @Override
    public void onSaveError(String errorMessage) {
    }

    @Override
    public void onHomeStoresError(String errorMessage) {
    }

    /**
     * Keeps the geocoded pincode, empty when geocoding gave nothing, for a later error dialog,
     * then searches by coordinates.
     */
    void onLocationResolved(double latitude, double longitude, String pincode) {
        this.pincode = pincode;
        loadStoresByLocation(String.valueOf(latitude), String.valueOf(longitude), SourceScreen.GREETINGS_PAGE);
    }
}
