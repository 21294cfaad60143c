/*
 * Holds the eleven properties of a ScheduledOrder, rejects null for each object-typed one, and
 * defines equality, hashing and toString over all of them. Instances are made through
 * ScheduledOrderBuilderImpl: its setters store values, and build() checks that all eleven were
 * set. build() then calls the ScheduledOrderImpl constructor, which passes the values through this
 * constructor in the same positional order. The three booleans sit next to each other in that
 * argument list, so swapping two of them compiles silently and changes the meaning; positions must
 * match across all three classes.
 */
package future.feature.reschedule.network.model;

abstract class ScheduledOrderBase extends ScheduledOrder {

  /**
   * Null checks run in argument order, so when several arguments are null the exception names the
   * first one; a null title and a null type report "Null title". The three booleans are primitives
   * and need no check.
   */
  ScheduledOrderBase(
      String orderNumber,
      String title,
      String subTitle,
      String orderDate,
      String type,
      OrderStatus status,
      boolean isHomeDelivery,
      boolean isReschedulable,
      boolean isInStore,
      String shipmentId,
      String shipmentFormat) {
    super();
    if (orderNumber == null) {
      throw new NullPointerException("Null orderNumber");
    }
    this.orderNumber = orderNumber;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subTitle == null) {
      throw new NullPointerException("Null subTitle");
    }
    this.subTitle = subTitle;
    if (orderDate == null) {
      throw new NullPointerException("Null orderDate");
    }
    this.orderDate = orderDate;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    // Primitive flags cannot be null; whether they were set is tracked only by the builder's
    // Boolean fields.
    this.isHomeDelivery = isHomeDelivery;
    this.isReschedulable = isReschedulable;
    this.isInStore = isInStore;
    if (shipmentId == null) {
      throw new NullPointerException("Null shipmentId");
    }
    this.shipmentId = shipmentId;
    if (shipmentFormat == null) {
      throw new NullPointerException("Null shipmentFormat");
    }
    this.shipmentFormat = shipmentFormat;
  }

  private final String orderNumber;
  private final String title;
  private final String subTitle;
  private final String orderDate;
  private final String type;
  /**
   * The nested status is stored as the given reference, and its own equals and hashCode take part
   * in this object's.
   */
  private final OrderStatus status;
  private final boolean isHomeDelivery;
  private final boolean isReschedulable;
  private final boolean isInStore;
  private final String shipmentId;
  private final String shipmentFormat;

  @Override
  public String orderNumber() {
    return orderNumber;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subTitle() {
    return subTitle;
  }

  @Override
  public String orderDate() {
    return orderDate;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public OrderStatus status() {
    return status;
  }

  @Override
  public boolean isHomeDelivery() {
    return isHomeDelivery;
  }

  @Override
  public boolean isReschedulable() {
    return isReschedulable;
  }

  @Override
  public boolean isInStore() {
    return isInStore;
  }

  @Override
  public String shipmentId() {
    return shipmentId;
  }

  @Override
  public String shipmentFormat() {
    return shipmentFormat;
  }

  @Override
  public String toString() {
    // Prints status through its own toString, which lists the nested states too.
    return "ScheduledOrder{"
        + "orderNumber=" + orderNumber + ", "
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "orderDate=" + orderDate + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "isHomeDelivery=" + isHomeDelivery + ", "
        + "isReschedulable=" + isReschedulable + ", "
        + "isInStore=" + isInStore + ", "
        + "shipmentId=" + shipmentId + ", "
        + "shipmentFormat=" + shipmentFormat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ScheduledOrder counts and is compared through its accessors. The && chain stops at the
    // first differing property; strings and status are compared with equals and flags with ==.
    if (o instanceof ScheduledOrder) {
      ScheduledOrder that = (ScheduledOrder) o;
      return (this.orderNumber.equals(that.orderNumber()))
          && (this.title.equals(that.title()))
          && (this.subTitle.equals(that.subTitle()))
          && (this.orderDate.equals(that.orderDate()))
          && (this.type.equals(that.type()))
          && (this.status.equals(that.status()))
          && (this.isHomeDelivery == that.isHomeDelivery())
          && (this.isReschedulable == that.isReschedulable())
          && (this.isInStore == that.isInStore())
          && (this.shipmentId.equals(that.shipmentId()))
          && (this.shipmentFormat.equals(that.shipmentFormat()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the eleven properties in declared order, multiplies by 1000003
    // and then XORs in that property's hash; int overflow wraps without error.
    int h = 1;
    h *= 1000003;
    h ^= this.orderNumber.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.subTitle.hashCode();
    h *= 1000003;
    h ^= this.orderDate.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // Delegates to OrderStatus.hashCode(), which in turn mixes in its states list.
    h ^= this.status.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode()
    // gives; a home-delivery order XORs in 1231 at this step.
    h ^= this.isHomeDelivery ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isReschedulable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isInStore ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shipmentId.hashCode();
    h *= 1000003;
    h ^= this.shipmentFormat.hashCode();
    return h;
  }

  static final class ScheduledOrderBuilderImpl extends ScheduledOrder.Builder {

    private String orderNumber;
    private String title;
    private String subTitle;
    private String orderDate;
    private String type;
    private OrderStatus status;
    /**
     * These are boxed Boolean rather than boolean so that null can mean the setter was never
     * called. A primitive would default to false, and build() could not tell that apart from an
     * explicit false.
     */
    private Boolean isHomeDelivery;
    private Boolean isReschedulable;
    private Boolean isInStore;
    private String shipmentId;
    private String shipmentFormat;

    ScheduledOrderBuilderImpl(){}

    @Override
    public ScheduledOrder.Builder orderNumber(String orderNumber) {
      // Each object setter throws NullPointerException at once instead of storing null, so build()
      // sees null only for a setter that was never called.
      if (orderNumber == null) {
        throw new NullPointerException("Null orderNumber");
      }
      this.orderNumber = orderNumber;
      return this;
    }

    @Override
    public ScheduledOrder.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ScheduledOrder.Builder subTitle(String subTitle) {
      if (subTitle == null) {
        throw new NullPointerException("Null subTitle");
      }
      this.subTitle = subTitle;
      return this;
    }

    @Override
    public ScheduledOrder.Builder orderDate(String orderDate) {
      if (orderDate == null) {
        throw new NullPointerException("Null orderDate");
      }
      this.orderDate = orderDate;
      return this;
    }

    @Override
    public ScheduledOrder.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public ScheduledOrder.Builder status(OrderStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public ScheduledOrder.Builder isHomeDelivery(boolean isHomeDelivery) {
      // Autoboxes the primitive, so after this call the field is never null and build() counts it
      // as set.
      this.isHomeDelivery = isHomeDelivery;
      return this;
    }

    @Override
    public ScheduledOrder.Builder isReschedulable(boolean isReschedulable) {
      this.isReschedulable = isReschedulable;
      return this;
    }

    @Override
    public ScheduledOrder.Builder isInStore(boolean isInStore) {
      this.isInStore = isInStore;
      return this;
    }

    @Override
    public ScheduledOrder.Builder shipmentId(String shipmentId) {
      if (shipmentId == null) {
        throw new NullPointerException("Null shipmentId");
      }
      this.shipmentId = shipmentId;
      return this;
    }

    @Override
    public ScheduledOrder.Builder shipmentFormat(String shipmentFormat) {
      if (shipmentFormat == null) {
        throw new NullPointerException("Null shipmentFormat");
      }
      this.shipmentFormat = shipmentFormat;
      return this;
    }

    @Override
    public ScheduledOrder build() {
      // Checks every property before failing and builds one message. A builder with only
      // orderNumber and title set gets "Missing required properties: subTitle orderDate type
      // status isHomeDelivery isReschedulable isInStore shipmentId shipmentFormat".
      String missing = "";
      if (this.orderNumber == null) {
        missing += " orderNumber";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.subTitle == null) {
        missing += " subTitle";
      }
      if (this.orderDate == null) {
        missing += " orderDate";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.isHomeDelivery == null) {
        missing += " isHomeDelivery";
      }
      if (this.isReschedulable == null) {
        missing += " isReschedulable";
      }
      if (this.isInStore == null) {
        missing += " isInStore";
      }
      if (this.shipmentId == null) {
        missing += " shipmentId";
      }
      if (this.shipmentFormat == null) {
        missing += " shipmentFormat";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox here, and the checks above guarantee none is null, so unboxing
      // cannot throw. The argument order must match the ScheduledOrderImpl constructor.
      return new ScheduledOrderImpl(
          this.orderNumber,
          this.title,
          this.subTitle,
          this.orderDate,
          this.type,
          this.status,
          this.isHomeDelivery,
          this.isReschedulable,
          this.isInStore,
          this.shipmentId,
          this.shipmentFormat);
    }
  }

}
