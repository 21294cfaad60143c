/*
 * Parcelable bundle of the context in which a product details view is opened: search term and
 * type, page selection, position, and the filtered and grid flags. All fields are public and
 * mutable. The public constructor fills them, and the CREATOR rebuilds them from a Parcel in the
 * same order writeToParcel writes them.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.search.SearchType;

public class ProductDetailsParams implements Parcelable {

    public String searchTerm;
    public SearchType searchType;
    public boolean filtered;
    public String pageSelection;
    public int position;
    public boolean renderGrid;

    /**
     * The parameter order differs from the field order: pageSelection comes third and position
     * fourth, ahead of the two boolean flags.
     */
    public ProductDetailsParams(String searchTerm, SearchType searchType, String pageSelection,
                                int position, boolean filtered, boolean renderGrid) {
        this.searchTerm = searchTerm;
        this.searchType = searchType;
        this.position = position;
        this.filtered = filtered;
        this.pageSelection = pageSelection;
        this.renderGrid = renderGrid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchTerm);
        // The enum is written by its constant name, so searchType must be non-null here, since
        // name() is called on it.
        dest.writeString(searchType.name());
        dest.writeString(pageSelection);
        dest.writeInt(position);
        // The two flags are stored in different widths: filtered as an int of 1 or 0, and
        // renderGrid as a byte. The constructor must read each one with the matching call.
        dest.writeInt(filtered ? 1 : 0);
        dest.writeByte((byte) (renderGrid ? 1 : 0));
    }

    public static final Creator<ProductDetailsParams> CREATOR =
            new Creator<ProductDetailsParams>() {
                @Override
                public ProductDetailsParams createFromParcel(Parcel source) {
                    return new ProductDetailsParams(source);
                }

                @Override
                public ProductDetailsParams[] newArray(int size) {
                    return new ProductDetailsParams[size];
                }
            };

    protected ProductDetailsParams(Parcel in) {
        searchTerm = in.readString();
        // SearchType.valueOf turns the stored name back into the constant. It throws if the name
        // does not match a current constant, for example after the enum changes between write and
        // read.
        searchType = SearchType.valueOf(in.readString());
        pageSelection = in.readString();
        position = in.readInt();
        // Only a stored 1 counts as true for filtered, while renderGrid is true for any nonzero
        // byte. With the values writeToParcel produces, both rules give the original booleans.
        filtered = in.readInt() == 1;
        renderGrid = in.readByte() != 0;
    }
}
