/*
 * Holds the two navigation arguments of the saved-address screen in a map keyed by argument name.
 * fromBundle reads and checks them from a Bundle, toBundle writes back the keys that are present,
 * and the builder makes an instance directly. sourceScreen is required and non-null.
 * fallbackFragment is required as a key but may hold null. equals and hashCode compare both
 * values, and equals also compares which keys are present.
 */
package future.feature.accounts.savedaddresslist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import future.feature.accounts.editdeliveryaddress.SourceScreen;

import java.io.Serializable;
import java.util.HashMap;

public class SavedAddressFragmentArgs implements NavArgs {
	@SuppressWarnings("unchecked")
	public static SavedAddressFragmentArgs fromBundle(Bundle bundle) {
		SavedAddressFragmentArgs __result = new SavedAddressFragmentArgs();
		// Sets the class loader so the stored SourceScreen value can be read back from the bundle.
		bundle.setClassLoader(SavedAddressFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("sourceScreen")) {
			// Rejects a SourceScreen type that implements neither Parcelable nor Serializable,
			// since a bundle could not carry it.
			if (!Parcelable.class.isAssignableFrom(SourceScreen.class) &&
					!Serializable.class.isAssignableFrom(SourceScreen.class)) {
				throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			SourceScreen sourceScreen = (SourceScreen) bundle.get("sourceScreen");
			if (sourceScreen == null) {
				throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
			}
			__result.values.put("sourceScreen", sourceScreen);
		} else {
			throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("fallbackFragment")) {
			// The key must exist, but its value may be null; getString then returns null, and null
			// is stored.
			String fallbackFragment = bundle.getString("fallbackFragment");
			__result.values.put("fallbackFragment", fallbackFragment);
		} else {
			throw new IllegalArgumentException("Required argument \"fallbackFragment\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	/**
	 * Raw map keyed by argument name. Whether a key is present, not only its value, matters to
	 * toBundle and equals.
	 */
	private final HashMap values = new HashMap();

	private SavedAddressFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private SavedAddressFragmentArgs(HashMap argumentsMap) {
		// Used only by the builder; it copies the builder's map, so later builder changes do not
		// reach this instance.
		this.values.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	public SourceScreen getSourceScreen() {
		return (SourceScreen) values.get("sourceScreen");
	}

	@SuppressWarnings("unchecked")
	public String getFallbackFragment() {
		return (String) values.get("fallbackFragment");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (values.containsKey("sourceScreen")) {
			SourceScreen sourceScreen = (SourceScreen) values.get("sourceScreen");
			// A null sourceScreen takes the Parcelable branch and is written as a null parcelable.
			// Otherwise Parcelable is preferred over Serializable.
			if (Parcelable.class.isAssignableFrom(SourceScreen.class) || sourceScreen == null) {
				__result.putParcelable("sourceScreen", (Parcelable) Parcelable.class.cast(sourceScreen));
			} else if (Serializable.class.isAssignableFrom(SourceScreen.class)) {
				__result.putSerializable("sourceScreen", (Serializable) Serializable.class.cast(sourceScreen));
			} else {
				throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		if (values.containsKey("fallbackFragment")) {
			String fallbackFragment = (String) values.get("fallbackFragment");
			__result.putString("fallbackFragment", fallbackFragment);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object != null && getClass() == object.getClass()) {
			SavedAddressFragmentArgs that = (SavedAddressFragmentArgs) object;
			// Two instances differ when one has a key the other lacks, even if both values read as
			// null.
			if (values.containsKey("sourceScreen") != that.values.containsKey("sourceScreen")) {
				return false;
			}
			if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
				return false;
			}
			if (values.containsKey("fallbackFragment") != that.values.containsKey("fallbackFragment")) {
				return false;
			}
			if (getFallbackFragment() != null ? !getFallbackFragment().equals(that.getFallbackFragment()) : that.getFallbackFragment() != null) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Built only from the values, so instances that differ only in key presence can share a
		// hash, which equals still tells apart.
		int result = 1;
		result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
		result = 31 * result + (getFallbackFragment() != null ? getFallbackFragment().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SavedAddressFragmentArgs{"
		+ "sourceScreen=" + getSourceScreen()
		+ ", fallbackFragment=" + getFallbackFragment()
		+ "}";
	}

	public static class SavedAddressFragmentArgsBuilder {
		private final HashMap values = new HashMap();

		/**
		 * The builder always records both keys, so its result passes the presence checks in
		 * toBundle and equals. Only sourceScreen must be non-null.
		 */
		public SavedAddressFragmentArgsBuilder(SourceScreen sourceScreen, String fallbackFragment) {
			if (sourceScreen == null) {
				throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
			}
			this.values.put("sourceScreen", sourceScreen);
			this.values.put("fallbackFragment", fallbackFragment);
		}

		@SuppressWarnings("unchecked")
		public SavedAddressFragmentArgs build() {
			SavedAddressFragmentArgs result = new SavedAddressFragmentArgs(values);
			return result;
		}
	}
}
