/*
 * Fills the slider holder's pager and dot indicator by id from the inflated view. A missing or
 * mistyped view throws with the field named, and unbind leaves both references in place.
 */
package future.feature.basket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;
import future.feature.basket.viewpager.AutoScrollViewPager;

public class SliderModel$Holder_ViewBinding implements Unbinder {
  public SliderModel$Holder_ViewBinding(SliderModel.Holder target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'dots'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
