/*
 * Looks up the carousel holder's pager, tab dots and header by resource id and stores them on the
 * holder. A missing view, or one of the wrong type, makes the lookup throw and name the field.
 * unbind does nothing, so the holder keeps its references.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import future.feature.basket.viewpager.AutoScrollViewPager;

import futuregroup.bigbazaar.R;

public class CarouselContainer$Holder_ViewBinding implements Unbinder {
  public CarouselContainer$Holder_ViewBinding(CarouselContainer.Holder target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container_view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.container_tab_layout, "field 'dots'", TabLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.container_header, "field 'header'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
