/*
 * Drives the home screen: on start it subscribes to the profile, and each profile that is not
 * blocked leads, once online, either to a user-repository fetch or to direct use of the cached
 * user, ending in onStoreChanged. onStoreChanged shows the store, points the cart at it and asks
 * for store config, category brands and home data, whose callbacks fill the view; an empty store
 * code instead requests the preferred store and finishes in onPreferredStoreLoaded. Widget taps
 * are decoded from deep links into list-page, CMS-page or web navigation, and loaded feedback
 * chains to rating reasons and then a dialog.
 */
package future.feature.home;

import future.storeconfig.StoreConfigRepo;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import future.FutureApp;
import future.auth.AuthModule;
import future.cart.api.CartRepository;
import future.cart.api.CartSummary;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.core.util.AppUtils;
import future.emailverify.EmailVerificationDialog;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.savedaddresslist.AddressAnalytics;
import future.feature.category.network.model.CategoryBrandMapping;
import future.feature.deliverystore.DeliveryStoreFragment;
import future.feature.home.network.model.BrowserData;
import future.feature.home.network.model.CmsPage;
import future.feature.home.network.model.FilterValueData;
import future.feature.home.network.model.Filters;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.PriceFilterData;
import future.feature.home.network.model.RatingReasons;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.presenter.CategoryBrandMappingPresenter;
import future.feature.home.presenter.HomeDataPresenter;
import future.feature.home.presenter.OrderFeedbackPresenter;
import future.feature.home.presenter.PreferredStorePresenter;
import future.feature.home.presenter.RatingReasonsPresenter;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.ToolbarView;
import future.feature.reschedule.ScheduledOrdersPresenter;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserSessionCache;

import futuregroup.bigbazaar.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Connects the home view and toolbar to the presenters it listens to. registerLifecycle runs from
 * LifeCycleObserver.onStart and unregisterLifecycle from LifeCycleObserver.onDestroy, so all listener wiring
 * follows the lifecycle handed to observeLifecycle.
 */
public class HomeController
        implements HomeView.HomeViewListener, HomeDataPresenter.HomeDataListener, PreferredStorePresenter
        .PreferredStoreListener, OrderFeedbackPresenter.OrderFeedbackListener,
        RatingReasonsPresenter.RatingReasonsListener, ScheduledOrdersPresenter.ScheduledOrdersView,
        UserRepoListener, ToolbarController.Callback,
        DeliveryStoreFragment.DeliveryStoreFragmentListener, RetryDialogContract,
        CategoryBrandMappingPresenter.CategoryBrandMappingListener {

    /**
     * Taken from the home view's root view, so that view must already exist when the controller is
     * built.
     */
    private final Context context;
    private final HomeView homeView;
    private final ToolbarView toolbarView;
    private final HomeDataPresenter homeDataPresenter;
    private final PreferredStorePresenter preferredStorePresenter;
    private final OrderFeedbackPresenter orderFeedbackPresenter;
    private final RatingReasonsPresenter ratingReasonsPresenter;
    private final CategoryBrandMappingPresenter categoryBrandMappingPresenter;

    private final AppNavigator navigator;
    private final ScheduledOrdersPresenter scheduledOrdersPresenter;
    private final UserRepository userRepository;
    private final ToolbarController toolbarController;
    private final HomeTracker homeTracker;
    private final AddressAnalytics addressAnalytics;
    private final FirebaseRemoteConfig remoteConfig;
    private final LifeCycleObserver lifecycleObserver;
    private final AuthModule authModule;

    /**
     * Set by observeLifecycle and null until then, which is what hasNoObserver reports.
     */
    private Lifecycle lifecycle;
    /**
     * Set in registerLifecycle during onStart; loadUserData observes LiveData with it, so it must
     * only run after onStart.
     */
    private LifecycleOwner lifecycleOwner;
    private final CartRepository cartRepository;
    private final StoreConfigRepo storeConfigRepo;

    /**
     * Held between onFeedbackLoaded and onRatingReasonsLoaded, which hands it to the feedback
     * dialog together with the reasons.
     */
    private OrderFeedback orderFeedback;

    /**
     * Each preferred-store emission reloads the home page for that store and then shows or hides
     * the inactive-store dialog.
     */
    private final Observer<PreferredStoreDetails> storeObserver = preferredStoreDetails -> {
        onStoreChanged(preferredStoreDetails);
        updateStoreOpenStatus(preferredStoreDetails);
    };

    /**
     * The profile's email-verified flag decides whether the toolbar shows its email row.
     */
    private final Observer<UserProfile> emailBannerObserver = customerProfileItem -> HomeController.this.toolbarController.updateEmailBanner(
            customerProfileItem.isEmailVerify());

    /**
     * A profile whose block flag is exactly "1" gets the blocked dialog and nothing else loads;
     * any other value, including empty or null, goes on to loadUserData.
     */
    private final Observer<UserProfile> profileObserver = customerProfileItem -> {
        if (!TextUtils.isEmpty(customerProfileItem.getIsBlock())
                && customerProfileItem.getIsBlock().equals("1")) {
            HomeController.this.homeView.showBlockedCustomerDialog();
        } else {
            loadUserData();
        }
    };

    /**
     * Set by showOrders and read by position in onScheduledOrderClicked.
     */
    private List<ScheduledOrder> scheduledOrders;
    /**
     * Becomes true after the first successful home data load and is never reset here; when it is
     * true, a failed reload keeps the old content instead of showing the refresh view.
     */
    private boolean homeDataLoaded;
    /**
     * Set when onStoreChanged meets an empty store code; onPreferredStoreLoaded starts the home
     * load only while it is set, and clears it once a non-empty code arrives.
     */
    private boolean storeSelectionPending;

    /**
     * Builds every collaborator from the factory, then shows the session cache's store code and
     * details at once, before any lifecycle event, so the cached preferred store must be non-null
     * here.
     */
    public HomeController(HomeView homeView, ToolbarView toolbarView, ControllerFactory controllerFactory) {
        this.context = homeView.getView().getContext();
        this.homeView = homeView;
        this.toolbarView = toolbarView;
        navigator = controllerFactory.createNavigator();
        this.cartRepository = controllerFactory.getCartRepository();
        categoryBrandMappingPresenter = controllerFactory.createCategoryBrandMappingPresenter();
        homeDataPresenter = controllerFactory.createHomeDataPresenter();
        preferredStorePresenter = controllerFactory.createPreferredStorePresenter();
        orderFeedbackPresenter = controllerFactory.createOrderFeedbackPresenter();
        ratingReasonsPresenter = controllerFactory.createRatingReasonsPresenter();
        scheduledOrdersPresenter = controllerFactory.createScheduledOrdersPresenter();
        this.userRepository = controllerFactory.getUserRepository();
        toolbarController = controllerFactory.createToolbarController(controllerFactory);
        homeTracker = controllerFactory.createHomeTracker(controllerFactory);
        addressAnalytics = controllerFactory.createAddressAnalytics();
        remoteConfig = controllerFactory.getRemoteConfig();
        lifecycleObserver = new LifeCycleObserver();
        authModule = controllerFactory.getAuthModule();
        storeConfigRepo = controllerFactory.getStoreConfigRepo();
        setStoreCode(userRepository.getSessionCache().getPreferredStore().getStoreCode());
        applyStoreDetails(userRepository.getSessionCache().getPreferredStore());
    }

    /**
     * Online, it observes the store and email LiveData, then either registers as a repository
     * listener when no user is present yet (answered later by onUserReady) or uses the cached user
     * straight away. Offline, it shows the retry dialog.
     */
    private void loadUserData() {
        if (AppUtils.isOnline(context)) {
            // The observers are fields, so a later profile emission does not add them again.
            userRepository.getPreferredStoreLiveData().observe(lifecycleOwner, storeObserver);

            userRepository.getProfileLiveData().observe(lifecycleOwner, emailBannerObserver);
            if (!userRepository.isUserPresent()) {
                fetchUserRepoApis(true);
            } else {
                applyPreferredStore();
                fetchScheduledOrders();
            }
        } else {
            checkConnectionOrShowError();
        }
    }

    /**
     * Applies preferred store selected in user profile.
     *
     */
    private void applyPreferredStore() {
        // Branches are checked in order: a user with neither store nor address goes to greetings;
        // one still needing store setup only stops the refresh spinner; a non-member goes to the
        // membership screen when the remote flag is off, or when it is on but no store code
        // exists; everyone else logs the home event and the view is told the store.
        if (userRepository.getUserState() == UserSessionCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS) {
            navigator.openGreetings(new Bundle());
        } else if (userRepository.needsPreferredStoreSetup()) {
            homeView.setRefreshing(false);
        } else if (userRepository.getUserState() == UserSessionCache.UserState.NON_MEMBER_USER) {
            if (!isNonMemberEnabled()) {
                navigator.openBecomeMember(false);
            } else if (TextUtils.isEmpty(userRepository.getPreferredStore().getStoreCode())) {
                navigator.openBecomeMember(true);
            }
        } else {
            String storeCode = userRepository.getPreferredStore().getStoreCode();
            homeTracker.logHomeEvent("home_page");
            if (storeCode != null) {
                homeView.notifyStoreSelected(storeCode, userRepository.getCustomerId());
            }
        }
        // Runs after every branch, tagging crash reports with the store's name and code, each
        // passed through AppUtils.valueOrNa.
        PreferredStoreDetails preferredStoreDetails = this.userRepository.getPreferredStore();
        if (preferredStoreDetails != null) {
            FirebaseCrashlytics.getInstance()
                    .setCustomKey("store", AppUtils.valueOrNa(preferredStoreDetails.getStoreName()));
            FirebaseCrashlytics.getInstance()
                    .setCustomKey("store_code", AppUtils.valueOrNa(preferredStoreDetails.getStoreCode()));
        }
        // Loads order feedback for this customer. A loaded feedback chains to
        // rating reasons and then to the feedback dialog.
        loadOrderFeedback(userRepository.getCustomerId());
    }

    /**
     * @param preferredStoreDetails Data model for preferredStoreDetails in UI layer.
     */
    private void updateStoreOpenStatus(PreferredStoreDetails preferredStoreDetails) {
        // The dialog is asked for only when a status is present and is not "1": status "0" shows
        // it, while "1", an empty status or null hides it.
        boolean shouldShowInactiveStoreDialog =
                !TextUtils.isEmpty(preferredStoreDetails.getStoreStatus()) && !"1".equalsIgnoreCase(
                        preferredStoreDetails.getStoreStatus());
        navigator.updateInactiveStoreDialog(shouldShowInactiveStoreDialog);
    }

    /**
     * Builds a new Moshi instance and adapter on each call; findFilters uses it to parse a
     * widget's deep link.
     */
    private JsonAdapter<Filters> filtersAdapter() {
        return new Moshi.Builder().build().adapter(Filters.class);
    }

    private void fetchScheduledOrders() {
        scheduledOrdersPresenter.loadOrders(userRepository.getCustomerId());
    }

    private JsonAdapter<CmsPage> cmsPageAdapter() {
        return new Moshi.Builder().build().adapter(CmsPage.class);

    }

    /**
     * Read from remote config on every call, so the answer follows the currently active config
     * values.
     */
    private boolean isNonMemberEnabled() {
        return remoteConfig.getBoolean("non_member_enabled_prod");
    }

    /**
     * Hands over the current online state, this screen's label and this controller as the
     * RetryDialogContract, whose onRetry reloads the home page.
     */
    private void checkConnectionOrShowError() {
        navigator.showRetryDialog(AppUtils.isOnline(context), "Home Page", this);
    }

    private void applyStoreDetails(PreferredStoreDetails storeDetails) {
        homeView.setPreferredStore(storeDetails);
    }

    /**
     * Logs the address landing with the home screen label only when address analytics exist, then
     * opens the saved address list.
     */
    private void openAddressList() {
        if (addressAnalytics != null) {
            addressAnalytics.logAddressLanding(context.getResources().getString(R.string.homeScreenLabel));
        }
        navigator.openSavedAddresses(SourceScreen.HOME_SCREEN, HomeFragment.class.getName());
    }

    @Override
    public void onPrivacyPolicyRequired() {
        openPrivacyPolicy();
    }

    /**
     * Repository listener callback after the fetch started by loadUserData: it refreshes the
     * toolbar label, applies the store rules, copies membership and customer id to the cart,
     * reloads home data for the store and loads scheduled orders.
     */
    @Override
    public void onUserReady() {
        Timber.d("Home postFetchingUserRepoApis");
        if (toolbarController != null) {
            toolbarController.refreshStoreLabel();
        }
        applyPreferredStore();
        refreshUserData(userRepository);
        onStoreChanged(userRepository.getPreferredStore());
        fetchScheduledOrders();
    }

    /**
     * Progress is hidden, and the refresh view appears only if no home data was ever loaded, so
     * earlier content stays visible after a failed reload; the retry dialog follows.
     */
    @Override
    public void onHomeDataFailed() {
        homeView.setProgressVisible(false, homeDataLoaded);
        homeView.setRefreshViewVisible(!homeDataLoaded);
        checkConnectionOrShowError();
    }

    /** The retry dialog's Retry loads the store's home page again, as a pull to refresh does. */
    @Override
    public void onRetry() {
        onStoreChanged(userRepository.getPreferredStore());
    }

    @Override
    public void onFeedbackFailed() {
    }

    @Override
    public void onPreferredStoreFailed() {
    }

    /**
     * True until observeLifecycle stores a lifecycle; unregisterLiveData does not reset it.
     */
    public boolean hasNoObserver() {
        return lifecycle == null;
    }

    public boolean needsPreferredStoreSetup() {
        return userRepository.needsPreferredStoreSetup();
    }

    /**
     * Refreshes the toolbar's store label from the session cache when a toolbar controller exists.
     */
    void refreshToolbar() {
        if (toolbarController != null) {
            toolbarController.refreshStoreLabel();
        }
    }

    void refreshToolbarTitle() {
        if (toolbarController != null) {
            toolbarController.refreshStoreLabel();
        }
    }

    /**
     * Opens only when the cached profile has a customer id, which becomes a path segment of the
     * policy address; without one nothing is logged or opened.
     */
    void openPrivacyPolicy() {
        if (userRepository.getSessionCache().getProfile().getCustomerId() != null) {
            String privacyPolicyUrl = "https://www.retailer.example/"
                    .concat("privacy-policy/")
                    .concat(userRepository.getSessionCache().getProfile().getCustomerId())
                    .concat("/Android App");
            homeTracker.logHomeEvent("privacy_policy_display");
            navigator.openWebView("Privacy Policy",
                                  privacyPolicyUrl, true);
        }
    }


    /**
     * The argument must be non-null. With an empty store code, a selection is marked pending and,
     * if the customer id is non-empty, the preferred store is requested. Otherwise the store is
     * shown, progress starts, the cart gets the store code and three loads begin: store config,
     * category brands for the store's product type and home data for its CMS key.
     */
    public void onStoreChanged(PreferredStoreDetails preferredStoreDetails) {
        if (TextUtils.isEmpty(preferredStoreDetails.getStoreCode())) {
            // load preferred store
            storeSelectionPending = true;
            if (userRepository.getCustomerId() != null && !TextUtils.isEmpty(userRepository.getCustomerId())) {
                preferredStorePresenter.loadPreferredStore(userRepository.getCustomerId());
            }
        } else {
            // progress visible
            setStoreCode(preferredStoreDetails.getStoreCode());
            applyStoreDetails(preferredStoreDetails);
            homeView.setProgressVisible(true, homeDataLoaded);
            homeView.setRefreshViewVisible(false);
            setStoreCode(preferredStoreDetails.getStoreCode());
            cartRepository.setStoreCode(preferredStoreDetails.getStoreCode());
            // The store's settings (coupons, order value limits) that the basket and lists read.
            storeConfigRepo.fetchConfig(preferredStoreDetails.getStoreCode(), false);
            categoryBrandMappingPresenter.loadCategoryBrands(preferredStoreDetails.getStoreCode(),
                                                             preferredStoreDetails.getStoreProductType());
            homeDataPresenter.loadHomeData(preferredStoreDetails.getStoreCode(),
                                           preferredStoreDetails.getHomePageCmsKey());
        }
    }

    /**
     * Error hook for scheduled orders: the message is only logged and the screen is left as it is.
     */
    @Override
    public void showError(String message) {
        Timber.d("onScheduleOrderFetchFailed %s", message);
    }

    /**
     * Only detaches the lifecycle observer; the lifecycle and owner fields keep their values, so
     * hasNoObserver still returns false afterwards.
     */
    void unregisterLiveData(Lifecycle lifecycle) {
        lifecycle.removeObserver(lifecycleObserver);
    }

    /**
     * position indexes the list last given to showOrders, and that same list and position go to
     * the navigator.
     */
    @Override
    public void onScheduledOrderClicked(int position) {
        Timber.d("Clicked on onScheduledOrderClicked position %s", position);
        homeTracker.trackScheduledOrder(scheduledOrders.get(position));
        navigator.openScheduledOrders(scheduledOrders, position);
    }

    /**
     * Parses the deep link of the first image entry that has one as a CmsPage. A parse failure
     * stops the search and returns null, as do a null or empty list or no such entry.
     */
    private CmsPage findCmsSubCategory(Widgets widget) {
        if (widget.dataList() == null || widget.dataList().isEmpty()) {
            return null;
        }

        for (Data data : widget.dataList()) {
            if (data.type().equalsIgnoreCase("image") && data.deepLink() != null) {
                try {
                    return cmsPageAdapter().fromJson(data.deepLink());
                } catch (IOException e) {
                    Timber.d("CMS SubCategory : %s", e.getMessage());
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Must run before LifeCycleObserver.onStart, because registerLifecycle passes this lifecycle to the
     * toolbar controller.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // If the lifecycle has already reached STARTED, androidx delivers onStart to the newly
        // added observer at once.
        this.lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Clears local session.
     */
    public void clearSession() {
        // User data, the local cart and auth state are all cleared before the onboarding screen
        // opens.
        userRepository.logout();
        cartRepository.clearLocalCart();
        authModule.logout();
        navigator.openOnBoarding();
    }

    /**
     * Called from onStart: records the owner, registers with the view and each presenter, wires
     * the toolbar and observes the profile, whose emissions drive loadUserData. On a later onStart
     * with the same owner, LiveData ignores the repeated observe of the same observer.
     */
    private void registerLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        homeView.addItem(this);
        homeDataPresenter.addItem(this);
        homeDataPresenter.addItem(this);
        categoryBrandMappingPresenter.addItem(this);
        orderFeedbackPresenter.addItem(this);
        ratingReasonsPresenter.addItem(this);
        scheduledOrdersPresenter.addItem(this);
        preferredStorePresenter.addItem(this);
        // setCallbacks must come first, because observing an already-started lifecycle runs the
        // toolbar's onStart at once and that needs the view.
        toolbarController.setCallbacks(toolbarView, this);
        toolbarController.observeLifecycle(lifecycle);
        userRepository.getProfileLiveData().observe(lifecycleOwner, profileObserver);
    }

    /**
     * Called from onDestroy: drops this owner's observers of the store LiveData, stops listening
     * to the user repository, detaches from the view, cancels pending requests on four presenters
     * and then removes itself from every presenter.
     */
    private void unregisterLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        userRepository.getPreferredStoreLiveData().removeObservers(lifecycleOwner);
        fetchUserRepoApis(false);
        homeView.removeItem(this);
        categoryBrandMappingPresenter.cancelRequests();
        orderFeedbackPresenter.cancelFeedbackRequest();
        ratingReasonsPresenter.cancelRatingReasons();
        scheduledOrdersPresenter.cancelRequests();
        categoryBrandMappingPresenter.removeItem(this);
        orderFeedbackPresenter.removeItem(this);
        ratingReasonsPresenter.removeItem(this);
        scheduledOrdersPresenter.removeItem(this);
        preferredStorePresenter.removeItem(this);
        homeDataPresenter.removeItem(this);
    }

    /**
     * Value of the first image entry, tracked as the banner image; a null or empty list, or no
     * image entry, gives an empty string.
     */
    private String findImageUrl(Widgets widget) {
        if (!CollectionUtils.isEmpty(widget.dataList())) {
            for (Data data : widget.dataList()) {
                if (data.type().equalsIgnoreCase("image")) {
                    return data.value();
                }
            }
        }
        return "";
    }

    /**
     * Copies the membership summary and customer id into the cart repository.
     */
    private void refreshUserData(UserRepository userRepository) {
        cartRepository.setCartSummary(userRepository.getMembershipSummary());
        cartRepository.setCustomerId(userRepository.getCustomerId());
    }

    /**
     * Registers this controller as the delivery-store listener, with null as the third argument.
     */
    void showFragment(FragmentManager manager, boolean status) {
        navigator.showDeliveryStoreDialog(manager, status, null, this);
    }

    /**
     * Reached from the toolbar's store address tap. A saved address with a non-empty id opens the
     * saved address list; otherwise the change-location screen opens for a new address.
     */
    @Override
    public void onBackClicked() {
        if (userRepository.getSavedAddress().getAddressId() != null
                && userRepository.getSavedAddress().getAddressId().length() > 0) {
            openAddressList();
        } else {
            navigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET,
                                         AddressState.NEW, HomeFragment.class.getName());
        }
    }

    /**
     * Saves the store first, then reloads the home page for it and puts its name in the toolbar
     * title.
     */
    @Override
    public void onStoreSelected(PreferredStoreDetails prefferedStoreDetails) {
        userRepository.savePreferredStore(prefferedStoreDetails);
        onStoreChanged(prefferedStoreDetails);
        toolbarController.updateTitle(prefferedStoreDetails.getStoreName());
    }

    /**
     * true adds this controller as a repository listener, false removes it.
     */
    private void fetchUserRepoApis(boolean state) {
        if (state) {
            userRepository.addListener(this, true);
        } else {
            userRepository.removeListener(this);
        }
    }

    public void loadOrderFeedback(String customerId) {
        orderFeedbackPresenter.loadOrderFeedback(customerId);
    }

    /**
     * Progress is hidden using the flag's old value, so the very first load still passes false;
     * the flag is set only after the data is in the view.
     */
    @Override
    public void onHomeDataLoaded(HomeData homeData) {
        homeView.setRefreshViewVisible(false);
        homeView.setProgressVisible(false, homeDataLoaded);
        homeView.setHomeData(homeData);
        homeDataLoaded = true;
    }

    private void setStoreCode(String storeCodeText) {
        homeView.setStoreCode(storeCodeText);
    }

    /**
     * Every tap is tracked first. The first image entry's deep link decides the target: null does
     * nothing; blank text or text starting with '{' is decoded into item data; a valid URL opens
     * in the web view; the deep-link host resource plus "/category", compared ignoring case, opens
     * the categories tab; anything else goes to the navigator as a Uri.
     */
    @Override
    public void onWidgetAction(Container container, Widgets widget, int index, int position) {
        trackWidgetClick(container, widget, index, position);
        String url = findImageLink(widget);
        if (url != null) {
            if (url.trim().length() == 0 || url.charAt(0) == '{') {
                ItemData itemData = buildItemData(container, widget, userRepository.getMembershipSummary());
                if (itemData != null) {
                    // A non-empty browser URL wins over the list and CMS targets, and its external
                    // flag picks the system browser over the in-app web view.
                    if (itemData.browser() != null && !TextUtils.isEmpty(itemData.browser().url())) {
                        if (itemData.browser().external()) {
                            homeView.openBrowser(itemData.browser());
                        } else {
                            navigator.openWebView("",
                                                  itemData.browser().url(), false);
                        }
                    } else if (itemData.isForPLP()) {
                        navigator.openPlp(itemData, "Home - Explore Categories");
                    } else {
                        navigator.openCmsPage(itemData, "Home - Explore Categories");
                    }
                }
            } else if (URLUtil.isValidUrl(url)) {
                navigator.openWebView("", url, false);
            } else {
                if (url.equalsIgnoreCase(context.getString(R.string.deep_link_host_url) + "/category")) {
                    navigator.openMainWithState(R.id.categoriesFragment);
                } else {
                    Uri uri = Uri.parse(url);
                    navigator.openUri(uri);
                }
            }
        }
    }

    /**
     * The widget index becomes the banner id and the position the banner position, both as text.
     */
    private void trackWidgetClick(Container container, Widgets widget, int index, int position) {
        homeTracker.trackBannerClick(String.valueOf(index), String.valueOf(position), findImageUrl(widget),
                                     container.containerType(), userRepository);
    }

    /**
     * Same search as findCmsSubCategory but parsed as Filters, so buildItemData tries the same
     * link first as a CMS page and then as filters.
     */
    private Filters findFilters(Widgets widget) {
        if (widget.dataList() == null || widget.dataList().isEmpty()) {
            return null;
        }

        for (Data data : widget.dataList()) {
            if (data.type().equalsIgnoreCase("image") && data.deepLink() != null) {
                try {
                    return filtersAdapter().fromJson(data.deepLink());
                } catch (IOException e) {
                    Timber.d("Filters : %s", e.getMessage());
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Null filters or a null price list give an empty list; each price filter's values become one
     * from/to pair.
     */
    private List<PriceFilterData> toPriceFilterList(Filters filters) {
        List<PriceFilterData> list = new ArrayList<>();
        if (filters != null && filters.priceFilters != null) {
            for (Filters.PriceFilter filter : filters.priceFilters) {
                list.add(PriceFilterData.create(filter.name, toFilterValue(filter.values)));
            }
        }
        return list;
    }

    private List<FiltersData> toFiltersList(Filters filters) {
        List<FiltersData> list = new ArrayList<>();
        if (filters != null && filters.filter != null) {
            for (Filters.Filter filter : filters.filter) {
                list.add(FiltersData.create(filter.name, filter.values));
            }
        }
        return list;
    }

    /**
     * values must be non-null, since its from and to are read directly.
     */
    private FilterValueData toFilterValue(Filters.Values values) {
        return FilterValueData.create(values.from, values.to);
    }

    /**
     * Opens the email-verification dialog only when the email_verify_flow flag is on, the argument
     * is false, the window is not yet marked shown and the profile email is non-empty; the shown
     * mark is saved before the dialog opens.
     */
    @Override
    public void onEmailBannerVisibilityChanged(boolean visible) {
        if (remoteConfig.getBoolean("email_verify_flow")) {
            if (!visible && !homeView.isEmailWindowShown() && userRepository.getUserProfile().getEmail() != null && !userRepository
                    .getUserProfile()
                    .getEmail()
                    .isEmpty()) {
                //window shown is already false
                homeView.saveEmailWindowShown();
                navigator.showEmailVerification(EmailVerificationDialog.EmailVerificationSource.ENTER_EMAIL);
            }
        }
    }

    @Override
    public void onEmailVerified() {

    }

    /**
     * Deep link of the first image entry, which may be null; a null or empty list gives "".
     * onWidgetAction does nothing on null.
     */
    private String findImageLink(Widgets widget) {
        if (widget.dataList() == null || widget.dataList().isEmpty()) {
            return "";
        }

        for (Data data : widget.dataList()) {
            if (data.type().equalsIgnoreCase("image")) {
                return data.deepLink();
            }
        }

        return "";
    }

    /**
     * Keeps the feedback and asks for rating reasons; the dialog opens only when they arrive.
     */
    @Override
    public void onFeedbackLoaded(OrderFeedback feedback) {
        this.orderFeedback = feedback;
        ratingReasonsPresenter.loadRatingReasons();
    }

    @Override
    public void onRatingReasonsLoaded(List<RatingReasons> ratingReasons) {
        navigator.showFeedbackDialog(this.orderFeedback, ratingReasons);
    }

    /**
     * Starts the home load only if onStoreChanged left a selection pending and the loaded code is
     * non-empty. An empty code keeps it pending and returns before the inactive-store check; every
     * other result updates the inactive-store dialog.
     */
    @Override
    public void onPreferredStoreLoaded(PreferredStoreDetails preferredStoreDetails) {
        if (storeSelectionPending) {
            if (TextUtils.isEmpty(preferredStoreDetails.getStoreCode())) {
                return;
            }
            storeSelectionPending = false;
            setStoreCode(preferredStoreDetails.getStoreCode());
            applyStoreDetails(preferredStoreDetails);
            homeView.setProgressVisible(true, homeDataLoaded);
            homeView.setRefreshViewVisible(false);
            setStoreCode(preferredStoreDetails.getStoreCode());
            cartRepository.setStoreCode(preferredStoreDetails.getStoreCode());
            storeConfigRepo.fetchConfig(preferredStoreDetails.getStoreCode(), false);
            categoryBrandMappingPresenter.loadCategoryBrands(preferredStoreDetails.getStoreCode(),
                                                             preferredStoreDetails.getStoreProductType());
            homeDataPresenter.loadHomeData(preferredStoreDetails.getStoreCode(),
                                           preferredStoreDetails.getHomePageCmsKey());
        }
        updateStoreOpenStatus(preferredStoreDetails);
    }

    /**
     * A CmsPage with info wins and yields a CMS target. Otherwise parsed filters yield a list-page
     * target whose title and search term are the filter's search text or "", with membership
     * fields from cartSummary, which must then be non-null. With neither, null.
     */
    private ItemData buildItemData(Container container, Widgets widget, CartSummary cartSummary) {
        CmsPage cmsPage = findCmsSubCategory(widget);
        if (cmsPage != null && cmsPage.info != null) {
            return ItemData.builder()
                    .isForPLP(false)
                    .subCategoryTitle(cmsPage.info.title)
                    .pageName(cmsPage.info.pageName)
                    .build();
        }
        Filters filters = findFilters(widget);
        String title = filters == null || filters.search == null ? "" : filters.search;
        if (filters != null) {
            return ItemData.builder()
                    .plpTitle(title)
                    .searchTerm(title)
                    .allFilterList(toFiltersList(filters))
                    .priceFilterList(toPriceFilterList(filters))
                    .eligibleForRenewal(cartSummary.isEnabled())
                    .grid(filters.grid)
                    .discountSort(filters.discountSort)
                    .priceSort(filters.priceSort)
                    .availableBalance(cartSummary.getPrice())
                    .isLoyalMember(cartSummary.isAvailable())
                    .membershipEndDate(cartSummary.getTitle())
                    .isForPLP(true)
                    .browser(filters.browser != null
                            ? BrowserData.create(filters.browser.external, filters.browser.url)
                            : null)
                    .id(container.dataSourceId())
                    .build();
        }
        return null;
    }

    /**
     * Keeps the list for click lookups and hands it to the view.
     */
    @Override
    public void showOrders(List<ScheduledOrder> scheduledOrders) {
        Timber.d("Scheduled orders : %s", scheduledOrders.size());
        this.scheduledOrders = scheduledOrders;
        homeView.setScheduledOrders(scheduledOrders);
    }

    @Override
    public void onCategoryBrandsLoaded(CategoryBrandMapping categoryBrandMapping) {
        // Stored in a static field on FutureApp, so it outlives this controller and each later
        // load replaces it.
        FutureApp.categoryBrandMapping = categoryBrandMapping;
    }

    /**
     * onStart wires listeners and requests the preferred store when none is cached but a customer id is.
     * onDestroy undoes the wiring and removes this observer from the owner's lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onDestroy(LifecycleOwner owner) {
            unregisterLifecycle(owner);
            fetchUserRepoApis(false);
            // Removing itself from the owner's lifecycle means that lifecycle no longer holds this
            // observer.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            registerLifecycle(owner);
            if (userRepository.getPreferredStore() == null && userRepository.getCustomerId() != null &&
                    !TextUtils.isEmpty(userRepository.getCustomerId())) {
                preferredStorePresenter.loadPreferredStore(userRepository.getCustomerId());
            }
        }
    }
}
