/*
 * Ties the change-address dialog view to the shared item-listener contract, with untyped items.
 */
package future.feature.changeaddressdialog.ui;

import future.commons.navigation.ItemListener;

public interface ChangeAddressView extends ItemListener<Object> {
}
