/*
 * Empty marker interface that DividerModel implements; it declares no methods.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

public interface EpoxyModelMarker {
}
