/*
 * Holds two string lists from a reorder response, the entries added and those discarded; either
 * stays null if absent.
 */
package future.feature.accounts.orderdetails.network.schema;

import java.util.List;

public class ItemsAddedDiscarded {
    private List<String> itemsAdded;

    private List<String> itemsDiscarded;

    public List<String> getItemsAdded() {
        return itemsAdded;
    }

    public List<String> getItemsDiscarded() {
        return itemsDiscarded;
    }
}
