/*
 * Abstract order line that exposes a name and a variant, which past-order rows display.
 */
package future.design.order;

public abstract class OrderItem {

  public abstract String getVariant();

  public abstract String getName();

}
