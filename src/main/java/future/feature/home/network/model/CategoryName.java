package future.feature.home.network.model;

import java.util.List;

/**
 * The category names of a tree, used for the titles of category tabs.
 */
public class CategoryName {

    private List<CategoryNameItem> categoryTree;

    public List<CategoryNameItem> categoryTree() {
        return categoryTree;
    }
}
