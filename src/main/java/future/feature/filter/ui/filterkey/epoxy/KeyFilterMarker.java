/*
 * Empty marker interface that declares no methods for implementers.
 */
package future.feature.filter.ui.filterkey.epoxy;

public interface KeyFilterMarker {

}
