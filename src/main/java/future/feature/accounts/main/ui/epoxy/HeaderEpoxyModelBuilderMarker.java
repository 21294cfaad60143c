/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package future.feature.accounts.main.ui.epoxy;

public interface HeaderEpoxyModelBuilderMarker {
}
