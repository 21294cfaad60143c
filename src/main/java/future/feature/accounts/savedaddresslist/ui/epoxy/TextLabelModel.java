/*
 * Abstract Epoxy model for a fixed heading row. bind always sets the label to the
 * label_current_address string from the view's context, with no per-model data.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import futuregroup.bigbazaar.R;

public abstract class TextLabelModel extends EpoxyModelWithHolder<TextLabelModel.Holder> {
    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        holder.label.setText(holder.label.getContext().getString(R.string.label_current_address));
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView label;
    }
}
