/*
 * Abstract value type for the two membership SKU codes and their integer prices. Callers obtain
 * instances through builder(), which returns the LoyaltySkuValue builder, so every built instance
 * is a LoyaltySkuValue.
 */
package future.feature.becomemember.network.model;

public abstract class LoyaltySku {
    public abstract String newMembership();

    public abstract String renewMembership();

    public abstract int newMembershipPrice();

    public abstract int renewMembershipPrice();

    public static Builder builder() {
        return new LoyaltySkuValue.LoyaltySkuValueBuilder();
    }

    public abstract static class Builder {
        public abstract Builder newMembership(String value);

        public abstract Builder renewMembership(String value);

        public abstract Builder newMembershipPrice(int value);

        public abstract Builder renewMembershipPrice(int value);

        public abstract LoyaltySku build();
    }
}
