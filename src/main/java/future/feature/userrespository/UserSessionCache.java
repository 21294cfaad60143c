/*
 * Holds the current user's profile, saved address, preferred store, location and FuturePay flag in
 * memory for one repository instance; nothing here is persisted. Profile, address and store start
 * as empty objects, so their getters return non-null values until a setter is given null, while
 * location starts null.
 */
package future.feature.userrespository;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.network.model.UserProfile;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;

import java.util.ArrayList;

public class UserSessionCache {

    /**
     * Persisted by name through UserStorage. Renaming a constant makes a stored value read
     * back as NOT_LOGGED_IN.
     */
    public enum UserState {NOT_LOGGED_IN, OTP_VERIFIED, HAS_PREFERRED_STORE, NO_PREFERRED_STORE, NO_PREFERRED_STORE_NO_ADDRESS, NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION, NO_PREFERRED_STORE_HAS_ADDRESS, NON_MEMBER_USER}

    private UserProfile profile = new UserProfile();
    private UserSavedAddress savedAddress = new UserSavedAddress();
    private PreferredStoreDetails preferredStore = new PreferredStoreDetails();
    /**
     * Left null until UserRepositoryImpl.getLocation or saveLocation fills it from storage.
     */
    private UserLocation location;
    /**
     * checkFuturePayCustomer treats false as not loaded and rereads storage, so only a true value
     * is served from here alone.
     */
    private boolean futurePayCustomer;

    public UserSessionCache() {
        new ArrayList<>();
        futurePayCustomer = false;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public PreferredStoreDetails getPreferredStore() {
        return preferredStore;
    }

    public UserSavedAddress getSavedAddress() {
        return savedAddress;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public UserLocation getLocation() {
        return location;
    }

    public void setPreferredStore(PreferredStoreDetails preferredStore) {
        this.preferredStore = preferredStore;
    }

    public void setSavedAddress(UserSavedAddress savedAddress) {
        this.savedAddress = savedAddress;
    }

    public boolean isFuturePayCustomer() {
        return futurePayCustomer;
    }

    public void setFuturePayCustomer(boolean futurePayCustomer) {
        this.futurePayCustomer = futurePayCustomer;
    }

    public void setLocation(UserLocation location) {
        this.location = location;
    }
}
