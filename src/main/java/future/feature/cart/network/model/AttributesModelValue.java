/*
 * Immutable name and value pair used as an AttributesModel. The constructor rejects null for
 * either string, which lets equals, hashCode and toString use both fields without null checks.
 */
package future.feature.cart.network.model;

abstract class AttributesModelValue extends AttributesModel {

    private final String attrName;
    private final String attrValue;

    AttributesModelValue(String name, String value) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.attrName = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.attrValue = value;
    }

    @Override
    public String name() {
        return attrName;
    }

    @Override
    public String value() {
        return attrValue;
    }

    @Override
    public String toString() {
        return "AttributesModel{"
                + "name=" + attrName + ", "
                + "value=" + attrValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AttributesModel is accepted and read through name() and value(), so another subclass
        // holding the same two strings compares equal from this side.
        if (o instanceof AttributesModel) {
            AttributesModel that = (AttributesModel) o;
            return (this.attrName.equals(that.name()))
                    && (this.attrValue.equals(that.value()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then multiplies by 1000003 and XORs in each field's hash, name first. For
        // the name "a" (hash 97), the value after the name step is 1000003 ^ 97 = 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.attrName.hashCode();
        h$ *= 1000003;
        h$ ^= this.attrValue.hashCode();
        return h$;
    }

}
