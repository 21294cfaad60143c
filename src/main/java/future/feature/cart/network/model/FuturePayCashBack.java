/*
 * AutoValue value that pairs a bill value with a cashback amount, both held as strings, and is
 * Parcelable; instances come only from the Builder that builder() creates as the generated builder
 * class.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FuturePayCashBack implements Parcelable {

    public static FuturePayCashBack.Builder builder(){return new AbstractFuturePayCashBack.AbstractFuturePayCashBackBuilder();}

    public abstract String tsoBillValue();
    public abstract String cashbackAmount();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract FuturePayCashBack build();

        public abstract Builder setTsoBillValue(String tsoBillValue);

        public abstract Builder setCashbackAmount(String cashbackAmount);

    }
}
