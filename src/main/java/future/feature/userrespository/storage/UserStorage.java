/*
 * Persists the user's session values in the private SharedPreferences file "user_repo": customer
 * id, logged-in flag, user state, FuturePay flag and the selected location. Every write goes
 * through apply, which updates the in-memory preferences at once and writes to disk in the
 * background, so a read right after a write sees the new value. Reads fall back to defaults: an
 * empty customer id, false flags, NOT_LOGGED_IN and a null location.
 */
package future.feature.userrespository.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import future.feature.userrespository.UserLocation;
import future.feature.userrespository.UserSessionCache;

public class UserStorage {

    private final SharedPreferences sharedPreferences;

    public UserStorage(Context context) {
        sharedPreferences = context.getSharedPreferences("user_repo", Context.MODE_PRIVATE);
    }

    public String getCustomerId() {
        return sharedPreferences.getString(Keys.KEY_CUSTOMER_ID, "");
    }

    public UserSessionCache.UserState getUserState() {
        // The state is written with String.valueOf, which gives the constant name, and matched
        // back ignoring case; an empty or unknown string falls through to NOT_LOGGED_IN.
        String state =
                sharedPreferences.getString(Keys.KEY_USER_STATE, "");

        UserSessionCache.UserState[] userStates = UserSessionCache.UserState.values();
        for (UserSessionCache.UserState userState : userStates) {
            if (state.equalsIgnoreCase(userState.toString())) {
                return userState;
            }
        }
        return UserSessionCache.UserState.NOT_LOGGED_IN;
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(Keys.KEY_USER_LOGGED_IN , false);
    }

    /**
     * Removes every key in the file, including customer id, state and location.
     */
    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public boolean isFuturePayCustomer(){
        return sharedPreferences.getBoolean(Keys.KEY_FUTURE_PAY_CUSTOMER,false);
    }

    public UserLocation getLocation() {
        // Coordinates are stored as strings and default to "0". A location is returned only when
        // both parse above zero, so the default gives null. Any saved point with a latitude or
        // longitude of zero or below also gives null, such as latitude -33.8.
        final String latitude = sharedPreferences.getString(Keys.KEY_USER_SELECTED_LATITUDE, "0");
        final String longitude = sharedPreferences.getString(Keys.KEY_USER_SELECTED_LONGITUDE, "0");
        if (Double.valueOf(latitude) > 0 && Double.valueOf(longitude) > 0) {
            return new UserLocation(sharedPreferences.getString(Keys.KEY_USER_SELECTED_ADDRESS, null),
                    new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
        }
        return null;
    }

    public void saveCustomerId(String customerId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Keys.KEY_CUSTOMER_ID, customerId);
        editor.apply();
    }

    public void saveUserState(UserSessionCache.UserState state) {
        // A null state is ignored, leaving the previous state stored.
        if (state != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(Keys.KEY_USER_STATE, String.valueOf(state));
            editor.apply();
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Keys.KEY_USER_LOGGED_IN, loggedIn);
        editor.apply();
    }

    /**
     * A null location is ignored and leaves the stored coordinates unchanged. A null address
     * removes the stored one, so getLocation reads it back as null.
     */
    public void saveLocation(UserLocation userLocation) {
        if (userLocation != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Coordinates are written as decimal strings so that getLocation can parse them back
            // with Double.valueOf.
            editor.putString(Keys.KEY_USER_SELECTED_LATITUDE,
                    String.valueOf(userLocation.getLatLng().latitude));
            editor.putString(Keys.KEY_USER_SELECTED_LONGITUDE,
                    String.valueOf(userLocation.getLatLng().longitude));
            editor.putString(Keys.KEY_USER_SELECTED_ADDRESS, userLocation.getAddress());
            editor.apply();
        }
    }

    public void setFuturePayCustomer(boolean futurePayCustomer){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Keys.KEY_FUTURE_PAY_CUSTOMER, futurePayCustomer);
        editor.apply();
    }

    /**
     * These strings are the stored key names; changing one makes values saved under the old name
     * unreadable.
     */
    static class Keys {

        static final String KEY_CUSTOMER_ID = "customer_id";
        static final String KEY_USER_LOGGED_IN = "user_logged_in";
        static final String KEY_FUTURE_PAY_CUSTOMER = "key_if_user_future_pay_customer";

        static final String KEY_USER_STATE = "user_state";

        static final String KEY_USER_SELECTED_LATITUDE = "key_user_selected_latitude";
        static final String KEY_USER_SELECTED_LONGITUDE = "key_user_selected_longitude";
        static final String KEY_USER_SELECTED_ADDRESS = "key_user_selected_address";

    }
}
