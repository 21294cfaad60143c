/*
 * Holds the three navigation arguments of the web view screen (title, url, back_press_handling) in
 * an untyped HashMap, keyed by the same strings the fragment reads from its Bundle. A Builder
 * fills the map, and build copies it into a new instance. toBundle writes only the keys that were
 * set, so an unset value is absent from the Bundle rather than written as null or false. equals
 * compares which keys are present as well as their values, while hashCode and toString use only
 * the values.
 */
package future.feature.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CustomWebViewFragmentArgs implements NavArgs {
  /**
   * Raw map whose getters cast each value back to its type, so each key must only be stored
   * through the matching Builder setter.
   */
  private final HashMap arguments = new HashMap();

  private CustomWebViewFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setter calls on the same Builder don't change an instance
   * already built.
   */
  private CustomWebViewFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    // Null both when the title was never set and when it was set to null.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public boolean getBackPressHandling() {
    // Unboxes the stored value; an unset back_press_handling reads as false. equals, hashCode
    // and toString call this too.
    Object value = arguments.get("back_press_handling");
    return value != null && (boolean) value;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("back_press_handling")) {
      // Unboxing is safe here because setBackPressHandling takes a primitive, so the stored
      // Boolean is never null.
      boolean backPressHandling = (boolean) arguments.get("back_press_handling");
      __result.putBoolean("back_press_handling", backPressHandling);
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
    CustomWebViewFragmentArgs that = (CustomWebViewFragmentArgs) object;
    // Presence is checked on its own, so args with title set to null differ from args with no
    // title, even though getTitle returns null for both.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    // An explicit false and an unset flag compare unequal here, although getBackPressHandling
    // returns false for both.
    if (arguments.containsKey("back_press_handling") != that.arguments.containsKey("back_press_handling")) {
      return false;
    }
    if (getBackPressHandling() != that.getBackPressHandling()) {
      return false;
    }
        return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unlike equals, this ignores presence: unset and null-valued keys hash alike, which still
    // gives equal objects equal hashes.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getBackPressHandling() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomWebViewFragmentArgs{"
        + "title=" + getTitle()
        + ", url=" + getUrl()
        + ", backPressHandling=" + getBackPressHandling()
        + "}";
  }

  /**
   * Each setter returns the builder for chaining, and setting a key twice keeps the last value.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public CustomWebViewFragmentArgs build() {
      CustomWebViewFragmentArgs result = new CustomWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public Builder setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setBackPressHandling(boolean backPressHandling) {
      this.arguments.put("back_press_handling", backPressHandling);
      return this;
    }
  }
}
