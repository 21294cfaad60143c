/*
 * Assigns RealAllCategoriesView's RecyclerView field from an inflated layout.
 * findRequiredViewAsType looks the view up by id and throws when the id is absent, naming the
 * field in the error.
 */
package future.feature.categorylisting.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealAllCategoriesView_ViewBinding implements Unbinder {
  public RealAllCategoriesView_ViewBinding(RealAllCategoriesView target, View source) {
    target.rvCategoryL1 = Utils.findRequiredViewAsType(source, R.id.rv_category_l1, "field 'rvCategoryL1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
