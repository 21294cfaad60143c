/*
 * Parcelable wrapper around a single image URL string, rebuilt from a Parcel only through CREATOR.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesItem implements Parcelable {

    private final String url;

    protected ImagesItem(Parcel in) {
        // Reads back the one string that writeToParcel writes; a null url round-trips as null.
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<ImagesItem> CREATOR = new Creator<ImagesItem>() {
        @Override
        public ImagesItem createFromParcel(Parcel in) {
            return new ImagesItem(in);
        }

        @Override
        public ImagesItem[] newArray(int size) {
            return new ImagesItem[size];
        }
    };
}
