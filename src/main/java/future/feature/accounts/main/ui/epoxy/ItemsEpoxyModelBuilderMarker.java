/*
 * Marker type with no members, implemented by ItemsEpoxyModelBuilder.
 */
package future.feature.accounts.main.ui.epoxy;

public interface ItemsEpoxyModelBuilderMarker {
}
