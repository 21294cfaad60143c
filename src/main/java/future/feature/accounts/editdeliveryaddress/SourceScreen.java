package future.feature.accounts.editdeliveryaddress;

/**
 * The screen that opened the address flow.
 */
public enum SourceScreen {
    ACCOUNT,
    BECOME_MEMBER,
    CHECK_OUT,
    EDIT_ADDRESS,
    EDIT_PROFILE_BASKET,
    GREETINGS_PAGE,
    HOME_SCREEN,
    LOCATION_CHANGE,
    NONE,
    SAVED_ADDRESS
}
