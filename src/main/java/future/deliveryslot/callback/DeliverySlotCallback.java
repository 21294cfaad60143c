/*
 * Empty hook whose onSlotsChanged ignores the repository it receives.
 */
package future.deliveryslot.callback;

import future.cart.api.CartRepository;

public class DeliverySlotCallback {

    public void onSlotsChanged(CartRepository dataSource) {
    }
}
