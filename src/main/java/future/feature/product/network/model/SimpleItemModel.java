/*
 * Describes one purchasable variant of a product through abstract accessors: prices, SKU, store
 * code, promotions, image lists, shipment type, pack size, available quantity and EAN codes.
 * Instances come from builder(), which returns a SimpleItemModelValue.SimpleItemBuilder. Each
 * setter returns the builder so calls can chain, and build() produces the finished model.
 */
package future.feature.product.network.model;

import java.util.List;

public abstract class SimpleItemModel {

    public abstract String price();

    public abstract String specialPrice();

    public abstract String sku();

    public abstract String nonMemberNearestPrice();

    public abstract String nearestPrice();

    public abstract String storeCode();

    public abstract List<String> promotions();

    public abstract List<String> images();

    public abstract List<String> mobileImages();

    public abstract String shipmentType();

    public abstract String packSize();

    /**
     * availableQuantity is a primitive int, unlike the string fields, so it cannot be null.
     */
    public abstract int availableQuantity();

    public abstract List<String> ean();

    /**
     * Each call returns a fresh builder, so builders are not shared between callers.
     */
    public static Builder builder() {
        return new SimpleItemModelValue.SimpleItemBuilder();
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

        public abstract Builder ean(List<String> ean);

        public abstract SimpleItemModel build();
    }
}
