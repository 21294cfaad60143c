/*
 * Item-listener view contract, parameterised by an empty presenter interface that controllers
 * implement in order to register with the view.
 */
package future.feature.deliveryitemshorizontal.ui;

import future.commons.navigation.ItemListener;

public interface DeliveryItemHorizontalView extends ItemListener<DeliveryItemHorizontalView.DeliveryItemHorizontalPresenter> {

    interface DeliveryItemHorizontalPresenter {
    }

}
