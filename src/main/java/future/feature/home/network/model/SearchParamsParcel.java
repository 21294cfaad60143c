/*
 * Parcelable form of SearchParams, the bundle of search and listing state: term, ids, titles,
 * layout flag, browser data, sort choices, filter lists, membership and balance values, page flags
 * and names. Values sit in the Parcel by position, so CREATOR must read exactly what writeToParcel
 * wrote, in order. Nullable strings carry a marker int before the value, booleans become 1 or 0,
 * and the browser object and both lists have no marker.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class SearchParamsParcel extends SearchParams {

    public static final Parcelable.Creator<SearchParamsParcel> CREATOR = new Parcelable.Creator<SearchParamsParcel>() {
        @Override
        public SearchParamsParcel createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so each readInt marker comes before its
            // readString, and the string read is skipped when the marker is 1, matching a writer
            // that wrote only the marker. For example, a null priceSort reads marker 1 and yields
            // null, and the next readInt is then discountSort's marker.
            return new SearchParamsParcel(
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 1, (BrowserData) parcel.readParcelable(ItemData.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null, parcel.readArrayList(ItemData.class.getClassLoader()),
                    parcel.readArrayList(ItemData.class.getClassLoader()), parcel.readInt() == 1, parcel.readInt() == 1,
                    parcel.readDouble(), parcel.readInt() == 1, parcel.readInt() == 1,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null);
        }

        @Override
        public SearchParamsParcel[] newArray(int i) {
            return new SearchParamsParcel[i];
        }
    };

    SearchParamsParcel(String searchTerm, String id, String apiRequestType, String plpTitle, boolean grid,
              BrowserData browser, String priceSort, String discountSort,
              List<PriceFilterData> priceFilterList, List<FiltersData> allFilterList, boolean offersAvailable,
              boolean eligibleForRenewal, double availableBalance, boolean isLoyalMember, boolean isForPLP,
              String subCategoryTitle, String pageName, String membershipEndDate) {
        super(searchTerm, id, apiRequestType, plpTitle, grid, browser, priceSort, discountSort, priceFilterList,
                allFilterList, offersAvailable, eligibleForRenewal, availableBalance, isLoyalMember, isForPLP,
                subCategoryTitle, pageName, membershipEndDate);
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Marker 1 means null with nothing after it; marker 0 is followed by the string. This is
        // the reverse of the booleans, where 1 means true.
        if (searchTerm() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(searchTerm());
        }

        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }

        if (apiRequestType() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(apiRequestType());
        }

        if (plpTitle() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(plpTitle());
        }

        parcel.writeInt(grid() ? 1 : 0);
        // The flags passed in are forwarded to the nested browser object's own write.
        parcel.writeParcelable(browser(), i);

        if (priceSort() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(priceSort());
        }

        if (discountSort() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(discountSort());
        }

        // CREATOR reads both filter lists back with ItemData's class loader.
        parcel.writeList(priceFilterList());
        parcel.writeList(allFilterList());
        parcel.writeInt(offersAvailable() ? 1 : 0);
        parcel.writeInt(eligibleForRenewal() ? 1 : 0);
        // availableBalance has no marker and is read back with readDouble at this same position.
        parcel.writeDouble(availableBalance());
        parcel.writeInt(isLoyalMember() ? 1 : 0);
        parcel.writeInt(isForPLP() ? 1 : 0);

        if (subCategoryTitle() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(subCategoryTitle());
        }

        if (pageName() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(pageName());
        }

        // Any added field must go at the same position in both writeToParcel and CREATOR, or every
        // later read shifts by one slot.
        if (membershipEndDate() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(membershipEndDate());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
