/*
 * Stores Data's five string fields immutably and defines value equality over them. Only label and
 * type are required: the constructor and the Builder setters both reject null for them. value,
 * deepLink and defaultValue may be null, and they get null-aware comparisons and a hash
 * contribution of 0. The Builder collects fields across chained calls, and build() reports which
 * required fields were never set before creating a DataImpl.
 */
package future.feature.home.network.model.uimodel;

abstract class DataBase extends Data {

    private final String label;
    private final String type;
    private final String value;
    private final String deepLink;
    private final String defaultValue;

    /**
     * label is checked before type, so when both are null the exception names label.
     */
    DataBase(String label, String type, String value, String deepLink, String defaultValue) {
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        // The remaining three fields are stored without checks and may be null.
        this.value = value;
        this.deepLink = deepLink;
        this.defaultValue = defaultValue;
    }

    @Override
    public String label() {
        return label;
    }
    @Override
    public String type() {
        return type;
    }
    @Override
    public String value() {
        return value;
    }
    @Override
    public String deepLink() {
        return deepLink;
    }
    @Override
    public String defaultValue() {
        return defaultValue;
    }

    /**
     * Matches any Data through its accessors, so instances of different Data implementations
     * compare by their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Data) {
            Data that = (Data) o;
            return label.equals(that.label())
                    && type.equals(that.type())
                    && (value == null ? that.value() == null : value.equals(that.value()))
                    && (deepLink == null ? that.deepLink() == null : deepLink.equals(that.deepLink()))
                    && (defaultValue == null ? that.defaultValue() == null : defaultValue.equals(that.defaultValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR folding as the other models, taking label and
        // type first. Each null optional field contributes 0 at its step, so equal Data values
        // always hash alike.
        int h = ((label.hashCode() ^ 1000003) * 1000003 ^ type.hashCode()) * 1000003;
        h = (h ^ (value == null ? 0 : value.hashCode())) * 1000003;
        h = (h ^ (deepLink == null ? 0 : deepLink.hashCode())) * 1000003;
        return h ^ (defaultValue == null ? 0 : defaultValue.hashCode());
    }

    @Override
    public String toString() {
        return "Data{label=" + label + ", type=" + type + ", value=" + value + ", deepLink=" + deepLink
                + ", defaultValue=" + defaultValue + "}";
    }

    /**
     * The label and type setters fail fast on null. The other setters accept null and overwrite
     * any earlier value.
     */
    static final class Builder extends Data.Builder {

        private String label;
        private String type;
        private String value;
        private String deepLink;
        private String defaultValue;

        @Override
        public Data.Builder label(String value) {
            if (value == null) {
                throw new NullPointerException("Null label");
            }
            label = value;
            return this;
        }
        @Override
        public Data.Builder type(String value) {
            if (value == null) {
                throw new NullPointerException("Null type");
            }
            type = value;
            return this;
        }
        @Override
        public Data.Builder value(String value) {
            this.value = value;
            return this;
        }
        @Override
        public Data.Builder deepLink(String value) {
            deepLink = value;
            return this;
        }
        @Override
        public Data.Builder defaultValue(String value) {
            defaultValue = value;
            return this;
        }
        @Override
        public Data build() {
            // With neither label nor type set, the message reads "Missing required properties:
            // label type".
            String missing = "";
            if (label == null) {
                missing = missing + " label";
            }
            if (type == null) {
                missing = missing + " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DataImpl(label, type, value, deepLink, defaultValue);
        }

    }

}
