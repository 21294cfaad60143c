/*
 * Keeps the client's view of cart lines in a map from sku to ItemRequest and publishes the total
 * quantity through LiveData. Server shipments are merged in by addShipment or replaceAll, and
 * local edits go through upsert and remove. The status-based getters pick out pending, failed and
 * active lines. Every mutating path except addItem ends in updateCount, which recomputes the total
 * from the whole map.
 */
package future.cart.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.cart.network.CartServiceImpl.ItemRequestListener;
import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.schema.CartSchema.ShipmentType;
import future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryItemCache implements ItemCache {

  /**
   * Keyed by sku, so there is at most one ItemRequest per sku.
   */
  private final Map<String, ItemRequest> items = new ConcurrentHashMap<>();
  /**
   * Holds no value until the first updateCount call.
   */
  private final MutableLiveData<Integer> count = new MutableLiveData<>();

  @Override public List<String> getSkus() {
    List<String> skus = new ArrayList<>();
    // Includes every stored sku, even those whose delete is in progress.
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      skus.add(entry.getValue().getSku());
    }
    return skus;
  }

  // Sums the quantities of all items that are not being deleted
  private void updateCount() {
    // For example, A quantity 2 PROCESSED, B quantity 3 DELETE_INPROGRESS and C quantity 1
    // DELETE_FAILED give 3, since only DELETE_INPROGRESS is left out.
    int count = 0;
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      ItemRequest itemRequest = entry.getValue();
      if (itemRequest.getStatus() != ItemRequest.Status.DELETE_INPROGRESS) {
        count += itemRequest.getQuantity();
      }
    }

    // LiveData.setValue must run on the main thread, so clear, remove, addShipment, replaceAll and
    // upsert must be called there too.
    this.count.setValue(count);
  }

  @Override public Map<String, Integer> getDeleteFailedQuantities() {
    // Keys come from each request's own sku and values are the stored quantities, here and in
    // getUpdateFailedQuantities.
    Map<String, Integer> deleteFailedIds = new ConcurrentHashMap<>();
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      ItemRequest itemRequest = entry.getValue();
      if (itemRequest.getStatus() == ItemRequest.Status.DELETE_FAILED) {
        deleteFailedIds.put(itemRequest.getSku(), itemRequest.getQuantity());
      }
    }
    return deleteFailedIds;
  }

  @Override public Map<String, Integer> getUpdateFailedQuantities() {
    Map<String, Integer> updateFailedIds = new ConcurrentHashMap<>();
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      ItemRequest itemRequest = entry.getValue();
      if (itemRequest.getStatus() == ItemRequest.Status.UPDATE_FAILED) {
        updateFailedIds.put(itemRequest.getSku(), itemRequest.getQuantity());
      }
    }
    return updateFailedIds;
  }

  @Override public void clear() {
    items.clear();
    updateCount();
  }

  @Override public Map<String, ItemRequest> getPendingUpdates() {
    // Values are the ItemRequest objects held by the cache, so changes to them show up in the
    // cache.
    Map<String, ItemRequest> pendingUpdateIds = new ConcurrentHashMap<>();
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      ItemRequest itemRequest = entry.getValue();
      if (itemRequest.getStatus() == ItemRequest.Status.UPDATE_PENDING) {
        pendingUpdateIds.put(itemRequest.getSku(), itemRequest);
      }
    }
    return pendingUpdateIds;
  }

  @Override public LiveData<Integer> getCount() {
    return count;
  }

  @Override public boolean containsActive(String sku) {
    // Missing skus and skus whose delete is in progress both count as inactive.
    boolean exists = items.containsKey(sku);
    if (exists) {
      ItemRequest itemRequest = items.get(sku);
      return itemRequest != null && itemRequest.getStatus() != ItemRequest.Status.DELETE_INPROGRESS;
    }
    return false;
  }

  @Override public void replaceAll(ShipmentType shipmentType) {
    // clear publishes 0 before addShipment publishes the new total, so observers can see two
    // values. With a null shipment the count stays at 0.
    clear();
    addShipment(shipmentType);
  }

  @Override public void addShipment(ShipmentType shipmentType) {
    if (shipmentType != null) {
     // getExpress and getStandard must be non-null. Express lines are merged before standard ones,
     // and the count is published once after both.
     if (!shipmentType.getExpress().isEmpty()) {
       for (CartItem cartItem : shipmentType.getExpress()) {
         addItem(cartItem);
       }
     }

     if (!shipmentType.getStandard().isEmpty()) {
       for (CartItem cartItem : shipmentType.getStandard()) {
         addItem(cartItem);
       }
     }
     updateCount();
    }
  }

  public void addItem(CartItem item) {
    // An existing entry keeps its local quantity and status, and only UPDATED is moved to
    // PROCESSED. So if express and standard both list sku A, with 2 and then 3, the cache keeps 2.
    // This method does not publish the count itself.
    if (items.containsKey(item.getSku())) {
      ItemRequest itemRequest = items.get(item.getSku());
      if (itemRequest != null) {
        if (itemRequest.getStatus() == ItemRequest.Status.UPDATED) {
          itemRequest.updateStatus(ItemRequest.Status.PROCESSED);
        }
        items.put(item.getSku(), itemRequest);
      }
    } else {
      ItemRequest itemRequest = new ItemRequest(item.getSku(), item.getStoreCode(),
          ItemRequest.Status.PROCESSED, item.getQuantity());
      items.put(item.getSku(), itemRequest);
    }
  }

  @Override public void remove(String sku) {
    items.remove(sku);
    updateCount();
  }

  @Override public int getQuantity(String sku) {
    // Returns 0 for unknown skus and for skus whose delete is in progress.
    boolean exists = items.containsKey(sku);
    if (exists) {
      ItemRequest itemRequest = items.get(sku);
      if (itemRequest != null) {
        return itemRequest.getStatus() != ItemRequest.Status.DELETE_INPROGRESS
            ? itemRequest.getQuantity()
            : 0;
      }
    }
    return 0;
  }

  @Override public void upsert(String sku, int quantity, String storeCode,
      ItemRequest.Status status) {
    // Stores the request with no listener, which replaces any listener set by an earlier upsert
    // for the sku.
    upsert(sku, quantity, storeCode, status, null);
  }

  @Override
  public void upsert(
      String sku, int quantity, String storeCode, ItemRequest.Status status, ItemRequestListener listener) {
    storeRequest(sku, storeCode, quantity, status, listener);
  }

  private void storeRequest(String sku, String storeCode, int quantity, ItemRequest.Status status,  ItemRequestListener listener) {
    // Whether or not the sku exists, the stored request ends up with the given status, quantity,
    // store code and listener, and it replaces the earlier ItemRequest object outright. For
    // example, upsert with 3 and UPDATE_PENDING on a PROCESSED line of 1 leaves 3, pending, and
    // the published count rises by 2.
    ItemRequest itemRequest = new ItemRequest(sku, storeCode, status, quantity);
    if (items.containsKey(sku)) {
      ItemRequest oldRequest = items.get(sku);
      if (oldRequest != null) {
        itemRequest.updateStatus(status);
        itemRequest.updateQuantity(quantity);
        itemRequest.updateStoreCode(storeCode);
        itemRequest.setCallback(listener);
      }
    } else {
      itemRequest.setCallback(listener);
    }
    items.put(sku, itemRequest);
    updateCount();
  }
}
