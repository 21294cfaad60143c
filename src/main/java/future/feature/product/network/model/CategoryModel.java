/*
 * Carries a category's id, name, optional image and child entries across an Android Parcel,
 * keeping the values in the base class and adding only the parcel format. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: id, name, the image presence flag with
 * the image, then the child list.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class CategoryModel extends AbstractValuesModel {

    CategoryModel(final String id,
                  final String name,
                  final String image,
                  final List<ValuesChildrenModel> children) {
        super(id, name, image, children);
    }

    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            // Arguments are read in exactly the order writeToParcel wrote them, and swapping any
            // read shifts every later field.
            return new CategoryModel(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ValuesModel.class.getClassLoader())
            );
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getName());
        // The image is optional. A lone 1 marks null, while 0 is followed by the string, so the
        // reader's readInt() == 0 test decides whether a string comes next.
        if (getImage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImage());
        }
        dest.writeList(getChildren());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
