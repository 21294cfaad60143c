/*
 * A mutable gift voucher entry whose number, pin and amount are plain strings set through setters;
 * RequestBodyPlaceEgvOrder holds a list of these.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * One gift voucher applied to an order; the amount is a whole number of rupees.
 */
@Validated(factory = RaveValidatorFactory.class)
public class EgvVouchers {

    private String voucherNumber;
    private String pin;
    /**
     * Held as text, so "500" and "500.00" are passed on exactly as set.
     */
    private String amount;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
