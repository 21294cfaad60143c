package future.feature.basket;

/**
 * Where the basket was opened from, passed to it as "coming_from".
 */
public enum PageSelection {
    NORMAL_BASKET
}
