/*
 * Base of FiltersData that stores a filter name and its list of string values. It gives value
 * equality, hashing and a readable string over both fields.
 */
package future.feature.home.network.model;

import java.util.List;

/**
 * Holds the fields and value semantics of FiltersData.
 */
abstract class NamedStringList extends FiltersData {

    private final String name;
    private final List<String> values;

    NamedStringList(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<String> values() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any FiltersData through its getters, so another subclass with the same
        // name and values counts as equal.
        if (o instanceof FiltersData) {
            FiltersData that = (FiltersData) o;
            return (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.values == null ? that.values() == null : this.values.equals(that.values()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field's hash is mixed in after multiplying by 1000003; a null
        // field adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (values == null) ? 0 : values.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The text uses the name FiltersData, not this class's name.
        return "FiltersData{name=" + name + ", values=" + values + "}";
    }
}
