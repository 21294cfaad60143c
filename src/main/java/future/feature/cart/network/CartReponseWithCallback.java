/*
 * An ItemRequestListener that also holds a callback of type T. It forwards item-added and
 * add-failed events to the matching ItemListeners notify methods, passing itself along with the
 * event arguments.
 */
package future.feature.cart.network;

import future.commons.network.model.MessageHttpError;
import future.cart.network.CartServiceImpl;
import future.cart.network.ItemListeners;

public abstract class CartReponseWithCallback<T> implements CartServiceImpl.ItemRequestListener {

  private final T callback;

  public CartReponseWithCallback(T callback) {
    this.callback = callback;
  }

  public T getCallback() {
    return callback;
  }

  @Override
  public void onItemAdded(String skuId, int quantity) {
    ItemListeners.notifyAdded(this, skuId, quantity);
  }

  @Override
  public void onItemAddFailed(String skuId, int quantity, MessageHttpError error,
      Throwable throwable) {
    ItemListeners.notifyAddFailed(this, skuId, quantity, error, throwable);
  }
}
