/*
 * Fills ValuesFilter.Holder's checkBox and filterName from the inflated row by id. A missing view
 * or a view of the wrong type throws IllegalStateException naming the field.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ValuesFilter$Holder_ViewBinding implements Unbinder {
  public ValuesFilter$Holder_ViewBinding(ValuesFilter.Holder target, View source) {
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.value_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    // Here R.id.value_name must be an AppCompatTextView, whereas the radio row's binding takes
    // that id as a radio button.
    target.filterName = Utils.findRequiredViewAsType(source, R.id.value_name, "field 'filterName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
