/*
 * Holds one scheduled order as Moshi decodes it from JSON, each field filled from the key named in
 * its @Json annotation, with RaveValidatorFactory named as the validator factory. Most accessors
 * return fields as they are, but a few derive values. getCurrentState scans the states list,
 * isHomeDelivery compares a string flag with "1", and isInStore compares the trimmed shipment type
 * with "express". toString joins several fields and both derived flags into one line.
 */
package future.feature.reschedule.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ScheduledOrderSchema {
    @Json(name = "deliverySlotDate")
    private String deliverySlot;
    @Json(name = "orderDate")
    private String orderDate;
    @Json(name = "orderNumber")
    private String orderNr;
    @Json(name = "shipmentFormat")
    private String shipmentFormat;
    @Json(name = "shipmentID")
    private String shipmentId;
    @Json(name = "shipmentType")
    private String shipmentType;
    @Json(name = "shippingId")
    private String shippingId;
    @Json(name = "shippingType")
    private String shippingType;
    @Json(name = "title")
    private String title;
    /**
     * Decoded as a String rather than a boolean; isHomeDelivery() turns it into a flag.
     */
    @Json(name = "HomeDelivery")
    private String isHomeDelivery;
    /**
     * Starts as the decoded "currentState" value, but getCurrentState overwrites it whenever some
     * state in the list has expected 0.
     */
    @Json(name = "currentState")
    private String currentState;
    @Json(name = "isReschedulable")
    private boolean isReschedulable;
    @Json(name = "states")
    private List<OrderStateSchema> states;

    /**
     * Walks every state and keeps the last one whose expected is 0, so states A(0), B(0), C(1)
     * give B. If none match, it returns the decoded "currentState" value unchanged. A null states
     * list fails in the loop.
     */
    public String getCurrentState() {

        // The last state that is no longer expected is the current one
        for (OrderStateSchema state: getStates()) {
            if (state.getExpected() == 0)
                currentState = state.getState();
        }

        return currentState;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNr() {
        return orderNr;
    }

    public String getShipmentFormat() {
        return shipmentFormat;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public String getShippingId() {
        return shippingId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public List<OrderStateSchema> getStates() {
        return states;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for the exact string "1"; null, "0" or "true" all give false.
     */
    public boolean isHomeDelivery() {
        return "1".equals(isHomeDelivery);
    }

    /**
     * Trims and ignores case, so " Express " counts as in store; a null shipmentType fails on
     * trim.
     */
    public boolean isInStore() {
        return "express".equalsIgnoreCase(shipmentType.trim());
    }

    public boolean isReschedulable() {
        return isReschedulable;
    }

    @Override
    public String toString() {
        // Calls states.toString() and isInStore(), so it needs states and shipmentType to be
        // non-null.
        return
                "OrdersItem{" +
                        "order_date = '" + orderDate + '\'' +
                        ",order_nr = '" + orderNr + '\'' +
                        ",title = '" + title + '\'' +
                        ",type = '" + shipmentType + '\'' +
                        ",status = '" + states.toString() + '\'' +
                        ",shipmentId = '" + shipmentId + '\'' +
                        ",isHomeDelivery = '" + isHomeDelivery() + '\'' +
                        ",isInStore = '" + isInStore() + '\'' +
                        "}";
    }

}
