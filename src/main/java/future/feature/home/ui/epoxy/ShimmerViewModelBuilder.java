/*
 * Declares an empty marker interface that ShimmerViewModel implements.
 */
package future.feature.home.ui.epoxy;

public interface ShimmerViewModelBuilder {
}
