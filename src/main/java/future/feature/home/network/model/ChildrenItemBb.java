package future.feature.home.network.model;

/**
 * One child of a category group: its id (a category id, or a brand id in the "Brands" group),
 * name and status.
 */
public abstract class ChildrenItemBb {

    /**
     * All three arguments are required.
     */
    public static ChildrenItemBb create(String brandId, String name, String status) {
        return new ChildrenItemBbValue(brandId, name, status);
    }

    public abstract String brandId();

    public abstract String name();

    public abstract String status();
}
