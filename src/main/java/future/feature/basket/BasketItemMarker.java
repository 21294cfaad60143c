package future.feature.basket;

/**
 * Marker interface for basket Epoxy models.
 */
public interface BasketItemMarker {
}
