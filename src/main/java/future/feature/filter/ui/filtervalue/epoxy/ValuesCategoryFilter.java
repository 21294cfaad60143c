package future.feature.filter.ui.filtervalue.epoxy;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.cart.model.FilterOption;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

/**
 * Radio-button row for one sub-category value. A click reports the checked state, keyName and
 * child to the listener, but only while the device is online.
 */
public abstract class ValuesCategoryFilter extends EpoxyModelWithHolder<ValuesCategoryFilter.Holder> {
    String keyName;
    boolean isSelected;
    FilterOption child;
    SelectionListener listener;
    private Context context;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        if (context == null) {
            context = holder.radioButton.getContext();
        }

        holder.radioButton.setChecked(isSelected);

        // If child or its name is null, the label keeps whatever text the recycled view last
        // showed.
        if (child != null && child.name != null) {
            holder.radioButton.setText(child.name);
        }
        // A tap on the row itself checks the button and reports it as selected, as a tap on the
        // button would.
        holder.rootView.setOnClickListener((v) -> {
            if (AppUtils.isOnline(holder.rootView.getContext())) {
                holder.radioButton.setChecked(true);
                boolean isChecked = holder.radioButton.isChecked();
                notifySelectionChanged(isChecked);
            } else {
                AppUtils.showToast(holder.rootView.getContext(), holder.rootView.getContext().getResources().getString(R.string.no_internet_connection));
            }
        });
        // The button has already toggled by the time this runs. When offline it is set back to
        // the bound selection state and the listener is not called.
        holder.radioButton.setOnClickListener(v -> {
            if (AppUtils.isOnline(holder.rootView.getContext())) {
                notifySelectionChanged(holder.radioButton.isChecked());
            } else {
                holder.radioButton.setChecked(isSelected);
                AppUtils.showToast(holder.rootView.getContext(), holder.rootView.getContext().getResources().getString(R.string.no_internet_connection));
            }
        });
    }

    /**
     * The listener must be set before any click, because it is dereferenced without a check.
     */
    private void notifySelectionChanged(boolean isChecked) {
        listener.onCategoryValueChanged(isChecked, keyName, child);
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatRadioButton radioButton;
    }
}
