/*
 * Mutable sort option holding field, by and order strings.
 */
package future.feature.category.network.schema;

public class Sort {
    private String by;
    private String field;
    private String order;

    /**
     * Arguments come in the order field, by, order, which differs from the declaration order.
     * Because all three are strings, swapping two still compiles.
     */
    public Sort(String field, String by, String order) {
        this.field = field;
        this.by = by;
        this.order = order;
    }

    public String getBy() {
        return by;
    }

    public String getField() {
        return field;
    }

    public String getOrder() {
        return order;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
