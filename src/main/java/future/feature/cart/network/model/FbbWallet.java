/*
 * Immutable AutoValue value that carries two totals as strings, named fashionTotal and
 * nonFashionTotal in JSON through Moshi's @Json keys, and is Parcelable so it can be passed in
 * Android bundles and intents.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;

@AutoValue
public abstract class FbbWallet implements Parcelable {
    @Json(name = "fashionTotal")
    public abstract String fashionTotal();

    @Json(name = "nonFashionTotal")
    public abstract String nonFashionTotal();

    public static FbbWallet.Builder builder() {
        return new $AutoValue_FbbWallet.FbbWalletBuilder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract FbbWallet build();

        public abstract Builder setFashionTotal(String fashionTotal);

        public abstract Builder setNonFashionTotal(String nonFashionTotal);

    }
}
