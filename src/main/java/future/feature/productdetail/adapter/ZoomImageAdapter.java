/*
 * Pages through product images full screen, inflating one zoom_image page per image and loading it
 * with Glide into a PhotoView, which supports pinch zoom. A non-empty baseUrl is used as the URL
 * prefix. Otherwise AppConfig's image base URL is used, and empty paths are skipped. The returned
 * page view is the pager's key object for isViewFromObject and destroyItem.
 */
package future.feature.productdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class ZoomImageAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> images = new ArrayList<>();
    private final String baseUrl;

    public ZoomImageAdapter(Context context, String baseUrl, List<String> images) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.images.addAll(images);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched from the system service each time a page is created.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View myImageZoomLayout = inflater.inflate(R.layout.zoom_image, container, false);

        PhotoView photoView = myImageZoomLayout.findViewById(R.id.expanded_image);

        photoView.setOnClickListener(v -> {
        });

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_placeholder_basket);
        requestOptions.error(R.drawable.ic_placeholder_basket);
        // With a base URL set, the image path is appended without an emptiness check. Only the
        // AppConfig branch skips empty paths, so baseUrl "" with image "" makes no request.
        if (!baseUrl.isEmpty()) {
            Glide.with(context).applyDefaultRequestOptions(requestOptions).load(baseUrl.concat(images.get(position))).into(photoView);
        } else {

            String image = images.get(position);
            if (!TextUtils.isEmpty(image)) {
                Glide.with(context).applyDefaultRequestOptions(requestOptions).load(AppConfig.getInstance().getImageBaseUrl().concat(image)).into(photoView);
            }
        }
        // The page is added to the container and also returned as its own key.
        container.addView(myImageZoomLayout);
        return myImageZoomLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of zoom_image to be a RelativeLayout. Any other root type
        // makes removal throw a ClassCastException.
        container.removeView((RelativeLayout) object);
    }
}
