/*
 * Parcels a single image URL kept in the base class. writeToParcel writes url() as the only
 * string, and CREATOR reads that one string back to rebuild the object.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlModel extends BaseMobileImagesItemModel {

    UrlModel(String url){
        super(url);
    }

    public static final Parcelable.Creator<UrlModel> CREATOR = new Parcelable.Creator<UrlModel>() {
        @Override
        public UrlModel createFromParcel(Parcel in) {
            return new UrlModel(
                    in.readString()
            );
        }

        @Override
        public UrlModel[] newArray(int size) {
            return new UrlModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No null flag is written, unlike the optional strings in the other models, so the URL
        // travels as a bare string.
        dest.writeString(url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
