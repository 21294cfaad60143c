/*
 * Pages through a product's images in a ViewPager, inflating one sliding_images_pdp page per
 * image. isFashion decides whether Glide loads into the fashion image view or the normal one, and
 * the other view is hidden. Each URL is baseUrl, or the app-wide image base URL when baseUrl is
 * empty, followed by the image path. Tapping an image sends the full list, page name and index to
 * ProductImageListener. The page view returned by instantiateItem is itself the key object, which
 * isViewFromObject and destroyItem rely on.
 */
package future.feature.productdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.feature.productdetail.ui.ProductImageListener;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class SlidingImageAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The adapter holds its own copy of the list, so getCount and the listener see the images
     * given at construction.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * The inflater is created once from the constructor's context and reused for every page.
     */
    private final LayoutInflater inflater;
    private final String baseUrl;
    private final boolean isFashion;
    private final ProductImageListener listener;
    private final String pageName;

    public SlidingImageAdapter(Context context, String baseUrl, boolean isFashion, List<String> images, String pageName, ProductImageListener listener) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.isFashion = isFashion;
        this.images.addAll(images);
        this.pageName = pageName;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The page is inflated without attaching and is added to the pager manually further down.
        View imageLayout = inflater.inflate(R.layout.sliding_images_pdp, view, false);

        AppCompatImageView imageView = (AppCompatImageView) imageLayout
            .findViewById(R.id.image);
        AppCompatImageView fashionImage = (AppCompatImageView) imageLayout
            .findViewById(R.id.fashion_image);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_placeholder_basket);
        requestOptions.error(R.drawable.ic_placeholder_basket);
        if (isFashion) {
            fashionImage.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // When baseUrl is empty, AppConfig supplies the base. For example, an empty baseUrl
            // and the path "a.jpg" load AppConfig's image base URL followed by "a.jpg".
            String baseImageUrl = TextUtils.isEmpty(baseUrl) ? AppConfig.getInstance().getImageBaseUrl() : baseUrl;
            String image = images.get(position);
            // An empty path makes no Glide request, but the click listener is still set.
            if (!TextUtils.isEmpty(image)) {
                Glide.with(context).applyDefaultRequestOptions(requestOptions).load(baseImageUrl.concat(image)).into(fashionImage);
            }
            fashionImage.setOnClickListener(v -> listener.onImageClicked(images, pageName, position));
        } else {
            fashionImage.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            String baseImageUrl = TextUtils.isEmpty(baseUrl) ? AppConfig.getInstance().getImageBaseUrl() : baseUrl;
            String image = images.get(position);
            if (!TextUtils.isEmpty(image)) {
                Glide.with(context).applyDefaultRequestOptions(requestOptions).load(baseImageUrl.concat(image)).into(imageView);
            }
            imageView.setOnClickListener(v -> listener.onImageClicked(images, pageName, position));
        }
        // The same view is returned as the key, so later lookups match by equality with the page
        // view.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * No pager state is saved, so nothing is passed back to restoreState.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
