package future.feature.home.network.model;

import android.os.Parcelable;

/**
 * A named range filter, for example a price range.
 */
public abstract class PriceFilterData implements Parcelable {

    public abstract String name();

    public abstract FilterValueData values();

    /**
     * Either argument may be null.
     */
    public static PriceFilterData create(String name, FilterValueData values) {
        return new NamedFilterValueParcel(name, values);
    }
}
