package future.feature.home.network.model;

import android.os.Parcelable;

import java.util.List;

/**
 * A named filter with its values, for example "category" with a list of category ids.
 */
public abstract class FiltersData implements Parcelable {

    public abstract String name();

    public abstract List<String> values();

    /**
     * Either argument may be null.
     */
    public static FiltersData create(String name, List<String> values) {
        return new NamedStringListParcel(name, values);
    }
}
