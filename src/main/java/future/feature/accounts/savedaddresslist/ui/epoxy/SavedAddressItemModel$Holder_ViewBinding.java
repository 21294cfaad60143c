/*
 * Fills each view field of SavedAddressItemModel.Holder by looking up its id inside the row's
 * source view and checking the view's class. Utils.findRequiredViewAsType throws if a view is
 * missing or has another class, and the quoted field name appears in the message. A layout that
 * lacks any of these ids therefore fails when the holder is bound, not later on a null field.
 * unbind does nothing, so the fields keep their views.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class SavedAddressItemModel$Holder_ViewBinding implements Unbinder {
  public SavedAddressItemModel$Holder_ViewBinding(SavedAddressItemModel.Holder target, View source) {
    target.clickableLayout = Utils.findRequiredViewAsType(source, R.id.clickableLayout, "field 'clickableLayout'", ConstraintLayout.class);
    target.addressTag = Utils.findRequiredViewAsType(source, R.id.addressTag, "field 'addressTag'", AppCompatTextView.class);
    target.completeAddress = Utils.findRequiredViewAsType(source, R.id.completeAddress, "field 'completeAddress'", AppCompatTextView.class);
    // Several ids differ from their field names, such as selectAddressRadioButton for
    // selectAddress and address_more for moreButton, so renaming one side needs the other updated
    // here.
    target.selectAddress = Utils.findRequiredViewAsType(source, R.id.selectAddressRadioButton, "field 'selectAddress'", AppCompatRadioButton.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.address_more, "field 'moreButton'", AppCompatImageButton.class);
    target.moreContainer = Utils.findRequiredViewAsType(source, R.id.more_container, "field 'moreContainer'", ScrollView.class);
    target.removeAddressButton = Utils.findRequiredViewAsType(source, R.id.removeAddressBtn, "field 'removeAddressButton'", AppCompatButton.class);
    target.editAddressButton = Utils.findRequiredViewAsType(source, R.id.editAddressBtn, "field 'editAddressButton'", AppCompatButton.class);
    // The store panel views are always looked up, even in read-only rows that hide them, so the
    // layout must contain them in every mode.
    target.storeDetailView = Utils.findRequiredViewAsType(source, R.id.store_detail, "field 'storeDetailView'", RelativeLayout.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", AppCompatTextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", AppCompatTextView.class);
    target.changeButton = Utils.findRequiredViewAsType(source, R.id.change_store, "field 'changeButton'", AppCompatButton.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'storeDistance'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
