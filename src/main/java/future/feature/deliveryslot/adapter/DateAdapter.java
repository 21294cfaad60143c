/*
 * Shows delivery dates as a row of buttons, each a third of the list's width, with one highlighted
 * position. Taps made while online report the position to an OnDateClickListener. The adapter
 * never moves the highlight itself: it changes only through updateDates, which rebinds every row.
 * getSelectedDate returns the formatted text of the highlighted button, recorded during binding.
 */
package future.feature.deliveryslot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> dates;
    private int selectedPosition;
    private String selectedDate;
    private final OnDateClickListener listener;

    /**
     * The first date is highlighted until updateDates says otherwise, and getSelectedDate stays
     * empty until that row is bound.
     */
    public DateAdapter(final List<String> dates, OnDateClickListener listener) {
        this.dates = dates;
        this.selectedPosition = 0;
        this.selectedDate = "";
        this.listener = listener;
    }

    public void updateDates(final List<String> dates, final int selectedPosition) {
        this.dates = dates;
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Unlike TimeAdapter, dates is not null-checked, so the list passed in must be non-null.
        return dates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvDayItem.setText(AppUtils.formatDeliveryDate(dates.get(position)));
        if (position == selectedPosition) {
            // Recorded only while the selected row is bound. If that row has not been bound yet,
            // or selectedPosition is past the end of the list, the previous value remains.
            selectedDate = myViewHolder.tvDayItem.getText().toString();
            myViewHolder.tvDayItem.setBackgroundResource(R.drawable.background_image_delivery_slot_selected);
            myViewHolder.tvDayItem.setTextColor(holder.itemView.getResources().getColor(R.color.colorAccent));
        } else {
            myViewHolder.tvDayItem.setBackgroundResource(R.drawable.background_image_delivery_slot_unselected);
            myViewHolder.tvDayItem.setTextColor(holder.itemView.getResources().getColor(R.color.black));
        }
        // position is captured at bind time; offline taps do nothing.
        myViewHolder.tvDayItem.setOnClickListener(v -> {
            if (AppUtils.isOnline(myViewHolder.tvDayItem.getContext()))
                listener.onDateClicked(position);
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_slot, parent, false);
        // Example: a parent measured at 900 px gives each date 300 px, so three dates fit across.
        view.getLayoutParams().width = parent.getMeasuredWidth() / 3;
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton tvDayItem;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public interface OnDateClickListener {
        void onDateClicked(int position);
    }
}
