/*
 * Parcelable model of one delivery or pickup slot, with every property, including the date, times,
 * counts and ids, held as a String. builder() returns a DeliverySlotsValue.DeliverySlotsBuilder
 * whose chained setters share the property names.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class DeliverySlotsModel implements Parcelable {

  public abstract String date();

  public abstract String status();

  public abstract String startTime();

  public abstract String endTime();

  public abstract String pickupMethod();

  /**
   * The Calender spelling is part of both the property name and the setter name, and must be used
   * as written.
   */
  public abstract String deliverySlotCalenderId();

  public abstract String deliveryStoreSlotId();

  /**
   * availableSlots and capacity are Strings, so callers must parse them before doing any
   * arithmetic.
   */
  public abstract String availableSlots();

  public abstract String deliveryTypeId();

  public abstract String capacity();

  public abstract String storeId();

  public abstract String storeCode();

  public static Builder builder() {
    return new DeliverySlotsValue.DeliverySlotsBuilder();
  }

  public abstract static class Builder {

    public abstract Builder date(String date);

    public abstract Builder status(String status);

    public abstract Builder startTime(String startTime);

    public abstract Builder endTime(String endTime);

    public abstract Builder pickupMethod(String pickupMethod);

    public abstract Builder deliverySlotCalenderId(String deliverySlotCalenderId);

    public abstract Builder deliveryStoreSlotId(String deliveryStoreSlotId);

    public abstract Builder availableSlots(String availableSlots);

    public abstract Builder deliveryTypeId(String deliveryTypeId);

    public abstract Builder capacity(String capacity);

    public abstract Builder storeId(String storeId);

    public abstract Builder storeCode(String storeCode);

    public abstract DeliverySlotsModel build();
  }
}
