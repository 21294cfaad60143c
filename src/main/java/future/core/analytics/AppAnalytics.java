package future.core.analytics;

import future.commons.analytics.AnalyticsLogger;

/**
 * App-wide analytics, recorded through the shared AnalyticsLogger.
 */
public class AppAnalytics {

    private final AnalyticsLogger logger;

    public AppAnalytics(AnalyticsLogger logger) {
        this.logger = logger;
    }
}
