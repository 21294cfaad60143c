/*
 * Minimum and maximum order values for a cart. Moshi reads them from JSON under the snake-case
 * names, and they are passed between Android components as a Parcel of two ints.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class CartMinMaxItem implements Parcelable {

  public static final Creator<CartMinMaxItem> CREATOR = new Creator<CartMinMaxItem>() {
    @Override
    public CartMinMaxItem createFromParcel(Parcel source) {
      return new CartMinMaxItem(source);
    }

    @Override
    public CartMinMaxItem[] newArray(int size) {
      return new CartMinMaxItem[size];
    }
  };
  @Json(name = "min_order_value")
  private int minOrderValue;
  @Json(name = "max_order_value")
  private int maxOrderValue;

  /**
   * No-argument constructor for reflective creation, for example by Moshi; it leaves both values
   * at 0 until the fields are filled.
   */
  private CartMinMaxItem() {
  }

  public int getMaxOrderValue() {
    return maxOrderValue;
  }

  public int getMinOrderValue() {
    return minOrderValue;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes min and then max; the Parcel constructor reads them in the same order, and if either
    // order changed the two values would swap.
    dest.writeInt(this.minOrderValue);
    dest.writeInt(this.maxOrderValue);
  }

  public CartMinMaxItem(int minOrderValue, int maxOrderValue) {
    this.minOrderValue = minOrderValue;
    this.maxOrderValue = maxOrderValue;
  }

  protected CartMinMaxItem(Parcel in) {
    this.minOrderValue = in.readInt();
    this.maxOrderValue = in.readInt();
  }
}
