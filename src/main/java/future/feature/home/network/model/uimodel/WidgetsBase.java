/*
 * Stores Widgets' fields immutably with value equality. Only widgetType is required. dataList and
 * deepLink may be null; equals treats a null as matching only another null, and hashCode counts it
 * as 0. The Builder gathers fields through chained setters, and build() throws an
 * IllegalStateException naming widgetType if it was never set, otherwise it creates a WidgetsImpl.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

abstract class WidgetsBase extends Widgets {

    private final String widgetType;
    private final List<Data> dataList;
    private final String deepLink;

    WidgetsBase(String widgetType, List<Data> dataList, String deepLink) {
        if (widgetType == null) {
            throw new NullPointerException("Null widgetType");
        }
        this.widgetType = widgetType;
        // dataList is stored by reference without a copy and may be null.
        this.dataList = dataList;
        this.deepLink = deepLink;
    }

    @Override
    public String widgetType() {
        return widgetType;
    }
    @Override
    public List<Data> dataList() {
        return dataList;
    }
    @Override
    public String deepLink() {
        return deepLink;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any Widgets through its accessors, so field-equal instances of different
        // implementations are equal.
        if (o instanceof Widgets) {
            Widgets that = (Widgets) o;
            return widgetType.equals(that.widgetType())
                    && (dataList == null ? that.dataList() == null : dataList.equals(that.dataList()))
                    && (deepLink == null ? that.deepLink() == null : deepLink.equals(that.deepLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds widgetType, dataList and deepLink in that order with multiply-by-1000003 and XOR
        // steps, so equal widgets hash alike.
        int h = (widgetType.hashCode() ^ 1000003) * 1000003;
        h = (h ^ (dataList == null ? 0 : dataList.hashCode())) * 1000003;
        return h ^ (deepLink == null ? 0 : deepLink.hashCode());
    }

    @Override
    public String toString() {
        return "Widgets{widgetType=" + widgetType + ", dataList=" + dataList + ", deepLink=" + deepLink + "}";
    }

    static final class Builder extends Widgets.Builder {

        private String widgetType;
        private List<Data> dataList;
        private String deepLink;

        @Override
        public Widgets.Builder widgetType(String value) {
            // Setting null throws here; leaving the field unset fails later in build() instead.
            if (value == null) {
                throw new NullPointerException("Null widgetType");
            }
            widgetType = value;
            return this;
        }
        @Override
        public Widgets.Builder dataList(List<Data> value) {
            dataList = value;
            return this;
        }
        @Override
        public Widgets.Builder deepLink(String value) {
            deepLink = value;
            return this;
        }
        @Override
        public Widgets build() {
            String missing = "";
            if (widgetType == null) {
                missing = missing + " widgetType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new WidgetsImpl(widgetType, dataList, deepLink);
        }

    }

}
