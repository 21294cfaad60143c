/*
 * Abstract Parcelable description of one delivery slot: its date, time window, capacity,
 * availability, slot and store identifiers, status, delivery type and pickup method, all held as
 * strings. Instances come from builder(), which returns the DeliverySlotsModelValue builder.
 */
package future.feature.checkout.network.model;

import android.os.Parcelable;

    public abstract class DeliverySlotsModel implements Parcelable {

    public static DeliverySlotsModel.Builder builder(){
        return new DeliverySlotsModelValue.DeliverySlotsModelValueBuilder();
    }
        public abstract String date();

        public abstract String startTime();

        public abstract String endTime();

        /**
         * Capacity and available slots are strings, so any numeric comparison needs the caller to
         * parse them first.
         */
        public abstract String capacity();

        public abstract String availableSlots();

        public abstract String deliverySlotCalenderId();

        public abstract String deliveryStoreSlotId();

        public abstract String status();

        public abstract String storeId();

        public abstract String deliveryTypeId();

        public abstract String pickupMethod();

        public abstract String storeCode();


        /**
         * Each setter returns the builder so calls can be chained, and build produces the finished
         * slot.
         */
        public static abstract class Builder {

            public abstract DeliverySlotsModel.Builder date(String date);

            public abstract Builder startTime(String startTime);

            public abstract Builder endTime(String endTime);

            public abstract Builder capacity(String capacity);

            public abstract Builder availableSlots(String availableSlots);

            public abstract Builder deliverySlotCalenderId(String deliverySlotCalenderId);

            public abstract Builder deliveryStoreSlotId(String deliveryStoreSlotId);

            public abstract Builder status(String status);

            public abstract Builder storeId(String storeId);

            public abstract Builder deliveryTypeId(String deliveryTypeId);

            public abstract Builder pickupMethod(String pickupMethod);

            public abstract Builder storeCode(String storeCode);

            public abstract DeliverySlotsModel build();
        }
    }
