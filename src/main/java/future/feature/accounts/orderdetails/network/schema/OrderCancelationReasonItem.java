/*
 * One cancellation reason, with the snake_case keys id_sales_order_reason and reason_text mapped
 * to camelCase fields.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OrderCancelationReasonItem {

    /**
     * The identifier is kept as a String, not a number, just as it arrives in the JSON.
     */
    @Json(name = "id_sales_order_reason")
    private String idSalesOrderReason;
    @Json(name = "reason_text")
    private String reasonText;

    public String getIdSalesOrderReason() {
        return idSalesOrderReason;
    }

    public String getReasonText() {
        return reasonText;
    }
}
