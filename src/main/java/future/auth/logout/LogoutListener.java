/*
 * Called by both refresh paths when the server returns error code 103.
 */
package future.auth.logout;

public interface LogoutListener {
    void forceLogout();
}
