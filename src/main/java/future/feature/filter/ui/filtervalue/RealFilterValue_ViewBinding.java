/*
 * Finds the value recycler and search box in the inflated layout by id and assigns them to a
 * RealFilterValue's fields. findRequiredViewAsType fails if a view is missing or has the wrong
 * type, and unbind leaves both fields set.
 */
package future.feature.filter.ui.filtervalue;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class RealFilterValue_ViewBinding implements Unbinder {
  public RealFilterValue_ViewBinding(RealFilterValue target, View source) {
     target.keyRecycler = Utils.findRequiredViewAsType(source, R.id.value_recycler, "field 'keyRecycler'", EpoxyRecyclerView.class);
     target.filterSearch = Utils.findRequiredViewAsType(source, R.id.filter_search, "field 'filterSearch'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
  }
}
