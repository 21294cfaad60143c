/*
 * Adds no methods of its own; it only fixes the view as an ItemListener of Object.
 */
package future.feature.accounts.helpandsupport.ui;

import future.commons.navigation.ItemListener;

public interface HelpAndSupportViewContract extends ItemListener<Object> {
}
