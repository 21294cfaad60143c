/*
 * An immutable id/name pair in which both values must be non-null. Equality and hashing cover both
 * values, and equals accepts any ValuesChildrenModel by reading its getters.
 */
package future.feature.product.network.model;

abstract class AbstractValuesChildrenModel extends ValuesChildrenModel {
    private final String id;
    private final String name;

    /**
     * Checks id first, then name. A null id therefore throws "Null id" even when name is also
     * null.
     */
    AbstractValuesChildrenModel(String id, String name) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ValuesChildrenModel) {
            ValuesChildrenModel that = (ValuesChildrenModel) o;
            return this.id.equals(that.getId())
                    && this.name.equals(that.getName())
                    ;
        }
        return false;
    }

    /**
     * Works out to h = (1000003 ^ id.hashCode()) * 1000003 ^ name.hashCode(), with overflow
     * wrapping. Both fields are guaranteed non-null, so neither needs a null branch.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ValuesChildrenModel{"
                + "id=" + id + ", "
                + "name=" + name
                + "}";
    }

}
