/*
 * Value-type base that stores the fashion list and bases equality, hashing and text on that list
 * alone. Subclasses add only parceling.
 */
package future.feature.category.network.model;

import java.util.List;

abstract class CategoryBrandMappingValue extends CategoryBrandMapping {

    /**
     * A null list throws NullPointerException here, so later methods never see null. The list is
     * kept as passed.
     */
    CategoryBrandMappingValue(List<String> fashion) {
        if (fashion == null) {
            throw new NullPointerException("Null fashion");
        }
        this.fashionItems = fashion;
    }

    private final List<String> fashionItems;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CategoryBrandMapping) {
            CategoryBrandMapping that = (CategoryBrandMapping) o;
            // Any CategoryBrandMapping with an equal list is equal, whatever its concrete class.
            return (this.fashionItems.equals(that.fashion()));
        }
        return false;
    }

    @Override
    public List<String> fashion() {
        return fashionItems;
    }

    @Override
    public int hashCode() {
        // The hash is (1 * 1000003) XOR the list hash; an empty list hashes to 1, giving 1000003 ^
        // 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= fashionItems.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CategoryBrandMapping{"
                + "fashion=" + fashionItems
                + "}";
    }

}
