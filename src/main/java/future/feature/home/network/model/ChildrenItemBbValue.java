/*
 * Immutable value holding a brand id, name and status, each required to be non-null when built.
 * equals compares against any ChildrenItemBb through its accessors, and hashCode and toString use
 * the same three fields, so instances can serve as map keys and set members.
 */
package future.feature.home.network.model;

final class ChildrenItemBbValue extends ChildrenItemBb {

    private final String brandId;
    private final String name;
    private final String status;

    /**
     * Each null check runs before its own field is assigned, so a null argument throws
     * NullPointerException naming the first null field in brandId, name, status order.
     */
    ChildrenItemBbValue(final String brandId, final String name, final String status) {
        if (brandId == null) {
            throw new NullPointerException("Null brandId");
        }
        this.brandId = brandId;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @Override
    public String brandId() {
        return brandId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChildrenItemBb) {
            ChildrenItemBb that = (ChildrenItemBb) o;
            return (this.brandId.equals(that.brandId()))
                    && (this.name.equals(that.name()))
                    && (this.status.equals(that.status()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes field position count: swapping the name and
        // status strings usually gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= brandId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        return h;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String toString() {
        return "ChildrenItemBb{"
                + "brandId=" + brandId + ", "
                + "name=" + name + ", "
                + "status=" + status
                + "}";
    }

}
