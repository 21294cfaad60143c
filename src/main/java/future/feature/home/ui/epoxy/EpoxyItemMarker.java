/*
 * Empty marker interface; implementers supply no methods.
 */
package future.feature.home.ui.epoxy;

public interface EpoxyItemMarker {
}
