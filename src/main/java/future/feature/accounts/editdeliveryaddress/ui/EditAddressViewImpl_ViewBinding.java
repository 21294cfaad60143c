/*
 * Wires the edit-address layout to EditAddressViewImpl: each widget is looked up by id, cast to
 * its type and stored in the view's package-visible fields. Both the continue button and the edit
 * button get a debouncing click listener that forwards to the same onClick, which tells them apart
 * by view id. Only the continue button is also kept as a field; the edit button is used for its
 * click alone.
 */
package future.feature.accounts.editdeliveryaddress.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import futuregroup.bigbazaar.R;

public class EditAddressViewImpl_ViewBinding implements Unbinder {
  public EditAddressViewImpl_ViewBinding(EditAddressViewImpl target, View source) {
    // Required lookups fail as soon as a view id is missing from the layout or has another type,
    // rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.savedAddressArea = Utils.findRequiredViewAsType(source, R.id.saved_address_area_textInputLayout, "field 'savedAddressArea'", TextInputLayout.class);
    target.addressTypeOtherLabel = Utils.findRequiredViewAsType(source, R.id.address_tag_other_textInputLayout, "field 'addressTypeOtherLabel'", TextInputLayout.class);
    target.houseFlatNumber = Utils.findRequiredViewAsType(source, R.id.house_flat_number, "field 'houseFlatNumber'", TextInputLayout.class);
    target.buildingFlatName = Utils.findRequiredViewAsType(source, R.id.building_flat_name, "field 'buildingFlatName'", TextInputLayout.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", TextInputLayout.class);
    target.storeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_list_recyclerView, "field 'storeListRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", AppCompatButton.class);
    // The debouncing listener drops rapid repeat taps, so one burst of clicks causes at most one
    // submission attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noStoresFoundTextView = Utils.findRequiredViewAsType(source, R.id.not_store_textView, "field 'noStoresFoundTextView'", AppCompatTextView.class);
    target.addressTypeGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'addressTypeGroup'", RadioGroup.class);
    target.addressTypeHome = Utils.findRequiredViewAsType(source, R.id.rb_house, "field 'addressTypeHome'", RadioButton.class);
    target.addressTypeWork = Utils.findRequiredViewAsType(source, R.id.rb_work, "field 'addressTypeWork'", RadioButton.class);
    target.addressTypeOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'addressTypeOther'", RadioButton.class);
    target.preferredStoreLayout = Utils.findRequiredViewAsType(source, R.id.preferred_store_layout, "field 'preferredStoreLayout'", ConstraintLayout.class);
    target.shimmerViewLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerViewLayout'", ShimmerFrameLayout.class);
    // The tag caption is bound by this id and shown or hidden together with the Other label field.
    target.addressTagLabel = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'addressTagLabel'", TextView.class);
    target.userSelectedAreaEditText = Utils.findRequiredViewAsType(source, R.id.user_selected_area_edittext, "field 'userSelectedAreaEditText'", TextInputEditText.class);
    // No field is assigned here; onClick uses this button's id to send the save path rather than
    // validation.
    view = Utils.findRequiredView(source, R.id.edit_address_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
