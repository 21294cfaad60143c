/*
 * Assigns the four view fields of RealZoomImageDialogView from the zoom layout by resource id.
 * ButterKnife's required lookups fail at binding time if an id is absent or has another view type.
 */
package future.feature.productdetail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealZoomImageDialogView_ViewBinding implements Unbinder {

    public RealZoomImageDialogView_ViewBinding(RealZoomImageDialogView target, View source) {

        target.closeZoomPageButton = Utils.findRequiredViewAsType(source, R.id.imageViewCloseFullScreen, "field 'closeZoomPageButton'", AppCompatImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.dots = Utils.findRequiredViewAsType(source, R.id.slider_dots, "field 'dots'", TabLayout.class);
        target.tvToolbarHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_header, "field 'tvToolbarHeader'", AppCompatTextView.class);
    }

    /**
     * Does nothing; the fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
