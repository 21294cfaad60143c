/*
 * Defines a Parcelable product variant, read through getters: prices, SKU, store code, promotions,
 * image lists, shipment type, pack size, available quantity and a FuturePayCashBack offer. It
 * mirrors SimpleItemModel, but uses getter-style names and has the cash-back field in place of EAN
 * codes. builder() returns an AbstractSimplesItem.SimplesItemBuilder; its setters return the
 * builder for chaining, and build() creates the item.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class SimplesItem implements Parcelable {

    public abstract String getPrice();

    public abstract String getSpecialPrice();

    public abstract String getSku();

    public abstract String getNonMemberNearestPrice();

    public abstract String getNearestPrice();

    public abstract String getStoreCode();

    public abstract List<String> getPromotions();

    public abstract List<String> getImages();

    public abstract List<String> getMobileImages();

    public abstract String getShipmentType();

    public abstract String getPackSize();

    public abstract int getAvailableQuantity();

    /**
     * Holds a FuturePayCashBack, whose builder above requires both qtyLimit and cashBackAmount.
     */
    public abstract FuturePayCashBack getFuturePayCashBack();

    /**
     * Returns a new builder on each call.
     */
    public static Builder builder() {
        return new AbstractSimplesItem.SimplesItemBuilder();
    }

    public abstract static class Builder {

        public abstract Builder price(String price);

        public abstract Builder specialPrice(String specialPrice);

        public abstract Builder sku(String sku);

        public abstract Builder nonMemberNearestPrice(String nonMemberNearestPrice);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder storeCode(String storeCode);

        public abstract Builder promotions(List<String> promotions);

        public abstract Builder images(List<String> images);

        public abstract Builder mobileImages(List<String> mobileImages);

        public abstract Builder shipmentType(String shipmentType);

        public abstract Builder packSize(String packSize);

        public abstract Builder availableQuantity(int availableQuantity);

        public abstract Builder futurePayCashBack(FuturePayCashBack futurePayCashBack);

        public abstract SimplesItem build();
    }


}
