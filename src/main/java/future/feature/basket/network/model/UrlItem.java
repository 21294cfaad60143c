/*
 * Wraps a single URL string in a Parcelable. The string is the only value written, and CREATOR
 * reads it back into a new instance.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlItem extends UrlModelBase {
    UrlItem(String url) {
        super(url);
    }

    public static final Parcelable.Creator<UrlItem> CREATOR = new Parcelable.Creator<UrlItem>() {
        @Override
        public UrlItem createFromParcel(Parcel source) {
            // writeString and readString carry null themselves, so a null url round-trips without
            // a marker.
            return new UrlItem(source.readString());
        }

        @Override
        public UrlItem[] newArray(int size) {
            return new UrlItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
