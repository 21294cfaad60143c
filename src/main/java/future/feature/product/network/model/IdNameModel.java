/*
 * Parcels an id and name pair whose values live in the base class. writeToParcel writes the id and
 * then the name, and CREATOR reads two strings back in that same order to rebuild it.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IdNameModel extends AbstractValuesChildrenModel {

    IdNameModel(String id, String name) {
        super(id, name);
    }

    public static final Parcelable.Creator<IdNameModel> CREATOR = new Parcelable.Creator<IdNameModel>() {
        @Override
        public IdNameModel createFromParcel(Parcel in) {
            // Read order must match writeToParcel: the first string is the id and the second is
            // the name.
            return new IdNameModel(
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public IdNameModel[] newArray(int size) {
            return new IdNameModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
