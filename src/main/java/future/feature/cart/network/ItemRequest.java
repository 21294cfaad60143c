/*
 * Tracks one cart line change. The sku is fixed, while quantity, store code and status are updated
 * in place as the request moves through the Status states. A listener is attached separately with
 * setCallback.
 */
package future.feature.cart.network;

import future.cart.network.CartServiceImpl;

public class ItemRequest {

  private final String sku;

  private int quantity;

  private String storeCode;

  private Status status;


  /**
   * The constructor does not set this, so it stays null until setCallback is called.
   */
  private CartServiceImpl.ItemRequestListener callback;

  public ItemRequest(String sku, String storeCode, Status status,
      int quantity) {
    this.sku = sku;
    this.status = status;
    this.quantity = quantity;
    this.storeCode = storeCode;
  }

  public CartServiceImpl.ItemRequestListener getCallback() {
    return callback;
  }

  public int getQuantity() {
    return quantity;
  }

  public String getSku() {
    return sku;
  }

  public Status getStatus() {
    return status;
  }

  public String getStoreCode() {
    return storeCode;
  }

  public void setCallback(
      CartServiceImpl.ItemRequestListener callback) {
    this.callback = callback;
  }

  public void updateQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void updateStatus(Status status) {
    this.status = status;
  }

  public void updateStoreCode(String storeCode) {
    this.storeCode = storeCode;
  }


  /**
   * Updates and deletes each have their own in-progress and failed states.
   */
  public enum Status {
    PROCESSED,
    UPDATE_PENDING,
    UPDATE_INPROGRESS,
    UPDATED,
    UPDATE_FAILED,
    DELETE_INPROGRESS,
    DELETE_FAILED
  }
}
