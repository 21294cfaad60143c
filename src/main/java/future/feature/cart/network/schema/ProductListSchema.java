/*
 * Parcelable product list response: the ProductList body, a message and an int code, all final and
 * set only by the Parcel constructor. Because it is Parcelable, the whole response can be passed
 * through a Bundle and rebuilt by CREATOR. It is also registered with the cart RAVE validator
 * factory.
 */
package future.feature.cart.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.model.ProductList;

@Validated(factory = CartRaveValidatorFactory.class)
public class ProductListSchema implements Parcelable {

  /**
   * Android requires a public static CREATOR on a Parcelable. It delegates to the protected Parcel
   * constructor and sizes arrays for typed parcel reads.
   */
  public static final Creator<ProductListSchema> CREATOR =
      new Creator<ProductListSchema>() {
        @Override
        public ProductListSchema createFromParcel(Parcel in) {
          return new ProductListSchema(in);
        }

        @Override
        public ProductListSchema[] newArray(int size) {
          return new ProductListSchema[size];
        }
      };
  private final ProductList responseData;

  private final String responseMessage;
  private final int responseCode;

  protected ProductListSchema(Parcel in) {
    // Resolves the nested type through ProductList's own class loader.
    responseData = in.readParcelable(ProductList.class.getClassLoader());
    // The message and then the code must be read in the same order that writeToParcel wrote them,
    // after the ProductList. Reordering only one side would read the int as part of the string
    // data.
    responseMessage = in.readString();
    responseCode = in.readInt();
  }

  /**
   * Returns the field named responseData; null if the parcel held no ProductList.
   */
  public ProductList getProductList() {
    return responseData;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the ProductList first, then the message, then the code. The constructor reads them
    // back in exactly this order.
    dest.writeParcelable(responseData, flags);
    dest.writeString(responseMessage);
    dest.writeInt(responseCode);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
