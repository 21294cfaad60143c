/*
 * Contract for the tabbed container: it takes in a cart badge count and sends search and cart taps
 * to registered listeners.
 */
package future.feature.quickbuy.ui;

import future.commons.navigation.ItemListener;

public interface WishlistContainerView extends ItemListener<WishlistContainerView.ContainerListener> {

    void setCartCount(int cartCount);

    interface ContainerListener {
        void onSearchClicked();

        void onCartClicked();
    }
}
