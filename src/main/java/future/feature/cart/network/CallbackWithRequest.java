/*
 * Base for CallX callbacks that carry the sku, quantity and retry count of the request that made
 * them, plus a listener of type T. Both callback methods do nothing unless a subclass overrides
 * them.
 */
package future.feature.cart.network;

import future.commons.network.retrofit.CallbackX;

public abstract class CallbackWithRequest<R, E, T> implements CallbackX<R, E> {

  private String sku = "";

  private int quantity;

  private int retryCount;

  private final T listener;

  public CallbackWithRequest(String sku, int quantity, int retryCount, T listener) {
    this.sku = sku;
    this.quantity = quantity;
    this.retryCount = retryCount;
    this.listener = listener;
  }

  public T getListener() {
    return listener;
  }

  public int getQuantity() {
    return quantity;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public String getSku() {
    return sku;
  }

  /**
   * Leaves sku as the empty string and quantity and retryCount at zero.
   */
  public CallbackWithRequest(T listener) {
    this.listener = listener;
  }

  @Override
  public void onFailure(E error, Throwable t) {

  }

  @Override
  public void onResponse(R response) {

  }
}
