/*
 * Looks up each header view by id in the inflated layout and assigns it to the matching
 * package-private field of HeaderEpoxyModel. Utils.findRequiredViewAsType fails with an error
 * naming the field when an id is missing or the view has another type. account_header_layout must
 * therefore contain all eight ids. unbind does nothing, leaving the fields pointing at their
 * views.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class HeaderEpoxyModel_ViewBinding implements Unbinder {
  public HeaderEpoxyModel_ViewBinding(HeaderEpoxyModel target, View source) {
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.header_user_name, "field 'userNameView'", AppCompatTextView.class);
    target.userContactView = Utils.findRequiredViewAsType(source, R.id.header_number, "field 'userContactView'", AppCompatTextView.class);
    target.profilePhoto = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'profilePhoto'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.header_edit_btn, "field 'editButton'", TextView.class);
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.header_edit_verify, "field 'verifyButton'", TextView.class);
    target.memberShipStar = Utils.findRequiredViewAsType(source, R.id.header_member_star, "field 'memberShipStar'", ImageView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.header_email, "field 'userEmail'", AppCompatTextView.class);
    // edit_email_disable is the fallback edit button, shown when the remote email-verify flag is
    // off.
    target.editBtnForEmailDisabled = Utils.findRequiredViewAsType(source, R.id.edit_email_disable, "field 'editBtnForEmailDisabled'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
