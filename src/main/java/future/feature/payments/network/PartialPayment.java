/*
 * A mutable pair of payment gateway and payment method names, both strings that stay null until
 * set.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Where the rest of a partly paid order is charged.
 */
@Validated(factory = RaveValidatorFactory.class)
public class PartialPayment {

    /**
     * No check ties a gateway to a method, so any combination set here is kept as is.
     */
    private String paymentGateway;
    private String paymentMethod;

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
