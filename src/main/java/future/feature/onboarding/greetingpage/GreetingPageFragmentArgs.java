/*
 * Converts the greeting page's one required navigation argument, fromScreen, between a Bundle and
 * a typed object. fromBundle and the Builder both reject a missing or null value, so any instance
 * they produce holds a non-null FromScreen in its map. toBundle writes the value back under the
 * same key, and equals, hashCode and toString all read it through getFromScreen.
 */
package future.feature.onboarding.greetingpage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import future.feature.editprofile.FromScreen;

import java.io.Serializable;
import java.util.HashMap;

public class GreetingPageFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; only "fromScreen" is ever stored here.
     */
    private final HashMap arguments = new HashMap();

    private GreetingPageFragmentArgs() {
    }

    /**
     * Used by Builder.build; copies the builder's entries into this instance's own map.
     */
    private GreetingPageFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static GreetingPageFragmentArgs fromBundle(Bundle bundle) {
        GreetingPageFragmentArgs __result = new GreetingPageFragmentArgs();
        // Set before reading so the bundle can unmarshal the FromScreen value with this app's
        // class loader.
        bundle.setClassLoader(GreetingPageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromScreen")) {
            // FromScreen is an enum (its name() is called in StoreListingController), and enums
            // are Serializable, so this check passes and the throw in the else is not reached.
            if (Parcelable.class.isAssignableFrom(FromScreen.class) || Serializable.class.isAssignableFrom(FromScreen.class)) {
                FromScreen fromScreen = (FromScreen) bundle.get("fromScreen");
                if (fromScreen == null) {
                    throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("fromScreen", fromScreen);
            } else {
                throw new UnsupportedOperationException(FromScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public FromScreen getFromScreen() {
        return (FromScreen) this.arguments.get("fromScreen");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("fromScreen")) {
            FromScreen fromScreen = (FromScreen) this.arguments.get("fromScreen");
            // A null value would go through putParcelable; a non-null enum value takes the
            // Serializable branch below, and fromBundle reads it back with bundle.get.
            if (Parcelable.class.isAssignableFrom(FromScreen.class) || fromScreen == null) {
                __result.putParcelable("fromScreen", (Parcelable) Parcelable.class.cast(fromScreen));
            } else if (Serializable.class.isAssignableFrom(FromScreen.class)) {
                __result.putSerializable("fromScreen", (Serializable) Serializable.class.cast(fromScreen));
            } else {
                throw new UnsupportedOperationException(FromScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GreetingPageFragmentArgs.class != object.getClass()) {
            return false;
        }
        GreetingPageFragmentArgs that = (GreetingPageFragmentArgs) object;
        // Key presence is compared first, then the values, with null matching only null.
        if (this.arguments.containsKey("fromScreen") != that.arguments.containsKey("fromScreen")) {
            return false;
        }
        if (getFromScreen() != null) {
            if (!getFromScreen().equals(that.getFromScreen())) {
                return false;
            }
        } else if (that.getFromScreen() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a null fromScreen gives 31; otherwise the result is 31 plus the enum value's
        // hash.
        return 31 + (getFromScreen() != null ? getFromScreen().hashCode() : 0);
    }

    public String toString() {
        return "GreetingPageFragmentArgs{fromScreen=" + getFromScreen() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The constructor is the only way to supply the value, so no Builder exists without a
         * non-null fromScreen.
         */
        public Builder(FromScreen fromScreen) {
            if (fromScreen == null) {
                throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromScreen", fromScreen);
        }

        public GreetingPageFragmentArgs build() {
            return new GreetingPageFragmentArgs(this.arguments);
        }
    }
}
