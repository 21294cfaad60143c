/*
 * Declares a checkout delivery option view that reports availability and emits store pickup or
 * home delivery selections carrying the cart.
 */
package future.feature.checkout.delivery;

import future.commons.navigation.ItemListener;
import future.feature.cart.network.model.Cart;

public interface DeliveryOptionView extends ItemListener<DeliveryOptionView.DeliveryOptionItem> {
    boolean isAvailable();

    interface DeliveryOptionItem {
        void onStorePickupSelected(Cart cart);

        void onHomeDeliverySelected(Cart cart);

    }
}
