/*
 * Reports an update's outcome: onSuccess, or onFailure with a message.
 */
package future.core.callback;

/**
 * Result of UserRepository.updateProfile.
 */
public interface ProfileUpdateCallback {

    void onSuccess();

    void onFailure(String message);
}
