/*
 * Assigns RealTermsAndConditionsView's close icon and text view from the inflated layout using
 * ButterKnife's Utils.
 */
package future.feature.termsandconditions.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealTermsAndConditionsView_ViewBinding implements Unbinder {
  public RealTermsAndConditionsView_ViewBinding(RealTermsAndConditionsView target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions'", AppCompatTextView.class);
  }

  /**
   * Keeps no fields, so there is nothing to clear.
   */
  @Override
  public void unbind() {
  }
}
