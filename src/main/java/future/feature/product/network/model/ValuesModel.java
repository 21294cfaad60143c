/*
 * Abstract Parcelable filter value with an id, name, image and child entries. create passes all
 * four arguments, in that order, to the CategoryModel constructor and returns the new instance.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class ValuesModel implements Parcelable {

    public abstract String getId();

    public abstract String getName();

    public abstract String getImage();

    public abstract List<ValuesChildrenModel> getChildren();

    public static ValuesModel create(String id, String name, String image,
                                     List<ValuesChildrenModel> children) {
        return new CategoryModel(id, name, image, children);
    }
}
