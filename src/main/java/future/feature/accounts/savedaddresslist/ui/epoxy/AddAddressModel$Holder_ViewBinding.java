/*
 * Fills an add-address row holder's button and label from its item view. Each lookup throws if the
 * view is absent or of the wrong type, and unbind releases nothing.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class AddAddressModel$Holder_ViewBinding implements Unbinder {
  public AddAddressModel$Holder_ViewBinding(AddAddressModel.Holder holder, View view) {
    holder.addNewAddress = Utils.findRequiredViewAsType(view, R.id.add_new_address, "field 'addNewAddress'", AppCompatButton.class);
    holder.label = Utils.findRequiredViewAsType(view, R.id.saved_address_label, "field 'label'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
