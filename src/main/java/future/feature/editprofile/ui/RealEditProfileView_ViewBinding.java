/*
 * Looks up each widget of RealEditProfileView in the given root by id and assigns it to the
 * matching package-visible field. Butterknife's Utils.findRequiredViewAsType checks each view
 * against the expected class, and the quoted field name is used in the exception thrown when a
 * view is missing or has another type. The constructor must run before the view's fields are read.
 * unbind does nothing, so the fields keep their widget references after unbinding.
 */
package future.feature.editprofile.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealEditProfileView_ViewBinding implements Unbinder {
  public RealEditProfileView_ViewBinding(RealEditProfileView target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", com.google.android.material.textfield.TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", androidx.appcompat.widget.AppCompatEditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", com.google.android.material.textfield.TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", androidx.appcompat.widget.AppCompatEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", com.google.android.material.textfield.TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", androidx.appcompat.widget.AppCompatEditText.class);
    target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.til_birthday, "field 'tilBirthday'", com.google.android.material.textfield.TextInputLayout.class);
    // The birthday field is an edit text with id et_birthday, although the field is named
    // tvBirthday.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'tvBirthday'", androidx.appcompat.widget.AppCompatEditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", android.widget.RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", android.widget.RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", android.widget.RadioButton.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", androidx.appcompat.widget.AppCompatTextView.class);
    target.btnUpdateProfile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btnUpdateProfile'", androidx.appcompat.widget.AppCompatButton.class);
    // rootLay is bound here, but RealEditProfileView itself never reads it.
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.edit_profile_root, "field 'rootLay'", android.widget.LinearLayout.class);
    target.profilePicView = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'profilePicView'", android.widget.ImageView.class);
  }

  /**
   * The body is empty, so no field is cleared.
   */
  @Override
  public void unbind() {
  }
}
