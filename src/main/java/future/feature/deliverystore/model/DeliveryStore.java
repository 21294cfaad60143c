/*
 * Defines the read-only shape of a store as thirteen string fields, plus a builder to make one.
 * builder() hands back StoreItem.StoreItemBuilder, so an instance made this way is whatever that
 * builder's build() returns. Callers work only with these abstract getters and setters. Each
 * setter returns the builder, so calls chain before build().
 */
package future.feature.deliverystore.model;

import android.os.Parcelable;

/**
 * A store that can serve the user. Built only through {@link #builder()}; StoreItem holds the
 * values. Parcelable, so store lists travel in fragment arguments.
 */
public abstract class DeliveryStore implements Parcelable {

    /**
     * Returns a new builder on every call, so separate builds never share values through it.
     */
    public static DeliveryStoreBuilder builder() {
        return new StoreItem.StoreItemBuilder();
    }

    public abstract String getStoreId();

    public abstract String getStoreStatus();

    public abstract String getStoreCode();

    public abstract String getStoreAddress1();

    public abstract String getStoreAddress2();

    public abstract String getStoreCity();

    /**
     * Coordinates and distance are kept as strings, so any arithmetic on them needs parsing first.
     */
    public abstract String getStoreLatitude();

    public abstract String getStoreLongitude();

    public abstract String getStoreName();

    public abstract String getStorePostalcode();

    public abstract String getStoreDistance();

    public abstract String getStoreProductType();

    public abstract String getHomePageCmsKey();

    public abstract static class DeliveryStoreBuilder {

        /**
         * Setters may be called in any order; each returns the builder for chaining.
         */
        public abstract DeliveryStoreBuilder setHomePageCmsKey(String homePageCmsKey);

        public abstract DeliveryStoreBuilder setStoreAddress1(String storeAddress1);

        public abstract DeliveryStoreBuilder setStoreAddress2(String storeAddress2);

        public abstract DeliveryStoreBuilder setStoreCity(String storeCity);

        public abstract DeliveryStoreBuilder setStoreCode(String storeCode);

        public abstract DeliveryStoreBuilder setStoreDistance(String storeDistance);

        public abstract DeliveryStoreBuilder setStoreId(String storeId);

        public abstract DeliveryStoreBuilder setStoreLatitude(String storeLatitude);

        public abstract DeliveryStoreBuilder setStoreLongitude(String storeLongitude);

        public abstract DeliveryStoreBuilder setStoreName(String storeName);

        public abstract DeliveryStoreBuilder setStorePostalcode(String storePostalcode);

        public abstract DeliveryStoreBuilder setStoreProductType(String storeProductType);

        public abstract DeliveryStoreBuilder setStoreStatus(String storeStatus);

        public abstract DeliveryStore build();
    }
}
