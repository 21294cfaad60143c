/*
 * Logs one named analytics event, become_member, whenever trackBecomeMember is called; the
 * fragment calls it each time it creates its view.
 */
package future.feature.becomemember;

import future.commons.analytics.AnalyticsLogger;

public class BecomeMemberTracker {
    private final AnalyticsLogger analytics;

    public BecomeMemberTracker(final AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    public void trackBecomeMember() {
        analytics.logSimpleEvent("become_member");
    }
}
