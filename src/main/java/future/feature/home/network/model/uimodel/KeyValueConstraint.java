/*
 * Implements Constraints as an immutable pair of required strings, key and value, with equality,
 * hash and text over both. equals accepts any Constraints and compares through its key() and
 * value() accessors. The constructor checks key before value, so when both are null the exception
 * names key.
 */
package future.feature.home.network.model.uimodel;

abstract class KeyValueConstraint extends Constraints {

    private final String key;
    private final String value;

    KeyValueConstraint(String key, String value) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Constraints) {
            Constraints that = (Constraints) o;
            return key.equals(that.key()) && value.equals(that.value());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (key.hashCode() ^ 1000003) * 1000003 ^ value.hashCode();
    }

    @Override
    public String toString() {
        return "Constraints{key=" + key + ", value=" + value + "}";
    }

}
