/*
 * Parcelable AutoValue value holding one URL; create wraps it in a ParcelableImageModel and
 * returns that.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MobileImagesItemModel implements Parcelable {
    public abstract String url();

    public static MobileImagesItemModel create(String url) {
        return new ParcelableImageModel(url);
    }
}
