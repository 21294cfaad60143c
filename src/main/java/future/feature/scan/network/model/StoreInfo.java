/*
 * Mutable, parcelable holder for a store's name, id and scan-cart limits, all kept as strings. The
 * Parcel constructor and writeToParcel share one fixed field order, which CREATOR relies on. The
 * no-argument constructor leaves every field null for the setters to fill.
 */
package future.feature.scan.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreInfo implements Parcelable {
  public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
    @Override
    public StoreInfo createFromParcel(Parcel in) {
      return new StoreInfo(in);
    }

    @Override
    public StoreInfo[] newArray(int size) {
      return new StoreInfo[size];
    }
  };
  private String storeName;
  private String storeId;
  /**
   * The cart limits are kept as strings, and nothing in this class parses or checks them.
   */
  private String maxSkuInScanCart;
  private String maxQuantityInScanCart;

  /**
   * A field added to the class must be read here at the same position where writeToParcel writes
   * it, or every later field shifts.
   */
  public StoreInfo(Parcel in) {
    storeName = in.readString();
    storeId = in.readString();
    maxSkuInScanCart = in.readString();
    maxQuantityInScanCart = in.readString();
  }

  public String getMaxQuantityInScanCart() {
    return maxQuantityInScanCart;
  }

  public String getMaxSkuInScanCart() {
    return maxSkuInScanCart;
  }

  public String getStoreId() {
    return storeId;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setMaxQuantityInScanCart(String maxQuantityInScanCart) {
    this.maxQuantityInScanCart = maxQuantityInScanCart;
  }

  public void setMaxSkuInScanCart(String maxSkuInScanCart) {
    this.maxSkuInScanCart = maxSkuInScanCart;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }


  @Override public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same order as read in StoreInfo(Parcel)
    dest.writeString(storeName);
    dest.writeString(storeId);
    dest.writeString(maxSkuInScanCart);
    dest.writeString(maxQuantityInScanCart);
  }

  public StoreInfo() {
  }
}
