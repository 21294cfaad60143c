/*
 * Immutable, Parcelable pair of a URL and a flag for opening it externally, with value equality
 * over both fields.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A web page that a banner opens, in the external browser or in the app's web view.
 */
public final class BrowserData implements Parcelable {

    public static final Parcelable.Creator<BrowserData> CREATOR = new Parcelable.Creator<BrowserData>() {
        @Override
        public BrowserData createFromParcel(Parcel parcel) {
            // Reads the flag first and then the URL, the order writeToParcel uses; any int other
            // than 1 reads as false.
            return new BrowserData(parcel.readInt() == 1, parcel.readString());
        }

        @Override
        public BrowserData[] newArray(int i) {
            return new BrowserData[i];
        }
    };

    private final boolean external;
    private final String url;

    private BrowserData(boolean external, String url) {
        this.external = external;
        this.url = url;
    }

    public static BrowserData create(boolean external, String url) {
        return new BrowserData(external, url);
    }

    public boolean external() {
        return external;
    }

    public String url() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BrowserData) {
            BrowserData that = (BrowserData) o;
            // A null URL equals only another null URL.
            return external == that.external && (url == null ? that.url == null : url.equals(that.url));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The flag hashes as 1231 or 1237, the values Boolean.hashCode uses, and is then mixed
        // with the URL's hash, so equal objects get equal hashes.
        return ((external ? 1231 : 1237) ^ 1000003) * 1000003 ^ (url == null ? 0 : url.hashCode());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(external ? 1 : 0);
        parcel.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
