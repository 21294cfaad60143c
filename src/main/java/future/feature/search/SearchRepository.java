/*
 * Fetches search suggestions for a keyword and store, and passes them to every registered
 * listener. search enqueues the request. A response with results is converted into SearchResult
 * objects and passed on with the response's request id and the original keyword. A failure or an
 * empty or missing result list is reported as onEmpty, so listeners cannot tell the two apart.
 * Listeners must be registered before the response arrives to receive it.
 */
package future.feature.search;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.search.network.model.Filters;
import future.feature.search.network.model.SearchResult;
import future.feature.search.network.request.SearchRequest;
import future.feature.search.network.schema.SearchResultSchema;

import java.util.ArrayList;
import java.util.List;

public class SearchRepository extends ItemRegistry<SearchRepository.SearchResultListener> {


    private final ConfigApi api;

    public interface SearchResultListener {
        void onResults(List<SearchResult> results, String requestId, String query);

        void onEmpty();
    }

    /**
     * The background queue argument is accepted but not kept.
     */
    public SearchRepository(ConfigApi api, CallQueue backgroundQueue) {
        this.api = api;
    }

    private void notifyEmpty() {
        for (SearchResultListener itemListener : getItems()) {
            itemListener.onEmpty();
        }
    }

    void search(SearchRequest request) {
        api.getSearchResult(request).enqueue("api/v1/product/suggestions", new CallbackX<SearchResultSchema, HttpError>() {
            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                notifyEmpty();
            }

            @Override
            public void onResponse(SearchResultSchema payload) {
                List<SearchResultSchema.ResultSchema> results = payload.getResponseData().getResults();
                // True for both a null and an empty result list.
                if (CollectionUtils.isEmpty(results)) {
                    notifyEmpty();
                } else {
                    // The query reported is the keyword from the request, not one read from the
                    // response.
                    notifyResults(results, payload.getResponseData().getRequestId(), request.getKeyword());
                }
            }
        });
    }

    private void notifyResults(List<SearchResultSchema.ResultSchema> searchResults, String requestId, String query) {
        for (SearchResultListener itemListener : getItems()) {
            // The conversion runs inside the loop, so each listener gets its own freshly built
            // list; with two listeners, conversion happens twice.
            itemListener.onResults(toSearchResults(searchResults), requestId, query);
        }
    }

    /**
     * Keeps the server's order. A result gets a Filters value only when the schema carries
     * filters, and null otherwise.
     */
    private List<SearchResult> toSearchResults(List<SearchResultSchema.ResultSchema> searchResults) {
        List<SearchResult> results = new ArrayList<>();
        for (SearchResultSchema.ResultSchema searchResult : searchResults) {
            Filters filters = null;
            if (searchResult.getFilters() !=null) {
                 filters = Filters.builder(searchResult.getFilters().getName(), searchResult.getFilters().getValues());
            }

            results.add(SearchResult
                    .builder()
                    .setCount(searchResult.getCount())
                    .setDisplayText(searchResult.getDisplayText())
                    .setSearchTerm(searchResult.getSearchTerm())
                    .setFilters(filters)
                    .build());

        }
        return results;
    }

}
