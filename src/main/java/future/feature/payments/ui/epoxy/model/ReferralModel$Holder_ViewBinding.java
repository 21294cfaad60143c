/*
 * Binds the edit field of ReferralModel.Holder to the view with id editTextReferral. ButterKnife
 * throws IllegalStateException if the view is missing, and unbind leaves the field set.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ReferralModel$Holder_ViewBinding implements Unbinder {
  public ReferralModel$Holder_ViewBinding(ReferralModel.Holder target, View source) {
    target.editTextReferral = Utils.findRequiredViewAsType(source, R.id.editTextReferral, "field 'editTextReferral'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {}
}
