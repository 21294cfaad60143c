/*
 * Sets RealFilterKey's keyRecycler from the key_recycler id under the given root view; a missing
 * or mistyped view fails at lookup.
 */
package future.feature.filter.ui.filterkey;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class RealFilterKey_ViewBinding implements Unbinder {
  public RealFilterKey_ViewBinding(RealFilterKey target, View source) {
    target.keyRecycler = Utils.findRequiredViewAsType(source, R.id.key_recycler, "field 'keyRecycler'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
