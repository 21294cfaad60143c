/*
 * Fills the view fields of a NewDebitCardModel.Holder by looking up each view by resource id in
 * the given root view and casting it to the expected widget type. unbind later sets those fields
 * back to null. The constructor has to run before unbind, and unbind can succeed only once: the
 * first call drops the stored holder, so a second call throws IllegalStateException.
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

public class NewDebitCardModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it becomes null on unbind, which is how a repeated
   * unbind is detected.
   */
  private NewDebitCardModel.Holder holder;

  public NewDebitCardModel$Holder_ViewBinding(NewDebitCardModel.Holder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // missing from the layout or the view has another type. A layout change therefore fails at
    // bind time instead of causing a null later.
    holder.editTextNameOnCard = Utils.findRequiredViewAsType(source, R.id.edit_text_name_on_card, "field 'editTextNameOnCard'", EditText.class);
    holder.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_card_number, "field 'cardNumberEditText'", EditText.class);
    holder.cardCvvEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_card_cvv, "field 'cardCvvEditText'", EditText.class);
    holder.cardExpiryMonthEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_expiry_month, "field 'cardExpiryMonthEditText'", EditText.class);
    holder.cardExpiryYearEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_expiry_year, "field 'cardExpiryYearEditText'", EditText.class);
    holder.saveCardCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_save_card, "field 'saveCardCheckBox'", CheckBox.class);
    holder.cardImage = Utils.findRequiredViewAsType(source, R.id.image_card_type, "field 'cardImage'", ImageView.class);
    holder.linearLayoutExpiryCvv = Utils.findRequiredViewAsType(source, R.id.layout_expiry_cvv, "field 'linearLayoutExpiryCvv'", LinearLayout.class);
    holder.linearLayoutBankOffer = Utils.findRequiredViewAsType(source, R.id.linearLayoutBankOffer, "field 'linearLayoutBankOffer'", LinearLayout.class);
    holder.txtCashback = Utils.findRequiredViewAsType(source, R.id.txtCashback, "field 'txtCashback'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the fields can still be cleared after the stored reference is dropped.
    NewDebitCardModel.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing every view field stops the holder from keeping the old view tree alive after
    // unbind.
    holder.editTextNameOnCard = null;
    holder.cardNumberEditText = null;
    holder.cardCvvEditText = null;
    holder.cardExpiryMonthEditText = null;
    holder.cardExpiryYearEditText = null;
    holder.saveCardCheckBox = null;
    holder.cardImage = null;
    holder.linearLayoutExpiryCvv = null;
    holder.linearLayoutBankOffer = null;
    holder.txtCashback = null;
  }
}
