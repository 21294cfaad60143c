/*
 * Category entry with an id, a name and a list of ChildrenItem.
 */
package future.feature.home.network.model.bb_category;

import com.squareup.moshi.Json;

import java.util.List;

public class DataItem {

    @Json(name = "id_catalog_category")
    private String idCatalogCategory;
    private String name;

    public List<ChildrenItem> getChildren() {
        return children;
    }

    public String getIdCatalogCategory() {
        return idCatalogCategory;
    }

    public String getName() {
        return name;
    }

    private List<ChildrenItem> children;
}
