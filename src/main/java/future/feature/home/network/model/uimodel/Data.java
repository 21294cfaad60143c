/*
 * Public read-only view of one labelled entry with a type, a value, a deep link and a default
 * value, where label and type are required. builder() returns the package's builder, which checks
 * those two fields and creates a DataImpl.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

public abstract class Data implements Parcelable {

    public abstract String label();
    public abstract String type();
    public abstract String value();
    public abstract String deepLink();
    public abstract String defaultValue();

    public static Builder builder() { return new DataBase.Builder(); }

    public abstract static class Builder {

        public abstract Builder label(String value);
        public abstract Builder type(String value);
        public abstract Builder value(String value);
        public abstract Builder deepLink(String value);
        public abstract Builder defaultValue(String value);
        public abstract Data build();

    }

}
