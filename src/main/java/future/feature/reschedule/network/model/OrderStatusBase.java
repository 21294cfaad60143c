/*
 * Stores the three non-null properties of an OrderStatus and supplies value equality, hashing and
 * a readable toString over them. OrderStatusBuilderImpl collects the properties, reports every
 * unset one at once, and then creates OrderStatusImpl, whose constructor passes through here for a
 * second null check. Equality of states is left to the List's own equals, so it depends on element
 * order and on each OrderState's equals.
 */
package future.feature.reschedule.network.model;

import java.util.List;

abstract class OrderStatusBase extends OrderStatus {

  OrderStatusBase(
      String items,
      String currentState,
      List<OrderState> states) {
    super();
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    if (currentState == null) {
      throw new NullPointerException("Null currentState");
    }
    this.currentState = currentState;
    if (states == null) {
      throw new NullPointerException("Null states");
    }
    // The list is kept as the same reference the caller passed, so later changes to that list show
    // up in states(), equals() and hashCode().
    this.states = states;
  }

  private final String items;
  private final String currentState;
  private final List<OrderState> states;

  @Override
  public String items() {
    return items;
  }

  @Override
  public String currentState() {
    return currentState;
  }

  @Override
  public List<OrderState> states() {
    return states;
  }

  @Override
  public String toString() {
    return "OrderStatus{"
        + "items=" + items + ", "
        + "currentState=" + currentState + ", "
        + "states=" + states
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any OrderStatus through its accessors. The lists are equal only when they
    // have the same size and equal OrderState elements in the same order.
    if (o instanceof OrderStatus) {
      OrderStatus that = (OrderStatus) o;
      return (this.items.equals(that.items()))
           && (this.currentState.equals(that.currentState()))
           && (this.states.equals(that.states()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing as OrderState. The states term comes from
    // List.hashCode(), which combines the element hashes in order.
    int h = 1;
    h *= 1000003;
    h ^= this.items.hashCode();
    h *= 1000003;
    h ^= this.currentState.hashCode();
    h *= 1000003;
    h ^= this.states.hashCode();
    return h;
  }


  static final class OrderStatusBuilderImpl extends OrderStatus.Builder {

    private String items;
    private String currentState;
    private List<OrderState> states;

    OrderStatusBuilderImpl(){}

    @Override
    public OrderStatus.Builder items(String items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }

    @Override
    public OrderStatus.Builder currentState(String currentState) {
      if (currentState == null) {
        throw new NullPointerException("Null currentState");
      }
      this.currentState = currentState;
      return this;
    }

    @Override
    public OrderStatus.Builder states(List<OrderState> states) {
      if (states == null) {
        throw new NullPointerException("Null states");
      }
      this.states = states;
      return this;
    }

    @Override
    public OrderStatus build() {
      String missing = "";
      if (this.items == null) {
        missing += " items";
      }
      if (this.currentState == null) {
        missing += " currentState";
      }
      if (this.states == null) {
        missing += " states";
      }
      // Each missing property is appended with a leading space, so a builder with only items set
      // gives "Missing required properties: currentState states".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new OrderStatusImpl(
          this.items,
          this.currentState,
          this.states);
    }
  }

}
