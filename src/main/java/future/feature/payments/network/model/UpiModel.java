/*
 * Immutable UPI check result holding validity, account name, status and VPA. It is created through
 * a fluent builder whose build method returns a ParcelableUpiModel.
 */
package future.feature.payments.network.model;

import android.os.Parcelable;

public abstract class UpiModel implements Parcelable {
    public abstract Integer isValid();

    public abstract String accountName();

    public abstract String status();

    public abstract String vpa();

    /**
     * Returns a new builder on each call, and all four values must be set before build.
     */
    public static Builder builder() {
        return new UpiModelValue.UpiModelValueBuilder();
    }

    public abstract static class Builder {
        public abstract UpiModel.Builder isValid(Integer value);

        public abstract UpiModel.Builder accountName(String value);

        public abstract UpiModel.Builder status(String value);

        public abstract UpiModel.Builder vpa(String value);

        public abstract UpiModel build();
    }
}
