package future.feature.basket;

/** Marker interface implemented by {@link BasketBillEpoxyModel}. */
public interface BasketBillModelBuilder {
}
