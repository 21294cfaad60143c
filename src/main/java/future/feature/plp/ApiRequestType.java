package future.feature.plp;

/**
 * Which product list a PLP loads: the default search/filter list or one of the fixed lists.
 */
public enum ApiRequestType {
  DEFAULT, OFFERS_FOR_YOU, PREVIOUS_BOUGHT, RECENTLY_VIEWED, NEW_IN_STORE, SIMILAR_PRODUCT,
  MEMBERS_ALSO_BUY
}
