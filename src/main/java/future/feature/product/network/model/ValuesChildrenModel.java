/*
 * Abstract Parcelable child entry that exposes an id and a name. create passes brandName, then
 * brandCount, to the IdNameModel constructor.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class ValuesChildrenModel implements Parcelable {

    public abstract String getId();

    public abstract String getName();

    public static ValuesChildrenModel create(String brandName, String brandCount) {
        return new IdNameModel(brandName, brandCount);
    }
}
