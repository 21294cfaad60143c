/*
 * Shows a size-chart image in a dialog layout: the constructor inflates it, binds the views and
 * has Glide load the image from the given URL, showing a placeholder until it arrives.
 * onCloseClicked asks the DismissListener supplied by the caller to cancel.
 */
package future.feature.fashiondetail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealSizeChartView extends ObservableBase<SizeChartView.Listener> implements SizeChartView {

    AppCompatImageButton close;
    AppCompatImageView sizeChartImage;
    private final String imageUrl;
    private final DismissListener listener;

    public RealSizeChartView(final LayoutInflater inflater,
            final ViewGroup container,
            final String imageUrl,
            final DismissListener listener) {
        // Fields are set and views bound before loadImage, which reads imageUrl, sizeChartImage
        // and close.
        this.imageUrl = imageUrl;
        this.listener = listener;

        final View rootView = inflater.inflate(R.layout.dialog_size_chart, container, false);
        bindView(rootView);
        loadImage();
    }

    private void loadImage() {
        Glide.with(getViewContext()).load(imageUrl).placeholder(R.drawable.ic_placeholder_basket).into(sizeChartImage);
        // The close button's handler is constructed with this view.
        close.setOnClickListener(new SizeChartCloseListener(this));
    }

    public void onCloseClicked(View view) {
        listener.cancel();
    }

    public interface DismissListener {

        void cancel();
    }
}
