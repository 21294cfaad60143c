/*
 * Bundles everything the order-detail screen needs for one order: the address, header, bill and
 * refund parts, the shipment type, two delivery-time texts, an item-count text and a cancel flag.
 * All values are set through the abstract Builder, whose concrete form is
 * OrderDetailValue.OrderDetailBuilder, and are read back through the matching accessors.
 */
package future.feature.accounts.orderdetails.network.model;

import future.feature.cart.network.model.CartShipmentType;

/**
 * One order as the order-detail screen shows it. Built through {@link #build()}.
 */
public abstract class OrderDetail {
    public abstract AddressDetail deliveryAddress();

    public abstract HeaderDetail headerDetail();

    public abstract CartShipmentType shipmentType();

    public abstract String expectedExpressDeliveryTime();

    public abstract String expectedStandardDeliveryTime();

    public abstract OrderDetails orderDetails();

    public abstract String totalItems();

    public abstract boolean isCancelable();

    public abstract RefundDetail refundDetail();

    /**
     * Despite its name, this returns a new builder, not an OrderDetail; the order itself comes
     * from calling build() on that builder after the setters.
     */
    public static Builder build() {
        return new OrderDetailValue.OrderDetailBuilder();
    }

    public abstract static class Builder {
        public abstract Builder deliveryAddress(AddressDetail deliveryAddress);

        public abstract Builder headerDetail(HeaderDetail headerDetail);

        public abstract Builder shipmentType(CartShipmentType shipmentType);

        public abstract Builder expectedExpressDeliveryTime(String expectedExpressDeliveryTime);

        public abstract Builder expectedStandardDeliveryTime(String expectedStandardDeliveryTime);

        public abstract Builder orderDetails(OrderDetails orderDetails);

        public abstract Builder totalItems(String totalItems);

        public abstract Builder isCancelable(boolean isCancelable);

        public abstract Builder refundDetail(RefundDetail refundDetail);

        public abstract OrderDetail build();
    }
}
