package future;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A spinner's selection as the platform makes it: setSelection lays the spinner out again and the
 * listener hears of it after that layout, with the selected view (Robolectric's own shadow calls
 * the listener at once with a null view). The basket's variant spinners rely on the view.
 */
@Implements(AbsSpinner.class)
public class PlatformSpinner extends ShadowAbsSpinner {

  @RealObject private AbsSpinner spinner;

  @Implementation
  @Override
  protected void setSelection(int position) {
    reflector(SpinnerReflector.class, spinner).setSelection(position);
  }

  @ForType(AbsSpinner.class)
  interface SpinnerReflector {
    @Direct
    void setSelection(int position);
  }
}
