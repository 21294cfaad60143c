/*
 * Binds the five view fields of a StoreViewHolder from its row view by resource ID. It uses
 * ButterKnife's findRequiredViewAsType, which throws when a view is missing or has the wrong type.
 * unbind does nothing, so the holder keeps its references.
 */
package future.feature.onboarding.greetingpage.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class StoreListingAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup passes a description of the field, which ButterKnife puts into the exception
   * message when the required view is absent or has a different class.
   */
  public StoreListingAdapter$StoreViewHolder_ViewBinding(StoreListingAdapter.StoreViewHolder target,
      View source) {
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressTextView'", TextView.class);
    target.subAddressTextView = Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'subAddressTextView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ConstraintLayout.class);
    target.selectedRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'selectedRadioButton'", RadioButton.class);
    target.imgStoreFormat = Utils.findRequiredViewAsType(source, R.id.img_store_format, "field 'imgStoreFormat'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
