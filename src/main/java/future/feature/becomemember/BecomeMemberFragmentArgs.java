/*
 * Carries the single optional show_benefit_screen boolean as a navigation argument object, built
 * through the nested Builder and turned into a Bundle by toBundle. Values live in a raw HashMap
 * keyed by the Bundle key, so an unset flag stays distinct from false. equals compares both
 * presence and value, while hashCode and toString use only the value.
 */
package future.feature.becomemember;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BecomeMemberFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BecomeMemberFragmentArgs() {
  }

  private BecomeMemberFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public boolean getShowBenefitScreen() {
    // If the key was never set, this returns false, as the fragment reads from an empty Bundle;
    // equals, hashCode and toString call this too.
    Object value = arguments.get("show_benefit_screen");
    return value != null && (boolean) value;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An unset flag writes nothing, so the Bundle lacks the key rather than holding false.
    if (arguments.containsKey("show_benefit_screen")) {
      boolean showBenefitScreen;
      showBenefitScreen = (boolean) arguments.get("show_benefit_screen");
      __result.putBoolean("show_benefit_screen", showBenefitScreen);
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
    BecomeMemberFragmentArgs that = (BecomeMemberFragmentArgs) object;
    // One args object with the flag unset and another with it set to false are not equal, though
    // both read false and share a hash code.
    if (arguments.containsKey("show_benefit_screen") != that.arguments.containsKey("show_benefit_screen")) {
      return false;
    }
    if (getShowBenefitScreen() != that.getShowBenefitScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Yields 32 when the flag is true and 31 when it is false or unset.
    result = 31 * result + (getShowBenefitScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BecomeMemberFragmentArgs{"
        + "showBenefitScreen=" + getShowBenefitScreen()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public BecomeMemberFragmentArgs build() {
      // The constructor copies the builder's entries, so later setter calls on the builder don't
      // change an args object already built.
      BecomeMemberFragmentArgs result = new BecomeMemberFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setShowBenefitScreen(boolean showBenefitScreen) {
      this.arguments.put("show_benefit_screen", showBenefitScreen);
      return this;
    }
  }
}
