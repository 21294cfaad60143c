/*
 * Renders the accounts header from a HeaderItem: name, contact number, email state, membership
 * star and profile photo. The constructor inflates account_header_layout and binds the fields
 * through ButterKnife, so setHeaderModel and setClickListeners depend on that binding having run.
 * Which email controls show depends first on the remote email-verify flag, then on whether an
 * email exists, then on whether it is verified.
 */
package future.feature.accounts.main.ui.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.feature.accounts.main.network.model.HeaderItem;

import futuregroup.bigbazaar.R;

public class HeaderEpoxyModel extends ConstraintLayout {

  AppCompatTextView userNameView;
  AppCompatTextView userContactView;
  ImageView profilePhoto;
  TextView editButton;
  TextView verifyButton;
  ImageView memberShipStar;
  AppCompatTextView userEmail;
  TextView editBtnForEmailDisabled;

  public HeaderEpoxyModel(Context context) {
    super(context);
    inflate(getContext(), R.layout.account_header_layout, this);
    setBackground(getResources().getDrawable(R.drawable.account_header_bg));
    ButterKnife.bind(this);
  }

  /**
   * One listener serves all three buttons, and the receiver tells them apart by view id, as
   * AccountsEpoxyController.onHeaderClicked does.
   */
  public void setClickListeners(OnClickListener clickListener) {
    editButton.setOnClickListener(clickListener);
    verifyButton.setOnClickListener(clickListener);
    editBtnForEmailDisabled.setOnClickListener(clickListener);
  }

  public void setHeaderModel(HeaderItem headerModel) {
    // A null first or last name prints as the text null, because String.format renders null that
    // way.
    userNameView.setText(String.format("%s %s", headerModel.firstName(), headerModel.lastName()));
    userContactView.setText(headerModel.contactNumber());
    if (headerModel.isEmailVerifyEnabledFromFirebase()) {
      // With a null or empty email, the address is hidden and both verify and edit are offered.
      if (headerModel.email() == null || headerModel.email().isEmpty()) {
        userEmail.setVisibility(GONE);
        editBtnForEmailDisabled.setVisibility(GONE);
        verifyButton.setVisibility(VISIBLE);
        editButton.setVisibility(VISIBLE);
      } else {
        userEmail.setVisibility(VISIBLE);
        editBtnForEmailDisabled.setVisibility(GONE);
        editButton.setVisibility(VISIBLE);
        userEmail.setText(headerModel.email());
        if (headerModel.isEmailVerified()) {
          // INVISIBLE rather than GONE keeps the button's space in the layout.
          verifyButton.setVisibility(INVISIBLE);
          userEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic__email_verify, 0);

        } else {
          verifyButton.setVisibility(VISIBLE);
          userEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_email_not_verified,
              0);
        }
        // The padding value is in pixels, which is the unit setCompoundDrawablePadding takes.
        userEmail.setCompoundDrawablePadding(10);
      }
    } else {
      // With the remote flag off, the email and verify controls are removed and only the fallback
      // edit button remains. The controller routes that button to onEditEmail, like the normal
      // edit button.
      userEmail.setVisibility(GONE);
      verifyButton.setVisibility(GONE);
      editBtnForEmailDisabled.setVisibility(VISIBLE);
      editButton.setVisibility(GONE);
    }
    memberShipStar.setVisibility(headerModel.isMember() ? VISIBLE : GONE);

    // A non-empty profileUrl is treated as a path appended to the configured base URL. The male
    // drawable serves as both placeholder and error image, and the result is cropped to a circle.
    if (!TextUtils.isEmpty(headerModel.profileUrl())) {
      Glide.with(getContext())
          .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.male).error(R.drawable.male))
          .load(AppConfig.getInstance().getBaseUrl() + headerModel.profileUrl())
          .apply(new RequestOptions().circleCrop())
          .into(profilePhoto);
    } else {
      String gender = headerModel.gender();
      // Gender matches M case-insensitively, and any other non-empty value shows the female
      // drawable. A missing gender leaves whatever image the view already had.
      if (gender != null && !TextUtils.isEmpty(gender)) {
        if ("M".equalsIgnoreCase(gender)) {
          profilePhoto.setImageDrawable(getResources().getDrawable(R.drawable.male));
        } else {
          profilePhoto.setImageDrawable(getResources().getDrawable(R.drawable.female));
        }
      }
    }
  }
}
