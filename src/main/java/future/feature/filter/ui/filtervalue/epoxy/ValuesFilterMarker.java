/*
 * Empty marker type for ValuesFilter models; it declares no members.
 */
package future.feature.filter.ui.filtervalue.epoxy;

public interface ValuesFilterMarker {
}
