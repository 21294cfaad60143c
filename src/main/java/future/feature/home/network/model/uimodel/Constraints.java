package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

/**
 * One key/value constraint of a container, such as "frequency" or "product_per_row".
 */
public abstract class Constraints implements Parcelable {

    public abstract String key();
    public abstract String value();

    /**
     * Both key and value are required.
     */
    public static Constraints create(String key, String value) {
        return new ConstraintImpl(key, value);
    }

}
