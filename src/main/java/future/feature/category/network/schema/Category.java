/*
 * Top node of a category response: its own id, names, counts and status, a leaf flag, and children
 * as ChildrenItem nodes, which can nest further. Moshi fills the fields, and the getters return
 * them unchanged.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;

import future.feature.category.network.model.ChildrenItem;

import java.util.List;

public class Category {

    private List<ChildrenItem> children;

    private String childrenCount;

    /**
     * Binds the underscored JSON key to a camel-case field, whereas ChildrenItem uses the
     * underscored name as its field.
     */
    @Json(name = "id_catalog_category")
    private String idCatalogCategory;

    private String lft;

    /**
     * Primitive, so a missing key leaves it false.
     */
    private boolean leaf;

    private String name;

    private String nameEn;

    private String productCount;

    private String rgt;

    /**
     * Typed as Object, so any JSON shape under segments is kept in Moshi's generic form.
     */
    private Object segments;

    private String status;

    private String urlKey;

    private String activeCount;

    public String getActiveCount() {
        return activeCount;
    }

    public List<ChildrenItem> getChildren() {
        return children;
    }

    public String getChildrenCount() {
        return childrenCount;
    }

    public String getIdCatalogCategory() {
        return idCatalogCategory;
    }

    public String getLft() {
        return lft;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getRgt() {
        return rgt;
    }

    public Object getSegments() {
        return segments;
    }

    public String getStatus() {
        return status;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public boolean isLeaf() {
        return leaf;
    }
}
