/*
 * Turns a basket search result into an Android Parcel and back, by writing each value inherited
 * from BasketSearchBase in a fixed sequence and letting CREATOR read them in that same sequence.
 * The writer and the reader share one layout. Adding, removing or reordering a field in one must
 * be mirrored in the other, or every later value is read out of place.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class BasketSearchData extends BasketSearchBase {
  BasketSearchData(String imageUrl, String searchTerm, String id,
      String url, String apiRequestType, String plpTitle,
      List<PriceFilterData> priceFilterList, List<FiltersData> allFilterList,
      boolean offersAvailable, boolean eligibleForRenewal, double availableBalance,
      boolean isLoyalMember, String membershipEndDate) {
    super(imageUrl, searchTerm, id, url, apiRequestType, plpTitle, priceFilterList, allFilterList,
        offersAvailable, eligibleForRenewal, availableBalance, isLoyalMember, membershipEndDate);
  }

  /**
   * Each nullable string other than imageUrl is preceded by an int marker: 1 means null and
   * nothing follows, 0 means the string follows. For example, a null searchTerm writes only 1,
   * while "shoes" writes 0 and then "shoes". Booleans go out as 1 or 0.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(imageUrl());
    if (searchTerm() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(searchTerm());
    }
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    if (apiRequestType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(apiRequestType());
    }
    if (plpTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(plpTitle());
    }
    dest.writeList(priceFilterList());
    dest.writeList(allFilterList());
    dest.writeInt(offersAvailable() ? 1 : 0);
    dest.writeInt(eligibleForRenewal() ? 1 :0);
    dest.writeDouble(availableBalance());
    dest.writeInt(isLoyalMember() ? 1 : 0);
    if (membershipEndDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(membershipEndDate());
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BasketSearchData> CREATOR
      = new Parcelable.Creator<BasketSearchData>() {

    // Reads in exactly the order writeToParcel wrote. A marker of 0 triggers a string read and
    // anything else yields null. A boolean is true only when its int is 1. Both lists resolve
    // their element classes with the class loader of ItemData.
    @Override public BasketSearchData createFromParcel(Parcel in) {
      String imageUrl = in.readString();
      String searchTerm = in.readInt() == 0 ? in.readString() : null;
      String id = in.readInt() == 0 ? in.readString() : null;
      String url = in.readInt() == 0 ? in.readString() : null;
      String apiRequestType = in.readInt() == 0 ? in.readString() : null;
      String plpTitle = in.readInt() == 0 ? in.readString() : null;
      List<PriceFilterData> priceFilterDataList =
          in.readArrayList(ItemData.class.getClassLoader());
      List<FiltersData> filtersDataList =
          in.readArrayList(ItemData.class.getClassLoader());
      boolean offersAvailable = in.readInt() == 1;
      boolean eligibleForRenewal = in.readInt() == 1;
      double availableBalance = in.readDouble();
      boolean isLoyalMember = in.readInt() == 1;
      String membershipEndDate = in.readInt() == 0 ? in.readString() : null;
      return new BasketSearchData(imageUrl, searchTerm, id, url,
            apiRequestType, plpTitle, priceFilterDataList,
            filtersDataList,
            offersAvailable, eligibleForRenewal, availableBalance, isLoyalMember, membershipEndDate);
    }

    @Override public BasketSearchData[] newArray(int size) {
      return new BasketSearchData[size];
    }
  };
}
