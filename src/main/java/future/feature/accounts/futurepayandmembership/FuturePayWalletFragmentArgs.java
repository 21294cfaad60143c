/*
 * Holds the single required "source" string for FuturePayWalletFragment in a map. fromBundle reads
 * it from a navigation Bundle, Builder sets it directly, and toBundle writes it back. Both
 * constructors are private, and both fromBundle and Builder throw IllegalArgumentException on a
 * missing or null source, so every instance carries a non-null source. Equality and hashing depend
 * on that value alone.
 */
package future.feature.accounts.futurepayandmembership;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FuturePayWalletFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private FuturePayWalletFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FuturePayWalletFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FuturePayWalletFragmentArgs fromBundle(Bundle bundle) {
    FuturePayWalletFragmentArgs __result = new FuturePayWalletFragmentArgs();
    bundle.setClassLoader(FuturePayWalletFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FuturePayWalletFragmentArgs that = (FuturePayWalletFragmentArgs) object;
    // Key presence is compared first, then the values, with two nulls counted equal.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the source hash, or 0 for null. For source "x" the result is 31 * 1
    // + 120 = 151, so equal args give equal hashes.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FuturePayWalletFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  /**
   * Builder takes the required source up front and has no setters. build copies its map into a new
   * instance with putAll, so each build returns a separate object.
   */
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    public FuturePayWalletFragmentArgs build() {
      FuturePayWalletFragmentArgs result = new FuturePayWalletFragmentArgs(arguments);
      return result;
    }

  }
}
