/*
 * Describes one timeline entry of an order as an immutable value: a list of SKU strings, a count,
 * a shipment type, a date, a time and a status. The entry is built through its Builder, which
 * rejects null arguments in each setter. build() then refuses to create the value until all six
 * properties are present. equals and hashCode work from these same six values.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

final class OrderTimelineModelValue extends OrderTimelineModel {

    private final List<String> sku;
    /**
     * Boxed Integer: it is compared with equals and hashed with hashCode, never with == or
     * arithmetic.
     */
    private final Integer count;
    private final String shipmentType;
    private final String date;
    private final String time;
    private final String status;

    private OrderTimelineModelValue(
            List<String> sku,
            Integer count,
            String shipmentType,
            String date,
            String time,
            String status) {
        this.sku = sku;
        this.count = count;
        this.shipmentType = shipmentType;
        this.date = date;
        this.time = time;
        this.status = status;
    }

    @Override
    public List<String> getSku() {
        return sku;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public String getShipmentType() {
        return shipmentType;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "OrderTimelineModel{"
                + "sku=" + sku + ", "
                + "count=" + count + ", "
                + "shipmentType=" + shipmentType + ", "
                + "date=" + date + ", "
                + "time=" + time + ", "
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any OrderTimelineModel, not only this class, and compares through the getters,
        // so two entries built the same way are equal.
        if (o instanceof OrderTimelineModel) {
            OrderTimelineModel that = (OrderTimelineModel) o;
            // The sku lists are compared with List.equals, which means the same elements in the
            // same order; [a, b] does not equal [b, a].
            return (this.sku.equals(that.getSku()))
                    && (this.count.equals(that.getCount()))
                    && (this.shipmentType.equals(that.getShipmentType()))
                    && (this.date.equals(that.getDate()))
                    && (this.time.equals(that.getTime()))
                    && (this.status.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as equals, in the same field order: multiply by 1000003, then XOR in each
        // field's hash. Because the list's hash depends on element order, reordering SKUs changes
        // the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sku.hashCode();
        h$ *= 1000003;
        h$ ^= count.hashCode();
        h$ *= 1000003;
        h$ ^= shipmentType.hashCode();
        h$ *= 1000003;
        h$ ^= date.hashCode();
        h$ *= 1000003;
        h$ ^= time.hashCode();
        h$ *= 1000003;
        h$ ^= status.hashCode();
        return h$;
    }

    /**
     * Every field stays null until its setter is called; build() treats a null field as a required
     * property that was never supplied.
     */
    static final class Builder extends OrderTimelineModel.Builder {
        private List<String> sku;
        private Integer count;
        private String shipmentType;
        private String date;
        private String time;
        private String status;
        Builder() {
        }
        @Override
        public OrderTimelineModel.Builder sku(List<String> sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }
        /**
         * The parameter is a boxed Integer, so unlike a primitive it can arrive null and has to be
         * checked.
         */
        @Override
        public OrderTimelineModel.Builder count(Integer count) {
            if (count == null) {
                throw new NullPointerException("Null count");
            }
            this.count = count;
            return this;
        }
        @Override
        public OrderTimelineModel.Builder shipmentType(String shipmentType) {
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.shipmentType = shipmentType;
            return this;
        }
        @Override
        public OrderTimelineModel.Builder date(String date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }
        @Override
        public OrderTimelineModel.Builder time(String time) {
            if (time == null) {
                throw new NullPointerException("Null time");
            }
            this.time = time;
            return this;
        }
        @Override
        public OrderTimelineModel.Builder status(String status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }
        /**
         * If only date and status were never set, build() throws IllegalStateException with
         * "Missing required properties: date status".
         */
        @Override
        public OrderTimelineModel build() {
            String missing = "";
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.count == null) {
                missing += " count";
            }
            if (this.shipmentType == null) {
                missing += " shipmentType";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (this.time == null) {
                missing += " time";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's order: sku, count, shipmentType, date, time,
            // status. date, time and status are all Strings, so mixing them up would not be caught
            // by the compiler.
            return new OrderTimelineModelValue(
                    this.sku,
                    this.count,
                    this.shipmentType,
                    this.date,
                    this.time,
                    this.status);
        }
    }

}
