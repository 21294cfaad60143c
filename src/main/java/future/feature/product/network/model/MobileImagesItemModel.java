/*
 * Abstract Parcelable mobile image url holder; create passes the url to UrlModel.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class MobileImagesItemModel implements Parcelable {
    public abstract String url();

    public static MobileImagesItemModel create(String url){
        return new UrlModel(url);
    }
}
