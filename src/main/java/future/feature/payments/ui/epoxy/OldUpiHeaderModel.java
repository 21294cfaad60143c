/*
 * Epoxy model for the UPI header row. It only checks its radio button from selection.isSelected()
 * and reports a tap as the key "UPI". Unlike the other headers here, it sets no text, icon or
 * margin in code.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.BankList;

import futuregroup.bigbazaar.R;

public abstract class OldUpiHeaderModel extends EpoxyModelWithHolder {

    public UpiSelectListener listener;
    /**
     * Only isSelected() is read; selection must be set before binding.
     */
    public BankList<String> selection;

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.radioButtonUpi) RadioButton radioButtonCod;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    /**
     * The click listener is attached again on each bind, so it always points at this model
     * instance.
     */
    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.radioButtonCod.setChecked(selection.isSelected());
        holder.radioButtonCod.setOnClickListener(this::onRadioClicked);
    }

    public interface UpiSelectListener {
        void onOptionChosen(String option);
    }

    /**
     * A click is dropped when no listener has been assigned.
     */
    private void onRadioClicked(View view) {
        if (listener != null) {
            listener.onOptionChosen("UPI");
        }
    }


}
