/*
 * Immutable suggestion value. The only way to make one is builder(), whose setters chain and whose
 * build() copies the builder's current fields into a new SearchResult.
 */
package future.feature.search.network.model;

/**
 * One search suggestion: the text shown, the term searched, its result count and optional filter.
 */
public final class SearchResult {

    private final int count;

    private final String displayText;

    private final String searchTerm;

    private final Filters filters;

    /**
     * Copies the values at build time, so later changes to the builder do not reach results
     * already built, and one builder can build several results.
     */
    private SearchResult(Builder builder) {
        this.count = builder.count;
        this.displayText = builder.displayText;
        this.searchTerm = builder.searchTerm;
        this.filters = builder.filters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int count() {
        return count;
    }

    public String displayText() {
        return displayText;
    }

    public String searchTerm() {
        return searchTerm;
    }

    public Filters filters() {
        return filters;
    }

    /**
     * Unset fields keep Java defaults. For example, a popular tag built with only a term and
     * display text has count 0 and null filters, so filters() can return null.
     */
    public static final class Builder {
        private int count;
        private String displayText;
        private String searchTerm;
        private Filters filters;

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDisplayText(String displayText) {
            this.displayText = displayText;
            return this;
        }

        public Builder setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
            return this;
        }

        public Builder setFilters(Filters filters) {
            this.filters = filters;
            return this;
        }

        public SearchResult build() {
            return new SearchResult(this);
        }
    }
}
