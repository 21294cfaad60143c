package future.feature.checkout.delivery;

import future.commons.navigation.ItemListener;

/**
 * Marker type for items this view publishes; it declares no members.
 */
public interface DeliveryOptionView extends ItemListener<DeliveryOptionView.DeliveryOptionItem> {
    boolean isAvailable();

    interface DeliveryOptionItem {

    }
}
