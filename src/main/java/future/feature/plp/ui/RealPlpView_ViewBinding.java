/*
 * Looks up, by id in the inflated source view, the five views RealPlpView uses and assigns them to
 * its package-private fields. Butter Knife's required-view lookup fails if any id is missing or
 * its view has a different type.
 */
package future.feature.plp.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealPlpView_ViewBinding implements Unbinder {

    public RealPlpView_ViewBinding(RealPlpView target, View source) {
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_product_list, "field 'tabs'",
            TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_product_list,
            "field 'viewPager'",
            ViewPager.class);
        target.proceedToBasket = Utils.findRequiredViewAsType(source, R.id.go_to_basket,
            "field 'proceedToBasket'",
            AppCompatButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",
            Toolbar.class);
        target.llRefillErrorState = Utils.findRequiredViewAsType(source, R.id.ll_refill_error_state,
            "field 'llRefillErrorState'", LinearLayout.class);

    }

    /**
     * Clears nothing, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
