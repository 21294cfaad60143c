/*
 * Declares a view type whose registered listeners receive no callbacks yet.
 */
package future.feature.deliveryitemsvertical.ui;

import future.commons.navigation.ItemListener;

public interface DeliveryItemView extends ItemListener<DeliveryItemView.DeliveryItemViewListener> {
    interface DeliveryItemViewListener { }
}
