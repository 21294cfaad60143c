/*
 * Full-screen image viewer. It inflates the zoom layout, shows the given images in a pager that
 * opens at the given page, links page dots to the pager, and reports the close button to the
 * supplied listener. The text passed as image fills the header.
 */
package future.feature.productdetail.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import future.commons.navigation.ObservableBase;
import future.feature.productdetail.adapter.ZoomImageAdapter;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealZoomImageDialogView extends ObservableBase {

    AppCompatImageView closeZoomPageButton;

    ViewPager viewPager;
    TabLayout dots;
    AppCompatTextView tvToolbarHeader;


    public RealZoomImageDialogView(LayoutInflater inflater, String productName, List<String> images, String image, int currentPos, ViewGroup container, ZoomImageDialogListener listener) {
        bindView(inflater.inflate(R.layout.zoom_pager, container, false));
        tvToolbarHeader.setText(image);
        ZoomImageAdapter adapter = new ZoomImageAdapter(getViewContext(), productName, images);
        viewPager.setAdapter(adapter);
        // The page is selected before the dots are linked, so they start on that page.
        viewPager.setCurrentItem(currentPos);
        dots.setupWithViewPager(viewPager, true);
        closeZoomPageButton.setOnClickListener(view -> listener.onClose());


    }

}
