/*
 * Logs one analytics event per call through the injected logger: "edit_profile" when the flag is
 * true and "add_profile" otherwise.
 */
package future.feature.editprofile;

import future.commons.analytics.AnalyticsLogger;

public class EditProfileTracker {

    private final AnalyticsLogger tracker;

    public EditProfileTracker(AnalyticsLogger tracker) {
        this.tracker = tracker;
    }

    public void track(boolean isEdit) {

        if (isEdit) {
            tracker.logSimpleEvent("edit_profile");
        } else {
            tracker.logSimpleEvent("add_profile");
        }

    }
}
