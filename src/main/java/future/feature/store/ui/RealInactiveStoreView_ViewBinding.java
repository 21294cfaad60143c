/*
 * Uses ButterKnife to connect the layout's tv_inactive_store view to
 * RealInactiveStoreView.onChangeLocationClicked. DebouncingOnClickListener filters rapid repeated
 * clicks, so one burst of taps triggers a single navigation.
 */
package future.feature.store.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealInactiveStoreView_ViewBinding implements Unbinder {
  public RealInactiveStoreView_ViewBinding(final RealInactiveStoreView target, View source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_inactive_store, "method 'onChangeLocationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
