package future.core.cart.store;

/**
 * Finds the delivery times of a cart's two shipments: in-store (express) items and super-store
 * (standard) items, and whether home delivery and store pickup have slots. Results reach the
 * registered listeners.
 */
public interface StoreManager {

  /** Starts with the in-store slots of this store for this customer. */
  void setStore(String storeCode, String customerId);

  /** Goes on to the super-store slots of this store. */
  void switchStore(String storeCode);

  void addListener(StoreListener listener);

  void removeListener(StoreListener listener);

  interface StoreListener {
    /** In-store slots exist; the time is the first one. */
    void onInStoreSelected(String time);

    /** No in-store slot could be found. */
    void onInStoreClicked();

    /** Super-store slots exist; the time is the first one. */
    void onSuperStoreSelected(String time);

    /** No super-store slot could be found. */
    void onSuperStoreClicked();

    /** Whether home delivery has a slot. */
    void setOrderEligible(boolean eligible);

    /** Whether store pickup has a slot. */
    void setPendingAction(boolean pendingAction);
  }
}
