/*
 * Contract for the scheduled order details screen, whose Listener hears about reschedule,
 * more-details and back-navigation events, with the clicked row position.
 */
package future.feature.reschedule.ui;

import future.commons.navigation.ItemListener;

public interface ScheduledOrderDetailsView extends ItemListener<ScheduledOrderDetailsView.Listener> {

    interface Listener {
        void onRescheduledOrderClicked(int position);

        void onMoreDetailsClicked(int position);

        void onNavigateBack();
    }
}
