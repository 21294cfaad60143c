/*
 * View contract for the order modification popup: it binds a cart and holds
 * OrderModificationListener items.
 */
package future.cart.api;

import future.commons.navigation.ItemListener;
import future.feature.cart.network.model.Cart;

public interface OrderModificationView extends ItemListener<OrderModificationView.OrderModificationListener> {

    void bindCart(Cart cart);

    interface OrderModificationListener {

    }
}
