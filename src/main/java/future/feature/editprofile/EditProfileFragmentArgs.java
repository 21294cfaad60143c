/*
 * Holds the single required navigation argument, fromScreen, in a map keyed by its name.
 * fromBundle reads and checks it from a Bundle, Builder creates one from a value, and toBundle
 * writes it back. equals, hashCode and toString consider only that value. Both the Bundle path and
 * the Builder reject null, so instances made through them hold a non-null FromScreen.
 */
package future.feature.editprofile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EditProfileFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "fromScreen" is the only key read or written.
   */
  private final HashMap arguments = new HashMap();

  private EditProfileFragmentArgs() {
  }

  /**
   * Copies the builder's entries so the new instance does not share the builder's map.
   */
  private EditProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EditProfileFragmentArgs fromBundle(Bundle bundle) {
    EditProfileFragmentArgs __result = new EditProfileFragmentArgs();
    // Setting the class loader lets the bundle unmarshal this package's types when the value is
    // read.
    bundle.setClassLoader(EditProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromScreen")) {
      // FromScreen is an enum, and Java enums are Serializable, so this check passes and the
      // exception in the else branch is not reached for this type.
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
      // A missing key is an error rather than a default, so any bundle passed here must contain
      // fromScreen.
      throw new IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public FromScreen getFromScreen() {
    return (FromScreen) arguments.get("fromScreen");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fromScreen")) {
      FromScreen fromScreen = (FromScreen) arguments.get("fromScreen");
      // For the enum, the Parcelable check is false and the value is non-null, so the value is
      // written with putSerializable. For example, BASKET is stored as a serializable under
      // "fromScreen".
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditProfileFragmentArgs that = (EditProfileFragmentArgs) object;
    if (arguments.containsKey("fromScreen") != that.arguments.containsKey("fromScreen")) {
      return false;
    }
    // This is a null-safe comparison. Enum values are singletons, so equals here is identity.
    if (getFromScreen() != null ? !getFromScreen().equals(that.getFromScreen()) : that.getFromScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: the result is 31 * 1 + fromScreen.hashCode(), or 31 when the value is null.
    result = 31 * result + (getFromScreen() != null ? getFromScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditProfileFragmentArgs{"
        + "fromScreen=" + getFromScreen()
        + "}";
  }

  /**
   * Requires the value up front because the argument has no default.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FromScreen fromScreen) {
      if (fromScreen == null) {
        throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromScreen", fromScreen);
    }

    public EditProfileFragmentArgs build() {
      EditProfileFragmentArgs result = new EditProfileFragmentArgs(arguments);
      return result;
    }
  }
}
