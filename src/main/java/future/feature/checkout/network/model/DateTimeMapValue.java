/*
 * Gives DateTimeMap its value behaviour: one non-null map field, equals and hashCode based only on
 * that map, and a builder whose build returns a DeliverySlotsMapParcel. Both the constructor and
 * the builder setter reject null, so every built instance holds a map.
 */
package future.feature.checkout.network.model;

import java.util.ArrayList;
import java.util.Map;

abstract class DateTimeMapValue extends DateTimeMap {

    private final Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap;

    /**
     * Throwing on a null map keeps dateTimeMap() non-null for equals, hashCode and toString.
     */
    DateTimeMapValue(Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap) {
        if (dateTimeMap == null) {
            throw new NullPointerException("Null dateTimeMap");
        }
        this.dateTimeMap = dateTimeMap;
    }

    @Override
    public Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap() {
        return dateTimeMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DateTimeMap, not only this class, and compares the two maps with Map.equals.
        if (o instanceof DateTimeMap) {
            DateTimeMap that = (DateTimeMap) o;
            return this.dateTimeMap.equals(that.dateTimeMap());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is the map's hash XORed with 1000003, so equal maps give equal hashes, as
        // equals requires.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= dateTimeMap.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "DateTimeMap{"
                + "dateTimeMap=" + dateTimeMap
                + "}";
    }

    static final class DateTimeMapBuilder extends DateTimeMap.Builder {
        private Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap;
        @Override
        public DateTimeMap.Builder dateTimeMap(Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap) {
            if (dateTimeMap == null) {
                throw new NullPointerException("Null dateTimeMap");
            }
            this.dateTimeMap = dateTimeMap;
            return this;
        }
        @Override
        public DateTimeMap build() {
            // The setter already rejects null, so build fails only when dateTimeMap was never set,
            // and the message names that property.
            String missing = "";
            if (this.dateTimeMap == null) {
                missing += " dateTimeMap";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DeliverySlotsMapParcel(
                    this.dateTimeMap);
        }
    }

}
