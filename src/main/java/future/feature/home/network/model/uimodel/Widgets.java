/*
 * Public read-only view of one widget: a required widget type, a list of Data entries and a deep
 * link. builder() returns a builder that enforces the widget type and creates a WidgetsImpl.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

import java.util.List;

public abstract class Widgets implements Parcelable {

    public abstract String widgetType();
    public abstract List<Data> dataList();
    public abstract String deepLink();

    public static Builder builder() { return new WidgetsBase.Builder(); }

    public abstract static class Builder {

        public abstract Builder widgetType(String value);
        public abstract Builder dataList(List<Data> value);
        public abstract Builder deepLink(String value);
        public abstract Widgets build();

    }

}
