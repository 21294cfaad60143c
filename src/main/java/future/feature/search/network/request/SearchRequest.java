/*
 * Immutable body holding the typed keyword and the store code, both fixed in the constructor and
 * read only through getters.
 */
package future.feature.search.network.request;

/**
 * Body of the search suggestions call.
 */
public class SearchRequest {
    private final String keyword;
    private final String storeCode;

    public SearchRequest(String keyword, String storeCode) {
        this.keyword = keyword;
        this.storeCode = storeCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
