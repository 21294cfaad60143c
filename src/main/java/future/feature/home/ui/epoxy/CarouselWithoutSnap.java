package future.feature.home.ui.epoxy;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel that does not snap to items. The snap factory is global, so carousels set up after this
 * one also get no snap helper.
 */
class CarouselWithoutSnap extends Carousel {

    public CarouselWithoutSnap(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Clear the global default snap helper before the parent setup runs.
        setDefaultGlobalSnapHelperFactory(null);
        super.init();
    }
}
