/*
 * Immutable value implementation of L2Products. The constructor rejects a null id or products
 * list. equals, hashCode and toString each use the three fields id, title and products.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

final class L2ProductsValue extends L2Products {
    private final String id;
    private final String title;
    private final List<Products> products;

    /**
     * id and products are required and throw NullPointerException when null; title is stored as
     * given and may be null, which equals and hashCode both allow for.
     */
    L2ProductsValue(String id, String title, List<Products> products) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.title = title;
        if (products == null) {
            throw new NullPointerException("Null products");
        }
        this.products = products;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public List<Products> products() {
        return products;
    }

    @Override
    public String toString() {
        return "L2Products{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "products=" + products
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof L2Products) {
            L2Products that = (L2Products) o;
            // The other object is read through its accessors, so an L2Products of another subclass
            // with the same values is equal; title uses a null-safe comparison.
            return this.id.equals(that.id())
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && this.products.equals(that.products());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // in the same order equals compares them; a null title contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= products.hashCode();
        return h;
    }

}
