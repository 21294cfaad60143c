/*
 * Epoxy model for the debit-card header row in a list of payment options. Both bind overloads cast
 * to Holder and hand off to bindHolder. bindHolder sets the label and icon, checks the radio
 * button from selection.isSelected(), and sizes the root layout's bottom margin from that same
 * state. A click is passed to the public listener field. selection must be assigned before
 * binding, because it is read on every bind.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.BankList;
import future.feature.payments.ui.epoxy.model.DebitCardOption;

import futuregroup.bigbazaar.R;

public abstract class OldDebitCardHeaderModel extends EpoxyModelWithHolder {

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.radioButtonCod) RadioButton radioButtonCod;
        @BindView(R.id.rootLayout) RelativeLayout rootLayout;
    }

    public DebitCardSelectListener listener;
    public BankList<DebitCardOption> selection;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    /**
     * Every view property is set again on each bind, so a holder reused from another row shows no
     * stale checked state or margin.
     */
    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.radioButtonCod.setText(R.string.text_debit_card);
        holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_debit, 0, 0, 0);
        // The checked state follows selection, not the user's tap; a tap only tells the listener,
        // and the row shows the new state when it is bound again with an updated selection.
        holder.radioButtonCod.setChecked(selection.isSelected());
        holder.radioButtonCod.setOnClickListener(this::onRadioClicked);
        // spacing below the header only while it is not selected
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // The margin is in pixels: a selected header gets 0, and an unselected one gets 10.
        layoutParams.bottomMargin = selection.isSelected() ? 0 : 10;
        holder.rootLayout.setLayoutParams(layoutParams);
    }

    public interface DebitCardSelectListener {
        void onOptionChosen(String option);
    }


    /**
     * Sends the fixed key "DebitCard" to the listener; with no listener set, a click does nothing.
     */
    private void onRadioClicked(View view) {
        if (listener != null) {
            listener.onOptionChosen("DebitCard");
        }
    }
}
