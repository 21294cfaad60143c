package future.feature.plp;

/**
 * Where a product list or product page was opened from; CHAT hides the cart and search actions.
 */
public enum SourceType {
    DEFAULT,
    CHAT
}
