/*
 * Holds one delivery store's details as an immutable value. The details are read through the
 * DeliveryStore getters and compared by every field. Instances come from StoreItemBuilder. Its
 * setters reject null for required fields as soon as they are called. build() then reports every
 * required field that was never set, and only otherwise constructs a StoreItemImpl from the
 * collected values. The constructor repeats the null checks, so an instance never holds null in a
 * required field, whichever path created it.
 */
package future.feature.deliverystore.model;

/**
 * Being abstract, this class is only instantiated through a subclass; the builder below produces
 * StoreItemImpl.
 */
abstract class StoreItem extends DeliveryStore {

    /**
     * Every field from storeId to storeDistance is required and non-null, except storeAddress2;
     * storeAddress2, storeProductType and homePageCmsKey may be null.
     */
    private final String storeId;
    private final String storeStatus;
    private final String storeCode;
    private final String storeAddress1;
    private final String storeAddress2;
    private final String storeCity;
    private final String storeLatitude;
    private final String storeLongitude;
    private final String storeName;
    private final String storePostalcode;
    private final String storeDistance;
    private final String storeProductType;
    private final String homePageCmsKey;

    /**
     * Each required argument is checked in parameter order, and the first null one aborts
     * construction with its name in the message; with both storeId and storeCity null the message
     * is "Null storeId".
     */
    StoreItem(String storeId, String storeStatus, String storeCode, String storeAddress1, String storeAddress2,
              String storeCity, String storeLatitude, String storeLongitude, String storeName,
              String storePostalcode, String storeDistance, String storeProductType, String homePageCmsKey) {
        if (storeId == null) {
            throw new NullPointerException("Null storeId");
        }
        this.storeId = storeId;
        if (storeStatus == null) {
            throw new NullPointerException("Null storeStatus");
        }
        this.storeStatus = storeStatus;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        if (storeAddress1 == null) {
            throw new NullPointerException("Null storeAddress1");
        }
        this.storeAddress1 = storeAddress1;
        // storeAddress2 is optional, so it is stored without a check and its getter may return
        // null.
        this.storeAddress2 = storeAddress2;
        if (storeCity == null) {
            throw new NullPointerException("Null storeCity");
        }
        this.storeCity = storeCity;
        if (storeLatitude == null) {
            throw new NullPointerException("Null storeLatitude");
        }
        this.storeLatitude = storeLatitude;
        if (storeLongitude == null) {
            throw new NullPointerException("Null storeLongitude");
        }
        this.storeLongitude = storeLongitude;
        if (storeName == null) {
            throw new NullPointerException("Null storeName");
        }
        this.storeName = storeName;
        if (storePostalcode == null) {
            throw new NullPointerException("Null storePostalcode");
        }
        this.storePostalcode = storePostalcode;
        if (storeDistance == null) {
            throw new NullPointerException("Null storeDistance");
        }
        this.storeDistance = storeDistance;
        // storeProductType and homePageCmsKey are optional and may be null; equals, hashCode and
        // the views that read them handle null.
        this.storeProductType = storeProductType;
        this.homePageCmsKey = homePageCmsKey;
    }

    /**
     * Getters return the stored references as they are; only the three optional ones can yield
     * null.
     */
    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getStoreStatus() {
        return storeStatus;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    @Override
    public String getStoreAddress1() {
        return storeAddress1;
    }

    @Override
    public String getStoreAddress2() {
        return storeAddress2;
    }

    @Override
    public String getStoreCity() {
        return storeCity;
    }

    @Override
    public String getStoreLatitude() {
        return storeLatitude;
    }

    @Override
    public String getStoreLongitude() {
        return storeLongitude;
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public String getStorePostalcode() {
        return storePostalcode;
    }

    @Override
    public String getStoreDistance() {
        return storeDistance;
    }

    @Override
    public String getStoreProductType() {
        return storeProductType;
    }

    @Override
    public String getHomePageCmsKey() {
        return homePageCmsKey;
    }

    /**
     * Accepts any DeliveryStore, not only StoreItem, and compares through its getters, so a
     * different DeliveryStore with the same thirteen values counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeliveryStore) {
            DeliveryStore that = (DeliveryStore) o;
            // Required fields are compared with equals directly because the constructor guarantees
            // they are non-null here.
            return storeId.equals(that.getStoreId())
                    && storeStatus.equals(that.getStoreStatus())
                    && storeCode.equals(that.getStoreCode())
                    && storeAddress1.equals(that.getStoreAddress1())
                    && (storeAddress2 == null ? that.getStoreAddress2() == null : storeAddress2.equals(that.getStoreAddress2()))
                    && storeCity.equals(that.getStoreCity())
                    && storeLatitude.equals(that.getStoreLatitude())
                    && storeLongitude.equals(that.getStoreLongitude())
                    && storeName.equals(that.getStoreName())
                    && storePostalcode.equals(that.getStorePostalcode())
                    && storeDistance.equals(that.getStoreDistance())
                    && (storeProductType == null ? that.getStoreProductType() == null : storeProductType.equals(that.getStoreProductType()))
                    && (homePageCmsKey == null ? that.getHomePageCmsKey() == null : homePageCmsKey.equals(that.getHomePageCmsKey()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds all thirteen fields in the same order equals uses: multiply by 1000003, then XOR
        // in the field's hash. The int multiply wraps on overflow, as Java int arithmetic does.
        // After storeId, h is 1000003 ^ storeId.hashCode(). Equal objects therefore always get
        // equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= storeId.hashCode();
        h *= 1000003;
        h ^= storeStatus.hashCode();
        h *= 1000003;
        h ^= storeCode.hashCode();
        h *= 1000003;
        h ^= storeAddress1.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, matching equals treating two nulls as equal.
        h ^= (storeAddress2 == null) ? 0 : storeAddress2.hashCode();
        h *= 1000003;
        h ^= storeCity.hashCode();
        h *= 1000003;
        h ^= storeLatitude.hashCode();
        h *= 1000003;
        h ^= storeLongitude.hashCode();
        h *= 1000003;
        h ^= storeName.hashCode();
        h *= 1000003;
        h ^= storePostalcode.hashCode();
        h *= 1000003;
        h ^= storeDistance.hashCode();
        h *= 1000003;
        h ^= (storeProductType == null) ? 0 : storeProductType.hashCode();
        h *= 1000003;
        h ^= (homePageCmsKey == null) ? 0 : homePageCmsKey.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null optional field prints as "null".
        return "StoreItem{storeId=" + storeId + ", storeStatus=" + storeStatus + ", storeCode=" + storeCode
                + ", storeAddress1=" + storeAddress1 + ", storeAddress2=" + storeAddress2 + ", storeCity=" + storeCity
                + ", storeLatitude=" + storeLatitude + ", storeLongitude=" + storeLongitude + ", storeName=" + storeName
                + ", storePostalcode=" + storePostalcode + ", storeDistance=" + storeDistance
                + ", storeProductType=" + storeProductType + ", homePageCmsKey=" + homePageCmsKey + "}";
    }

    /**
     * Mutable builder whose fields start as null. Required setters throw at once on null, optional
     * setters accept it, and build() checks that every required field was set.
     */
    static final class StoreItemBuilder extends DeliveryStore.DeliveryStoreBuilder {
        private String storeId;
        private String storeStatus;
        private String storeCode;
        private String storeAddress1;
        private String storeAddress2;
        private String storeCity;
        private String storeLatitude;
        private String storeLongitude;
        private String storeName;
        private String storePostalcode;
        private String storeDistance;
        private String storeProductType;
        private String homePageCmsKey;

        /**
         * Every setter returns this, typed as DeliveryStoreBuilder, so calls can be chained.
         */
        @Override
        public DeliveryStore.DeliveryStoreBuilder setHomePageCmsKey(String homePageCmsKey) {
            this.homePageCmsKey = homePageCmsKey;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreAddress1(String storeAddress1) {
            // Failing here points at the offending call, instead of waiting for build().
            if (storeAddress1 == null) {
                throw new NullPointerException("Null storeAddress1");
            }
            this.storeAddress1 = storeAddress1;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreAddress2(String storeAddress2) {
            this.storeAddress2 = storeAddress2;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreCity(String storeCity) {
            if (storeCity == null) {
                throw new NullPointerException("Null storeCity");
            }
            this.storeCity = storeCity;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreDistance(String storeDistance) {
            if (storeDistance == null) {
                throw new NullPointerException("Null storeDistance");
            }
            this.storeDistance = storeDistance;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreId(String storeId) {
            if (storeId == null) {
                throw new NullPointerException("Null storeId");
            }
            this.storeId = storeId;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreLatitude(String storeLatitude) {
            if (storeLatitude == null) {
                throw new NullPointerException("Null storeLatitude");
            }
            this.storeLatitude = storeLatitude;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreLongitude(String storeLongitude) {
            if (storeLongitude == null) {
                throw new NullPointerException("Null storeLongitude");
            }
            this.storeLongitude = storeLongitude;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreName(String storeName) {
            if (storeName == null) {
                throw new NullPointerException("Null storeName");
            }
            this.storeName = storeName;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStorePostalcode(String storePostalcode) {
            if (storePostalcode == null) {
                throw new NullPointerException("Null storePostalcode");
            }
            this.storePostalcode = storePostalcode;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreProductType(String storeProductType) {
            this.storeProductType = storeProductType;
            return this;
        }

        @Override
        public DeliveryStore.DeliveryStoreBuilder setStoreStatus(String storeStatus) {
            if (storeStatus == null) {
                throw new NullPointerException("Null storeStatus");
            }
            this.storeStatus = storeStatus;
            return this;
        }

        @Override
        public DeliveryStore build() {
            // Collects the names of all unset required fields so that one exception reports them
            // together. The leading space in each appended name acts as the separator. With
            // storeCity and storeName never set, the message is "Missing required properties:
            // storeCity storeName".
            String missing = "";
            if (storeId == null) {
                missing += " storeId";
            }
            if (storeStatus == null) {
                missing += " storeStatus";
            }
            if (storeCode == null) {
                missing += " storeCode";
            }
            if (storeAddress1 == null) {
                missing += " storeAddress1";
            }
            if (storeCity == null) {
                missing += " storeCity";
            }
            if (storeLatitude == null) {
                missing += " storeLatitude";
            }
            if (storeLongitude == null) {
                missing += " storeLongitude";
            }
            if (storeName == null) {
                missing += " storeName";
            }
            if (storePostalcode == null) {
                missing += " storePostalcode";
            }
            if (storeDistance == null) {
                missing += " storeDistance";
            }
            // An empty string means every required field was set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder is not reset afterward, so calling build() again yields another object
            // with the same values.
            return new StoreItemImpl(storeId, storeStatus, storeCode, storeAddress1, storeAddress2, storeCity,
                    storeLatitude, storeLongitude, storeName, storePostalcode, storeDistance, storeProductType,
                    homePageCmsKey);
        }
    }
}
