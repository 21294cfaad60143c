/*
 * Concrete CategoryBrandMapping that writes its fashion list to a Parcel and rebuilds it through
 * CREATOR. Equality, hashing and the null check come from CategoryBrandMappingValue.
 */
package future.feature.category.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableCategoryBrandMapping extends CategoryBrandMappingValue {

    ParcelableCategoryBrandMapping(List<String> fashion) {
        super(fashion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the list as generic values, and createFromParcel reads them back with
        // readArrayList in the same order.
        dest.writeList(fashion());
    }

    public static final Creator<ParcelableCategoryBrandMapping> CREATOR = new Creator<ParcelableCategoryBrandMapping>() {

        // readArrayList returns an untyped list, which is passed on as List<String> without a
        // checked cast.
        @Override
        public ParcelableCategoryBrandMapping createFromParcel(Parcel in) {
            //noinspection unchecked
            return new ParcelableCategoryBrandMapping(in.readArrayList(CategoryBrandMapping.class.getClassLoader()));
        }

        @Override
        public ParcelableCategoryBrandMapping[] newArray(int size) {
            return new ParcelableCategoryBrandMapping[size];
        }
    };

}
