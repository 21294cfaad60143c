/*
 * Abstract Parcelable name and value pair; create builds each instance by passing both strings to
 * ParcelableNamedValue.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class AttributesModel implements Parcelable {

    public abstract String name();

    public abstract String value();

    public static AttributesModel create(String name, String value) {
        return new ParcelableNamedValue(name, value);
    }
}
