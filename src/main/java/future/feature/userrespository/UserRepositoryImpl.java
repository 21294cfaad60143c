/*
 * Keeps the signed-in user's session by combining persisted values in UserStorage with an
 * in-memory UserSessionCache and three LiveData holders. When the app process comes to the
 * foreground, it registers as a UserDataFetcher listener and, if a customer id is stored, fetches
 * profile, preferred store and saved address together. Each reply fills the cache and calls
 * onFetchComplete. Once all three are in, setUserOnline marks the user present, derives and saves
 * the UserState, and notifies and then drops the waiting UserRepoListeners. Failures are retried
 * with growing delays through one shared counter. Going to the background marks the user absent
 * and unregisters from the fetcher.
 */
package future.feature.userrespository;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import future.HashUtils;
import future.cart.api.CartSummary;
import future.core.callback.ProfileUpdateCallback;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.commons.util.executor.AsyncExecutor;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.network.schema.FuturePayLinkingResponse;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.editprofile.network.schema.EditProfileSchema;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.onboarding.UserProfileTracker;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SetPreferredStoreRequest;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.userrespository.schema.FuturePayLinkingRequest;
import future.feature.userrespository.storage.UserStorage;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class UserRepositoryImpl implements UserRepository, LifecycleObserver, UserDataFetcher.FetchListener {

    private final UserProfileTracker onboardingSession;
    /**
     * Not final because init can swap in another fetcher.
     */
    private UserDataFetcher userDataFetcher;

    private final MutableLiveData<PreferredStoreDetails> preferredStoreLiveData;
    private final MutableLiveData<UserProfile> profileLiveData;
    private final MutableLiveData<CartSummary> membershipLiveData;
    private final UserSessionCache sessionCache;
    private final UserStorage userPreferences;

    /**
     * Set true by setUserOnline after a complete fetch round, and set false again on ON_STOP.
     */
    private boolean userPresent;
    /**
     * Null until the first addListener; emptied after each notification, so every registration
     * receives one callback.
     */
    private ArrayList<UserRepoListener> listeners;
    private ConfigApi configApi;
    private OnBoardingApi onBoardingApi;

    /**
     * One counter serves all three retry handlers and is reset to 0 by any successful reply
     * through onFetchComplete, so failures of different calls add up toward the limit of 3 checked
     * in each handler.
     */
    private int retryCount;
    /**
     * One value for the whole repository, overwritten by each addListener and cleared after the
     * first onPrivacyPolicyRequired.
     */
    private boolean notifyPrivacyPolicy;
    /**
     * True from the moment a complete round triggers setUserOnline until resetAndRefetch starts
     * the next round; while true, onFetchComplete cannot trigger setUserOnline again.
     */
    private boolean fetchInProgress;

    /**
     * Kept in memory only; linkFuturePayAccount does not change it.
     */
    private boolean futurePayLinked;

    public UserRepositoryImpl(
            OnBoardingApi onBoardingApi,
            ConfigApi configApi,
            UserStorage userPreferences,
            UserProfileTracker userProfileTracker,
            UserDataFetcher userDataFetcher) {

        this.onBoardingApi = onBoardingApi;
        this.configApi = configApi;

        this.userPreferences = userPreferences;
        this.onboardingSession = userProfileTracker;
        this.userDataFetcher = userDataFetcher;

        sessionCache = new UserSessionCache();

        userPresent = false;

        // Observing the process lifecycle makes appStarted and appStopped follow the whole app
        // moving to and from the foreground, not a single screen.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        preferredStoreLiveData = new MutableLiveData<>();
        membershipLiveData = new MutableLiveData<>();
        profileLiveData = new MutableLiveData<>();
    }

    /**
     * Each request reads the customer id from storage at call time, so a delayed retry uses
     * whatever id is stored when it runs.
     */
    private void requestPreferredStore() {
        userDataFetcher.fetchPreferredStore(userPreferences.getCustomerId());
    }

    private void requestProfile() {
        userDataFetcher.fetchProfile(userPreferences.getCustomerId());
    }

    private void requestSavedAddress() {
        userDataFetcher.fetchSavedAddress(userPreferences.getCustomerId(), false);
    }

    /**
     * Clearing the flag and the tags before issuing the requests makes onFetchComplete count this
     * round from zero. The three requests run concurrently and their replies can arrive in any
     * order.
     */
    private void resetAndRefetch() {
        fetchInProgress = false;
        userDataFetcher.clearFetched();
        requestProfile();
        requestPreferredStore();
        requestSavedAddress();
    }

    private void onFetchComplete() {
        // This runs after every single successful reply, so the retry count resets even while
        // other calls of the round are still pending.
        retryCount = 0;

        // Together with the flag, clearing the tags keeps a finished round from reaching
        // setUserOnline a second time before resetAndRefetch.
        if (userDataFetcher.isFullyFetched() && !fetchInProgress) {
            fetchInProgress = true;
            userDataFetcher.clearFetched();
            setUserOnline();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appStarted() {
        Timber.d("app started", new Object[0]);

        // Registering before refreshUserData ensures replies of the new round reach this listener.
        userDataFetcher.addItem(this);

        // UserStorage returns an empty id when none is stored, so a user who never logged in
        // triggers no fetch.
        if ((getCustomerId().length() > 0)) {
            refreshUserData();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appStopped() {
        Timber.d("app stopped", new Object[0]);
        setUserOffline();
        userDataFetcher.removeItem(this);
    }

    @Override
    public void refreshUserProfile() {
        requestProfile();
    }

    @Override
    public boolean isUserPresent() {
        return userPresent;
    }

    @Override
    public boolean needsPreferredStoreSetup() {
        return getUserState() == UserSessionCache.UserState.NO_PREFERRED_STORE_HAS_ADDRESS
                || getUserState() == UserSessionCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION;
    }

    @Override
    public void onProfileRetryNeeded() {
        // The delay is 1000 ms shifted left by the count: count 1 gives 2000 ms and count 2 gives
        // 4000 ms. At count 3 or more no retry is posted.
        retryCount++;
        final int mRetryCount = retryCount;

        if (retryCount < 3) {
            final Runnable task = () -> requestProfile();
            if (!AsyncExecutor.instance.postDelayed("get_user_profile", task,
                    1000L << mRetryCount,
                    TimeUnit.MILLISECONDS).isDone()) {
                Timber.d("There's an error in retrying UserProfileDetailsFetch API", new Object[0]);
            }
        }
    }

    @Override
    public UserSavedAddress getSavedAddress() {
        return sessionCache.getSavedAddress();
    }

    @Override
    public UserLocation getLocation() {
        if (sessionCache.getLocation() == null) {
            sessionCache.setLocation(userPreferences.getLocation());
        }
        return sessionCache.getLocation();
    }

    @Override
    public boolean isLoggedIn() {
        return userPreferences.isLoggedIn();
    }

    @Override
    public CartSummary getMembershipSummary() {
        // Built from the cached profile, which is an empty UserProfile until the first profile
        // reply. The builder slots take membership fields as follows: balance as price, renew
        // eligibility as enabled, loyal membership as available, end date as updatedAt, membership
        // id as count and start date as title.
        UserProfile userProfile = getUserProfile();
        CartSummary.CartSummaryBuilder builder = CartSummary.CartSummaryBuilder.newBuilder();
        builder.setPrice(userProfile.getAvailableBalance());
        builder.setEnabled(userProfile.isEligibleForRenew());
        builder.setAvailable(userProfile.isIsLoyalMember());
        builder.setUpdatedAt(userProfile.getMembershipEndDate());
        builder.setCount(userProfile.getMembershipId());
        builder.setTitle(userProfile.getMembershipStartDate());
        return builder.build();
    }

    @Override
    public void linkFuturePay() {
        // Uses the contact number of the cached profile, so it depends on a profile reply having
        // been stored.
        linkFuturePayAccount(sessionCache.getProfile().getContactNumber());
    }

    @Override
    public MutableLiveData<UserProfile> getProfileLiveData() {
        return profileLiveData;
    }

    @Override
    public void onPreferredStoreRetryNeeded() {
        // Same shared counter and delays as onProfileRetryNeeded, but only the preferred store is
        // requested again.
        retryCount++;
        final int mRetryCount = retryCount;

        if (retryCount < 3) {
            final Runnable task = () -> requestPreferredStore();
            if (!AsyncExecutor.instance.postDelayed("get_user_preferred_store", task,
                    1000L << mRetryCount,
                    TimeUnit.MILLISECONDS).isDone()) {
                Timber.d("There's an error in retrying UserPreferredStoreFetch API", new Object[0]);
            }
        }
    }

    @Override
    public boolean checkFuturePayCustomer() {
        // A cached false may simply mean not yet loaded, so storage is read; a cached true is
        // returned without reading storage.
        if (!sessionCache.isFuturePayCustomer()) {
            sessionCache.setFuturePayCustomer(userPreferences.isFuturePayCustomer());
        }
        return sessionCache.isFuturePayCustomer();
    }

    @Override
    public void onSavedAddressRetryNeeded() {
        // Same shared counter and delays as onProfileRetryNeeded; the retry goes through
        // requestSavedAddress, which passes retry false.
        retryCount++;
        final int mRetryCount = retryCount;

        if (retryCount < 3) {
            final Runnable task = () -> requestSavedAddress();
            if (!AsyncExecutor.instance.postDelayed("get_user_saved_address", task,
                    1000L << mRetryCount,
                    TimeUnit.MILLISECONDS).isDone()) {
                Timber.d("There's an error in retrying UserSavedAddressFetch API", new Object[0]);
            }
        }
    }

    @Override
    public UserProfile getUserProfile() {
        return sessionCache.getProfile();
    }

    @Override
    public PreferredStoreDetails getPreferredStore() {
        return sessionCache.getPreferredStore();
    }

    @Override
    public UserSessionCache getSessionCache() {
        return sessionCache;
    }

    @Override
    public UserSessionCache.UserState getUserState() {
        // Read from storage on every call, so it reflects setUserState at once.
        return userPreferences.getUserState();
    }

    @Override
    public boolean isFuturePayLinked() {
        return futurePayLinked;
    }

    @Override
    public void refreshUserData() {
        resetAndRefetch();
    }

    @Override
    public MutableLiveData<CartSummary> getMembershipLiveData() {
        return membershipLiveData;
    }

    public void setUserOffline() {
        userPresent = false;
    }

    public void setUserOnline() {
        // Reached from onFetchComplete once the profile, store and address replies are all cached
        // for the round. The state checks run in order. A non-member gets NON_MEMBER_USER whatever
        // store is cached. A loyal member with a store code gets HAS_PREFERRED_STORE. One with
        // only a saved address id gets NO_PREFERRED_STORE_HAS_ADDRESS. Otherwise the state is
        // NO_PREFERRED_STORE_NO_ADDRESS.
        userPresent = true;

        if (sessionCache.getProfile() != null) {
            setCrashlyticsUser(sessionCache.getProfile());
        }

        //Set user state
        if (!sessionCache.getProfile().isIsLoyalMember()) {
            setUserState(UserSessionCache.UserState.NON_MEMBER_USER);
        } else if (sessionCache.getPreferredStore().getStoreCode() != null) {
            setUserState(UserSessionCache.UserState.HAS_PREFERRED_STORE);
        } else if (sessionCache.getSavedAddress().getAddressId() != null) {
            setUserState(UserSessionCache.UserState.NO_PREFERRED_STORE_HAS_ADDRESS);
        } else {
            setUserState(UserSessionCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS);
        }

        Timber.d("user present state %s", getUserState().toString());

        //Notify all listeners
        if (listeners != null) {
            for (UserRepoListener listener : listeners) {
                // A listener gets onPrivacyPolicyRequired only when the policy is not accepted and
                // the flag is still set. The flag is cleared on the first such call, so later
                // listeners in the same loop get onUserReady.
                if (sessionCache.getProfile().isPrivacyPolicyAccepted() || !notifyPrivacyPolicy) {
                    listener.onUserReady();
                } else {
                    notifyPrivacyPolicy = false;
                    listener.onPrivacyPolicyRequired();
                }
            }
            // Emptying the list makes each registration one-shot; trackers are updated only when
            // the list has been created.
            listeners.clear();
            updateTrackers();
        }
    }

    /**
     * Reads the store straight from the API, outside the fetch round. A reply only replaces the
     * cached store; it records no tag and does not touch preferredStoreLiveData. A failure retries
     * with the backoff of onPreferredStoreRetryNeeded.
     */
    public void fetchPreferredStore() {

        onBoardingApi.fetchUserPreferredStore(userPreferences.getCustomerId())
                .enqueue("get_user_preferred_store",
                        new CallbackX<GetPreferredStoreResponse, HttpError>() {
                            @Override
                            public void onResponse(GetPreferredStoreResponse data) {
                                sessionCache.setPreferredStore(new PreferredStoreDetails(
                                        data.getResponseData().getStoreId(),
                                        data.getResponseData().getStoreCode(),
                                        data.getResponseData().getStoreName(),
                                        data.getResponseData().getStoreStatus(),
                                        data.getResponseData().getStorePostalcode(),
                                        data.getResponseData().getStoreProductType(),
                                        data.getResponseData().getHomePageCmsKey()));
                            }

                            @Override
                            public void onFailure(HttpError error, Throwable throwable) {
                                onPreferredStoreRetryNeeded();
                            }
                        });

    }

    /**
     * Replaces the APIs and the fetcher and registers with the new fetcher; this listener is not
     * removed from the previous one.
     */
    public void init(
            OnBoardingApi onBoardingApi,
            ConfigApi configApi,
            UserDataFetcher userDataFetcher) {

        this.onBoardingApi = onBoardingApi;
        this.configApi = configApi;
        this.userDataFetcher = userDataFetcher;
        userDataFetcher.addItem(this);
    }

    @Override
    public String getCustomerId() {
        return userPreferences.getCustomerId();
    }

    @Override
    public MutableLiveData<PreferredStoreDetails> getPreferredStoreLiveData() {
        return preferredStoreLiveData;
    }

    public void linkFuturePayAccount(String phoneNumber) {
        FuturePayLinkingRequest futurePayLinkingRequest = new FuturePayLinkingRequest(phoneNumber);

        // The reply is only logged; neither futurePayLinked nor storage changes.
        onBoardingApi.linkFpAccount(futurePayLinkingRequest)
                .enqueue("api/v1/futurepay/wallet/linking",
                        new CallbackX<FuturePayLinkingResponse, OtpHttpError>() {
                            @Override
                            public void onResponse(FuturePayLinkingResponse data) {
                                Timber.i("Successfully linked");
                            }

                            @Override
                            public void onFailure(OtpHttpError error, Throwable throwable) {
                                Timber.i("linked Unsuccessful");
                            }
                        });
    }

    @Override
    public void saveCustomerId(String customerId) {
        userPreferences.saveCustomerId(customerId);
        // Saving an id also marks the user as logged in.
        userPreferences.setLoggedIn(true);
    }

    @Override
    public void setSessionPreferredStore(PreferredStoreDetails preferredStore) {
        sessionCache.setPreferredStore(preferredStore);
    }

    @Override
    public void savePreferredStore(PreferredStoreDetails store) {
        // Nothing is cached or persisted until the server accepts the store; a failure is only
        // logged.
        SetPreferredStoreRequest setPreferredStoreRequest =
                new SetPreferredStoreRequest(userPreferences.getCustomerId(), store.getStoreCode());
        onBoardingApi
                .setPreferredStore(setPreferredStoreRequest)
                .enqueue("SAVE_USER_PREFERRED_STORE",
                        new CallbackX<SimplePostApiResponse, OtpHttpError>() {
                            @Override
                            public void onResponse(SimplePostApiResponse data) {
                                setSessionPreferredStore(store);
                                setUserState(UserSessionCache.UserState.HAS_PREFERRED_STORE);
                                preferredStoreLiveData.setValue(store);
                                // The follow-up read replaces the cached store with the server
                                // copy, while preferredStoreLiveData keeps the store passed in.
                                fetchPreferredStore();
                            }

                            @Override
                            public void onFailure(OtpHttpError error, Throwable throwable) {
                                Timber.e(throwable, "Saving preferred store failed");
                            }
                        });
    }

    @Override
    public void setFuturePayCustomer(boolean futurePayCustomer) {
        sessionCache.setFuturePayCustomer(futurePayCustomer);
        userPreferences.setFuturePayCustomer(futurePayCustomer);
    }

    @Override
    public void updateProfile(ProfileDetails profileDetails, ProfileUpdateCallback callback) {
        configApi
                .editProfile(profileDetails.getCustomerId(), profileDetails)
                .enqueue("api/v1/customer/{customerId}/profile",
                        new CallbackX<EditProfileSchema, HttpError>() {
                            @Override
                            public void onResponse(EditProfileSchema data) {
                                // The cached profile is updated in place before the caller hears
                                // of success.
                                sessionCache.getProfile().updateProfileDetails(profileDetails);
                                callback.onSuccess();
                            }

                            @Override
                            public void onFailure(HttpError error, Throwable throwable) {
                                // Message preference: the HTTP error's message, else the
                                // throwable's message, else an empty string.
                                if (error != null) {
                                    callback.onFailure(error.getResponseMessage());
                                } else if (throwable.getMessage() != null) {
                                    callback.onFailure(throwable.getMessage());
                                } else {
                                    callback.onFailure("");
                                }
                            }
                        });
    }

    @Override
    public void setUserState(UserSessionCache.UserState state) {
        // Only persisted; the session cache holds no state.
        userPreferences.saveUserState(state);
    }

    @Override
    public void addListener(UserRepoListener listener, boolean notifyPrivacyPolicy) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        this.notifyPrivacyPolicy = notifyPrivacyPolicy;
    }

    @Override
    public void removeListener(UserRepoListener listener) {
        // Removing a listener that is absent, or from an empty or null list, does nothing.
        if (!CollectionUtils.isEmpty(listeners) && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void saveLocation(UserLocation userLocation) {
        userPreferences.saveLocation(userLocation);
        sessionCache.setLocation(userLocation);
    }

    private void updateTrackers() {
        // The profile's contact number becomes the analytics user id.
        onboardingSession.getAnalytics().setUserId(sessionCache.getProfile().getContactNumber());
        onboardingSession.trackProfile(sessionCache.getProfile());
        onboardingSession.trackStoreSelected(sessionCache);
    }

    public void setCrashlyticsUser(UserProfile userProfile) {
        // Values are hashed before reaching Crashlytics, and each key is set only when its hash is
        // non-empty.
        String customerId = HashUtils.hash(userProfile.getCustomerId());
        String phoneNumber = HashUtils.hash(userProfile.getContactNumber());
        String email = HashUtils.hash(userProfile.getEmail());

        if (!TextUtils.isEmpty(customerId)) {
            FirebaseCrashlytics.getInstance().setUserId(customerId);
            FirebaseCrashlytics.getInstance().setCustomKey("userid", customerId);
        }

        if (!TextUtils.isEmpty(email)) {
            FirebaseCrashlytics.getInstance().setCustomKey("email", email);
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            FirebaseCrashlytics.getInstance().setCustomKey("phoneNumber", phoneNumber);
        }
    }

    @Override
    public void logout() {
        userPreferences.clear();
        onboardingSession.resetTracking();
        // The state is written after clear, so it survives the wipe of every stored key.
        setUserState(UserSessionCache.UserState.NOT_LOGGED_IN);
    }

    @Override
    public void onPreferredStoreFetched(GetPreferredStoreResponse.ResponseDataBean data) {
        // Copies the seven store fields into the session cache before counting the reply toward
        // the round.
        sessionCache.setPreferredStore(new PreferredStoreDetails(
                data.getStoreId(),
                data.getStoreCode(),
                data.getStoreName(),
                data.getStoreStatus(),
                data.getStorePostalcode(),
                data.getStoreProductType(),
                data.getHomePageCmsKey()));
        onFetchComplete();
    }

    @Override
    public void onSavedAddressFetched(UserDefaultSavedAddress data) {
        // preferredStoreLiveData.setValue is called only when the cached store is not equal to
        // preferredStoreLiveData.getValue().
        sessionCache.setSavedAddress(new UserSavedAddress(data));
        // The store compared is whatever is cached at this point: the fetched one if its reply
        // came first, otherwise the earlier value.
        PreferredStoreDetails newPreferredStore = sessionCache.getPreferredStore();
        Timber.d("prefStore==newPreferredStore.getValue() == %s",
                (newPreferredStore.equals(preferredStoreLiveData.getValue())));
        if (!newPreferredStore.equals(preferredStoreLiveData.getValue())) {
            preferredStoreLiveData.setValue(newPreferredStore);
        }
        onFetchComplete();
    }

    @Override
    public void onProfileFetched(GetUserProfileResponse userProfileResponse) {
        final UserProfile userProfile = new UserProfile(userProfileResponse.getResponseData());
        // Setting the cache first means onFetchComplete and the membership summary both read the
        // new profile.
        sessionCache.setProfile(userProfile);
        getProfileLiveData().setValue(userProfile);
        onFetchComplete();
        // The summary is rebuilt on every profile reply, after onFetchComplete may already have
        // notified listeners.
        getMembershipLiveData().setValue(getMembershipSummary());
    }

    @Override
    public void setFuturePayLinked(boolean futurePayLinked) {
        this.futurePayLinked = futurePayLinked;
    }
}
