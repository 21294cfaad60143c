/*
 * Hosts the delivery slot picker. onCreateView reads the delivery mode and a date-to-slots map
 * from the arguments, builds the slot view through the component's view factory with this fragment
 * as its choice listener, and creates the controller. onStart binds the controller to the fragment
 * lifecycle. Choices come back through onSlotChosen and are passed on to the listener set with
 * setListener.
 */
package future.feature.deliveryslot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.deliveryslot.ui.RealDeliverySlotView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeliverySlotFragment extends BaseFragment implements RealDeliverySlotView.SlotChosenListener {

    private DeliverySlotController controller;
    private boolean homeDelivery;
    private OnSlotSelectedListener slotSelectedListener;
    /**
     * Starts as an empty map. It is kept when there are no arguments or the parcelled model has no
     * map, so the view factory never receives null from here.
     */
    private Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap = new ConcurrentHashMap<>();

    public void setListener(OnSlotSelectedListener slotSelectedListener) {
        this.slotSelectedListener = slotSelectedListener;
    }

    @Override
    public void onSlotChosen(DeliverySlotsModel slot, String selectedDate) {
        // A null slot or no registered listener drops the choice silently.
        if (slot != null) {
            if (slotSelectedListener != null) {
                slotSelectedListener.onSlotChosen(slot, selectedDate);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            homeDelivery = getArguments().getBoolean("is_home_delivery", false);
            DateTimeMap dateTimeMapModel = getArguments().getParcelable("delivery_time_map");
            if (dateTimeMapModel != null && dateTimeMapModel.dateTimeMap() != null)
                this.dateTimeMap = dateTimeMapModel.dateTimeMap();
        }
        RealDeliverySlotView view = getComponent().createViewFactory().createDeliverySlotView(container,
                dateTimeMap,
                homeDelivery, this);
        this.controller = getComponent().createDeliverySlotController(view);
        return view.getView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has already created the controller by now. Calling this on every start
        // re-adds the observer that the controller removes on stop.
        this.controller.observeLifecycle(getLifecycle());
    }

    public interface OnSlotSelectedListener {
        void onSlotChosen(DeliverySlotsModel selectedSlot, String selectedDate);
    }
}
