/*
 * Declares the user-session operations used across the app: customer id and login flag, the
 * persisted user state, preferred store, saved address and location, profile and membership data,
 * FuturePay flags, and registration of UserRepoListeners that wait for user data. Preferred store,
 * profile and membership are also exposed as LiveData for observers. In UserRepositoryImpl some
 * getters read persisted storage while others read an in-memory session cache, so the two can hold
 * different values.
 */
package future.feature.userrespository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.cart.api.CartSummary;
import future.core.callback.ProfileUpdateCallback;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.network.model.UserProfile;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;

public interface UserRepository {

    void addListener(UserRepoListener listener, boolean notifyPrivacyPolicy);

    void removeListener(UserRepoListener listener);

    void saveCustomerId(String customerId);

    String getCustomerId();

    void savePreferredStore(PreferredStoreDetails store);

    PreferredStoreDetails getPreferredStore();

    UserSessionCache getSessionCache();

    UserSessionCache.UserState getUserState();

    LiveData<PreferredStoreDetails> getPreferredStoreLiveData();

    void logout();

    UserLocation getLocation();

    void saveLocation(UserLocation userLocation);

    void refreshUserProfile();

    boolean isUserPresent();

    UserProfile getUserProfile();

    boolean needsPreferredStoreSetup();

    void setUserState(UserSessionCache.UserState state);

    void setSessionPreferredStore(PreferredStoreDetails store);

    CartSummary getMembershipSummary();

    void linkFuturePay();

    MutableLiveData<UserProfile> getProfileLiveData();

    /**
     * In UserRepositoryImpl this refetches profile, preferred store and saved address, whereas
     * refreshUserProfile refetches only the profile.
     */
    void refreshUserData();

    MutableLiveData<CartSummary> getMembershipLiveData();

    UserSavedAddress getSavedAddress();

    void updateProfile(ProfileDetails profileDetails, ProfileUpdateCallback callback);

    boolean isLoggedIn();

    boolean checkFuturePayCustomer();

    void setFuturePayCustomer(boolean b);

    boolean isFuturePayLinked();

    void setFuturePayLinked(boolean futurePayLinked);
}
