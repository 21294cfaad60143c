/*
 * Read-only wishlist response page that holds the page length, page number, result entries and
 * total count. It is marked for RAVE validation. There are no setters, so the values come only
 * from whatever populates the fields, such as a JSON parser.
 */
package future.feature.product.network.model;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ResponseDataWishlist {
    /**
     * Unset ints read as 0 and an unset results list reads as null, so callers should check before
     * paging or iterating.
     */
    private int pageLength;
    private int pageNo;
    private List<ResultsItemWishlist> results;
    private int totalCount;

    public int getPageLength() {
        return pageLength;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<ResultsItemWishlist> getResults() {
        return results;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
