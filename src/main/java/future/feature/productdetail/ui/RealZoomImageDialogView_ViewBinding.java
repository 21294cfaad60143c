package future.feature.productdetail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealZoomImageDialogView_ViewBinding implements Unbinder {

    /**
     * Assigns the four view fields the zoom dialog reads, looking each id up in the zoom_pager
     * view passed in as source.
     */
    public RealZoomImageDialogView_ViewBinding(RealZoomImageDialogView target, View source) {

        target.closeZoomPageButton = c.c(source, R.id.imageViewCloseFullScreen, "field 'closeZoomPageButton'", AppCompatImageView.class);
        target.viewPager = c.c(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.dots = c.c(source, R.id.slider_dots, "field 'dots'", TabLayout.class);
        target.tvToolbarHeader = c.c(source, R.id.tv_toolbar_header, "field 'tvToolbarHeader'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
