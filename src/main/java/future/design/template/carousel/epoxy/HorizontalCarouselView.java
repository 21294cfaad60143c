package future.design.template.carousel.epoxy;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel that runs without the default global snap helper.
 */
class HorizontalCarouselView extends Carousel {
  public HorizontalCarouselView(Context context) {
    super(context);
  }

  @Override
  protected void init() {
    Carousel.setDefaultGlobalSnapHelperFactory(null);
    super.init();
  }
}
