/*
 * Builds and logs one analytics event each time the user answers the exit dialog, tagging it with
 * the preferred store from the user repository and the chosen answer.
 */
package future.feature.exit;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.feature.userrespository.UserRepository;

/**
 * Logs the selection made in the exit dialog.
 */
public class ExitAnalytics {

    private final AnalyticsLogger tracker;
    private final UserRepository  userRepository;

    public ExitAnalytics(AnalyticsLogger tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    /**
     * The store is read from the repository when the event is built, so the bundle names the store
     * preferred at the moment of the answer; a true selection gives exit_mode "Yes", false gives
     * "No".
     */
    private Bundle buildEventBundle(boolean selection) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("channel", "Android App");
        if (selection) {
            bundle.putString("exit_mode", "Yes");
        } else {
            bundle.putString("exit_mode", "No");
        }

        return bundle;
    }

    public void sendExitModeSelection(boolean selection) {
        tracker.logEvent("exit_mode_selection", buildEventBundle(selection));
    }

}
