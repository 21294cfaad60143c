/*
 * Stores the two range bounds, from and to, as strings, and defines equality, hashing and text
 * form over exactly those two values.
 */
package future.feature.home.network.model;

/**
 * Holds the fields and value semantics of FilterValueData.
 */
abstract class RangeData extends FilterValueData {

    private final String from;
    private final String to;

    RangeData(String from, String to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public String from() {
        return from;
    }

    @Override
    public String to() {
        return to;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FilterValueData whose from() and to() match is equal, whatever its class; null
        // bounds match only null.
        if (o instanceof FilterValueData) {
            FilterValueData that = (FilterValueData) o;
            return (this.from == null ? that.from() == null : this.from.equals(that.from()))
                    && (this.to == null ? that.to() == null : this.to.equals(that.to()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example with both bounds null: h = 1 * 1000003 = 1000003, then 1000003 * 1000003
        // overflows to -721379959, and XOR with 0 leaves that as the result.
        int h = 1;
        h *= 1000003;
        h ^= (from == null) ? 0 : from.hashCode();
        h *= 1000003;
        h ^= (to == null) ? 0 : to.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FilterValueData{from=" + from + ", to=" + to + "}";
    }
}
