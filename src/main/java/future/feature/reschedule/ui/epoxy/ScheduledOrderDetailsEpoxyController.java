/*
 * Turns a list of ScheduledOrder into one ScheduledOrderDetailsEpoxyModel per order, kept in list
 * order. Each row's two buttons are routed to the Listener given at construction. Each model's id
 * is the order number, so Epoxy matches rows across rebuilds by that number, and two orders with
 * the same number would get the same id.
 */
package future.feature.reschedule.ui.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.reschedule.network.model.ScheduledOrder;

import java.util.List;

public class ScheduledOrderDetailsEpoxyController extends TypedEpoxyController<List<ScheduledOrder>> {

    private final Listener onScheduledOrderClicked;

    public ScheduledOrderDetailsEpoxyController(Listener onScheduledOrderClicked) {
        this.onScheduledOrderClicked = onScheduledOrderClicked;
    }

    private ScheduledOrderDetailsEpoxyModel getScheduledOrderDetailsModel(ScheduledOrder scheduledOrder) {
        ScheduledOrderDetailsEpoxyModel scheduledOrderDetailsModel = new ScheduledOrderDetailsEpoxyModel();
        scheduledOrderDetailsModel.idWithCharSequence(scheduledOrder.orderNumber());
        scheduledOrderDetailsModel.scheduledOrder(scheduledOrder);
        // position is the adapter position that Epoxy passes to the click listener; it is
        // forwarded unchanged and is the same value the view later uses to scroll or look up the
        // order.
        scheduledOrderDetailsModel.onMoreDetailsClick((model, parentView, clickedView, position) -> {
            onScheduledOrderClicked.onMoreDetailsClicked(position);
        });
        scheduledOrderDetailsModel.onRescheduleClick((model, parentView, clickedView, position) -> {
            onScheduledOrderClicked.onRescheduledOrderClicked(position);
        });

        return scheduledOrderDetailsModel;
    }

    @Override
    protected void buildModels(List<ScheduledOrder> data) {
        // An empty list builds no rows; a null list fails in this loop.
        for (ScheduledOrder scheduledOrder : data) {
            getScheduledOrderDetailsModel(scheduledOrder).addTo(this);
        }
    }

    public interface Listener {
        void onRescheduledOrderClicked(int position);

        void onMoreDetailsClicked(int position);
    }
}
