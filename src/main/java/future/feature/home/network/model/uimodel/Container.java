/*
 * Public read-only view of one home-screen container, holding type strings, a data source,
 * constraint, data and widget lists, and a deep link. Callers get instances from builder(), whose
 * concrete builder checks the required fields and creates the parcelable ContainerImpl.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

import java.util.List;

public abstract class Container implements Parcelable {

    public abstract String containerType();
    public abstract String dataSourceId();
    public abstract String dataSourceData();
    public abstract String widgetType();
    public abstract List<Constraints> constraintsList();
    public abstract List<Data> dataList();
    public abstract List<Widgets> widgetList();
    public abstract String deepLink();

    /**
     * Each call returns a new empty builder. Its setters return it for chaining, and build() fails
     * if a required field was never set.
     */
    public static Builder builder() { return new ContainerBase.Builder(); }

    public abstract static class Builder {

        public abstract Builder containerType(String value);
        public abstract Builder dataSourceId(String value);
        public abstract Builder dataSourceData(String value);
        public abstract Builder widgetType(String value);
        public abstract Builder constraintsList(List<Constraints> value);
        public abstract Builder dataList(List<Data> value);
        public abstract Builder widgetList(List<Widgets> value);
        public abstract Builder deepLink(String value);
        public abstract Container build();

    }

}
