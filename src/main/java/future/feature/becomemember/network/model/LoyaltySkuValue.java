/*
 * Immutable LoyaltySku implementation, together with its builder. The builder's setters record
 * values and reject null strings at once. build() checks that all four properties were set before
 * it calls the private constructor, so the stored strings are never null. equals and hashCode rely
 * on that, and they compare against any LoyaltySku through its accessors rather than its fields.
 */
package future.feature.becomemember.network.model;

final class LoyaltySkuValue extends LoyaltySku {
    private final String newMembership;
    private final String renewMembership;
    private final int newMembershipPrice;
    private final int renewMembershipPrice;

    private LoyaltySkuValue(String newMembership, String renewMembership, int newMembershipPrice,
            int renewMembershipPrice) {
        this.newMembership = newMembership;
        this.renewMembership = renewMembership;
        this.newMembershipPrice = newMembershipPrice;
        this.renewMembershipPrice = renewMembershipPrice;
    }

    @Override
    public String newMembership() {
        return newMembership;
    }

    @Override
    public String renewMembership() {
        return renewMembership;
    }

    @Override
    public int newMembershipPrice() {
        return newMembershipPrice;
    }

    @Override
    public int renewMembershipPrice() {
        return renewMembershipPrice;
    }

    @Override
    public String toString() {
        return "LoyaltySku{newMembership=" + newMembership + ", renewMembership=" + renewMembership
                + ", newMembershipPrice=" + newMembershipPrice + ", renewMembershipPrice=" + renewMembershipPrice + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoyaltySku) {
            LoyaltySku that = (LoyaltySku) o;
            // Strings compare by content and prices by value. The other object is read through its
            // accessors, so an equal instance need not be a LoyaltySkuValue. This side's strings
            // can be dereferenced because the builder rejects null.
            return newMembership.equals(that.newMembership())
                    && renewMembership.equals(that.renewMembership())
                    && newMembershipPrice == that.newMembershipPrice()
                    && renewMembershipPrice == that.renewMembershipPrice();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each property in order: multiply by 1000003, then XOR the property's hash, with
        // int overflow wrapping. Starting from 1, the first step gives 1000003 before the
        // newMembership hash is mixed in. The prices contribute their own int values.
        int h = 1;
        h *= 1000003;
        h ^= newMembership.hashCode();
        h *= 1000003;
        h ^= renewMembership.hashCode();
        h *= 1000003;
        h ^= newMembershipPrice;
        h *= 1000003;
        h ^= renewMembershipPrice;
        return h;
    }

    static final class LoyaltySkuValueBuilder extends LoyaltySku.Builder {
        private String newMembership;
        private String renewMembership;
        /**
         * Boxed so that an unset price stays null, and build() can tell it apart from a price that
         * was set to 0.
         */
        private Integer newMembershipPrice;
        private Integer renewMembershipPrice;

        @Override
        public LoyaltySku.Builder newMembership(String value) {
            if (value == null) {
                throw new NullPointerException("Null newMembership");
            }
            newMembership = value;
            return this;
        }

        @Override
        public LoyaltySku.Builder renewMembership(String value) {
            if (value == null) {
                throw new NullPointerException("Null renewMembership");
            }
            renewMembership = value;
            return this;
        }

        @Override
        public LoyaltySku.Builder newMembershipPrice(int value) {
            newMembershipPrice = value;
            return this;
        }

        @Override
        public LoyaltySku.Builder renewMembershipPrice(int value) {
            renewMembershipPrice = value;
            return this;
        }

        @Override
        public LoyaltySku build() {
            // Collects the name of every unset property, each preceded by a space. A builder
            // missing both prices fails with "Missing required properties: newMembershipPrice
            // renewMembershipPrice".
            String missing = "";
            if (newMembership == null) {
                missing += " newMembership";
            }
            if (renewMembership == null) {
                missing += " renewMembership";
            }
            if (newMembershipPrice == null) {
                missing += " newMembershipPrice";
            }
            if (renewMembershipPrice == null) {
                missing += " renewMembershipPrice";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The prices unbox without a NullPointerException because the check above has already
            // thrown for any unset one.
            return new LoyaltySkuValue(newMembership, renewMembership, newMembershipPrice, renewMembershipPrice);
        }
    }
}
