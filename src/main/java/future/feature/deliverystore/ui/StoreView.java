/*
 * Declares what the store-selection screen can be told to do (loading shimmer, store list,
 * address, hiding the delivery section). It also declares the callbacks, row selection and the
 * edit action, that registered listeners receive.
 */
package future.feature.deliverystore.ui;

import future.commons.navigation.ItemListener;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSelection;

import java.util.List;

public interface StoreView extends ItemListener<StoreView.StoreViewListener> {
    void stopShimmer();

    void hideDelivery();

    void showStores(List<DeliveryStore> stores);

    void showLoading();

    void showAddress(String address);

    void hideShimmer();

    /**
     * Implemented by whoever registers with the view; onStoreSelected receives the StoreSelection
     * taken from the clicked row.
     */
    interface StoreViewListener {
        void onStoreSelected(StoreSelection store);

        void onEditClicked();
    }
}
