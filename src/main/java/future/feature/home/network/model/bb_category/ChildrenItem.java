/*
 * Plain holder for a brand id, name and status, exposed only through getters, with no setters.
 */
package future.feature.home.network.model.bb_category;

public class ChildrenItem {
    private String brandId;
    private String name;
    private String status;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
