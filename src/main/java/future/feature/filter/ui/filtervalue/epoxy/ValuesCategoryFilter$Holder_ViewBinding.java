/*
 * Fills ValuesCategoryFilter.Holder's radioButton from the inflated row using the view with id
 * R.id.value_name as an AppCompatRadioButton. A missing view or a view of the wrong type throws
 * IllegalStateException.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ValuesCategoryFilter$Holder_ViewBinding implements Unbinder {
  public ValuesCategoryFilter$Holder_ViewBinding(ValuesCategoryFilter.Holder target, View source) {
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.value_name, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
