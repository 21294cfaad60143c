package future.feature.basket;

/**
 * Marker interface implemented by {@link BasketTimeSlotEpoxyModel}.
 */
public interface BasketTimeSlotMarker {
}
