/*
 * Holds the views of a tabbed categories screen: tabs, a view pager, a toolbar, an error-state
 * layout and a categories layout, each filled by id. Its listener type is plain Object, matching
 * CategoriesView.
 */
package future.feature.categorylisting.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealCategoriesView extends ObservableBase<Object> implements CategoriesView {

    @BindView(R.id.tabs_categories)
    TabLayout tabsCategories;
    @BindView(R.id.vp_categories)
    ViewPager vpCategories;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.ll_error_state)
    LinearLayout llErrorState;
    @BindView(R.id.ll_categories)
    LinearLayout llCategories;

}
