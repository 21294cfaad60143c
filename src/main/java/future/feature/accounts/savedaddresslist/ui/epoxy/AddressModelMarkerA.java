/*
 * Empty interface with no methods; AddAddressModelBuilder implements it.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

public interface AddressModelMarkerA {
}
