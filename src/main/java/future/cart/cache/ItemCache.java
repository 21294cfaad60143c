/*
 * Declares the cart line cache: lookups by sku, status-filtered views of failed and pending lines,
 * a LiveData total, and ways to merge server shipments or apply local upserts and removals.
 */
package future.cart.cache;

import androidx.lifecycle.LiveData;

import future.cart.network.CartServiceImpl.ItemRequestListener;
import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.schema.CartSchema.ShipmentType;

import java.util.List;
import java.util.Map;

public interface ItemCache {

  List<String> getSkus();

  Map<String, Integer> getDeleteFailedQuantities();

  Map<String, Integer> getUpdateFailedQuantities();

  void clear();

  Map<String, ItemRequest> getPendingUpdates();

  LiveData<Integer> getCount();

  boolean containsActive(String sku);

  void replaceAll(ShipmentType shipmentType);

  void addShipment(ShipmentType shipmentType);

  void remove(String sku);

  int getQuantity(String sku);

  void upsert(String sku, int quantity, String storeCode, ItemRequest.Status status);

  void upsert(
      String sku, int quantity, String storeCode, ItemRequest.Status status, ItemRequestListener listener);
}
