/*
 * Wraps the scheduled orders with a response code and message and is validated through the RAVE
 * factory. No setters exist, so orders is null whenever it was never set, not just empty.
 */
package future.feature.reschedule.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * The customer's order timeline: one entry per scheduled order.
 */
@Validated(factory = RaveValidatorFactory.class)
public class ScheduledOrdersResponseSchema {
    private int responseCode;
    private String responseMessage;
    private List<ScheduledOrderSchema> orders;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ScheduledOrderSchema> getOrders() {
        return orders;
    }
}
