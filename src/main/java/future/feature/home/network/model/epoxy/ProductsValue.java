/*
 * Immutable value implementation of Products. The constructor requires id and productList but
 * accepts a null title or categoryId. equals, hashCode and toString each use all five fields, with
 * null-safe handling of the two optional strings.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

final class ProductsValue extends Products {
    private final String id;
    private final String title;
    private final List<Product> productList;
    private final String categoryId;
    private final int totalCount;

    /**
     * Only id and productList are checked; totalCount is stored as given with no range check and
     * is not compared with productList.size(), so the two may differ.
     */
    ProductsValue(String id,
                  String title,
                  List<Product> productList,
                  String categoryId,
                  int totalCount) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.title = title;
        if (productList == null) {
            throw new NullPointerException("Null productList");
        }
        this.productList = productList;
        this.categoryId = categoryId;
        this.totalCount = totalCount;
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
    public List<Product> productList() {
        return productList;
    }

    @Override
    public String categoryId() {
        return categoryId;
    }

    @Override
    public int totalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "Products{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "productList=" + productList + ", "
                + "categoryId=" + categoryId + ", "
                + "totalCount=" + totalCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Products through its accessors, so equality depends on field values rather
        // than on the concrete class.
        if (o instanceof Products) {
            Products that = (Products) o;
            return this.id.equals(that.id())
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && this.productList.equals(that.productList())
                    && (this.categoryId == null ? that.categoryId() == null : this.categoryId.equals(that.categoryId()))
                    && this.totalCount == that.totalCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals: multiply by 1000003, then XOR in the next field's
        // hash. A null title or categoryId adds 0, and totalCount is XORed in as its raw int.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= productList.hashCode();
        h *= 1000003;
        h ^= (categoryId == null) ? 0 : categoryId.hashCode();
        h *= 1000003;
        h ^= totalCount;
        return h;
    }

}
