/*
 * Declares no members of its own beyond those inherited from ItemListener of Object.
 */
package future.feature.payments.ui;

import future.commons.navigation.ItemListener;

public interface BankOffersView extends ItemListener<Object> {
  // empty
}
