/*
 * A view contract for Egv validation: show a response with its voucher number and pin, clear it,
 * or show an error message and code. Its Listener declares no callbacks.
 */
package future.feature.payments.ui;

import future.commons.navigation.ItemListener;
import future.feature.payments.network.schema.EgvValidatedResponseSchema;

public interface EgvValidatedView extends ItemListener<EgvValidatedView.Listener> {

  void showEgvValidation(EgvValidatedResponseSchema schema, String voucherNumber, String pin);

  void clearValidation();

  void showEgvError(String message, String code);

  interface Listener {
  }
}
