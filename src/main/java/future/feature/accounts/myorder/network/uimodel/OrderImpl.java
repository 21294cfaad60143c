/*
 * Value implementation of Order whose five final string fields are set only through
 * OrderBuilderImpl. equals, hashCode and toString cover all five fields. The setters for orderId,
 * orderNumber, orderDate and orderAmount reject null at once with NullPointerException, and
 * build() reports in one IllegalStateException any of these four that was never set. orderStatus
 * alone may be null, and equals and hashCode handle that case.
 */
package future.feature.accounts.myorder.network.uimodel;

final class OrderImpl extends Order {

  private final String orderId;

  private final String orderNumber;

  private final String orderStatus;

  private final String orderDate;

  private final String orderAmount;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any Order, not only OrderImpl, and compares through its accessors.
    if (o instanceof Order) {
      Order that = (Order) o;
      // Four fields are compared directly because the builder guarantees they are non-null; only
      // the status needs a null-aware comparison.
      return (this.orderId.equals(that.orderId()))
           && (this.orderNumber.equals(that.orderNumber()))
           && ((this.orderStatus == null) ? (that.orderStatus() == null) : this.orderStatus.equals(that.orderStatus()))
           && (this.orderDate.equals(that.orderDate()))
           && (this.orderAmount.equals(that.orderAmount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in the
    // field's hash. A null status contributes 0. For example, the first step gives 1000003 XOR
    // orderId.hashCode(). Objects that are equal under equals therefore hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= orderId.hashCode();
    h$ *= 1000003;
    h$ ^= orderNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
    h$ *= 1000003;
    h$ ^= orderDate.hashCode();
    h$ *= 1000003;
    h$ ^= orderAmount.hashCode();
    return h$;
  }

  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public String orderNumber() {
    return orderNumber;
  }

  @Override
  public String orderStatus() {
    return orderStatus;
  }

  @Override
  public String orderDate() {
    return orderDate;
  }

  @Override
  public String orderAmount() {
    return orderAmount;
  }

  @Override
  public String toString() {
    return "Order{"
        + "orderId=" + orderId + ", "
        + "orderNumber=" + orderNumber + ", "
        + "orderStatus=" + orderStatus + ", "
        + "orderDate=" + orderDate + ", "
        + "orderAmount=" + orderAmount
        + "}";
  }

  /**
   * The constructor is private and does no checking; it relies on OrderBuilderImpl.build having
   * validated the required fields.
   */
  private OrderImpl(
      String orderId,
      String orderNumber,
      String orderStatus,
      String orderDate,
      String orderAmount) {
    this.orderId = orderId;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderDate = orderDate;
    this.orderAmount = orderAmount;
  }

  static final class OrderBuilderImpl extends Order.Builder {
    private String orderId;
    private String orderNumber;
    private String orderStatus;
    private String orderDate;
    private String orderAmount;
    /**
     * All fields start null, which lets build detect properties that were never set.
     */
    OrderBuilderImpl() {
    }
    @Override
    public Order.Builder orderId(String orderId) {
      // Null is rejected immediately, so a bad value fails at the setter rather than at build().
      if (orderId == null) {
        throw new NullPointerException("Null orderId");
      }
      this.orderId = orderId;
      return this;
    }
    @Override
    public Order.Builder orderNumber(String orderNumber) {
      if (orderNumber == null) {
        throw new NullPointerException("Null orderNumber");
      }
      this.orderNumber = orderNumber;
      return this;
    }
    @Override
    public Order.Builder orderStatus(String orderStatus) {
      // No null check here, because status is optional.
      this.orderStatus = orderStatus;
      return this;
    }
    @Override
    public Order.Builder orderDate(String orderDate) {
      if (orderDate == null) {
        throw new NullPointerException("Null orderDate");
      }
      this.orderDate = orderDate;
      return this;
    }
    @Override
    public Order.Builder orderAmount(String orderAmount) {
      if (orderAmount == null) {
        throw new NullPointerException("Null orderAmount");
      }
      this.orderAmount = orderAmount;
      return this;
    }
    @Override
    public Order build() {
      // Each unset required property appends a space and its name. With only orderId and orderDate
      // set, the message reads "Missing required properties: orderNumber orderAmount".
      String missing = "";
      if (orderId == null) {
        missing += " orderId";
      }
      if (orderNumber == null) {
        missing += " orderNumber";
      }
      if (orderDate == null) {
        missing += " orderDate";
      }
      if (orderAmount == null) {
        missing += " orderAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new OrderImpl(
          orderId,
          orderNumber,
          orderStatus,
          orderDate,
          orderAmount);
    }
  }

}
