/*
 * Declares what the home toolbar shows (store address, notification area, email verify icon and
 * cart count) and the taps it reports through ToolbarViewListener.
 */
package future.feature.home.ui;

import future.commons.navigation.ItemListener;

public interface ToolbarView extends ItemListener<ToolbarView.ToolbarViewListener> {

    void setStoreAddress(String storeName, String storeTag);

    void setNotificationVisible(boolean isVisible);

    void setEmailVerifyVisibility(int visibility);

    public void setCartCount(int quantity);

    public interface ToolbarViewListener {

        void onEmailVerifyRequested();

        void onCartClicked();

        void onSearchClicked();

        void onNotificationClicked();

        void onStoreAddressClicked();
        
    }
}
