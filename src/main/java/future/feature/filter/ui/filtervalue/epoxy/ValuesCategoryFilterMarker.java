/*
 * Empty marker type that ValuesCategoryFilterModel implements; it declares no members.
 */
package future.feature.filter.ui.filtervalue.epoxy;

public interface ValuesCategoryFilterMarker {
}
