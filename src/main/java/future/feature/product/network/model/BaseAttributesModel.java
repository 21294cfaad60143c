/*
 * Holds an attribute's name and value, both required to be non-null at construction, and gives the
 * pair value semantics: toString, equals and hashCode all work from these two fields only.
 */
package future.feature.product.network.model;

abstract class BaseAttributesModel extends AttributesModel {
    private final String name;
    private final String value;

    BaseAttributesModel(String name, String value) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    public String name() {
        return this.name;
    }

    public String value() {
        return this.value;
    }

    public String toString() {
        return "AttributesModel{name=" + this.name + ", value=" + this.value + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Equality goes through the AttributesModel accessors, so an instance equals any other
            // AttributesModel, whatever its subclass, with the same name and value.
            if (o instanceof AttributesModel) {
                AttributesModel that = (AttributesModel)o;
                return this.name.equals(that.name()) && this.value.equals(that.value());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Starts from 1 and multiplies by 1000003 before each XOR, in field order, so swapping
        // name and value usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.value.hashCode();
        return h;
    }

}
