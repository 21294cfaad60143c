/*
 * Binds the saved-address view's toolbar, update button and address list from the inflated layout
 * with Butterknife's helpers. It also routes update-button clicks to onClickOfUpdateAddressButton.
 */
package future.feature.accounts.savedaddresslist.ui;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class SavedAddressListViewImpl_ViewBinding implements Unbinder {
  public SavedAddressListViewImpl_ViewBinding(SavedAddressListViewImpl target, View view) {
    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    View view2 =
        Utils.findRequiredView(
            view,
            R.id.updateAddressButton,
            "field 'updateAddressButton' and method 'onClickOfUpdateAddressButton'");
    target.updateAddressButton = Utils.castView(view2, R.id.updateAddressButton, "field 'updateAddressButton'", Button.class);
    // The debouncing listener drops rapid repeat clicks, so a burst of taps triggers one update.
    view2.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p) {
            target.onClickOfUpdateAddressButton();
          }
        });
    target.addressesList = Utils.findRequiredViewAsType(view, R.id.addressList, "field 'addressesList'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
