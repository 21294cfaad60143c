/*
 * Contract for a delivery slot screen that accepts listeners through ItemListener.
 */
package future.feature.deliveryslot.ui;

import future.commons.navigation.ItemListener;

public interface DeliverySlotView extends ItemListener<DeliverySlotView.DeliverySlotViewListener> {

  interface DeliverySlotViewListener {

  }

}
