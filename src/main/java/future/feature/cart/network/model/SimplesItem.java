/*
 * Abstract parcelable model of one cart item: SKU, shipment type, image lists, available quantity,
 * several price strings, pack size, cashback, store code and promotions. Instances are made by
 * calling builder(), setting values on the returned Builder and then calling build(); each setter
 * returns the builder, so calls can chain.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class SimplesItem implements Parcelable {
    /**
     * Each call returns a fresh SimplesItemValue.SimplesItemBuilder, so two items never share builder state.
     */
    public static Builder builder() {
        return new SimplesItemValue.SimplesItemBuilder();
    }

    public abstract String getShipmentType();

    public abstract String getSku();

    /**
     * The image, mobile image and promotion getters return List<String>; this type sets no rule
     * about null or empty lists.
     */
    public abstract List<String> getImages();

    public abstract List<String> getMobileImages();

    /**
     * A primitive int, so every item has a quantity value, possibly 0.
     */
    public abstract int getAvailableQuantity();

    public abstract String getPrice();

    public abstract String getMemberPrice();

    public abstract String getSpecialPrice();

    public abstract String getPackSize();

    public abstract FPCashBack getFuturePayCashBack();

    public abstract String getStoreCode();

    public abstract String getNearestPrice();

    public abstract String getNonMemberNearestPrice();

    public abstract List<String> getPromotions();

    /**
     * Setter names match the getters without the get prefix, and build() returns the finished
     * SimplesItem.
     */
    public static abstract class Builder {
        public abstract Builder shipmentType(String value);

        public abstract Builder sku(String value);

        public abstract Builder images(List<String> value);

        public abstract Builder mobileImages(List<String> mobileImages);

        public abstract Builder availableQuantity(int value);

        public abstract Builder price(String value);

        public abstract Builder memberPrice(String value);

        public abstract Builder specialPrice(String value);

        public abstract Builder packSize(String value);

        public abstract Builder futurePayCashBack(FPCashBack value);

        public abstract Builder storeCode(String value);

        public abstract Builder nearestPrice(String value);

        public abstract Builder nonMemberNearestPrice(String value);

        public abstract Builder promotions(List<String> promotions);

        public abstract SimplesItem build();
    }
}
