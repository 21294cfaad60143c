/*
 * Wraps a list of PayU PaymentDetails: create passes the list to AutoValue_NetBankingData, and
 * getItems exposes the items.
 */
package future.feature.payments.ui.epoxy.model;

import com.payu.india.Model.PaymentDetails;

import java.util.List;

public abstract class PaymentItemsModel {

    public static PaymentItemsModel create(List<PaymentDetails> netBankingDataList) {

        return new AutoValue_NetBankingData(netBankingDataList);
    }

    public abstract List<PaymentDetails> getItems();

}
