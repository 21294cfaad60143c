/*
 * Epoxy model for the add-address row; binding shows the label only when its text is non-empty and
 * attaches the click listener to the button.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class AddAddressModel extends EpoxyModelWithHolder<AddAddressModel.Holder> {

  String labelText;
  View.OnClickListener clickListener;

  @Override
  public void bind(AddAddressModel.Holder holder) {
    super.bind(holder);
    // labelText must not be null here, because the comparison is called on it.
    if (!labelText.equalsIgnoreCase("")) {
      holder.label.setText(labelText);
      holder.label.setVisibility(View.VISIBLE);
    } else {
      holder.label.setVisibility(View.GONE);
    }
    holder.addNewAddress.setOnClickListener(clickListener);
  }

  static class Holder extends BaseEpoxyHolder {
    AppCompatButton addNewAddress;
    AppCompatTextView label;
  }
}
