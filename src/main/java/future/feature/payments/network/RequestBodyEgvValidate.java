/*
 * A mutable request body carrying a voucher number, its pin and a store code, each set separately
 * and null until set.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Asks for the balance and state of a gift voucher.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyEgvValidate {

    private String voucherNumber;
    private String pin;
    /**
     * No field is required by this code; a body built without setStoreCode holds null for it.
     */
    private String storeCode;

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
