/*
 * Holds one item's data as Moshi reads it from JSON, where fields map by name and the cashback
 * object maps from the key futurepay_cashback. The same object can also pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same fields in
 * the same order, ending with the nested cashback object. Changing the order in one without the
 * other shifts every later value. Getters return fields as stored, except the pack size and
 * non-member nearest price, which turn null into an empty string.
 */
package future.feature.cart.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

/**
 * Marks the class for RAVE validation, using validators supplied by the cart factory.
 */
@Validated(factory = CartRaveValidatorFactory.class)
public class SimpleItemSchema implements Parcelable {
    private final int availableQuantity;

    private final List<String> ean;

    /**
     * Moshi would otherwise look for a JSON key matching the field name, so this binds the
     * underscored server key to the camel-case field.
     */
    @Json(name = "futurepay_cashback")
    private final FuturePayCashBackSchema futurepayCashback;

    private final List<String> images;

    private final String memberPrice;

    private final List<String> mobileImages;

    private final String nearestPrice;
    private final String packSize;
    private final String price;
    private final List<String> promotions;
    private final String shipmentType;
    private final String sku;
    private final String specialPrice;
    private final String storeCode;
    private final String nonMemberNearestPrice;
    /**
     * Reads in exactly the order writeToParcel wrote: an int, the pack size, four string lists,
     * eight strings, then the cashback parcelable. A string or list written as null reads back as
     * null.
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
        // The context class loader is used to resolve the concrete cashback class named in the
        // parcel.
        futurepayCashback = in.readParcelable(Thread.currentThread().getContextClassLoader());
    }

    /**
     * Android uses this to rebuild instances when unparcelling; newArray returns an array holding
     * only nulls.
     */
    public static final Creator<SimpleItemSchema> CREATOR = new Creator<SimpleItemSchema>() {
        @Override
        public SimpleItemSchema createFromParcel(Parcel in) {
            return new SimpleItemSchema(in);
        }

        @Override
        public SimpleItemSchema[] newArray(int size) {
            return new SimpleItemSchema[size];
        }
    };

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public List<String> getEan() {
        return ean;
    }

    public FuturePayCashBackSchema getFuturepayCashback() {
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
        // Null becomes "" so callers can use the value directly, unlike getNearestPrice, which may
        // return null.
        return nonMemberNearestPrice != null ? nonMemberNearestPrice : "";
    }

    public String getPackSize() {
        return packSize != null ? packSize : "";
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
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor field for field; any new field goes at the same
        // position in both.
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
        // Passes the flags on so the nested object is written under the same rules.
        dest.writeParcelable(futurepayCashback, flags);
    }
}
