/*
 * Immutable, non-null wrapper around a list of net-banking PaymentDetails served through
 * PaymentItemsModel.getItems. The import makes PaymentDetails here
 * com.payu.india.Model.PaymentDetails, not the class of the same name in this package.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.List;

import com.payu.india.Model.PaymentDetails;

final class AutoValue_NetBankingData extends PaymentItemsModel {

  private final List<PaymentDetails> netBanks;

  AutoValue_NetBankingData(
      List<PaymentDetails> netBanks) {
    if (netBanks == null) {
      throw new NullPointerException("Null netBanks");
    }
    this.netBanks = netBanks;
  }

  @Override
  public List<PaymentDetails> getItems() {
    return netBanks;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentItemsModel) {
      PaymentItemsModel that = (PaymentItemsModel) o;
      return (this.netBanks.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The hash is 1000003 XOR the list hash; an empty list, whose hash is 1, gives 1000002.
    h$ ^= netBanks.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "NetBankingDataBean{"
        + "netBanks=" + netBanks
        + "}";
  }
}
