package future.feature.accounts.editdeliveryaddress;

/**
 * Whether the address is being added or edited.
 */
public enum AddressState {
    NEW,
    EDIT
}
