/*
 * Looks up key_parent and text_key_name under a row root and stores them as KeyFilter.Holder's
 * parent and keyName; either lookup fails if its view is missing or mistyped.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class KeyFilter$Holder_ViewBinding implements Unbinder {
  public KeyFilter$Holder_ViewBinding(KeyFilter.Holder target, View source) {
    target.parent = Utils.findRequiredViewAsType(source, R.id.key_parent, "field 'parent'", RelativeLayout.class);
    target.keyName = Utils.findRequiredViewAsType(source, R.id.text_key_name, "field 'keyName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
