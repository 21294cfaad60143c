/*
 * Binding that fills the close button, tab strip and auto-scroll pager fields of a
 * RealExtendedCatalogView by looking up each id in the source view. Utils.findRequiredViewAsType
 * fails when an id is missing or its view has another type. unbind does nothing, so the fields
 * stay assigned after unbinding.
 */
package future.feature.extendedcatalog.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import future.feature.basket.viewpager.AutoScrollViewPager;

import futuregroup.bigbazaar.R;

public class RealExtendedCatalogView_ViewBinding implements Unbinder {
    public RealExtendedCatalogView_ViewBinding(RealExtendedCatalogView target, View source) {
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
        target.catalogProgress = Utils.findRequiredViewAsType(source, R.id.catalog_progress, "field 'catalogProgress'", TabLayout.class);
        target.catalogViewpager = Utils.findRequiredViewAsType(source, R.id.catalog_viewpager, "field 'catalogViewpager'", AutoScrollViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
