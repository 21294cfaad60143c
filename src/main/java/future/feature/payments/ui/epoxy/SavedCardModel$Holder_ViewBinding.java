/*
 * Fills each view field of a SavedCardModel.Holder from an inflated saved-card row by resource id,
 * casting each one to the declared widget type. Utils.findRequiredViewAsType throws when a view is
 * absent or of another type, so the layout must carry every id listed here. unbind is empty, so
 * the holder keeps its view references after unbinding.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class SavedCardModel$Holder_ViewBinding implements Unbinder {
  public SavedCardModel$Holder_ViewBinding(SavedCardModel.Holder obj, View view) {
    obj.textviewMaskedCardNumber = Utils.findRequiredViewAsType(view, R.id.text_view_masked_card_number, "field 'textviewMaskedCardNumber'", TextView.class);
    obj.textViewNameOnCard = Utils.findRequiredViewAsType(view, R.id.text_view_bank_name, "field 'textViewNameOnCard'", TextView.class);
    obj.cardTypeImage = Utils.findRequiredViewAsType(view, R.id.card_type_image, "field 'cardTypeImage'", ImageView.class);
    obj.cvvEditText = Utils.findRequiredViewAsType(view, R.id.edit_text_cvv, "field 'cvvEditText'", EditText.class);
    // The view under this id is cast to RelativeLayout, so the layout must make it one. It is the
    // offer banner that SavedCardModel shows or hides.
    obj.relativeLayoutBankOffer = Utils.findRequiredViewAsType(view, R.id.linearLayoutBankOffer, "field 'relativeLayoutBankOffer'", RelativeLayout.class);
    obj.tnCInfo = Utils.findRequiredViewAsType(view, R.id.ic_info, "field 'tnCInfo'", ImageView.class);
    obj.txtCashback = Utils.findRequiredViewAsType(view, R.id.txtCashback, "field 'txtCashback'", TextView.class);
    obj.expandView = Utils.findRequiredViewAsType(view, R.id.expand_arrow, "field 'expandView'", ImageView.class);
    obj.cvvLayout = Utils.findRequiredViewAsType(view, R.id.relativeLayout1, "field 'cvvLayout'", RelativeLayout.class);
    // rootLayout is the row that SavedCardModel dims, disables, colours and makes tappable.
    obj.rootLayout = Utils.findRequiredViewAsType(view, R.id.root, "field 'rootLayout'", RelativeLayout.class);
    obj.imageViewBankOffer = Utils.findRequiredViewAsType(view, R.id.img_bank_offer, "field 'imageViewBankOffer'", ImageView.class);
    obj.expandViewDown = Utils.findRequiredViewAsType(view, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
    obj.rlExpandView = Utils.findRequiredViewAsType(view, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
