/*
 * Epoxy model for one image tile in a horizontal strip built from a container's widgets. The
 * container, position and click listener are set from outside before binding. On bind it picks the
 * widget at `position`, loads that widget's first image-type data value with Glide, and makes the
 * whole tile report a click with the container, widget and position.
 */
package future.feature.home.ui.epoxy;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import future.commons.glide.GlideUtils;
import future.commons.util.Preconditions;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

import futuregroup.bigbazaar.R;

import java.util.List;

public abstract class HorizontalScrollModel extends EpoxyModelWithHolder<HorizontalScrollModel.Holder> {

    public Container container;

    public int position;

    public HorizontalScrollListener clickListener;

    private RequestOptions requestOptions;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Binding fails early when no click listener was set, rather than later inside a tap.
        Preconditions.checkNotNull(clickListener);

        List<Widgets> widgetsList = container.widgetList();

        // Rebuilt on every bind and kept in a field so loadImage applies the same placeholder and
        // error drawable.
        requestOptions =
            new RequestOptions()
                .transform(new Transformation[0])
                .placeholder(R.drawable.ic_placeholder_basket)
                .error(R.drawable.ic_placeholder_basket);

        // `position` must index the container's widget list, e.g. 0 to 4 for five widgets;
        // anything else makes get throw.
        Widgets widgets = widgetsList.get(position);
        loadImage(holder.productImgView, widgets);

        holder.root.setOnClickListener(v -> clickListener.onWidgetAction(container, widgets, position, position));
    }

    private void loadImage(ImageView productImgView, Widgets widgets) {
        // Without a data list no image request is made for this tile.
        if (widgets.dataList() == null) {
            return;
        }

        for (Data data : widgets.dataList()) {
            // Only the first entry whose type matches "image", ignoring case, is loaded. The
            // thumbnail request at a tenth of full size shows first.
            if (data.type().equalsIgnoreCase("image")) {
                GlideUtils.get(productImgView.getContext()).load(data.value()).
                    thumbnail(0.1f).apply(requestOptions).into(productImgView);
                break;
            }
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.horizontal_scroll_item;
    }

    static class Holder extends BaseEpoxyHolder {
        ImageView productImgView;

        ConstraintLayout root;
    }
}
