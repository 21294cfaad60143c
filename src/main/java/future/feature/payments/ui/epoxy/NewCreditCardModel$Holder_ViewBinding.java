/*
 * Looks up eleven views of a NewCreditCardModel.Holder in the given view (five text inputs, the
 * save-card check box, two images, two layouts and the cashback text) and assigns them to the
 * holder's public fields. unbind nulls every one and may run only once.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class NewCreditCardModel$Holder_ViewBinding implements Unbinder {
    private NewCreditCardModel.Holder target;

    public NewCreditCardModel$Holder_ViewBinding(NewCreditCardModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the named class, so the
        // layout must contain all eleven.
        target.editTextNameOnCard = Utils.findRequiredViewAsType(source, R.id.edit_text_name_on_card, "field 'editTextNameOnCard'", EditText.class);
        target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_card_number, "field 'cardNumberEditText'", EditText.class);
        target.cardCvvEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_card_cvv, "field 'cardCvvEditText'", EditText.class);
        // Expiry month and year are separate inputs; the model reads and stores them apart.
        target.cardExpiryMonthEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_expiry_month, "field 'cardExpiryMonthEditText'", EditText.class);
        target.cardExpiryYearEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_expiry_year, "field 'cardExpiryYearEditText'", EditText.class);
        // The check box's listener is set by the model in bindListeners, not here.
        target.saveCardCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_save_card, "field 'saveCardCheckBox'", CheckBox.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.image_card_type, "field 'cardImage'", ImageView.class);
        // NewCreditCardModel makes this row visible whenever the card number has six characters or
        // fewer.
        target.linearLayoutExpiryCvv = Utils.findRequiredViewAsType(source, R.id.layout_expiry_cvv, "field 'linearLayoutExpiryCvv'", LinearLayout.class);
        // The model toggles this layout and writes the offer text into txtCashback.
        target.linearLayoutBankOffer = Utils.findRequiredViewAsType(source, R.id.linearLayoutBankOffer, "field 'linearLayoutBankOffer'", LinearLayout.class);
        // icInfo receives its click listener from the model on each text change.
        target.icInfo = Utils.findRequiredViewAsType(source, R.id.ic_info, "field 'icInfo'", ImageView.class);
        target.txtCashback = Utils.findRequiredViewAsType(source, R.id.txtCashback, "field 'txtCashback'", TextView.class);
    }

    public void unbind() {
        NewCreditCardModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind throw.
        this.target = null;

        target.editTextNameOnCard = null;
        target.cardNumberEditText = null;
        target.cardCvvEditText = null;
        target.cardExpiryMonthEditText = null;
        target.cardExpiryYearEditText = null;
        target.saveCardCheckBox = null;
        target.cardImage = null;
        target.linearLayoutExpiryCvv = null;
        target.linearLayoutBankOffer = null;
        target.icInfo = null;
        target.txtCashback = null;
    }
}
