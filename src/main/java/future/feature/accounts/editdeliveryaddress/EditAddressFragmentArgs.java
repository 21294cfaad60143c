/*
 * Carries the arguments for an edit-address screen in a single HashMap keyed by argument name, and
 * converts them to and from an Android Bundle. sourceScreen and selectedSavedAddress are required
 * and must be non-null, and both fromBundle and the Builder enforce this. becomeMember and
 * fallbackFragment are optional, and a key is stored only when a value was actually supplied.
 * equals checks key presence as well as values, and toBundle writes only the keys that are
 * present. Instances are created only through fromBundle or the Builder, because both constructors
 * are private.
 */
package future.feature.accounts.editdeliveryaddress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;

import java.io.Serializable;
import java.util.HashMap;

public class EditAddressFragmentArgs implements NavArgs {
  /**
   * Raw map shared by all getters; a missing key and a key mapped to null both read back as null,
   * except becomeMember, which reads back as false.
   */
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static EditAddressFragmentArgs fromBundle(Bundle bundle) {
    EditAddressFragmentArgs __result = new EditAddressFragmentArgs();
    // Setting the class loader lets the bundle unmarshal Parcelable or Serializable values of this
    // app's classes when they are read below.
    bundle.setClassLoader(EditAddressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sourceScreen")) {
      SourceScreen sourceScreen;
      // The test looks only at the declared class, never at the stored value, so it gives the same
      // outcome on every call.
      if (Parcelable.class.isAssignableFrom(SourceScreen.class) || Serializable.class.isAssignableFrom(SourceScreen.class)) {
        sourceScreen = (SourceScreen) bundle.get("sourceScreen");
      } else {
        throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected just like a missing one.
      if (sourceScreen == null) {
        throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("sourceScreen", sourceScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
    }
    // If the bundle has no becomeMember, no key is stored, so getBecomeMember returns false.
    if (bundle.containsKey("becomeMember")) {
      boolean becomeMember;
      becomeMember = bundle.getBoolean("becomeMember");
      __result.values.put("becomeMember", becomeMember);
    } 
    // selectedSavedAddress follows the same rules as sourceScreen: it must be present, of a
    // storable type, and non-null.
    if (bundle.containsKey("selectedSavedAddress")) {
      SelectedSavedAddress selectedSavedAddress;
      if (Parcelable.class.isAssignableFrom(SelectedSavedAddress.class) || Serializable.class.isAssignableFrom(SelectedSavedAddress.class)) {
        selectedSavedAddress = (SelectedSavedAddress) bundle.get("selectedSavedAddress");
      } else {
        throw new UnsupportedOperationException(SelectedSavedAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (selectedSavedAddress == null) {
        throw new IllegalArgumentException("Argument \"selectedSavedAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("selectedSavedAddress", selectedSavedAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSavedAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fallbackFragment")) {
      String fallbackFragment;
      // getString may return null, and that null is still stored, so containsKey stays true for
      // it.
      fallbackFragment = bundle.getString("fallbackFragment");
      __result.values.put("fallbackFragment", fallbackFragment);
    } 
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFallbackFragment() {
    return (String) values.get("fallbackFragment");
  }

  @SuppressWarnings("unchecked")
  public SelectedSavedAddress getSelectedSavedAddress() {
    return (SelectedSavedAddress) values.get("selectedSavedAddress");
  }

  @SuppressWarnings("unchecked")
  public SourceScreen getSourceScreen() {
    return (SourceScreen) values.get("sourceScreen");
  }

  /**
   * Returns false when becomeMember was never set. equals, hashCode and toString call this getter
   * too.
   */
  public boolean getBecomeMember() {
    Object becomeMember = values.get("becomeMember");
    return becomeMember != null && (boolean) becomeMember;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so a bundle built from this object and read back
    // through fromBundle keeps the same set of keys.
    if (values.containsKey("sourceScreen")) {
      SourceScreen sourceScreen = (SourceScreen) values.get("sourceScreen");
      // A null value also takes the Parcelable branch, writing a null entry under the key instead
      // of throwing.
      if (Parcelable.class.isAssignableFrom(SourceScreen.class) || sourceScreen == null) {
        __result.putParcelable("sourceScreen", (Parcelable) Parcelable.class.cast(sourceScreen));
      } else if (Serializable.class.isAssignableFrom(SourceScreen.class)) {
        __result.putSerializable("sourceScreen", (Serializable) Serializable.class.cast(sourceScreen));
      } else {
        throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("becomeMember")) {
      boolean becomeMember = (boolean) values.get("becomeMember");
      __result.putBoolean("becomeMember", becomeMember);
    }
    if (values.containsKey("selectedSavedAddress")) {
      SelectedSavedAddress selectedSavedAddress = (SelectedSavedAddress) values.get("selectedSavedAddress");
      if (Parcelable.class.isAssignableFrom(SelectedSavedAddress.class) || selectedSavedAddress == null) {
        __result.putParcelable("selectedSavedAddress", (Parcelable) Parcelable.class.cast(selectedSavedAddress));
      } else if (Serializable.class.isAssignableFrom(SelectedSavedAddress.class)) {
        __result.putSerializable("selectedSavedAddress", (Serializable) Serializable.class.cast(selectedSavedAddress));
      } else {
        throw new UnsupportedOperationException(SelectedSavedAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("fallbackFragment")) {
      String fallbackFragment = (String) values.get("fallbackFragment");
      __result.putString("fallbackFragment", fallbackFragment);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditAddressFragmentArgs that = (EditAddressFragmentArgs) object;
    // Key presence is compared before values, so a copy with becomeMember stored as false differs
    // from one where it was never set, even though getBecomeMember returns false for both.
    if (values.containsKey("sourceScreen") != that.values.containsKey("sourceScreen")) {
      return false;
    }
    if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
      return false;
    }
    if (values.containsKey("becomeMember") != that.values.containsKey("becomeMember")) {
      return false;
    }
    if (getBecomeMember() != that.getBecomeMember()) {
      return false;
    }
    if (values.containsKey("selectedSavedAddress") != that.values.containsKey("selectedSavedAddress")) {
      return false;
    }
    if (getSelectedSavedAddress() != null ? !getSelectedSavedAddress().equals(that.getSelectedSavedAddress()) : that.getSelectedSavedAddress() != null) {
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

  @Override
  public int hashCode() {
    // Each argument is folded in with the multiplier 31 in the order shown; with all four null or
    // false the result is 1·31⁴ = 923521. The two becomeMember cases that equals tells apart share
    // one hash, which is allowed.
    int result = 1;
    result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
    result = 31 * result + (getBecomeMember() ? 1 : 0);
    result = 31 * result + (getSelectedSavedAddress() != null ? getSelectedSavedAddress().hashCode() : 0);
    result = 31 * result + (getFallbackFragment() != null ? getFallbackFragment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditAddressFragmentArgs{"
        + "sourceScreen=" + getSourceScreen()
        + ", becomeMember=" + getBecomeMember()
        + ", selectedSavedAddress=" + getSelectedSavedAddress()
        + ", fallbackFragment=" + getFallbackFragment()
        + "}";
  }

  private EditAddressFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so later setter calls on the same Builder do not change
   * an instance that was already built.
   */
  private EditAddressFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * Collects arguments in its own map; the required pair is fixed in the constructor, and the
   * optional ones are added through chained setters.
   */
  public static class Builder {
    private final HashMap values = new HashMap();

    /**
     * sourceScreen is checked first, so if both arguments are null the message names sourceScreen.
     */
    public Builder(SourceScreen sourceScreen, SelectedSavedAddress selectedSavedAddress) {
      if (sourceScreen == null) {
        throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
      }
      this.values.put("sourceScreen", sourceScreen);
      if (selectedSavedAddress == null) {
        throw new IllegalArgumentException("Argument \"selectedSavedAddress\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selectedSavedAddress", selectedSavedAddress);
    }

    /**
     * Each call produces a new, independent instance from the builder's current entries.
     */
    public EditAddressFragmentArgs build() {
      EditAddressFragmentArgs result = new EditAddressFragmentArgs(values);
      return result;
    }

    /**
     * Null is accepted and stored as a present key, which toBundle then writes as a null string.
     */
    public Builder setFallbackFragment(String fallbackFragment) {
      this.values.put("fallbackFragment", fallbackFragment);
      return this;
    }

    /**
     * Storing the value, even false, makes the key present, which matters for equals and toBundle.
     */
    public Builder setBecomeMember(boolean becomeMember) {
      this.values.put("becomeMember", becomeMember);
      return this;
    }
  }
}
