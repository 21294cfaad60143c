/*
 * Builds analytics event bundles for scheduled-order actions and sends them to the injected
 * AnalyticsLogger. Each public method starts from a shared bundle with the page, the order number
 * and a fixed channel, adds one event-specific field, then logs it under a fixed event name.
 */
package future.feature.reschedule;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.core.util.AppUtils;
import future.feature.reschedule.network.model.ScheduledOrder;

public class ScheduledOrderAnalytics {

    private final AnalyticsLogger tracker;

    public ScheduledOrderAnalytics(AnalyticsLogger tracker) {
        this.tracker = tracker;
    }

    public void trackPersistentOrderClicked(String page, ScheduledOrder order) {
        Bundle bundle = buildEventBundle(page, order.orderNumber());
        bundle.putString("type", order.shipmentFormat());
        tracker.logEvent("persistent_order_clicked", bundle);
    }

    public void trackRescheduleClicked(String page, ScheduledOrder order) {
        Bundle bundle = buildEventBundle(page, order.orderNumber());
        bundle.putString("type", order.shipmentFormat());
        tracker.logEvent("reschedule_clicked", bundle);
    }

    public void trackRescheduleResult(String event, String orderNumber, String page) {
        Bundle bundle = buildEventBundle(page, orderNumber);
        bundle.putString("status", event);
        tracker.logEvent("reschedule_result", bundle);
    }

    /**
     * Shared base for every event here. The order number goes through AppUtils.valueOrNa rather
     * than being stored as given, and callers add their own keys to the returned bundle
     * afterwards.
     */
    private Bundle buildEventBundle(String page, String orderNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("page_selection", page);
        bundle.putString("Order Number", AppUtils.valueOrNa(orderNumber));
        bundle.putString("channel", "Android App");
        return bundle;
    }
}
