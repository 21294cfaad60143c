/*
 * Fills the five AddMoneyModel.Holder view fields from source by resource id.
 * findRequiredViewAsType fails with an exception when a view is absent or has the wrong type.
 * unbind is empty, so the holder keeps its view references after unbinding.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class AddMoneyModel$Holder_ViewBinding implements Unbinder {
  public AddMoneyModel$Holder_ViewBinding(final AddMoneyModel.Holder target, View source) {
    target.buttonAddMoney500 = Utils.findRequiredViewAsType(source, R.id.button_add_money_500, "field 'buttonAddMoney500'", Button.class);
    target.buttonAddMoney1000 = Utils.findRequiredViewAsType(source, R.id.button_add_money_1000, "field 'buttonAddMoney1000'", Button.class);
    target.buttonAddMoney2000 = Utils.findRequiredViewAsType(source, R.id.button_add_money_2000, "field 'buttonAddMoney2000'", Button.class);
    target.editTextAddMoney = Utils.findRequiredViewAsType(source, R.id.editTextAddMoney, "field 'editTextAddMoney'", EditText.class);
    target.amountRangeText = Utils.findRequiredViewAsType(source, R.id.amountRangeText, "field 'amountRangeText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
