/*
 * Parcelable mobile image entry that holds one immutable url. Unlike ImagesItem it has no public
 * constructor, so it can be built only from a Parcel through CREATOR.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileImagesItem implements Parcelable {

    private final String mobileUrl;

    /**
     * Reads exactly one string, which matches the single writeString call in writeToParcel.
     */
    protected MobileImagesItem(Parcel in) {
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
