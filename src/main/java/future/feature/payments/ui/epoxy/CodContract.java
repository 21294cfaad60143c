/*
 * Declares an empty interface that CodEpoxyModel implements as a tag.
 */
package future.feature.payments.ui.epoxy;

public interface CodContract {
}
