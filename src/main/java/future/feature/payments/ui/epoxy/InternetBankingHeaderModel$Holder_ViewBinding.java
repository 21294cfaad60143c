/*
 * Looks up the row, arrow and expand container of an InternetBankingHeaderModel holder by resource
 * id and casts each one to its field type. A missing id throws in the constructor, and unbind
 * clears nothing.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class InternetBankingHeaderModel$Holder_ViewBinding implements Unbinder {
  public InternetBankingHeaderModel$Holder_ViewBinding(
      InternetBankingHeaderModel.Holder rootLayout, View view) {
    rootLayout.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    rootLayout.expandView = Utils.findRequiredViewAsType(view, R.id.expand_arrow, "field 'expandView'", ImageView.class);
    rootLayout.rlExpandView = Utils.findRequiredViewAsType(view, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
