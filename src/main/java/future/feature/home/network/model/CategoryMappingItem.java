/*
 * Immutable holder for one category row, built only through create() because the constructor is
 * private.
 */
package future.feature.home.network.model;

import java.util.List;

/**
 * One top-level category row: its image, name and groups.
 */
public final class CategoryMappingItem {

    private final String img;
    private final String name;
    private final List<DataItemBb> data;

    private CategoryMappingItem(String img, String name, List<DataItemBb> data) {
        this.img = img;
        this.name = name;
        // The list is kept as passed, not copied, so later changes to it show through data().
        this.data = data;
    }

    public static CategoryMappingItem create(String img, String name, List<DataItemBb> data) {
        return new CategoryMappingItem(img, name, data);
    }

    public String img() {
        return img;
    }

    public String name() {
        return name;
    }

    public List<DataItemBb> data() {
        return data;
    }
}
