/*
 * Abstract holder of a non-null list of cashback strings with value-based equals, hashCode and
 * toString, plus a Builder that produces the concrete ParcelableCashBackList.
 */
package future.feature.cart.network.model;

import java.util.List;

abstract class TsoCashbackBase extends TsoCashback {

    private final List<String> cashBacks;

    /**
     * Null is rejected here as well as in the Builder, so cashBacks is never null, and equals and
     * hashCode can call it directly.
     */
    TsoCashbackBase(List<String> cashBacks) {
        if (cashBacks == null) {
            throw new NullPointerException("Null cashBackList");
        }
        this.cashBacks = cashBacks;
    }

    @Override
    public List<String> cashBackList() {
        return cashBacks;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TsoCashback) {
            TsoCashback that = (TsoCashback) o;
            // Any TsoCashback with an equal list, in the same order, compares equal, whatever its
            // concrete class.
            return (this.cashBacks.equals(that.cashBackList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.cashBacks.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TsoCashback{"
                + "cashBackList=" + cashBacks
                + "}";
    }

    static final class Builder extends TsoCashback.Builder {
        private List<String> cashBacks;
        Builder() {
        }
        @Override
        public TsoCashback.Builder setCashBackList(List<String> cashBackList) {
            if (cashBackList == null) {
                throw new NullPointerException("Null cashBackList");
            }
            this.cashBacks = cashBackList;
            return this;
        }
        @Override
        public TsoCashback build() {
            String missing = "";
            // The setter already throws on null, so this fires only when setCashBackList was never
            // called.
            if (this.cashBacks == null) {
                missing += " cashBackList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableCashBackList(this.cashBacks);
        }
    }

}
