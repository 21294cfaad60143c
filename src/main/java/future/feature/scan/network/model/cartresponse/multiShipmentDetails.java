package future.feature.scan.network.model.cartresponse;

/**
 * The value stored under key "1" of the shipment charge map.
 */
public class multiShipmentDetails {

    private double amount;

    private int deliveryCharge;
}
