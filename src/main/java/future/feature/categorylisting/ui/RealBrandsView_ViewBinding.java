/*
 * Assigns RealBrandsView's list and root layout from an inflated layout by id. Each lookup throws
 * when its id is missing, and the quoted field name goes into the error message.
 */
package future.feature.categorylisting.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealBrandsView_ViewBinding implements Unbinder {
  public RealBrandsView_ViewBinding(RealBrandsView target, View source) {
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
