/*
 * Static helpers that take an item listener together with an add-to-cart outcome: the sku, the
 * quantity and, for failures, the error and throwable.
 */
package future.cart.network;

import future.commons.network.model.MessageHttpError;

public final class ItemListeners {
  public static void notifyAddFailed(CartServiceImpl.ItemRequestListener listener, String sku, int quantity, MessageHttpError response, Throwable throwable) {

  }

  public static void notifyAdded(CartServiceImpl.ItemRequestListener listener, String sku, int quantity) {
  }
}
