/*
 * Epoxy model for the saved-cards header row among the payment options. Each bind overload casts
 * its argument to Holder and calls bindHolder, which applies the saved-cards label and icon and
 * mirrors selection.isSelected() into both the radio button and the bottom margin. Clicks go to
 * the listener as the key "savedCardHeader". The caller assigns listener and selection, and
 * selection must not be null at bind time.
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
import future.feature.payments.ui.epoxy.model.SavedCardOption;

import futuregroup.bigbazaar.R;

public abstract class OldSavedCardHeaderModel extends EpoxyModelWithHolder {

    public SavedCardSelectListener listener;
    /**
     * Only selection's selected flag is read in this class.
     */
    public BankList<SavedCardOption> selection;

    static class Holder extends BaseEpoxyHolder{
        @BindView(R.id.radioButtonCod) RadioButton radioButtonCod;
        @BindView(R.id.rootLayout) RelativeLayout rootLayout;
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
     * A holder passed in may belong to any recycled row, so text, icon, checked state, listener
     * and margin are all rewritten here.
     */
    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.radioButtonCod.setText(R.string.text_saved_cards);
        holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_saved_cards, 0, 0, 0);
        // Both cases set the button explicitly, so a reused view never keeps the checked state of
        // its previous row.
        if (selection.isSelected()) {
            holder.radioButtonCod.setChecked(true);
        } else {
            holder.radioButtonCod.setChecked(false);
        }
        holder.radioButtonCod.setOnClickListener(this::onRadioClicked);
        // spacing below the header only while it is not selected
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // The value is in pixels: 0 when saved cards is the chosen option, and 10 when it is not.
        layoutParams.bottomMargin = selection.isSelected() ? 0 : 10;
        holder.rootLayout.setLayoutParams(layoutParams);
    }

    public interface SavedCardSelectListener {
        void onOptionChosen(String option);
    }


    /**
     * Sends "savedCardHeader" to the listener, if one is set.
     */
    private void onRadioClicked(View view) {
        if (listener != null) {
            listener.onOptionChosen("savedCardHeader");
        }
    }
}
