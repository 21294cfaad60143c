/*
 * Empty marker type that CategoryHeaderModel implements; it declares no members.
 */
package future.feature.filter.ui.filtervalue.epoxy;

public interface CategoryHeaderMarker {
}
