/*
 * Looks up the textLabel view and assigns it to Holder.label, throwing if it is missing or not an
 * AppCompatTextView; unbind does nothing.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class TextLabelModel$Holder_ViewBinding implements Unbinder {
  public TextLabelModel$Holder_ViewBinding(TextLabelModel.Holder target, View source) {
    target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
