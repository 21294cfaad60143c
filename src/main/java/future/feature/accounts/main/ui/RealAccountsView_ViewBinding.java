/*
 * Binds the epoxy_recycler view from the inflated layout into RealAccountsView.recyclerView.
 * findRequiredViewAsType fails if that id is missing or has another type. unbind leaves the field
 * set.
 */
package future.feature.accounts.main.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class RealAccountsView_ViewBinding implements Unbinder {
  public RealAccountsView_ViewBinding(RealAccountsView target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'recyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
