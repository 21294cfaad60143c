/*
 * Abstract Parcelable pair of cash-back amount and quantity limit, both strings, built through a
 * builder. builder() returns a new BaseFuturePayCashBack.FuturePayCashBackBuilder, and callers set
 * both values before calling build.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class FuturePayCashBack implements Parcelable {

    public abstract String cashBackAmount();

    public abstract String qtyLimit();

    public static Builder builder() {
        return new BaseFuturePayCashBack.FuturePayCashBackBuilder();
    }

    public abstract static class Builder {

        public abstract Builder setCashBackAmount(String cashBackAmount);

        public abstract Builder setQtyLimit(String qtyLimit);

        public abstract FuturePayCashBack build();
    }
}
