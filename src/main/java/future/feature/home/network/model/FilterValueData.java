package future.feature.home.network.model;

import android.os.Parcelable;

/**
 * The from and to ends of a range filter.
 */
public abstract class FilterValueData implements Parcelable {

    public abstract String from();

    public abstract String to();

    /**
     * Either end may be null.
     */
    public static FilterValueData create(String from, String to) {
        return new RangeDataParcel(from, to);
    }
}
