/*
 * Builds one scheduled-order row model per order, in list order, and reports each row tap to the
 * listener as an adapter position.
 */
package future.feature.home.ui.epoxycontroller;

import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.home.ui.homeepoxy.scheduleorder.ScheduledOrdersModelBuilder;
import future.feature.home.ui.callbacks.ScheduledOrderListener;
import future.feature.reschedule.network.model.ScheduledOrder;

import futuregroup.bigbazaar.R;

import java.util.List;

public class ScheduledOrdersEpoxyController extends TypedEpoxyController<List<ScheduledOrder>> {

    private final ScheduledOrderListener listener;

    public ScheduledOrdersEpoxyController(ScheduledOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void buildModels(List<ScheduledOrder> scheduledOrders) {
        for(ScheduledOrder model: scheduledOrders) {
            getScheduledOrdersModel(model);
        }
    }

    private void getScheduledOrdersModel(ScheduledOrder model) {
        ScheduledOrdersModelBuilder scheduledOrdersModel = new ScheduledOrdersModelBuilder();
        // The order number and the in-store flag are joined as text, so order "A12" in store gives
        // "A12true". The same order number can then appear once for each flag value.
        scheduledOrdersModel.idSelfText(model.orderNumber() + model.isInStore());

        scheduledOrdersModel.setTitle(model.title());
        scheduledOrdersModel.setSubTitle(model.subTitle());
        scheduledOrdersModel.setDate(model.orderDate());
        scheduledOrdersModel.setStatus(model.status().currentState());
        scheduledOrdersModel.setHomeDelivery(model.isHomeDelivery());
        // In-store orders show the in-store reschedule icon, and every other order shows the
        // super-store icon.
        scheduledOrdersModel.setRescheduleIcon(model.isInStore() ? R.drawable.ic_reschedule_instore : R.drawable.ic_reschedule_super_store);
        // Only the adapter position is passed on, so the listener must index into the same list
        // that was given to setData.
        scheduledOrdersModel.setClickListener((clickListener, holder, view, position) -> listener.onIndexSelected(position));
        scheduledOrdersModel.addTo(ScheduledOrdersEpoxyController.this);

    }
}
