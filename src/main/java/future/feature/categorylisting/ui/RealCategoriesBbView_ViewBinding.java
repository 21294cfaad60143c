/*
 * Assigns RealCategoriesBbView's two lists, toolbar and progress bar from an inflated layout by
 * id. Each lookup throws when its id is missing, naming the field in the error, so the layout must
 * hold all four views before setupViews uses them.
 */
package future.feature.categorylisting.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealCategoriesBbView_ViewBinding implements Unbinder {
  public RealCategoriesBbView_ViewBinding(RealCategoriesBbView target, View source) {
    target.rvCategoryL1 = Utils.findRequiredViewAsType(source, R.id.rv_category_l1, "field 'rvCategoryL1'", RecyclerView.class);
    target.rvCategoryDetail = Utils.findRequiredViewAsType(source, R.id.rv_category_detail, "field 'rvCategoryDetail'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
