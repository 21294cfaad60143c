/*
 * Origin screens for the edit-profile flow. Post-update navigation and up-front validation branch
 * on these values.
 */
package future.feature.editprofile;

public enum FromScreen {
    NONE,
    BASKET,
    ACCOUNT,
    INACTIVE,
    BECOME_MEMBER,
    HOME
}
