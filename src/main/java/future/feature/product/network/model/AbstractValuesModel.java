/*
 * An immutable value with an id, a name, an optional image and a list of child ValuesChildrenModel
 * entries. The constructor requires id, name and children to be non-null; only image may be null.
 * equals and hashCode include the children through the list's own equals and hashCode, so child
 * order and child contents both count.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class AbstractValuesModel extends ValuesModel {
    private final String id;
    private final String name;
    private final String image;
    private final List<ValuesChildrenModel> children;

    /**
     * Checks id, then name, then children, throwing NullPointerException at the first null. An
     * empty children list is accepted.
     */
    AbstractValuesModel(String id, String name, String image, List<ValuesChildrenModel> children) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // image is the one optional field. It is stored unchecked and compared null-safely in
        // equals.
        this.image = image;
        if (children == null) {
            throw new NullPointerException("Null children");
        }
        this.children = children;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public List<ValuesChildrenModel> getChildren() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ValuesModel. Children are matched through List.equals, so two models with
        // the same children in a different order are not equal.
        if (o instanceof ValuesModel) {
            ValuesModel that = (ValuesModel) o;
            return this.id.equals(that.getId())
                    && this.name.equals(that.getName())
                    && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
                    && this.children.equals(that.getChildren())
                    ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= this.children.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ValuesModel{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "image=" + image + ", "
                + "children=" + children
                + "}";
    }

}
