/*
 * Immutable wrapper around a list of DidYouForgetItem; the constructor rejects null and keeps the
 * given list reference, which the accessor returns as is.
 */
package future.feature.cart.network.model;

import java.util.List;

final class DidYouForgetValue extends DidYouForget {

    private final List<DidYouForgetItem> itemList;

    DidYouForgetValue(List<DidYouForgetItem> didYouForgetItems) {
        if (didYouForgetItems == null) {
            throw new NullPointerException("Null didYouForgetItems");
        }
        this.itemList = didYouForgetItems;
    }

    @Override
    public List<DidYouForgetItem> didYouForgetItems() {
        return this.itemList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DidYouForget) {
            DidYouForget that = (DidYouForget) o;
            // Defers to List.equals, so two values match only when their items are equal element
            // by element in the same order; hashCode likewise derives from the list's hash.
            return (this.itemList.equals(that.didYouForgetItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.itemList.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DidYouForget{"
                + "didYouForgetItems=" + this.itemList
                + "}";
    }

}
