/*
 * Holds one delivery slot as an immutable value made of twelve required strings. The constructor
 * and every builder setter reject null, so every getter returns a non-null string. equals and
 * hashCode use all twelve fields in the same order, so equal slots hash alike. The nested builder
 * gathers fields one call at a time, and build reports every unset field together before it
 * creates an AutoValue_DeliverySlotsModel.
 */
package future.feature.checkout.network.model;

abstract class DeliverySlotsModelValue extends DeliverySlotsModel {
    /**
     * All twelve fields are final and non-null once the constructor returns, so equals, hashCode
     * and toString use them without any null check.
     */
    private final String date;
    private final String deliveryTypeId;
    private final String deliverySlotCalenderId;
    private final String pickupMethod;
    private final String startTime;
    private final String availableSlots;
    private final String endTime;
    private final String storeId;
    private final String deliveryStoreSlotId;
    private final String capacity;
    private final String status;
    private final String storeCode;

    /**
     * Arguments are checked in parameter order, so the first null decides the message. For
     * example, a null date and a null status give only "Null date", and no object is created.
     */
    DeliverySlotsModelValue(String date, String deliveryTypeId, String deliverySlotCalenderId, String pickupMethod, String startTime, String availableSlots, String endTime, String storeId, String deliveryStoreSlotId, String capacity, String status, String storeCode) {
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (deliveryTypeId == null) {
            throw new NullPointerException("Null deliveryTypeId");
        }
        this.deliveryTypeId = deliveryTypeId;
        if (deliverySlotCalenderId == null) {
            throw new NullPointerException("Null deliverySlotCalenderId");
        }
        this.deliverySlotCalenderId = deliverySlotCalenderId;
        if (pickupMethod == null) {
            throw new NullPointerException("Null pickupMethod");
        }
        this.pickupMethod = pickupMethod;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (availableSlots == null) {
            throw new NullPointerException("Null availableSlots");
        }
        this.availableSlots = availableSlots;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (storeId == null) {
            throw new NullPointerException("Null storeId");
        }
        this.storeId = storeId;
        if (deliveryStoreSlotId == null) {
            throw new NullPointerException("Null deliveryStoreSlotId");
        }
        this.deliveryStoreSlotId = deliveryStoreSlotId;
        if (capacity == null) {
            throw new NullPointerException("Null capacity");
        }
        this.capacity = capacity;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
    }

    @Override
    public String availableSlots() {
        return availableSlots;
    }

    @Override
    public String capacity() {
        return capacity;
    }

    @Override
    public String date() {
        return date;
    }

    @Override
    public String deliverySlotCalenderId() {
        return deliverySlotCalenderId;
    }

    @Override
    public String deliveryStoreSlotId() {
        return deliveryStoreSlotId;
    }

    @Override
    public String deliveryTypeId() {
        return deliveryTypeId;
    }

    @Override
    public String endTime() {
        return endTime;
    }

    /**
     * Accepts any DeliverySlotsModel, not only this subclass, and reads the other side through its
     * accessors. Every one of the twelve strings must match under String.equals, so two slots that
     * differ only in status or capacity are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Anything that is not a DeliverySlotsModel, including null, falls through to false,
        // because instanceof is false for null.
        if (o instanceof DeliverySlotsModel) {
            DeliverySlotsModel that = (DeliverySlotsModel) o;
            return date.equals(that.date())
                    && deliveryTypeId.equals(that.deliveryTypeId())
                    && deliverySlotCalenderId.equals(that.deliverySlotCalenderId())
                    && pickupMethod.equals(that.pickupMethod())
                    && startTime.equals(that.startTime())
                    && availableSlots.equals(that.availableSlots())
                    && endTime.equals(that.endTime())
                    && storeId.equals(that.storeId())
                    && deliveryStoreSlotId.equals(that.deliveryStoreSlotId())
                    && capacity.equals(that.capacity())
                    && status.equals(that.status())
                    && storeCode.equals(that.storeCode());
        }
        return false;
    }

    /**
     * Each field goes in by multiplying the running value by 1000003 and then XOR-ing in the
     * field's hash, in the same field order that equals checks. Overflow just wraps around. For
     * example, starting from 1, a date hash of 3 gives 1000003 ^ 3 = 1000000 before deliveryTypeId
     * is mixed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= deliveryTypeId.hashCode();
        h *= 1000003;
        h ^= deliverySlotCalenderId.hashCode();
        h *= 1000003;
        h ^= pickupMethod.hashCode();
        h *= 1000003;
        h ^= startTime.hashCode();
        h *= 1000003;
        h ^= availableSlots.hashCode();
        h *= 1000003;
        h ^= endTime.hashCode();
        h *= 1000003;
        h ^= storeId.hashCode();
        h *= 1000003;
        h ^= deliveryStoreSlotId.hashCode();
        h *= 1000003;
        h ^= capacity.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= storeCode.hashCode();
        return h;
    }

    @Override
    public String pickupMethod() {
        return pickupMethod;
    }

    @Override
    public String startTime() {
        return startTime;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String storeCode() {
        return storeCode;
    }

    @Override
    public String storeId() {
        return storeId;
    }

    /**
     * Lists the fields in constructor order. The prefix names DeliverySlotsModel rather than this
     * class, so the text matches whatever DeliverySlotsModel implementation printed it.
     */
    @Override
    public String toString() {
        return "DeliverySlotsModel{date=" + date + ", deliveryTypeId=" + deliveryTypeId + ", deliverySlotCalenderId=" + deliverySlotCalenderId
                + ", pickupMethod=" + pickupMethod + ", startTime=" + startTime + ", availableSlots=" + availableSlots + ", endTime=" + endTime + ", storeId="
                + storeId + ", deliveryStoreSlotId=" + deliveryStoreSlotId + ", capacity=" + capacity + ", status=" + status + ", storeCode=" + storeCode + "}";
    }

    /**
     * A mutable builder in which all fields start out null. Each setter checks its argument right
     * away and returns this so calls can be chained. Setting a field twice keeps the last value.
     * Because build does not clear the fields, one builder can make several equal slots.
     */
    static final class DeliverySlotsModelValueBuilder extends Builder {
        private String date;
        private String deliveryTypeId;
        private String deliverySlotCalenderId;
        private String pickupMethod;
        private String startTime;
        private String availableSlots;
        private String endTime;
        private String storeId;
        private String deliveryStoreSlotId;
        private String capacity;
        private String status;
        private String storeCode;

        /**
         * A null here fails at once, so the stack trace points to the call that passed it rather
         * than to build.
         */
        @Override
        public Builder availableSlots(String availableSlots) {
            if (availableSlots == null) {
                throw new NullPointerException("Null availableSlots");
            }
            this.availableSlots = availableSlots;
            return this;
        }

        /**
         * Unlike the setters, this does not stop at the first gap. It checks all twelve fields so
         * that one exception names everything that is still missing.
         */
        @Override
        public DeliverySlotsModel build() {
            // Every missing name is appended with a leading space. For example, if only date and
            // status were never set, the message becomes "Missing required properties: date
            // status".
            String missing = "";
            if (date == null) {
                missing += " date";
            }
            if (deliveryTypeId == null) {
                missing += " deliveryTypeId";
            }
            if (deliverySlotCalenderId == null) {
                missing += " deliverySlotCalenderId";
            }
            if (pickupMethod == null) {
                missing += " pickupMethod";
            }
            if (startTime == null) {
                missing += " startTime";
            }
            if (availableSlots == null) {
                missing += " availableSlots";
            }
            if (endTime == null) {
                missing += " endTime";
            }

            if (storeId == null) {
                missing += " storeId";
            }
            if (deliveryStoreSlotId == null) {
                missing += " deliveryStoreSlotId";
            }
            if (capacity == null) {
                missing += " capacity";
            }
            if (status == null) {
                missing += " status";
            }
            if (storeCode == null) {
                missing += " storeCode";
            }
            // A non-empty string means at least one setter was never called, and no object is
            // built.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // At this point every value is non-null, and they are passed in the constructor's
            // parameter order, which differs from the order in which the setters are declared.
            return new AutoValue_DeliverySlotsModel(
                    this.date,
                    this.deliveryTypeId,
                    this.deliverySlotCalenderId,
                    this.pickupMethod,
                    this.startTime,
                    this.availableSlots,
                    this.endTime,
                    this.storeId,
                    this.deliveryStoreSlotId,
                    this.capacity,
                    this.status,
                    this.storeCode);
        }

        /**
         * Null is rejected here rather than left for build to find.
         */
        @Override
        public Builder capacity(String capacity) {
            if (capacity == null) {
                throw new NullPointerException("Null capacity");
            }
            this.capacity = capacity;
            return this;
        }

        @Override
        public Builder date(String date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public Builder deliverySlotCalenderId(String deliverySlotCalenderId) {
            if (deliverySlotCalenderId == null) {
                throw new NullPointerException("Null deliverySlotCalenderId");
            }
            this.deliverySlotCalenderId = deliverySlotCalenderId;
            return this;
        }

        @Override
        public Builder deliveryStoreSlotId(String deliveryStoreSlotId) {
            if (deliveryStoreSlotId == null) {
                throw new NullPointerException("Null deliveryStoreSlotId");
            }
            this.deliveryStoreSlotId = deliveryStoreSlotId;
            return this;
        }

        @Override
        public Builder deliveryTypeId(String deliveryTypeId) {
            if (deliveryTypeId == null) {
                throw new NullPointerException("Null deliveryTypeId");
            }
            this.deliveryTypeId = deliveryTypeId;
            return this;
        }

        @Override
        public Builder endTime(String endTime) {
            if (endTime == null) {
                throw new NullPointerException("Null endTime");
            }
            this.endTime = endTime;
            return this;
        }

        @Override
        public Builder pickupMethod(String pickupMethod) {
            if (pickupMethod == null) {
                throw new NullPointerException("Null pickupMethod");
            }
            this.pickupMethod = pickupMethod;
            return this;
        }

        @Override
        public Builder startTime(String startTime) {
            if (startTime == null) {
                throw new NullPointerException("Null startTime");
            }
            this.startTime = startTime;
            return this;
        }

        @Override
        public Builder status(String status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public Builder storeId(String storeId) {
            if (storeId == null) {
                throw new NullPointerException("Null storeId");
            }
            this.storeId = storeId;
            return this;
        }
    }
}
