/*
 * Wraps a list of ChangeDelivery entries together with a storeType string that is fixed when the
 * object is created.
 */
package future.feature.checkout.network.request;

import java.util.List;

public class StorePickupSchema {
    private List<ChangeDelivery> changeDelivery;
    /**
     * Final and set inline with no setter, so getStoreType returns this constant.
     */
    private final String storeType = "bigbazaar";

    public StorePickupSchema() {
    }

    public List<ChangeDelivery> getChangeDelivery() {
        return this.changeDelivery;
    }

    public void setChangeDelivery(List<ChangeDelivery> changeDelivery) {
        this.changeDelivery = changeDelivery;
    }

    public String getStoreType() {
        return this.storeType;
    }
}
