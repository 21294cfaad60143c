/*
 * One entry in an order's timeline, which Moshi fills from keys that match the field names. It
 * holds a status with date and time strings, a shipment type, a count and the SKU list it covers,
 * and the shared Rave factory validates it.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class OrderTimeline {

    /**
     * count is boxed, so an absent key gives null, and nothing here derives it from the size of
     * sku.
     */
    private Integer count;
    private String date;
    private String shipmentType;
    private List<String> sku = null;
    private String status;
    private String time;

    public Integer getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public List<String> getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
