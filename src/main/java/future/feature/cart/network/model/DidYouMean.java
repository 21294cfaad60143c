/*
 * Parcelable pair of a name and a total count, checked by the RAVE validator from
 * CartRaveValidatorFactory. Its only constructor reads from a Parcel, so instances come from
 * CREATOR or from subclasses.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.cart.network.CartRaveValidatorFactory;

import com.uber.rave.annotation.Validated;

@Validated(factory = CartRaveValidatorFactory.class)
public class DidYouMean implements Parcelable {

  private final int total;
  private final String name;

  protected DidYouMean(Parcel in) {
    total = in.readInt();
    name = in.readString();
  }

  public String getName() {
    return name;
  }

  public int getTotal() {
    return total;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes total and then name, the same order in which the Parcel constructor reads them.
    dest.writeInt(total);
    dest.writeString(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<DidYouMean> CREATOR = new Creator<DidYouMean>() {
    @Override
    public DidYouMean createFromParcel(Parcel in) {
      return new DidYouMean(in);
    }

    @Override
    public DidYouMean[] newArray(int size) {
      return new DidYouMean[size];
    }
  };


}
