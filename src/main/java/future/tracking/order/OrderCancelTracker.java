/*
 * Records order cancellations through the injected AnalyticsLogger, either as an event named by
 * the reason itself or as a cancel_order event.
 */
package future.tracking.order;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;

public class OrderCancelTracker {
    private final AnalyticsLogger eventTracker;

    public OrderCancelTracker(AnalyticsLogger eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void trackCancelReason(String reason) {
        eventTracker.logSimpleEvent(reason);
    }

    public void trackCancelOrder(String reason, String orderId) {
        Bundle bundle = new Bundle();
        // Both values are added only when orderId is non-null; otherwise cancel_order is still
        // logged, with an empty bundle.
        if (orderId != null) {
            bundle.putString("Cancellation Reason", reason);
            bundle.putString("Order Number", orderId);
        }
        eventTracker.logEvent("cancel_order", bundle);
    }
}
