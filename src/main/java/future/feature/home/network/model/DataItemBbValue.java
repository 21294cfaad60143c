/*
 * Immutable value for one catalog category: its id, its name and its list of ChildrenItemBb
 * entries, all non-null. equals, hashCode and toString all include the children list, so two
 * categories match only when their children are equal element by element in the same order.
 */
package future.feature.home.network.model;

import java.util.List;

final class DataItemBbValue extends DataItemBb {

    private final String idCatalogCategory;
    private final String name;
    private final List<ChildrenItemBb> children;

    /**
     * The children list is kept as passed, not copied, so later changes made through the caller's
     * reference show up in equals, hashCode and toString.
     */
    DataItemBbValue(final String idCatalogCategory, final String name, final List<ChildrenItemBb> children) {
        if (idCatalogCategory == null) {
            throw new NullPointerException("Null idCatalogCategory");
        }
        this.idCatalogCategory = idCatalogCategory;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (children == null) {
            throw new NullPointerException("Null children");
        }
        this.children = children;
    }

    @Override
    public List<ChildrenItemBb> children() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DataItemBb) {
            DataItemBb that = (DataItemBb) o;
            return (this.idCatalogCategory.equals(that.idCatalogCategory()))
                    && (this.name.equals(that.name()))
                    && (this.children.equals(that.children()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR mix as the other value types; children.hashCode() visits every
        // child, so hashing takes time in proportion to the list length.
        int h = 1;
        h *= 1000003;
        h ^= idCatalogCategory.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= children.hashCode();
        return h;
    }

    @Override
    public String idCatalogCategory() {
        return idCatalogCategory;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "DataItemBb{"
                + "idCatalogCategory=" + idCatalogCategory + ", "
                + "name=" + name + ", "
                + "children=" + children
                + "}";
    }

}
