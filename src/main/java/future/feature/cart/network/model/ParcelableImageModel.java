/*
 * Lets an image item be passed through an Android Parcel by writing only its url string. CREATOR
 * reads that one string back and hands it to the constructor, so the write side and the read side
 * have to stay at exactly one string each.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableImageModel extends AbstractMobileImagesItemModel {
    public static final Parcelable.Creator<ParcelableImageModel> CREATOR =
            new Parcelable.Creator<ParcelableImageModel>() {
        @Override
        public ParcelableImageModel createFromParcel(Parcel in) {
            return new ParcelableImageModel(in.readString());
        }

        @Override
        public ParcelableImageModel[] newArray(int size) {
            return new ParcelableImageModel[size];
        }
    };

    ParcelableImageModel(String url) {
        super(url);
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flagsCl) {
        dest.writeString(url());
    }
}
