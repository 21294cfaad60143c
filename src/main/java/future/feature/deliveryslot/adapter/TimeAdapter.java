/*
 * Lists delivery time slots as rows, each a radio button plus a "start to end" label, and marks
 * one selected position with a checked button and accent text. Clicks on the row or on the button
 * report the position to an OnTimeClickListener only when online. The check moves only when
 * updateSlots supplies a new position and rebinds every row. getSelectedTime returns the selected
 * row's label, recorded during binding.
 */
package future.feature.deliveryslot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.core.util.AppUtils;
import future.feature.checkout.network.model.DeliverySlotsModel;

import futuregroup.bigbazaar.R;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.Holder> {


    private List<DeliverySlotsModel> slots;
    private int selectedPosition;
    private String selectedTime;
    private final OnTimeClickListener listener;

    public TimeAdapter(final List<DeliverySlotsModel> slots, OnTimeClickListener listener) {
        this.slots = slots;
        this.selectedPosition = 0;
        this.selectedTime = "";
        this.listener = listener;
    }

    public void updateSlots(final List<DeliverySlotsModel> slots, final int selectedPosition) {
        this.slots = slots;
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so updateSlots may pass null.
        return slots == null ? 0 : slots.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Example: if formatTime12 gives "9:00 AM" and "11:00 AM" and R.string.to reads "to", the
        // label is "9:00 AM to 11:00 AM".
        String str = AppUtils.formatTime12(slots.get(position).startTime())
                .concat(" ")
                .concat(holder.itemView.getContext()
                .getResources().getString(R.string.to))
                .concat(" ")
                .concat(AppUtils.formatTime12(slots.get(position).endTime()));
        holder.tvTime.setText(str);
        // Set on every bind because holders are recycled; a reused row would otherwise keep its
        // old check.
        holder.timeRadioButton.setChecked(selectedPosition == position);
        if (position == selectedPosition) {
            // Recorded only when the selected row is bound, so an unbound or out-of-range
            // selection leaves the previous label.
            selectedTime = str;
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(v -> {
            if (AppUtils.isOnline(holder.itemView.getContext()))
                 listener.onTimeClicked(position);
        });
        holder.timeRadioButton.setOnClickListener(v -> {
            // A click checks a radio button before this listener runs. Offline, the else branch
            // unchecks it to undo that. Online, it stays checked while the listener handles the
            // position.
            if (AppUtils.isOnline(holder.timeRadioButton.getContext()))
                 listener.onTimeClicked(position);
            else holder.timeRadioButton.setChecked(false);
        });
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        AppCompatRadioButton timeRadioButton;
        AppCompatTextView tvTime;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnTimeClickListener {
        void onTimeClicked(int position);
    }
}
