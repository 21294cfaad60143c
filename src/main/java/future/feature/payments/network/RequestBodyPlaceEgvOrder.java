/*
 * A mutable request body joining an order number to the list of EgvVouchers used to pay it.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Pays a placed order with gift vouchers.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyPlaceEgvOrder {

    private String orderNumber;
    /**
     * Kept as the same list object given to setEgvVouchers, so later edits to that list show here;
     * null until set.
     */
    private List<EgvVouchers> egvVouchers;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public List<EgvVouchers> getEgvVouchers() {
        return egvVouchers;
    }

    public void setEgvVouchers(List<EgvVouchers> egvVouchers) {
        this.egvVouchers = egvVouchers;
    }
}
