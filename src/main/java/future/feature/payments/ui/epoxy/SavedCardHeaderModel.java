/*
 * Epoxy model for a saved-cards header that has no click handling of its own. bindHolder, reached
 * from both bind overloads, dims and disables the root layout when selection.isDisabled() is true.
 * It also sets the bottom margin from selection.isSelected(), so a disabled or unselected header
 * looks different from an active, chosen one.
 */
package future.feature.payments.ui.epoxy;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.BankList;
import future.feature.payments.ui.epoxy.model.SavedCardOption;

import futuregroup.bigbazaar.R;

public abstract class SavedCardHeaderModel extends EpoxyModelWithHolder {

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.rootLayout) RelativeLayout rootLayout;
    }

    /**
     * The caller sets this field, and it must not be null when bind runs.
     */
    public BankList<SavedCardOption> selection;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    /**
     * Both the disabled and the selected flags are applied on every bind, because a reused holder
     * may still carry another row's alpha or margin.
     */
    public void bindHolder(Holder holder) {
        super.bind(holder);
        // A disabled header is drawn at half opacity (0.5); an enabled one is restored to full
        // opacity (1).
        if (selection.isDisabled()) {
            holder.rootLayout.setAlpha((float) 0.5);
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setAlpha((float) 1);
            holder.rootLayout.setEnabled(true);
        }
        // spacing below the header only while it is not selected
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // The value is in pixels, so a selected header sits flush (0) and an unselected one keeps
        // a gap of 10.
        layoutParams.bottomMargin = selection.isSelected() ? 0 : 10;
        holder.rootLayout.setLayoutParams(layoutParams);
    }

}
