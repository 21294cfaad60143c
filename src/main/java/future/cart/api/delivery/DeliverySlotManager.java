/*
 * Two independent lookups feed the same listener set: setStore fetches pickup slots for a store
 * and customer, switchStore fetches home-delivery slots for a store. Each reduces the answer to
 * the first slot's text and fans it out, and an empty argument, a failed call or an empty slot
 * list all take the same no-slot path. Listeners sit in a copy-on-write set, so adding or removing
 * one during a notification does not disturb the loop in progress.
 */
package future.cart.api.delivery;

import android.text.TextUtils;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.core.cart.store.StoreManager;
import future.feature.cart.network.DeliverySlotApi;
import future.feature.cart.network.schema.DeliverySlotData;
import future.feature.cart.network.schema.DeliverySlotSchema;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The basket's StoreManager: asks DeliverySlotApi for the in-store (pickup) slots, then for the
 * super-store (home delivery) slots, and tells the listeners the first time of each, or that there
 * is none.
 */
public class DeliverySlotManager implements StoreManager {

  private final DeliverySlotApi api;
  private final Set<StoreListener> listeners = new CopyOnWriteArraySet<>();

  public DeliverySlotManager(DeliverySlotApi api) {
    this.api = api;
  }

  @Override
  public void setStore(String storeCode, String customerId) {
    // Either value empty skips the request and reports no pickup slot at once, on the caller's
    // thread.
    if (TextUtils.isEmpty(storeCode) || TextUtils.isEmpty(customerId)) {
      notifyInStore(null);
      return;
    }
    api.fetchInStoreDeliverySlots(storeCode, customerId).enqueue(
        "api/v1/order/delivery/advanceSlots/{store_code}/{customer_id}",
        new CallbackX<DeliverySlotSchema, HttpError>() {
          @Override
          public void onResponse(DeliverySlotSchema response) {
            notifyInStore(firstSlotTime(response));
          }

          @Override
          public void onFailure(HttpError error, Throwable throwable) {
            notifyInStore(null);
          }
        });
  }

  @Override
  public void switchStore(String storeCode) {
    if (TextUtils.isEmpty(storeCode)) {
      notifySuperStore(null);
      return;
    }
    api.fetchSuperStoreDeliverySlots(storeCode).enqueue(
        "api/v1/order/delivery/slots/{storeCode}/1",
        new CallbackX<DeliverySlotSchema, HttpError>() {
          @Override
          public void onResponse(DeliverySlotSchema response) {
            notifySuperStore(firstSlotTime(response));
          }

          @Override
          public void onFailure(HttpError error, Throwable throwable) {
            notifySuperStore(null);
          }
        });
  }

  @Override
  public void addListener(StoreListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(StoreListener listener) {
    listeners.remove(listener);
  }

  private void notifyInStore(String time) {
    for (StoreListener listener : listeners) {
      // setPendingAction is true only when a pickup time exists; listeners then get the selected
      // time, while the click callback stands for the no-slot case.
      listener.setPendingAction(time != null);
      if (time != null) {
        listener.onInStoreSelected(time);
      } else {
        listener.onInStoreClicked();
      }
    }
  }

  private void notifySuperStore(String time) {
    for (StoreListener listener : listeners) {
      // Home delivery carries the same signal through setOrderEligible: eligible only when a slot
      // time was found.
      listener.setOrderEligible(time != null);
      if (time != null) {
        listener.onSuperStoreSelected(time);
      } else {
        listener.onSuperStoreClicked();
      }
    }
  }

  /** "date, start - end" of the first slot, or null when the answer has none. */
  private static String firstSlotTime(DeliverySlotSchema response) {
    // A null response and a null list are handled alike, and only the first slot counts; a slot
    // with date D, start S and end E gives "D, S - E".
    List<DeliverySlotData> slots = response == null ? null : response.getResponseData();
    if (slots == null || slots.isEmpty()) {
      return null;
    }
    DeliverySlotData slot = slots.get(0);
    return slot.getDate() + ", " + slot.getStartTime() + " - " + slot.getEndTime();
  }
}
