/*
 * Contract for the checkout slot screen, through which callers push loading, error, no-slot,
 * home-slot, store-slot and cart states. It extends ItemListener, parameterised with the empty
 * NewCheckoutSlotViewMarker interface.
 */
package future.feature.checkout.ui.checkoutslot;

import future.commons.navigation.ItemListener;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.network.model.DateTimeMap;

public interface NewCheckoutSlotView extends ItemListener<NewCheckoutSlotView.NewCheckoutSlotViewMarker> {
    void hideProgress();

    void showNoSlots();

    void showError(String string);

    void showHomeSlots(DateTimeMap dateTimeMap);

    void showStoreSlots(DateTimeMap dateTimeMap);

    void showCart(Cart cart, boolean homeSelected, boolean inStoreDelivery);


    interface NewCheckoutSlotViewMarker {
    }

    void reset();
}
