package future.feature.basket;

/**
 * Marker interface implemented by {@link CarMinMaxEpoxyModel}.
 */
public interface CarMinMaxMarker {
}
