/*
 * Binds the close button and chart image of a RealSizeChartView by looking each one up by id in
 * the source view and casting it to its widget type. The layout must contain both ids, or the
 * lookup throws.
 */
package future.feature.fashiondetail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealSizeChartView_ViewBinding implements Unbinder {
    public RealSizeChartView_ViewBinding(RealSizeChartView target, View source) {
        target.close = Utils.findRequiredViewAsType(source, R.id.size_chart_close, "field 'close'", AppCompatImageButton.class);
        target.sizeChartImage = Utils.findRequiredViewAsType(source, R.id.size_chart_image, "field 'sizeChartImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
