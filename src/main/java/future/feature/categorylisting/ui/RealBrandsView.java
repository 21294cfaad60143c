/*
 * Brands view that extends ObservableBase with the BrandsView presenter type. It holds a brands
 * RecyclerView and a root LinearLayout, each filled from the layout by id.
 */
package future.feature.categorylisting.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.navigation.ObservableBase;
import future.feature.categorylisting.adapter.CategoryItemMarker;

import futuregroup.bigbazaar.R;

public class RealBrandsView extends ObservableBase<BrandsView.Presenter> implements BrandsView, CategoryItemMarker {
    @BindView(R.id.rv_brands)
    RecyclerView rvBrands;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

}
