/*
 * Inflates the extended catalog layout and drives an auto-scrolling, cycling pager of catalog
 * pages, with a tab strip that follows the current page. Models arrive through setCatalogModels,
 * which replaces the held list and pushes it into the adapter. A close tap reaches onCloseClick
 * through CloseClickListener and is passed on to every registered listener.
 */
package future.feature.extendedcatalog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import future.commons.navigation.ObservableBase;
import future.feature.extendedcatalog.adapter.CatalogPagerAdapter;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.basket.viewpager.AutoScrollViewPager;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealExtendedCatalogView extends ObservableBase<ExtendedCatalogView.Listener> implements ExtendedCatalogView {
    private CatalogPagerAdapter adapter;

    @BindView(R.id.close)
    AppCompatImageView close;

    @BindView(R.id.catalog_progress)
    TabLayout catalogProgress;

    @BindView(R.id.catalog_viewpager)
    AutoScrollViewPager catalogViewpager;

    private List<CatalogModel> catalogModels;

    public RealExtendedCatalogView(LayoutInflater layoutInflater, ViewGroup parent) {
        View rootView = layoutInflater.inflate(R.layout.fragment_extended_catalog, parent, false);
        // initViews reads the @BindView fields, so it runs only after bindView.
        bindView(rootView);

        initViews();
    }

    private void initViews() {
        // Starts with an empty list so the adapter and pager can be built before any models
        // arrive.
        this.catalogModels = new ArrayList<>();

        adapter = new CatalogPagerAdapter(getViewContext(), catalogModels);

        catalogViewpager.startAutoScroll();
        // Pages change automatically every 5000 ms.
        catalogViewpager.setInterval(5000L);
        catalogViewpager.setCycle(true);
        catalogViewpager.setAdapter(adapter);

        catalogProgress.setupWithViewPager(catalogViewpager);

        close.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Skips the update when the adapter was never created.
     */
    private void updateAdapter() {
        if (adapter != null) {
            adapter.setItems(catalogModels);
            // Re-links the tab strip after the items change so its tabs match the new page count.
            catalogProgress.setupWithViewPager(catalogViewpager);
        }
    }

    @Override
    public void setCatalogModels(List<CatalogModel> catalogModels) {
        this.catalogModels = catalogModels;
        updateAdapter();
    }

    /**
     * Notifies each registered listener in turn; the clicked view itself is not consulted.
     */
    public void onCloseClick(View view) {
        for (Listener listener : getItemsView())
            listener.onCloseRequested();
    }
}
