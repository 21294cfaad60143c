/*
 * Moshi model for changed delivery slots, holding one list of strings with a getter, a setter and
 * a debug toString.
 */
package future.feature.checkout.network.model;

import com.squareup.moshi.Json;

import java.util.List;

public class ChangedDeliverySlots {

    /**
     * Moshi reads this list from the JSON key "Doorstep Delivery", space included, not from the
     * field name.
     */
    @Json(name = "Doorstep Delivery")
    private List<String> standardDelivery;

    public List<String> getStandardDelivery() {
        return standardDelivery;
    }

    public void setStandardDelivery(List<String> standardDelivery) {
        this.standardDelivery = standardDelivery;
    }

    @Override
    public String toString() {
        return
                "ChangedDeliverySlots{" +
                        "standardDelivery = '" + standardDelivery + '\'' +
                        "}";
    }
}
