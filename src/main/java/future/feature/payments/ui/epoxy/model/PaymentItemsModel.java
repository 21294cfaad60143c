package future.feature.payments.ui.epoxy.model;

import f.g.a.b.e_2;

import java.util.List;

public abstract class PaymentItemsModel {

    /**
     * The list becomes the only property, read back through getItems.
     */
    public static PaymentItemsModel create(List<e_2> netBankingDataList) {

        return new AutoValue_NetBankingData(netBankingDataList);
    }

    public abstract List<e_2> getItems();

}
