/*
 * Category list view that extends ObservableBase with the AllCategoriesView presenter type. Its
 * only state is the first-level RecyclerView, which is filled by layout id.
 */
package future.feature.categorylisting.ui;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.navigation.ObservableBase;
import future.feature.categorylisting.adapter.CategoryItemBinder;

import futuregroup.bigbazaar.R;

public class RealAllCategoriesView extends ObservableBase<AllCategoriesView.Presenter> implements AllCategoriesView, CategoryItemBinder {
    @BindView(R.id.rv_category_l1)
    RecyclerView rvCategoryL1;

}
