package future.feature.retrydialog;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface RetryDialogContract {



}
