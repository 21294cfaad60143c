package future.feature.home.network.model;

import java.util.List;

/**
 * One group of the category tree (for example "Snacks" or "Brands") with its children.
 */
public abstract class DataItemBb {

    /**
     * All three arguments are required.
     */
    public static DataItemBb create(String idCatalogCategory, String name, List<ChildrenItemBb> children) {
        return new DataItemBbValue(idCatalogCategory, name, children);
    }

    public abstract String idCatalogCategory();

    public abstract String name();

    public abstract List<ChildrenItemBb> children();
}
