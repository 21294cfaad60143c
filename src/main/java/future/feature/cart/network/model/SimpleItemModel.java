/*
 * Immutable AutoValue record of an item's SKU, store code, pack size, price strings, available
 * quantity, EAN codes, shipment type, promotions, image lists and cashback data. Instances come
 * from builder(), which returns SimpleItemModelValue.SimpleItemModelBuilder; callers set each
 * property and then call build().
 */
package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class SimpleItemModel {

    public static Builder builder() {
        return new SimpleItemModelValue.SimpleItemModelBuilder();
    }

    public abstract String sku();

    public abstract String storeCode();

    public abstract String packSize();

    public abstract String price();

    public abstract String specialPrice();

    public abstract String memberPrice();

    public abstract String nearestPrice();

    public abstract String nonMemberNearestPrice();

    /**
     * The only primitive property; all prices are strings, so callers must parse them before doing
     * any arithmetic.
     */
    public abstract int availableQuantity();

    public abstract List<String> ean();

    public abstract String shipmentType();

    public abstract List<String> promotions();

    public abstract List<String> images();

    public abstract List<String> mobileImages();

    public abstract FPCashBack fpCashBack();

    /**
     * Each setter returns the Builder for chaining. The packSize setter's parameter is named
     * packageSize, but it sets packSize.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder sku(String sku);

        public abstract Builder storeCode(String storeCode);

        public abstract Builder packSize(String packageSize);

        public abstract Builder price(String price);

        public abstract Builder specialPrice(String specialPrice);

        public abstract Builder memberPrice(String memberPrice);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder nonMemberNearestPrice(String nonMemberNearestPrice);

        public abstract Builder availableQuantity(int quantity);

        public abstract Builder ean(List<String> ean);

        public abstract Builder shipmentType(String shipmentType);

        public abstract Builder promotions(List<String> promotions);

        public abstract Builder images(List<String> images);

        public abstract Builder mobileImages(List<String> mobileImages);

        public abstract Builder fpCashBack(FPCashBack fpCashBack);

        public abstract SimpleItemModel build();
    }
}
