/*
 * Fills CategoryHeader.Holder's header field from the inflated row with the TextView whose id is
 * R.id.category_header, and throws IllegalStateException if that view is missing.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class CategoryHeader$Holder_ViewBinding implements Unbinder {
  public CategoryHeader$Holder_ViewBinding(CategoryHeader.Holder target, View source) {
    target.header = Utils.findRequiredViewAsType(source, R.id.category_header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
