package future.feature.search;

/**
 * How a search or product list was reached; its lower-cased name is sent as the input method.
 */
public enum SearchType {
    NA,
    RECOMMENDED,
    AUTOSUGGEST,
    POPULAR
}
