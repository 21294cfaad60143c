/*
 * Empty interface with no methods, usable only as a type.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

public interface AddressModelMarkerB {
}
