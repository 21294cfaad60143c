/*
 * Holds one node of a category tree as the server returns it. Names, counts and status are kept as
 * strings, and children are nodes of this same type, so the tree can nest to any depth. Getters
 * return fields unchanged, possibly null.
 */
package future.feature.category.network.model;

import java.util.List;

public class ChildrenItem {

    private String activeCount;

    private List<ChildrenItem> children;

    private String childrenCount;

    private String id_catalog_category;

    private String lft;

    private String name;

    private String nameEn;

    private String productCount;

    private String rgt;

    /**
     * Typed as Object, so Moshi keeps whatever JSON shape arrives in its generic form of maps,
     * lists, strings or numbers.
     */
    private Object segments;

    private String status;

    private String urlKey;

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
        return id_catalog_category;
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
}
