/*
 * Parcelable value type for a list of fashion strings; create always returns the package-private
 * ParcelableCategoryBrandMapping.
 */
package future.feature.category.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class CategoryBrandMapping implements Parcelable {

    public static CategoryBrandMapping create(List<String> fashion) {
        return new ParcelableCategoryBrandMapping(fashion);
    }

    abstract public List<String> fashion();
}
