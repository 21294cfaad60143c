/*
 * Wraps a list of DidYouForgetItem, created as a DidYouForgetValue; it extends the raw
 * BasketModel, so it also has an untyped data slot.
 */
package future.feature.cart.network.model;

import java.util.List;

public abstract class DidYouForget extends BasketModel {

  public abstract List<DidYouForgetItem> didYouForgetItems();

  public static DidYouForget create(List<DidYouForgetItem> didYouForgetItems) {
    return new DidYouForgetValue(didYouForgetItems);
  }
}
