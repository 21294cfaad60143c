/*
 * Scales the duration of every scroll this Scroller starts by a settable factor, leaving start
 * point, distance and interpolator as given.
 */
package future.feature.basket.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller {

    private double scale = 1.0;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With scale 2.0 a 250 ms request runs 500 ms; the int cast truncates, so 0.5 on 251 ms
        // gives 125.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scale));
    }
}
