/*
 * ViewPager adapter for one carousel container. Each page inflates a widget layout and loads the
 * widget's first image. A tap on a page reports the container, the widget, the page index and the
 * container's home-list position to the listener. The widget list is read from the container once,
 * at construction, and the page count follows it. All pages share one set of Glide options, which
 * uses the basket placeholder while loading and on error.
 */
package future.feature.home.ui.homeepoxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import future.commons.glide.GlideUtils;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

import futuregroup.bigbazaar.R;

import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<Widgets> widgets;
    private final HorizontalScrollListener listener;
    private final Container container;
    /**
     * Index of the container in the home list. instantiateItem's parameter of the same name is the
     * page index, so the click lambda reads this.position.
     */
    private final int position;
    private final com.bumptech.glide.request.RequestOptions glideOptions;
    /**
     * Set in each instantiateItem just before loadImage reads it, so the image goes into the page
     * being built.
     */
    private ImageView imageView;

    public CarouselPagerAdapter(Context context, Container container, HorizontalScrollListener mListener, int position) {
        this.context = context;
        this.container = container;
        listener = mListener;
        this.widgets = container.widgetList();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.position = position;
        glideOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new com.bumptech.glide.load.Transformation[0])
                .placeholder(R.drawable.ic_placeholder_basket)
                .error(R.drawable.ic_placeholder_basket);
    }

    private String formatPageNumber(int pos) {
        // Page labels count from 1, so page 0 is tagged "1".
        return String.valueOf(pos + 1);
    }

    @Override
    public int getCount() {
        return widgets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View rootView = inflater.inflate(R.layout.home_carousel_widget, container, false);

        ConstraintLayout root = rootView.findViewById(R.id.root);
        final Widgets widget = widgets.get(position);
        root.setTag(R.id.slider_item, widget);
        root.setTag(R.id.slider_position, formatPageNumber(position));
        // Here container is the pager's parent view, so this.container is used to pass the model
        // container.
        root.setOnClickListener(v -> listener.onWidgetAction(this.container, widget, position, this.position));

        imageView = rootView.findViewById(R.id.imageView);
        if (position < widgets.size()) {
            loadImage(widgets.get(position));
        }
        container.addView(rootView);
        return rootView;
    }

    private void loadImage(Widgets widget) {
        if (widget.dataList() != null) {
            for (Data data : widget.dataList()) {
                // Only the first entry of type "image" is loaded, with a one-tenth thumbnail
                // first. A null list or no such entry leaves the image unloaded.
                if (data.type().equalsIgnoreCase("image")) {
                    GlideUtils.get(context)
                            .load(data.value())
                            .thumbnail(0.1f)
                            .apply(this.glideOptions)
                            .into(imageView);
                    break;
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its root view, which is the object returned by
        // instantiateItem.
        return view.equals(object);
    }
}
