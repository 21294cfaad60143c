/*
 * Empty interface that declares no methods for implementers to provide.
 */
package future.feature.basket;

public interface BasketViewListener {
}
