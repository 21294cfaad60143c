/*
 * Contract for sinks that log named events with Bundle parameters, set user properties and record
 * product bundles, with or without a tag.
 */
package future.commons.analytics;

import android.os.Bundle;

public interface EventLogger {

    void logEvent(String event, Bundle bundle);

    void setUserProperty(String key, String value);

    void logBundle(Bundle bundle);

    void logBundleWithTag(Bundle bundle, String tag);
}
