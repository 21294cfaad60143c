/*
 * Describes one step of an order's timeline: the SKUs involved, a count, the shipment type, and
 * the date, time and status as text. Builders from OrderTimelineModelValue fill it. The getters
 * use a get prefix, but the builder setters use plain names, so getCount() is filled by
 * count(...).
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

/**
 * One step of an order's timeline. Built through {@link #builder()}.
 */
public abstract class OrderTimelineModel {
    public abstract List<String> getSku();

    /**
     * A boxed Integer rather than an int, so the type allows null and unboxing must allow for it.
     */
    public abstract Integer getCount();

    public abstract String getShipmentType();

    public abstract String getDate();

    public abstract String getTime();

    public abstract String getStatus();

    public static Builder builder() {
        return new OrderTimelineModelValue.Builder();
    }

    public abstract static class Builder {
        public abstract Builder sku(List<String> sku);

        public abstract Builder count(Integer count);

        public abstract Builder shipmentType(String shipmentType);

        public abstract Builder date(String date);

        public abstract Builder time(String time);

        public abstract Builder status(String status);

        public abstract OrderTimelineModel build();
    }
}
