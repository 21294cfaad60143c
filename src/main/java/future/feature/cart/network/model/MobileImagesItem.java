/*
 * Parcelable wrapper around a single mobile image URL, written and read as one string so that
 * writeToParcel and the Parcel constructor stay in step; new instances come from CREATOR.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileImagesItem implements Parcelable {

    private final String mobileUrl;

    protected MobileImagesItem(Parcel in) {
        // A null mobileUrl written by writeToParcel is read back as null.
        mobileUrl = in.readString();
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MobileImagesItem> CREATOR = new Creator<MobileImagesItem>() {
        @Override
        public MobileImagesItem createFromParcel(Parcel in) {
            return new MobileImagesItem(in);
        }

        @Override
        public MobileImagesItem[] newArray(int size) {
            return new MobileImagesItem[size];
        }
    };
}
