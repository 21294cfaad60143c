package future.feature.plp;

/**
 * Which backend call fills a product list.
 */
public enum ApiRequestType {
    DEFAULT,
    OFFERS_FOR_YOU,
    PREVIOUS_BOUGHT,
    RECENTLY_VIEWED,
    NEW_IN_STORE,
    SIMILAR_PRODUCT,
    MEMBERS_ALSO_BUY
}
