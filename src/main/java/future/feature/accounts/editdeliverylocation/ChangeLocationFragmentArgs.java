/*
 * Holds the change-location fragment's navigation arguments in a raw HashMap keyed by argument
 * name. fromBundle reads a Bundle and requires sourceScreen and addressState, while action,
 * becomeMember and fallbackFragment are optional. Builder fills the same kind of map, taking the
 * two required values in its constructor. toBundle writes back only the keys present. equals
 * compares both the presence and the value of each key, while hashCode uses values only.
 */
package future.feature.accounts.editdeliverylocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavArgs;

import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeLocationFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ChangeLocationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ChangeLocationFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder calls do not change an instance that was
        // already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ChangeLocationFragmentArgs fromBundle(Bundle bundle) {
        ChangeLocationFragmentArgs __result = new ChangeLocationFragmentArgs();
        // The app's class loader is set so that stored enum or parcelable values can be read back
        // with the app's classes.
        bundle.setClassLoader(ChangeLocationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sourceScreen")) {
            // The test is on the type, not the value. If SourceScreen were neither Parcelable nor
            // Serializable, every bundle with this key would throw.
            if (Parcelable.class.isAssignableFrom(SourceScreen.class) || Serializable.class.isAssignableFrom(SourceScreen.class)) {
                SourceScreen sourceScreen;
                // The cast throws ClassCastException if the bundle holds a value of another type
                // under this key.
                sourceScreen = (SourceScreen) bundle.get("sourceScreen");
                if (sourceScreen == null) {
                    throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("sourceScreen", sourceScreen);
            } else {
                throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
        }
        // Stored only when the key exists, so an absent flag stays absent in the map instead of
        // becoming false.
        if (bundle.containsKey("action")) {
            boolean action;
            action = bundle.getBoolean("action");
            __result.arguments.put("action", action);
        }
        if (bundle.containsKey("becomeMember")) {
            boolean becomeMember;
            becomeMember = bundle.getBoolean("becomeMember");
            __result.arguments.put("becomeMember", becomeMember);
        }
        if (bundle.containsKey("addressState")) {
            if (Parcelable.class.isAssignableFrom(AddressState.class) || Serializable.class.isAssignableFrom(AddressState.class)) {
                AddressState addressState;
                addressState = (AddressState) bundle.get("addressState");
                if (addressState == null) {
                    throw new IllegalArgumentException("Argument \"addressState\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("addressState", addressState);
            } else {
                throw new UnsupportedOperationException(AddressState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"addressState\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fallbackFragment")) {
            String fallbackFragment;
            // A key present with a null string is stored as null, which still counts as present.
            fallbackFragment = bundle.getString("fallbackFragment");
            __result.arguments.put("fallbackFragment", fallbackFragment);
        }
        return __result;
    }

    /**
     * Gets the value of the "sourceScreen" argument. This will always succeed for an instance of ChangeLocationFragmentArgs retrieved with {@link future.feature.accounts.editdeliverylocation.ChangeLocationFragmentArgs#fromBundle(Bundle)}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SourceScreen getSourceScreen() {
        // Also always present for an instance made by Builder, because its constructor requires
        // the value.
        return (SourceScreen) arguments.get("sourceScreen");
    }

    /**
     * An absent entry reads as false, as Bundle.getBoolean does. The same holds for
     * getBecomeMember.
     */
    @SuppressWarnings("unchecked")
    public boolean getAction() {
        return Boolean.TRUE.equals(arguments.get("action"));
    }

    @SuppressWarnings("unchecked")
    public boolean getBecomeMember() {
        return Boolean.TRUE.equals(arguments.get("becomeMember"));
    }

    /**
     * Gets the value of the "addressState" argument. This will always succeed for an instance of ChangeLocationFragmentArgs retrieved with {@link future.feature.accounts.editdeliverylocation.ChangeLocationFragmentArgs#fromBundle(Bundle)}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public AddressState getAddressState() {
        return (AddressState) arguments.get("addressState");
    }

    /**
     * Gets the value of the "fallbackFragment" argument. This will always succeed for an instance of ChangeLocationFragmentArgs retrieved with {@link future.feature.accounts.editdeliverylocation.ChangeLocationFragmentArgs#fromBundle(Bundle)}.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getFallbackFragment() {
        // Null both when the key is absent and when null was stored.
        return (String) arguments.get("fallbackFragment");
    }

    /**
     * Two instances are equal only if every key has the same presence and the same value. A
     * fallbackFragment stored as null differs from one never set. The boolean getters read an
     * absent action or becomeMember as false.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChangeLocationFragmentArgs that = (ChangeLocationFragmentArgs) object;
        if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
            return false;
        }
        if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
            return false;
        }
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        // Presence is checked first because getAction reads absent as false. For example, one
        // instance with action false and one without action have equal values but are still
        // unequal.
        if (getAction() != that.getAction()) {
            return false;
        }
        if (arguments.containsKey("becomeMember") != that.arguments.containsKey("becomeMember")) {
            return false;
        }
        if (getBecomeMember() != that.getBecomeMember()) {
            return false;
        }
        if (arguments.containsKey("addressState") != that.arguments.containsKey("addressState")) {
            return false;
        }
        if (getAddressState() != null ? !getAddressState().equals(that.getAddressState()) : that.getAddressState() != null) {
            return false;
        }
        if (arguments.containsKey("fallbackFragment") != that.arguments.containsKey("fallbackFragment")) {
            return false;
        }
        if (getFallbackFragment() != null ? !getFallbackFragment().equals(that.getFallbackFragment()) : that.getFallbackFragment() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Combines values with the usual 31 multiplier. Absent and false flags add the same 0, so
        // instances that differ only in presence can share a hash, while equal instances always
        // hash alike.
        int result = 1;
        result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
        result = 31 * result + (getAction() ? 1 : 0);
        result = 31 * result + (getBecomeMember() ? 1 : 0);
        result = 31 * result + (getAddressState() != null ? getAddressState().hashCode() : 0);
        result = 31 * result + (getFallbackFragment() != null ? getFallbackFragment().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ChangeLocationFragmentArgs{"
                + "sourceScreen=" + getSourceScreen()
                + ", action=" + getAction()
                + ", becomeMember=" + getBecomeMember()
                + ", addressState=" + getAddressState()
                + ", fallbackFragment=" + getFallbackFragment()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("sourceScreen")) {
            SourceScreen sourceScreen = (SourceScreen) arguments.get("sourceScreen");
            // A null value takes the Parcelable branch, since casting null succeeds, and is
            // written with putParcelable as null.
            if (Parcelable.class.isAssignableFrom(SourceScreen.class) || sourceScreen == null) {
                __result.putParcelable("sourceScreen", (Parcelable) Parcelable.class.cast(sourceScreen));
            } else if (Serializable.class.isAssignableFrom(SourceScreen.class)) {
                __result.putSerializable("sourceScreen", (Serializable) Serializable.class.cast(sourceScreen));
            } else {
                throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("action")) {
            // The stored values are Boolean objects, so this cast unboxes them.
            boolean action = (boolean) arguments.get("action");
            __result.putBoolean("action", action);
        }
        if (arguments.containsKey("becomeMember")) {
            boolean becomeMember = (boolean) arguments.get("becomeMember");
            __result.putBoolean("becomeMember", becomeMember);
        }
        if (arguments.containsKey("addressState")) {
            AddressState addressState = (AddressState) arguments.get("addressState");
            if (Parcelable.class.isAssignableFrom(AddressState.class) || addressState == null) {
                __result.putParcelable("addressState", (Parcelable) Parcelable.class.cast(addressState));
            } else if (Serializable.class.isAssignableFrom(AddressState.class)) {
                __result.putSerializable("addressState", (Serializable) Serializable.class.cast(addressState));
            } else {
                throw new UnsupportedOperationException(AddressState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("fallbackFragment")) {
            String fallbackFragment = (String) arguments.get("fallbackFragment");
            __result.putString("fallbackFragment", fallbackFragment);
        }
        return __result;
    }

    /**
     * Requires both mandatory arguments up front. Each setter overwrites any earlier value for its
     * key and returns this for chaining.
     */
    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SourceScreen sourceScreen, @NonNull AddressState addressState) {
            // Enforces the annotation at runtime for callers that pass null anyway.
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceScreen", sourceScreen);
            if (addressState == null) {
                throw new IllegalArgumentException("Argument \"addressState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressState", addressState);
        }

        @NonNull
        public ChangeLocationFragmentArgs build() {
            // Can be called repeatedly, and each instance gets its own copy of the map.
            ChangeLocationFragmentArgs result = new ChangeLocationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder becomeMember(boolean becomeMember) {
            this.arguments.put("becomeMember", becomeMember);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder action(boolean action) {
            this.arguments.put("action", action);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder fallbackFragment(@Nullable String fallbackFragment) {
            // A null value is stored as a present key. toBundle later writes it with putString as
            // null.
            this.arguments.put("fallbackFragment", fallbackFragment);
            return this;
        }
    }
}
