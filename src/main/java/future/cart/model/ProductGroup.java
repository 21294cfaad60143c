/*
 * Carries a named, coded group with a count and a list of FilterOption sub-items across Android
 * parcels. writeToParcel writes name, code, count, then the list, and the Parcel constructor reads
 * them back in that same order, so the two must change together. CREATOR is what Android calls to
 * rebuild instances.
 */
package future.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductGroup implements Parcelable {

  public String name;
  public String code;
  public int count;
  public List<FilterOption> subItems;

  public ProductGroup() {
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCode(String code) {
    this.code = code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.code);
    dest.writeInt(this.count);
    // writeList stores each element through Parcel.writeValue, so every sub-item must be a type
    // writeValue accepts or writing throws.
    dest.writeList(this.subItems);
  }

  ProductGroup(Parcel in) {
    this.name = in.readString();
    this.code = in.readString();
    this.count = in.readInt();
    // subItems has no initializer, so it is always null here and readList fills this fresh list.
    if (this.subItems == null) {
      this.subItems = new ArrayList<>();
    }
    in.readList(this.subItems, Thread.currentThread().getContextClassLoader());
  }

  public static final Parcelable.Creator<ProductGroup> CREATOR =
      new Parcelable.Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel source) {
          return new ProductGroup(source);
        }

        @Override
        public ProductGroup[] newArray(int size) {
          return new ProductGroup[size];
        }
      };

  public void setCount(int count) {
    this.count = count;
  }

  public void setSubItems(List<FilterOption> subItems) {
    this.subItems = subItems;
  }

  public List<FilterOption> getSubItems() {
    // Null and empty both return a new list, so anything a caller adds to it is not kept.
    if (CollectionUtils.isEmpty(subItems)) {
      return new ArrayList<>();
    }
    return this.subItems;
  }
}
