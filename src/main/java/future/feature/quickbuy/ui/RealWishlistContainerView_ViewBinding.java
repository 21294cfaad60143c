/*
 * Looks up the container's tab strip, view pager, toolbar and go-to-basket button by id and
 * assigns them to the target. ButterKnife's findRequiredViewAsType fails with an error naming the
 * field if a view is absent or has the wrong type.
 */
package future.feature.quickbuy.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealWishlistContainerView_ViewBinding implements Unbinder {

    public RealWishlistContainerView_ViewBinding(RealWishlistContainerView target, View view) {
        // The tab strip is later linked to viewPager through setupWithViewPager in setupTabs.
        target.tabs =  Utils.findRequiredViewAsType(view, R.id.tabs_product_list, "field 'tabs'", TabLayout.class);
        target.viewPager =  Utils.findRequiredViewAsType(view, R.id.viewpager_product_list, "field 'viewPager'", ViewPager.class);
        target.toolbar =  Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.goToBasketButton =  Utils.findRequiredViewAsType(view, R.id.go_to_basket, "field 'goToBasketButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
    }

}
