/*
 * Values enter only through Builder, reached by the static build() method, because the constructor
 * is private. The three fields are final, so an instance never changes after creation. CREATOR
 * rebuilds an instance from a Parcel.
 */
package future.feature.onboarding.masterpage.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One onboarding page: image url, header and subheader. Parcelable so a page fragment keeps it in
 * its arguments.
 */
public class MasterPageData implements Parcelable {

    private final String url;
    private final String header;
    private final String subheader;

    private MasterPageData(String url, String header, String subheader) {
        this.url = url;
        this.header = header;
        this.subheader = subheader;
    }

    public static Builder build() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getHeader() {
        return header;
    }

    public String getSubheader() {
        return subheader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: CREATOR reads the three strings back in exactly this sequence, and
        // writeString also records nulls.
        dest.writeString(url);
        dest.writeString(header);
        dest.writeString(subheader);
    }

    public static final Creator<MasterPageData> CREATOR = new Creator<MasterPageData>() {
        @Override
        public MasterPageData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill url, header and
            // subheader in the order they were written.
            return new MasterPageData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public MasterPageData[] newArray(int size) {
            return new MasterPageData[size];
        }
    };

    /**
     * Fields start null and build performs no checks, so an unset part is parceled and restored as
     * null; the builder can build more than once.
     */
    public static class Builder {
        private String url;
        private String header;
        private String subheader;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder header(String header) {
            this.header = header;
            return this;
        }

        public Builder subheader(String subheader) {
            this.subheader = subheader;
            return this;
        }

        public MasterPageData build() {
            return new MasterPageData(url, header, subheader);
        }
    }
}
