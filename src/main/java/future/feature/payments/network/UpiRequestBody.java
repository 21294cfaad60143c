/*
 * A mutable one-field request body holding the UPI id as a string, null until setUpi is called.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * The UPI id (VPA) to verify.
 */
@Validated(factory = RaveValidatorFactory.class)
public class UpiRequestBody {

    private String upi;

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }
}
