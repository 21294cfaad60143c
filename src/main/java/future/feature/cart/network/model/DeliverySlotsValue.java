/*
 * Holds one delivery slot as twelve required text values. The constructor refuses null for each of
 * them, the accessors return them unchanged, and equals, hashCode and toString are computed from
 * all twelve. Equality is checked through the DeliverySlotsModel accessors, so an instance can
 * equal another implementation that holds the same strings. The nested builder's setters reject
 * null at once, build reports every property that was never set, and otherwise it creates a
 * BillModel from the twelve values.
 */
package future.feature.cart.network.model;

abstract class DeliverySlotsValue extends DeliverySlotsModel {
  /**
   * All twelve properties are stored as String, capacity and availableSlots included, so no
   * parsing or range check happens here. An empty string is accepted, since only null is refused.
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
   * Checks run in parameter order, so the first null argument decides the exception message.
   * Because every property is required, every accessor returns a non-null value, which lets equals
   * and hashCode call methods on the fields without null guards.
   */
  DeliverySlotsValue(
          String date,
          String deliveryTypeId,
          String deliverySlotCalenderId,
          String pickupMethod,
          String startTime,
          String availableSlots,
          String endTime,
          String storeId,
          String deliveryStoreSlotId,
          String capacity,
          String status,
          String storeCode) {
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
  public String date() {
    return date;
  }

  @Override
  public String deliveryTypeId() {
    return deliveryTypeId;
  }

  @Override
  public String deliverySlotCalenderId() {
    return deliverySlotCalenderId;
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
  public String availableSlots() {
    return availableSlots;
  }

  @Override
  public String endTime() {
    return endTime;
  }

  @Override
  public String storeId() {
    return storeId;
  }

  @Override
  public String deliveryStoreSlotId() {
    return deliveryStoreSlotId;
  }

  @Override
  public String capacity() {
    return capacity;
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
  public boolean equals(Object o) {
    // Returning early for the same instance skips the twelve string comparisons.
    if (o == this) {
      return true;
    }
    // Accepting any DeliverySlotsModel lets values from different implementations compare equal
    // when all twelve accessors match.
    if (o instanceof DeliverySlotsModel) {
      DeliverySlotsModel that = (DeliverySlotsModel) o;
      // String.equals is exact and case-sensitive, and nothing is trimmed or normalised, so values
      // that differ by one trailing space or by letter case are not equal.
      return (this.date.equals(that.date()))
           && (this.deliveryTypeId.equals(that.deliveryTypeId()))
           && (this.deliverySlotCalenderId.equals(that.deliverySlotCalenderId()))
           && (this.pickupMethod.equals(that.pickupMethod()))
           && (this.startTime.equals(that.startTime()))
           && (this.availableSlots.equals(that.availableSlots()))
           && (this.endTime.equals(that.endTime()))
           && (this.storeId.equals(that.storeId()))
           && (this.deliveryStoreSlotId.equals(that.deliveryStoreSlotId()))
           && (this.capacity.equals(that.capacity()))
           && (this.status.equals(that.status()))
           && (this.storeCode.equals(that.storeCode()));
    }
    // Reached for null and for any object that is not a DeliverySlotsModel.
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in the same order as equals, the hash is multiplied by 1000003 and then XORed
    // with that field's hash; int overflow wraps silently. Because position matters, swapping the
    // values of two fields generally gives a different hash even though the same strings are
    // involved.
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
  public String toString() {
    // The label names DeliverySlotsModel, not this class, and each value is printed as stored,
    // without quotes.
    return "DeliverySlotsModel{"
        + "date=" + date + ", "
        + "deliveryTypeId=" + deliveryTypeId + ", "
        + "deliverySlotCalenderId=" + deliverySlotCalenderId + ", "
        + "pickupMethod=" + pickupMethod + ", "
        + "startTime=" + startTime + ", "
        + "availableSlots=" + availableSlots + ", "
        + "endTime=" + endTime + ", "
        + "storeId=" + storeId + ", "
        + "deliveryStoreSlotId=" + deliveryStoreSlotId + ", "
        + "capacity=" + capacity + ", "
        + "status=" + status + ", "
        + "storeCode=" + storeCode
        + "}";
  }

  /**
   * Every builder field starts as null, meaning not set; calling a setter again replaces the
   * earlier value.
   */
  static final class DeliverySlotsBuilder extends DeliverySlotsModel.Builder {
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
     * Each setter throws NullPointerException at once on null, so a property that is missing at
     * build time is one whose setter was never called.
     */
    @Override
    public DeliverySlotsModel.Builder availableSlots(String availableSlots) {
      if (availableSlots == null) {
        throw new NullPointerException("Null availableSlots");
      }
      this.availableSlots = availableSlots;
      return this;
    }

    @Override
    public DeliverySlotsModel build() {
      // Names of all unset properties are collected, each with a leading space, before anything is
      // thrown. For example, if only status and storeCode were never set, the message reads
      // "Missing required properties: status storeCode".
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All twelve arguments are String, so swapping two of them would still compile; their order
      // here has to match the order BillModel's constructor expects.
      return new BillModel(
          date,
          deliveryTypeId,
          deliverySlotCalenderId,
          pickupMethod,
          startTime,
          availableSlots,
          endTime,
          storeId,
          deliveryStoreSlotId,
          capacity,
          status,
          storeCode);
    }

    @Override
    public DeliverySlotsModel.Builder capacity(String capacity) {
      if (capacity == null) {
        throw new NullPointerException("Null capacity");
      }
      this.capacity = capacity;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder date(String date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder deliverySlotCalenderId(String deliverySlotCalenderId) {
      if (deliverySlotCalenderId == null) {
        throw new NullPointerException("Null deliverySlotCalenderId");
      }
      this.deliverySlotCalenderId = deliverySlotCalenderId;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder deliveryStoreSlotId(String deliveryStoreSlotId) {
      if (deliveryStoreSlotId == null) {
        throw new NullPointerException("Null deliveryStoreSlotId");
      }
      this.deliveryStoreSlotId = deliveryStoreSlotId;
      return this;
    }

    /**
     * deliveryTypeId is a String in this model, unlike the int deliveryTypeId on CartItem, so
     * values from the two models need converting before they can be compared.
     */
    @Override
    public DeliverySlotsModel.Builder deliveryTypeId(String deliveryTypeId) {
      if (deliveryTypeId == null) {
        throw new NullPointerException("Null deliveryTypeId");
      }
      this.deliveryTypeId = deliveryTypeId;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder endTime(String endTime) {
      if (endTime == null) {
        throw new NullPointerException("Null endTime");
      }
      this.endTime = endTime;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder pickupMethod(String pickupMethod) {
      if (pickupMethod == null) {
        throw new NullPointerException("Null pickupMethod");
      }
      this.pickupMethod = pickupMethod;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder startTime(String startTime) {
      if (startTime == null) {
        throw new NullPointerException("Null startTime");
      }
      this.startTime = startTime;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder status(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder storeCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }

    @Override
    public DeliverySlotsModel.Builder storeId(String storeId) {
      if (storeId == null) {
        throw new NullPointerException("Null storeId");
      }
      this.storeId = storeId;
      return this;
    }

  }

}
