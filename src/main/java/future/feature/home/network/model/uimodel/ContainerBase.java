/*
 * Holds the immutable field values behind Container and gives them value semantics. The
 * constructor and the nested Builder's setters both refuse null for every field except
 * constraintsList and deepLink, so those two are the only nullable ones, and equals, hashCode and
 * toString handle them separately. The Builder collects values across chained setter calls, and
 * build() reports every unset required field at once before handing the values to ContainerImpl,
 * which adds Parcel support. Lists are stored by reference without copying, so later changes made
 * through a caller's list show through the container.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

abstract class ContainerBase extends Container {

    private final String containerType;
    private final String dataSourceId;
    private final String dataSourceData;
    private final String widgetType;
    private final List<Constraints> constraintsList;
    private final List<Data> dataList;
    private final List<Widgets> widgetList;
    private final String deepLink;

    /**
     * Checks run in parameter order, so when several arguments are null the exception names the
     * first of them. The constructor throws before returning, so no partly built object can be
     * seen.
     */
    ContainerBase(String containerType, String dataSourceId, String dataSourceData, String widgetType, List<Constraints> constraintsList, List<Data> dataList, List<Widgets> widgetList, String deepLink) {
        if (containerType == null) {
            throw new NullPointerException("Null containerType");
        }
        this.containerType = containerType;
        if (dataSourceId == null) {
            throw new NullPointerException("Null dataSourceId");
        }
        this.dataSourceId = dataSourceId;
        if (dataSourceData == null) {
            throw new NullPointerException("Null dataSourceData");
        }
        this.dataSourceData = dataSourceData;
        if (widgetType == null) {
            throw new NullPointerException("Null widgetType");
        }
        this.widgetType = widgetType;
        // No null check here: constraintsList may be null, unlike dataList and widgetList.
        this.constraintsList = constraintsList;
        if (dataList == null) {
            throw new NullPointerException("Null dataList");
        }
        this.dataList = dataList;
        if (widgetList == null) {
            throw new NullPointerException("Null widgetList");
        }
        this.widgetList = widgetList;
        // deepLink is also left unchecked and may be null.
        this.deepLink = deepLink;
    }

    @Override
    public String containerType() {
        return containerType;
    }
    @Override
    public String dataSourceId() {
        return dataSourceId;
    }
    @Override
    public String dataSourceData() {
        return dataSourceData;
    }
    @Override
    public String widgetType() {
        return widgetType;
    }
    @Override
    public List<Constraints> constraintsList() {
        return constraintsList;
    }
    @Override
    public List<Data> dataList() {
        return dataList;
    }
    @Override
    public List<Widgets> widgetList() {
        return widgetList;
    }
    @Override
    public String deepLink() {
        return deepLink;
    }

    /**
     * Compares against any Container through its accessors, not only ContainerBase, so different
     * implementations with equal fields are equal. Each nullable field matches only when both
     * sides are null or both are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Container) {
            Container that = (Container) o;
            return containerType.equals(that.containerType())
                    && dataSourceId.equals(that.dataSourceId())
                    && dataSourceData.equals(that.dataSourceData())
                    && widgetType.equals(that.widgetType())
                    && (constraintsList == null ? that.constraintsList() == null : constraintsList.equals(that.constraintsList()))
                    && dataList.equals(that.dataList())
                    && widgetList.equals(that.widgetList())
                    && (deepLink == null ? that.deepLink() == null : deepLink.equals(that.deepLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order. It starts from containerType's hash XOR 1000003,
        // then repeatedly multiplies by 1000003 and XORs in the next field's hash, using 0 for a
        // null constraintsList or deepLink. For example, a containerType hash of 5 gives 5 ^
        // 1000003 = 1000006, which is then multiplied by 1000003, with int overflow simply
        // wrapping. Equal containers therefore get equal hashes, which matches equals.
        int h = ((((containerType.hashCode() ^ 1000003) * 1000003 ^ dataSourceId.hashCode()) * 1000003
                ^ dataSourceData.hashCode()) * 1000003 ^ widgetType.hashCode()) * 1000003;
        h = (((h ^ (constraintsList == null ? 0 : constraintsList.hashCode())) * 1000003 ^ dataList.hashCode()) * 1000003
                ^ widgetList.hashCode()) * 1000003;
        return h ^ (deepLink == null ? 0 : deepLink.hashCode());
    }

    @Override
    public String toString() {
        // Null optional fields print as the text null, and lists print through their own toString.
        return "Container{containerType=" + containerType + ", dataSourceId=" + dataSourceId + ", dataSourceData=" + dataSourceData
                + ", widgetType=" + widgetType + ", constraintsList=" + constraintsList + ", dataList=" + dataList
                + ", widgetList=" + widgetList + ", deepLink=" + deepLink + "}";
    }

    /**
     * Mutable staging area for Container fields. It enforces non-null at set time for required
     * fields and leaves the check for never-set fields to build().
     */
    static final class Builder extends Container.Builder {

        private String containerType;
        private String dataSourceId;
        private String dataSourceData;
        private String widgetType;
        private List<Constraints> constraintsList;
        private List<Data> dataList;
        private List<Widgets> widgetList;
        private String deepLink;

        @Override
        public Container.Builder containerType(String value) {
            // An explicit null fails here with a NullPointerException, not later at build() with a
            // missing-property message.
            if (value == null) {
                throw new NullPointerException("Null containerType");
            }
            containerType = value;
            return this;
        }
        @Override
        public Container.Builder dataSourceId(String value) {
            if (value == null) {
                throw new NullPointerException("Null dataSourceId");
            }
            dataSourceId = value;
            return this;
        }
        @Override
        public Container.Builder dataSourceData(String value) {
            if (value == null) {
                throw new NullPointerException("Null dataSourceData");
            }
            dataSourceData = value;
            return this;
        }
        @Override
        public Container.Builder widgetType(String value) {
            if (value == null) {
                throw new NullPointerException("Null widgetType");
            }
            widgetType = value;
            return this;
        }
        @Override
        public Container.Builder constraintsList(List<Constraints> value) {
            // Accepts null, which leaves constraintsList absent in the built container.
            constraintsList = value;
            return this;
        }
        @Override
        public Container.Builder dataList(List<Data> value) {
            if (value == null) {
                throw new NullPointerException("Null dataList");
            }
            dataList = value;
            return this;
        }
        @Override
        public Container.Builder widgetList(List<Widgets> value) {
            if (value == null) {
                throw new NullPointerException("Null widgetList");
            }
            widgetList = value;
            return this;
        }
        @Override
        public Container.Builder deepLink(String value) {
            deepLink = value;
            return this;
        }
        @Override
        public Container build() {
            // Gathers every missing required field into one message before failing. For example, a
            // builder with only containerType, dataSourceId and dataSourceData set throws "Missing
            // required properties: widgetType dataList widgetList".
            String missing = "";
            if (containerType == null) {
                missing = missing + " containerType";
            }
            if (dataSourceId == null) {
                missing = missing + " dataSourceId";
            }
            if (dataSourceData == null) {
                missing = missing + " dataSourceData";
            }
            if (widgetType == null) {
                missing = missing + " widgetType";
            }
            if (dataList == null) {
                missing = missing + " dataList";
            }
            if (widgetList == null) {
                missing = missing + " widgetList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor repeats the null checks, but they cannot fire here because build()
            // has just confirmed each required field is set.
            return new ContainerImpl(containerType, dataSourceId, dataSourceData, widgetType, constraintsList, dataList, widgetList, deepLink);
        }

    }

}
