/*
 * Moshi maps the reorder response onto these fields. Unlike the other response schemas it has no
 * Rave annotation, and its responseData key maps to ItemsAddedDiscarded.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;

public class ReorderSchema {

    /**
     * Renamed so the payload reads as the added and discarded lists.
     */
    @Json(name = "responseData")
    private ItemsAddedDiscarded itemsAddedDiscarded;

    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseMessage")
    private String responseMessage;

    public ItemsAddedDiscarded getItemsAddedDiscarded() {
        return itemsAddedDiscarded;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
