/*
 * A view contract that shows an offer's status or message for a card bin, or clears it. Its
 * Listener declares nothing.
 */
package future.feature.payments.ui;

import future.commons.navigation.ItemListener;
import future.feature.payments.network.model.OfferStatusResponseData;

public interface OfferStatusView extends ItemListener<OfferStatusView.Listener> {

  void showOfferStatus(OfferStatusResponseData data, String offerKey, String cardBin);

  void showOffer(String message, String cardBin);

  void clearStatus();

  interface Listener {
  }
}
