/*
 * Holds a named category mapping with an image string and a list of DataItem entries, exposed only
 * through getters.
 */
package future.feature.home.network.model.bb_category;

import java.util.List;

public class CategoryMapingItem {

    private String name;

    public String getImg() {
        return img;
    }

    private String img;

    public List<DataItem> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    private List<DataItem> data;
}
