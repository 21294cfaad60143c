/*
 * Shows a date picker and a time slot picker for a delivery or pick-up order and reports each
 * chosen slot to a SlotChosenListener. The constructor splits the incoming map into two parallel
 * lists, dateList and slotsByDate, so that index i of each refers to the same date. Date clicks go
 * through bindDates, which resets the time choice and calls bindTimes. Time clicks call bindTimes
 * directly. Each rebind posts a report of the selected slot with display text taken from both
 * adapters.
 */
package future.feature.deliveryslot.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.deliveryslot.adapter.DateAdapter;
import future.feature.deliveryslot.adapter.TimeAdapter;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealDeliverySlotView extends ObservableBase<DeliverySlotView.DeliverySlotViewListener>
    implements DeliverySlotView, TimeAdapter.OnTimeClickListener, DateAdapter.OnDateClickListener {

  /**
   * Set from the inflated layout; the constructor uses these views straight after bindView, so
   * they must be filled by then.
   */
  RecyclerView dateRecycler;
  RecyclerView timeRecycler;
  AppCompatTextView tvDeliveryDateTime;

  private final List<String> dateList = new ArrayList<>();
  /**
   * Slots of the currently selected date, always replaced from slotsByDate before the time list is
   * bound.
   */
  private List<DeliverySlotsModel> slotsForDate = new ArrayList<>();
  /**
   * Parallel to dateList, so the same index holds a date and its slots; the order follows the
   * map's iteration order.
   */
  private final List<List<DeliverySlotsModel>> slotsByDate = new ArrayList<>();

  private final SlotChosenListener listener;
  /**
   * Index into both dateList and slotsByDate, starting at 0.
   */
  private int selectedDateIndex;
  private int selectedTimeIndex;
  private DateAdapter dateAdapter;
  private TimeAdapter timeAdapter;

  public RealDeliverySlotView(
      LayoutInflater inflater,
      ViewGroup container,
      Map<String, ArrayList<DeliverySlotsModel>> deliverySlotsMap,
      boolean isDelivery,
      SlotChosenListener listener) {
    // Binds first, because the text view and recyclers are read further down in this constructor.
    bindView(inflater.inflate(R.layout.fragment_slot_view, container, false));
    this.listener = listener;

    if (isDelivery) {
      tvDeliveryDateTime.setText(
          String.format(getString(R.string.choose_your_slot), getString(R.string.delivery_text)));
    } else {
      tvDeliveryDateTime.setText(
          String.format(getString(R.string.choose_your_slot), getString(R.string.pick_up_text)));
    }

    if (deliverySlotsMap != null) {
      for (Map.Entry<String, ArrayList<DeliverySlotsModel>> entry : deliverySlotsMap.entrySet()) {
        // Entries with a null date or null slot list are skipped in both lists at once, which
        // keeps the two lists aligned.
        if (entry.getKey() != null && entry.getValue() != null) {
          dateList.add(entry.getKey());
          slotsByDate.add(entry.getValue());
        }
      }
    }

    // bindDates reads slotsByDate at index 0, so an empty map leaves both lists unbound.
    if (!slotsByDate.isEmpty()) {
      bindDates();
    }
  }

  /**
   * For example, clicking date 2 sets slotsForDate to slotsByDate.get(2), resets the time to 0,
   * and ends with slot 0 of date 2 being reported.
   */
  private void bindDates() {
    selectedTimeIndex = 0;
    slotsForDate = slotsByDate.get(selectedDateIndex);
    // The first call creates the adapter and layout manager. Later calls only push the selected
    // index to the existing adapter.
    if (dateAdapter == null) {
      dateRecycler.setLayoutManager(new LinearLayoutManager(getViewContext(), RecyclerView.HORIZONTAL, false));
      dateAdapter = new DateAdapter(dateList, this);
      dateRecycler.setAdapter(dateAdapter);
    } else {
      dateAdapter.updateDates(dateList, selectedDateIndex);
    }
    bindTimes();
  }

  /**
   * Shared by date and time changes. It refreshes the slot list for slotsForDate and then reports
   * the chosen slot.
   */
  private void bindTimes() {
    // Clamps a negative index to 0. When the slot list of the selected date holds no entry at
    // chosenTimeIndex, no slot is reported.
    final int chosenTimeIndex = Math.max(selectedTimeIndex, 0);
    if (timeAdapter == null) {
      timeRecycler.setLayoutManager(new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, false));
      timeAdapter = new TimeAdapter(slotsForDate, this);
      timeRecycler.setAdapter(timeAdapter);
    } else {
      timeAdapter.updateSlots(slotsForDate, chosenTimeIndex);
    }
    // Posted so the adapters' selected date and time are read after this update returns. The
    // listener fires on every rebind that has a slot to report, including the first one from the
    // constructor, which reports slot 0 of date 0.
    timeRecycler.post(() -> {
      if (chosenTimeIndex >= slotsForDate.size()) {
        return;
      }
      final String slotText = String
          .format(getString(R.string.text_reschedule_text), dateAdapter.getSelectedDate(), timeAdapter.getSelectedTime());
      listener.onSlotChosen(slotsForDate.get(chosenTimeIndex), slotText);
    });
  }

  @Override
  public void onDateClicked(int index) {
    // bindDates reads slotsByDate at this index, so it must be below the number of dates.
    selectedDateIndex = index;
    bindDates();
  }

  @Override
  public void onTimeClicked(int index) {
    selectedTimeIndex = index;
    bindTimes();
  }

  public interface SlotChosenListener {

    void onSlotChosen(DeliverySlotsModel slot, String slotText);
  }
}
