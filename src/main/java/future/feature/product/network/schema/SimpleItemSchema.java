/*
 * Holds the details of one sellable variant of a product, keeping its prices as strings, its image
 * and code lists as string lists and its cashback details as a nested object. It travels through a
 * Parcel, where writeToParcel and the Parcel constructor must handle all fifteen fields in the
 * same order. Getters return fields as stored, except pack size and non-member nearest price,
 * which turn null into an empty string.
 */
package future.feature.product.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.FuturePayCashBackSchema;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class SimpleItemSchema implements Parcelable {

  public static final Creator<SimpleItemSchema> CREATOR =
      new Creator<SimpleItemSchema>() {
        @Override
        public SimpleItemSchema createFromParcel(Parcel in) {
          return new SimpleItemSchema(in);
        }

        @Override
        public SimpleItemSchema[] newArray(int size) {
          return new SimpleItemSchema[size];
        }
      };
  private final int availableQuantity;
  private final String packSize;
  private final List<String> promotions;
  private final List<String> images;
  private final List<String> mobileImages;
  private final List<String> ean;
  private final String memberPrice;
  private final String nearestPrice;
  private final String price;
  private final String specialPrice;
  private final String sku;
  private final String shipmentType;
  private final String storeCode;
  private final String nonMemberNearestPrice;

  /**
   * Maps the JSON key futurepay_cashback onto this field when Moshi builds the object.
   */
  @Json(name = "futurepay_cashback")
  private final FuturePayCashBackSchema futurepayCashback;

  /**
   * Reads fields in exactly the order writeToParcel writes them. A list that was written as null
   * comes back as null from createStringArrayList, not as an empty list.
   */
  protected SimpleItemSchema(Parcel in) {
    availableQuantity = in.readInt();
    packSize = in.readString();
    promotions = in.createStringArrayList();
    images = in.createStringArrayList();
    mobileImages = in.createStringArrayList();
    ean = in.createStringArrayList();
    memberPrice = in.readString();
    nearestPrice = in.readString();
    price = in.readString();
    specialPrice = in.readString();
    sku = in.readString();
    shipmentType = in.readString();
    storeCode = in.readString();
    nonMemberNearestPrice = in.readString();
    // Uses the cashback class's own class loader so the nested Parcelable can be instantiated.
    futurepayCashback = in.readParcelable(
        FuturePayCashBackSchema.class.getClassLoader());
  }

  public int getAvailableQuantity() {
    return availableQuantity;
  }

  public List<String> getEan() {
    return ean;
  }

  public FuturePayCashBackSchema getFuturePayCashBack() {
    return futurepayCashback;
  }

  public List<String> getImages() {
    return images;
  }

  public String getMemberPrice() {
    return memberPrice;
  }

  public List<String> getMobileImages() {
    return mobileImages;
  }

  public String getNearestPrice() {
    return nearestPrice;
  }

  public String getNonMemberNearestPrice() {
    // An absent value becomes an empty string, so callers can display or concatenate the result
    // without a null check.
    return nonMemberNearestPrice == null ? "" : nonMemberNearestPrice;
  }

  public String getPackSize() {
    return packSize == null ? "" : packSize;
  }

  public String getPrice() {
    return price;
  }

  public List<String> getPromotions() {
    return promotions;
  }

  public String getShipmentType() {
    return shipmentType;
  }

  public String getSku() {
    return sku;
  }

  public String getSpecialPrice() {
    return specialPrice;
  }

  public String getStoreCode() {
    return storeCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Any field added here must be added at the same position in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(availableQuantity);
    dest.writeString(packSize);
    dest.writeStringList(promotions);
    dest.writeStringList(images);
    dest.writeStringList(mobileImages);
    dest.writeStringList(ean);
    dest.writeString(memberPrice);
    dest.writeString(nearestPrice);
    dest.writeString(price);
    dest.writeString(specialPrice);
    dest.writeString(sku);
    dest.writeString(shipmentType);
    dest.writeString(storeCode);
    dest.writeString(nonMemberNearestPrice);
    dest.writeParcelable(futurepayCashback, flags);
  }
}
