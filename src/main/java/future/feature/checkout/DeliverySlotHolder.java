/*
 * Keeps delivery slots grouped by date for the checkout slot screen. groupSlotsByDate filters a
 * slot list by type id, groups it by slot date in arrival order, and records the date order and
 * the first date's slots. presentSlots and presentStandardSlots pass that grouping to the view.
 * The label methods pick a date: the one saved in user preferences if it is in `dates`, otherwise
 * the first. They then format it with that date's first slot. All of them share the same fields,
 * so labels reflect the most recent grouping.
 */
package future.feature.checkout;

import android.content.Context;

import future.commons.navigation.AppNavigator;
import future.core.util.AppUtils;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutslot.NewCheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeliverySlotHolder {

    /**
     * Replaced by a LinkedHashMap on each grouping, so its keys follow the order in which slot
     * dates first appear.
     */
    private Map<String, ArrayList<DeliverySlotsModel>> slotsByDate = new ConcurrentHashMap<>();
    /**
     * Keys of slotsByDate in order; index 0 is the default date when no saved preference matches.
     */
    private final List<String> dates = new ArrayList<>();
    /**
     * Slots of the date the labels use. After grouping it holds the first date's slots, and label
     * calls may refill it.
     */
    private final List<DeliverySlotsModel> slotsForDate = new ArrayList<>();
    private String selectedDate = "0";

    void openSlotPicker(AppNavigator navigator, DateTimeMap dateTimeMap, boolean
        isHomeSelected, DeliverySlotFragment.OnSlotSelectedListener onSlotSelectedListener) {
        navigator.showDeliverySlot(dateTimeMap, isHomeSelected, onSlotSelectedListener);
    }

    /**
     * When the saved date is blank, slotsForDate is left as the grouping set it, which holds the
     * first date's slots. For example, with dates [d1, d2] and a saved d2, the label becomes the
     * formatted d2 plus the start and end times of d2's first slot.
     */
    public String getStandardLabel(Context context) {

        if (dates.isEmpty())
            return "";

        int indexOf = dates.indexOf(AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate)));

        if (indexOf == -1)
            selectedDate = dates.get(0);
        else
            selectedDate = dates.get(indexOf);

        // The preference is read again here. A non-blank saved value always refills slotsForDate
        // from selectedDate, so a saved date not in `dates` falls back to the first date's slots.
        if (AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate)) != null && AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate)).length() > 0) {
            String dateKey = AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate));
            slotsForDate.clear();
            if (slotsByDate != null && !dateKey.isEmpty() && slotsByDate.containsKey(selectedDate)) {
                slotsForDate.addAll(slotsByDate.get(selectedDate));
            }
        }

        return AppUtils.formatDeliveryDate(selectedDate) + ", " + AppUtils.formatTime12(slotsForDate.get(0).startTime())
            + " - " + AppUtils.formatTime12(slotsForDate.get(0).endTime());
    }

    /**
     * Same date choice as getStandardLabel, but it reads the in-store preference key. A stored
     * date with no group takes the slots of the first date.
     */
    public String getInStoreLabel(Context context) {
        if (dates.isEmpty())
            return "";

        int indexOf = dates.indexOf(AppUtils.getUserPref(context, context.getString(R.string.instoreDeliverySlotDate)));

        if (indexOf == -1)
            selectedDate = dates.get(0);
        else
            selectedDate = dates.get(indexOf);

        if (AppUtils.getUserPref(context, context.getString(R.string.instoreDeliverySlotDate)) != null && AppUtils.getUserPref(context, context.getString(R.string.instoreDeliverySlotDate)).length() > 0) {
            slotsForDate.clear();
            if (slotsByDate != null) {
                ArrayList<DeliverySlotsModel> timeSlots = slotsByDate.get(selectedDate);
                if (timeSlots != null)
                    slotsForDate.addAll(timeSlots);
            }
        }
        // Builds the label from selectedDate and the start time of that date's first slot.
        return AppUtils.formatTimeRemaining(selectedDate, slotsForDate.get(0).startTime());
    }

    /**
     * Picks the date exactly as getStandardLabel does, then builds the "delivery by" text from the
     * first slot's end time and the formatted date.
     */
    public String getDeliveryByLabel(Context context) {

        if (dates.isEmpty())
            return "";

        int indexOf = dates.indexOf(AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate)));

        if (indexOf == -1)
            selectedDate = dates.get(0);
        else
            selectedDate = dates.get(indexOf);

        if (AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate)) != null && AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate)).length() > 0) {
            String dateKey = AppUtils.getUserPref(context, context.getString(R.string.standardDeliverySlotDate));
            slotsForDate.clear();
            if (slotsByDate != null && !dateKey.isEmpty() && slotsByDate.containsKey(selectedDate)) {
                slotsForDate.addAll(slotsByDate.get(selectedDate));
            }
        }

        return context.getString(R.string.delivery_by) + " " + AppUtils.formatTimeAmPm(slotsForDate.get(0).endTime()) + " " +
            AppUtils.formatDeliveryLabel(selectedDate);
    }

    /**
     * Forwards the arguments to openCheckout, adding a false flag and two empty strings.
     */
    void requestCartUpdate(AppNavigator navigator, boolean isHomeSelected, boolean isInStorePickUp,
                           Cart cart, boolean fromReschedule, String shipmentOrderNo, CheckoutSlotFragment2.Listener listener, StoreWiseCartMinMaxItem storeWiseCartMinMaxItem, boolean isCheckOutValidate) {
        navigator.openCheckout(isHomeSelected, isInStorePickUp, cart, fromReschedule, false, "", "", shipmentOrderNo, listener, storeWiseCartMinMaxItem, isCheckOutValidate);
    }

    void presentSlots(List<DeliverySlotsModel> slots, int type, NewCheckoutSlotView view) {
        groupSlotsByDate(slots, type);
        view.showHomeSlots(toDateTimeMap());
    }

    /**
     * Type 2 keeps slots with type id "2" and type 1 keeps those with "1". Any other type, or a
     * null or empty list, gives an empty result.
     */
    private List<DeliverySlotsModel> filterByType(List<DeliverySlotsModel> slots, int type) {

        ArrayList<DeliverySlotsModel> hasSlots = new ArrayList<>();

        if (slots == null || slots.isEmpty())
            return hasSlots;


        if (type == 2) {
            for (DeliverySlotsModel model : slots) {
                if ("2".equalsIgnoreCase(model.deliveryTypeId())) {
                    hasSlots.add(model);
                }
            }
        } else if (type == 1) {
            for (DeliverySlotsModel model : slots) {
                if ("1".equalsIgnoreCase(model.deliveryTypeId())) {
                    hasSlots.add(model);
                }
            }
        }
        return hasSlots;
    }

    /**
     * For example, slots [a(d1,"2"), b(d2,"2"), c(d1,"1")] grouped with type 2 give the map
     * {d1:[a], d2:[b]}, dates [d1, d2] and slotsForDate [a].
     */
    public void groupSlotsByDate(List<DeliverySlotsModel> slots, int type) {
        dates.clear();
        slotsForDate.clear();
        slotsByDate = new LinkedHashMap<>();

        List<DeliverySlotsModel> list = filterByType(slots, type);
        if (list != null) {
            for (DeliverySlotsModel model : list) {
                addSlot(model);
            }
        }

        slotsByDate.keySet();
        dates.addAll(slotsByDate.keySet());
        if (list != null && !list.isEmpty()) {
            // The first filtered slot's date is the first key inserted, so this loads the first
            // date's slots.
            slotsForDate.addAll(slotsByDate.get(list.get(0).date()));
        }
    }

    public void presentStandardSlots(List<DeliverySlotsModel> slots, int type, NewCheckoutSlotView view) {
        groupSlotsByDate(slots, type);
        view.showStoreSlots(toDateTimeMap());
    }


    /**
     * Appends to the list already stored for the slot's date, or starts a new one. The put is what
     * adds a new date key.
     */
    private void addSlot(DeliverySlotsModel slot) {
        ArrayList<DeliverySlotsModel> hasSlots = new ArrayList<>();
        if (slotsByDate.containsKey(slot.date())) {
            hasSlots = slotsByDate.get(slot.date());
            if (hasSlots == null)
                hasSlots = new ArrayList<>();

            hasSlots.add(slot);
        } else {
            hasSlots.add(slot);
        }
        slotsByDate.put(slot.date(), hasSlots);
    }

    private DateTimeMap toDateTimeMap() {
        return DateTimeMap.builder().dateTimeMap(slotsByDate).build();
    }
}
