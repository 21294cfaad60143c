/*
 * A mutable request body with a voucher number, a user id and a remove flag.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Ties a gift voucher to the user, or frees it again when remove is set.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyValidateEgvUser {

    private String voucherNumber;
    private String userId;
    /**
     * Defaults to false, so a body on which setRemove(true) is never called asks to tie the
     * voucher, not free it.
     */
    private boolean remove;

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
