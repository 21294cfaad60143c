/*
 * Receives the outcome once user data has loaded; UserRepositoryImpl calls one method per waiting
 * listener, then drops it.
 */
package future.feature.userrespository;

public interface UserRepoListener {
    void onPrivacyPolicyRequired();
    void onUserReady();
}
