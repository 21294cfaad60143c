/*
 * Epoxy row that shows one key's chosen FilterOptions as tappable chips in a FlowLayout. A chip
 * tap reports the key and option to KeyFilterListener. bind clears the layout and re-adds one chip
 * per named option, so rebinding a recycled holder does not stack old chips.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.internal.FlowLayout;

import future.cart.model.FilterOption;
import future.commons.epoxy.BaseEpoxyHolder;

import futuregroup.bigbazaar.R;

import java.util.List;

public abstract class AppliedFilter extends EpoxyModelWithHolder<AppliedFilter.Holder> {


  /**
   * Taken from the first bound holder and reused for later binds.
   */
  private Context context ;
  String keyName;
  List<FilterOption> filters;
  KeyFilterListener listener;

  public AppliedFilter() {
  }

  public void bind(Holder holder) {
    super.bind(holder);
    if (context == null) {
      context = holder.flowLayout.getContext();
    }
    holder.flowLayout.removeAllViews();
    for (FilterOption filterOption : filters) {
      addFilterItem(context, holder.flowLayout, filterOption);
    }
  }

  private void addFilterItem(Context context, FlowLayout layout, final FilterOption filter) {
    View view = View.inflate(context, R.layout.view_filter_item, null);
    String labelName = filter.name;
    TextView textView = view.findViewById(R.id.applied_filter);
    // An option with a null or empty name gets no chip.
    if (null != labelName && !labelName.isEmpty()) {
      // Names over 12 characters are cut to 12 plus two dots, e.g. "Organic Vegetables" becomes
      // "Organic Vege..".
      if (filter.name.length() > 12) {
        labelName = filter.name.substring(0, 12).concat("..");
        textView.setText(labelName);
      } else {
        textView.setText(filter.name);
      }
    } else return;

    textView.setOnClickListener(view1 -> listener.onValueSelected(keyName, filter));
    layout.addView(view);
  }

  static class Holder extends BaseEpoxyHolder {
    FlowLayout flowLayout;
  }
}
