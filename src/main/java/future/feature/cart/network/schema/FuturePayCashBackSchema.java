/*
 * Parcelable pair of public strings, a quantity limit and a cashback amount, so the value can be
 * put into a Bundle or Intent. CREATOR rebuilds it through the protected Parcel constructor.
 */
package future.feature.cart.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class FuturePayCashBackSchema implements Parcelable {

  public String qtyLimit;
  public String cashBackAmount;

  /**
   * Reads in the same order that writeToParcel writes, qtyLimit then cashBackAmount; changing
   * either side alone would swap the two values. Null strings survive the round trip.
   */
  protected FuturePayCashBackSchema(Parcel in) {
    qtyLimit = in.readString();
    cashBackAmount = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(qtyLimit);
    dest.writeString(cashBackAmount);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

  public static final Creator<FuturePayCashBackSchema> CREATOR =
      new Creator<FuturePayCashBackSchema>() {
        @Override
        public FuturePayCashBackSchema createFromParcel(Parcel in) {
          return new FuturePayCashBackSchema(in);
        }

        @Override
        public FuturePayCashBackSchema[] newArray(int size) {
          return new FuturePayCashBackSchema[size];
        }
      };
}
