/*
 * Declares an empty marker interface that ProductMoreItemModel implements.
 */
package future.feature.home.ui.epoxy;

public interface ProductMoreItemModelBuilder {
}
