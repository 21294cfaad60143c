package future.feature.basket;

/**
 * Marker type implemented by the basket slider model.
 */
public interface BasketSliderMarker {
}
