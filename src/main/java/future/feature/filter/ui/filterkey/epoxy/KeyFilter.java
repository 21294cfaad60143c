/*
 * Epoxy row for one filter key. bind paints a selected row white with a green dot and other rows
 * color_f5 with no icon, sets the key text, and reports a tap on the row root to onKeySelected.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import futuregroup.bigbazaar.R;

public abstract class KeyFilter extends EpoxyModelWithHolder<KeyFilter.Holder> {

  private Context context;
  boolean selected;
  String keyName;
  KeyFilterListener listener;

  public KeyFilter() {
  }

  public void bind(Holder holder) {
    super.bind(holder);
    // Context is cached from the first bound holder.
    if (context == null) {
      context = holder.keyName.getContext();
    }
    if (selected) {
      holder.parent.setBackgroundColor(context.getResources().getColor(R.color.white));
      holder.keyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_dot_selected_green, 0);
    } else {
      holder.parent.setBackgroundColor(context.getResources().getColor(R.color.color_f5));
      // Clearing the drawable matters because a recycled holder may still carry the dot from a
      // selected row.
      holder.keyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    holder.keyName.setText(keyName);
    holder.rootView.setOnClickListener(view -> listener.onKeySelected(keyName));
  }

  static class Holder extends BaseEpoxyHolder {
    RelativeLayout parent;
    AppCompatTextView keyName;
  }
}
