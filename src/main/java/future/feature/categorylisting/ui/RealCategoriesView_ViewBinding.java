/*
 * Assigns RealCategoriesView's five view fields from an inflated layout by id. Each
 * findRequiredViewAsType call throws when its id is absent and puts the quoted field name in the
 * error. The lookups run one after another, so a missing id stops the constructor and leaves the
 * later fields unset.
 */
package future.feature.categorylisting.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealCategoriesView_ViewBinding implements Unbinder {
  public RealCategoriesView_ViewBinding(RealCategoriesView target, View source) {
    target.tabsCategories = Utils.findRequiredViewAsType(source, R.id.tabs_categories, "field 'tabsCategories'", TabLayout.class);
    target.vpCategories = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'vpCategories'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // The error-state and categories layouts are both LinearLayouts looked up by different ids, so
    // each id must exist in the layout.
    target.llErrorState = Utils.findRequiredViewAsType(source, R.id.ll_error_state, "field 'llErrorState'", LinearLayout.class);
    target.llCategories = Utils.findRequiredViewAsType(source, R.id.ll_categories, "field 'llCategories'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
