/*
 * Draws the UPI header row of the payment list from an ItemModelHolder state. Selected shows the
 * down arrow and the selected colour and hides the divider; disabled dims and disables the row. A
 * row tap reports "UPI" to the Listener when the header was closed and "None" when it was open.
 * The model itself never changes upiState.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;

import futuregroup.bigbazaar.R;

public abstract class UpiHeaderModel extends EpoxyModelWithHolder<UpiHeaderModel.Holder> {

    public ItemModelHolder<String> upiState;
    public Listener listener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // upiState must be set before binding, because a null value throws here.
        if (upiState.isSelected()) {
            holder.expandViewDown.setVisibility(View.VISIBLE);
            holder.expandView.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.color_selected));
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.expandView.setVisibility(View.VISIBLE);
            holder.expandViewDown.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (upiState.isDisabled()) {
            holder.rootLayout.setAlpha(0.5f);
            holder.rootLayout.setEnabled(false);
            holder.expandView.setEnabled(false);
        } else {
            holder.rootLayout.setAlpha(1f);
            holder.rootLayout.setEnabled(true);
            holder.expandView.setEnabled(true);
        }
        // Opening flips the arrows at once. Closing leaves them, so the closed look returns only
        // when a rebind sees upiState unselected. With a null listener the report is dropped, but
        // opening still flips the arrows.
        holder.rootLayout.setOnClickListener(view -> {
            if (holder.expandView.getVisibility() == View.VISIBLE){
                holder.expandViewDown.setVisibility(View.VISIBLE);
                holder.expandView.setVisibility(View.GONE);
                if (listener != null){
                    listener.onOptionSelected("UPI");
                }
            } else if (listener != null){
                listener.onOptionSelected("None");
            }
        });
    }

    /**
     * Receives "UPI" or "None" from the header tap.
     */
    public interface Listener {

        void onOptionSelected(String name);
    }

    static class Holder extends BaseEpoxyHolder {

        TextView textNeedToRegistered;

        RelativeLayout rootLayout;

        ImageView expandView;

        ImageView expandViewDown;

        RelativeLayout rlExpandView;

        View divider;

    }


}
