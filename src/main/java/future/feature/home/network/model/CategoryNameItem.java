package future.feature.home.network.model;

/**
 * A category id with its display name.
 */
public class CategoryNameItem {

    private int categoryId;
    private String name;

    public int categoryId() {
        return categoryId;
    }

    public String name() {
        return name;
    }
}
