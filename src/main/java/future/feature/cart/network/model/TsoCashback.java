/*
 * Abstract parcelable holder of a list of cashback strings. Instances come from builder(), where
 * setCashBackList is called before build().
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class TsoCashback implements Parcelable {

    public abstract List<String> cashBackList();

    public static Builder builder() {
        // Each call returns a new TsoCashbackBase.Builder.
        return new TsoCashbackBase.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setCashBackList(List<String> cashBackList);

        public abstract TsoCashback build();
    }
}
