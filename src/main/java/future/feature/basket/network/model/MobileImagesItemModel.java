package future.feature.basket.network.model;

import android.os.Parcelable;

/**
 * One mobile image of a product, by its url.
 */
public abstract class MobileImagesItemModel implements Parcelable {
  public abstract String url();

  public static MobileImagesItemModel create(String url) {
    return new UrlItem(url);
  }
}
