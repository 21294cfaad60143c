/*
 * Response wrapper for a product list call that holds the product data, a message and a numeric
 * code, exposed only through getters. It can pass through a Parcel, where writeToParcel writes
 * data, message and code in that order. The Parcel constructor must read them back in the same
 * order, because Parcel values carry no names.
 */
package future.feature.product.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.ProductList;

@Validated(factory = RaveValidatorFactory.class)
public class ProductListSchema implements Parcelable {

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

  /**
   * Reads must stay in the order writeToParcel writes them, since swapping any two would shift
   * every later value.
   */
  protected ProductListSchema(Parcel in) {
    // Resolves the nested type through ProductList's own class loader.
    responseData =
        in.readParcelable(ProductList.class.getClassLoader());
    responseMessage = in.readString();
    responseCode = in.readInt();
  }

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
  public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(responseData, flags);
    dest.writeString(responseMessage);
    dest.writeInt(responseCode);
  }
}
