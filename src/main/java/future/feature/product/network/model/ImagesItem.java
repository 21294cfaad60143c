/*
 * Parcelable image entry that holds a single immutable url. Instances are built either directly
 * from a url or from a Parcel through CREATOR.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesItem implements Parcelable {

    private final String url;

    protected ImagesItem(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * Public constructor for callers that already have the url, for example when building a
     * ProductInfo images list without parcelling.
     */
    public ImagesItem(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImagesItem> CREATOR = new Parcelable.Creator<ImagesItem>() {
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
