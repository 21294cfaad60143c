/*
 * Response envelope for search suggestions. ResponseData holds the suggestion list and a request
 * id. Each ResultSchema has the same four fields as SearchResult, and FiltersSchema has the name
 * and values of Filters.
 */
package future.feature.search.network.schema;

import java.util.List;

public class SearchResultSchema {
    private int responseCode;
    private ResponseData responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseData {
        private List<ResultSchema> results;
        /**
         * Identifies the suggestion request. RealSearchListView.logSuggestionsDisplayed takes a
         * requestId together with a count and a query for analytics.
         */
        private String requestId;

        public List<ResultSchema> getResults() {
            return results;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    public static class ResultSchema {
        /**
         * Result count of the suggested term; it is 0 when not set.
         */
        private int count;
        private String displayText;
        private String searchTerm;
        /**
         * Stays null when the suggestion carries no filter.
         */
        private FiltersSchema filters;

        public int getCount() {
            return count;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public FiltersSchema getFilters() {
            return filters;
        }
    }

    public static class FiltersSchema {
        private String name;
        private List<String> values;

        public String getName() {
            return name;
        }

        public List<String> getValues() {
            return values;
        }
    }
}
