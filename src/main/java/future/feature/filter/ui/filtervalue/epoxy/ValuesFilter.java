package future.feature.filter.ui.filtervalue.epoxy;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.cart.model.ProductGroup;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

/**
 * Checkbox row for one non-category value. It shows the group's code as the label and reports the
 * checked state, keyName and model.
 */
public abstract class ValuesFilter extends EpoxyModelWithHolder<ValuesFilter.Holder> {
    String keyName;
    boolean isSelected;
    ProductGroup child;
    SelectionListener listener;
    private Context context;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        if (context == null) {
            context = holder.filterName.getContext();
        }

        // If child or its code is null, the label keeps the recycled view's previous text.
        if (child != null && child.code != null) {
            holder.filterName.setText(child.code);
        }

        holder.checkBox.setChecked(isSelected);
        // A tap on the row toggles the checkbox and passes on its new state.
        holder.rootView.setOnClickListener((v) -> {
            if (AppUtils.isOnline(holder.rootView.getContext())) {
                boolean isChecked = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(isChecked);
                notifySelectionChanged(isChecked);
            } else {
                AppUtils.showToast(holder.rootView.getContext(), holder.rootView.getContext().getResources().getString(R.string.no_internet_connection));
            }
        });
        // The checkbox has already toggled by the time this runs. When offline it is reverted to
        // its previous state and no callback fires.
        holder.checkBox.setOnClickListener(v -> {
            if (AppUtils.isOnline(holder.rootView.getContext())) {
                notifySelectionChanged(holder.checkBox.isChecked());
            } else {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                AppUtils.showToast(holder.rootView.getContext(), holder.rootView.getContext().getResources().getString(R.string.no_internet_connection));
            }
        });
    }

    /**
     * The listener must be set before any click, because it is dereferenced without a check.
     */
    private void notifySelectionChanged(boolean isChecked) {
        listener.onValueChanged(isChecked, keyName, child);
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView filterName;
        AppCompatCheckBox checkBox;
    }
}
