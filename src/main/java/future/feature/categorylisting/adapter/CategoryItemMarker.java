/*
 * Interface with no methods; implementing it imposes no obligations.
 */
package future.feature.categorylisting.adapter;

public interface CategoryItemMarker {
}
