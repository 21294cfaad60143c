/*
 * Immutable value for a single ordered item: image URL, status, name, brand, weight, quantity,
 * price, id and a list of promotion strings. Instances come only from the nested builder through
 * the private constructor. Each setter refuses null immediately, and build refuses to run until
 * all nine fields have been set. Because of this, every field of an instance is non-null. equals
 * and hashCode compare all nine fields, with the list compared through its own equals and
 * hashCode.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

final class OrderDetailItemValue extends OrderDetailItem {
    private final String imageUrl;
    private final String orderStatus;
    private final String itemName;
    private final String itemBrand;
    private final String itemWeight;
    private final String itemQty;
    private final String itemPrice;
    private final String itemId;
    /**
     * Holds the exact list reference handed to the builder. Equality and hashing go through List's
     * contract, comparing elements in order.
     */
    private final List<String> promotions;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderDetailItem) {
            OrderDetailItem that = (OrderDetailItem) o;
            // Reads the other side through OrderDetailItem accessors, so any implementation of
            // that type with the same values compares equal. No null checks are needed because the
            // builder rejects null for every field.
            return (this.imageUrl.equals(that.imageUrl()))
                    && (this.orderStatus.equals(that.orderStatus()))
                    && (this.itemName.equals(that.itemName()))
                    && (this.itemBrand.equals(that.itemBrand()))
                    && (this.itemWeight.equals(that.itemWeight()))
                    && (this.itemQty.equals(that.itemQty()))
                    && (this.itemPrice.equals(that.itemPrice()))
                    && (this.itemId.equals(that.itemId()))
                    && (this.promotions.equals(that.promotions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same folding as the other value types: start at 1, and for each field multiply by
        // 1000003, then XOR in its hash. The last step uses the list's hash, which depends on
        // element order, so promotions [a, b] and [b, a] hash differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= this.orderStatus.hashCode();
        h$ *= 1000003;
        h$ ^= this.itemName.hashCode();
        h$ *= 1000003;
        h$ ^= this.itemBrand.hashCode();
        h$ *= 1000003;
        h$ ^= this.itemWeight.hashCode();
        h$ *= 1000003;
        h$ ^= this.itemQty.hashCode();
        h$ *= 1000003;
        h$ ^= this.itemPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.itemId.hashCode();
        h$ *= 1000003;
        // An empty promotions list is allowed and hashes as 1, the hash of an empty List.
        h$ ^= this.promotions.hashCode();
        return h$;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String itemBrand() {
        return itemBrand;
    }

    @Override
    public String itemId() {
        return itemId;
    }

    @Override
    public String itemName() {
        return itemName;
    }

    @Override
    public String itemPrice() {
        return itemPrice;
    }

    @Override
    public String itemQty() {
        return itemQty;
    }

    @Override
    public String itemWeight() {
        return itemWeight;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public List<String> promotions() {
        return promotions;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, e.g. "promotions=[]" when there are none.
        return "OrderDetailItem{"
                + "imageUrl=" + imageUrl + ", "
                + "orderStatus=" + orderStatus + ", "
                + "itemName=" + itemName + ", "
                + "itemBrand=" + itemBrand + ", "
                + "itemWeight=" + itemWeight + ", "
                + "itemQty=" + itemQty + ", "
                + "itemPrice=" + itemPrice + ", "
                + "itemId=" + itemId + ", "
                + "promotions=" + promotions
                + "}";
    }

    private OrderDetailItemValue(
            String imageUrl,
            String orderStatus,
            String itemName,
            String itemBrand,
            String itemWeight,
            String itemQty,
            String itemPrice,
            String itemId,
            List<String> promotions) {
        this.imageUrl = imageUrl;
        this.orderStatus = orderStatus;
        this.itemName = itemName;
        this.itemBrand = itemBrand;
        this.itemWeight = itemWeight;
        this.itemQty = itemQty;
        this.itemPrice = itemPrice;
        this.itemId = itemId;
        this.promotions = promotions;
    }

    static final class OrderDetailItemBuilder extends Builder {
        private String imageUrl;
        private String orderStatus;
        private String itemName;
        private String itemBrand;
        private String itemWeight;
        private String itemQty;
        private String itemPrice;
        private String itemId;
        private List<String> promotions;

        @Override
        public OrderDetailItem build() {
            // Builds one message naming all unset fields, each with a leading space. If only
            // promotions was left unset, the text is "Missing required properties: promotions".
            String missing = "";
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (this.itemName == null) {
                missing += " itemName";
            }
            if (this.itemBrand == null) {
                missing += " itemBrand";
            }
            if (this.itemWeight == null) {
                missing += " itemWeight";
            }
            if (this.itemQty == null) {
                missing += " itemQty";
            }
            if (this.itemPrice == null) {
                missing += " itemPrice";
            }
            if (this.itemId == null) {
                missing += " itemId";
            }
            // Only null counts as missing: an empty list passes, so an item with no promotions
            // still needs promotions(...) to be called, with an empty list.
            if (this.promotions == null) {
                missing += " promotions";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its values after this call, so repeated build calls yield equal
            // items sharing the same promotions list.
            return new OrderDetailItemValue(
                    this.imageUrl,
                    this.orderStatus,
                    this.itemName,
                    this.itemBrand,
                    this.itemWeight,
                    this.itemQty,
                    this.itemPrice,
                    this.itemId,
                    this.promotions);
        }

        /**
         * Every setter follows this pattern: throw NullPointerException naming the field,
         * otherwise store it and return the builder for chaining.
         */
        @Override
        public Builder imageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public Builder itemBrand(String itemBrand) {
            if (itemBrand == null) {
                throw new NullPointerException("Null itemBrand");
            }
            this.itemBrand = itemBrand;
            return this;
        }

        @Override
        public Builder itemId(String itemId) {
            if (itemId == null) {
                throw new NullPointerException("Null itemId");
            }
            this.itemId = itemId;
            return this;
        }

        @Override
        public Builder itemName(String itemName) {
            if (itemName == null) {
                throw new NullPointerException("Null itemName");
            }
            this.itemName = itemName;
            return this;
        }

        @Override
        public Builder itemPrice(String itemPrice) {
            if (itemPrice == null) {
                throw new NullPointerException("Null itemPrice");
            }
            this.itemPrice = itemPrice;
            return this;
        }

        @Override
        public Builder itemQty(String itemQty) {
            if (itemQty == null) {
                throw new NullPointerException("Null itemQty");
            }
            this.itemQty = itemQty;
            return this;
        }

        @Override
        public Builder itemWeight(String itemWeight) {
            if (itemWeight == null) {
                throw new NullPointerException("Null itemWeight");
            }
            this.itemWeight = itemWeight;
            return this;
        }

        @Override
        public Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }

        /**
         * Stores the caller's list reference as given, without copying it.
         */
        @Override
        public Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }
    }

}
