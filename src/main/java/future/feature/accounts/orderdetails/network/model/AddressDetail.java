/*
 * Holds an order's shipment and store addresses as an immutable value. Callers get a Builder from
 * builder(), chain the two setters in any order, and call build(), which returns an anonymous
 * AddressDetail subclass that keeps the values present at that moment.
 */
package future.feature.accounts.orderdetails.network.model;

/**
 * Where an order goes: the shipment address and the store address.
 */
public abstract class AddressDetail {
    public abstract String shipmentAddress();

    public abstract String storeAddress();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String shipmentAddress;
        private String storeAddress;

        Builder() {
        }

        public Builder shipmentAddress(String shipmentAddress) {
            this.shipmentAddress = shipmentAddress;
            return this;
        }

        public Builder storeAddress(String storeAddress) {
            this.storeAddress = storeAddress;
            return this;
        }

        /**
         * Copying into final locals fixes the values for this object, so later setter calls on the
         * same builder affect only the next build(); an address that was never set reads back as
         * null.
         */
        public AddressDetail build() {
            final String shipment = shipmentAddress;
            final String store = storeAddress;
            return new AddressDetail() {
                @Override
                public String shipmentAddress() {
                    return shipment;
                }

                @Override
                public String storeAddress() {
                    return store;
                }
            };
        }
    }
}
