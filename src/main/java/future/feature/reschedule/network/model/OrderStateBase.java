/*
 * Holds the three non-null strings of an OrderState and gives them value semantics: equals and
 * hashCode compare and mix the three strings, and toString lists them. Instances come only from
 * OrderStateBuilderImpl.build(), which first checks that every property was set and then creates
 * the Parcelable subclass OrderStateImpl. That constructor passes through here and checks for null
 * again, so no instance ever holds a null.
 */
package future.feature.reschedule.network.model;

abstract class OrderStateBase extends OrderState {

  OrderStateBase(String title, String subTitle, String state) {
    super();
    // Each check runs before its field is assigned, so a null argument throws a
    // NullPointerException that names that property.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subTitle == null) {
      throw new NullPointerException("Null subTitle");
    }
    this.subTitle = subTitle;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  private final String title;
  private final String subTitle;
  private final String state;

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subTitle() {
    return subTitle;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public String toString() {
    return "OrderState{"
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OrderState, not only this class, and compares through its accessors, so equal
    // title, subTitle and state make two instances equal whatever their concrete class.
    if (o instanceof OrderState) {
      OrderState that = (OrderState) o;
      return (this.title.equals(that.title()))
          && (this.subTitle.equals(that.subTitle()))
          && (this.state.equals(that.state()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying then XORing, in declared order, and int overflow wraps
    // silently. For example, h starts at 1, becomes 1000003, then becomes 1000003 XOR
    // title.hashCode(). Reordering these steps changes every hash.
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.subTitle.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    return h;
  }

  static final class OrderStateBuilderImpl extends OrderState.Builder {

    private String title;
    private String subTitle;
    private String state;

    OrderStateBuilderImpl(){}

    @Override
    public OrderState.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public OrderState.Builder subTitle(String subTitle) {
      if (subTitle == null) {
        throw new NullPointerException("Null subTitle");
      }
      this.subTitle = subTitle;
      return this;
    }

    @Override
    public OrderState.Builder state(String state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }

    @Override
    public OrderState build() {
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.subTitle == null) {
        missing += " subTitle";
      }
      if (this.state == null) {
        missing += " state";
      }
      // All unset properties are collected before throwing, so a builder with only subTitle set
      // fails with "Missing required properties: title state".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new OrderStateImpl(this.title, this.subTitle, this.state);
    }
  }

}
