/*
 * AutoValue value holding one image URL; create hands the URL to an ImagesItemUrlModel and returns
 * that instance.
 */
package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ImagesItemModel {
    public abstract String url();

    public static ImagesItemModel create(String url) {
        return new ImagesItemUrlModel(url);
    }
}
