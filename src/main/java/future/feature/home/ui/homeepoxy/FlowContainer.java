/*
 * Epoxy model base that shows a flow container as a caption over a FlowLayout of tiles, with one
 * inflated tile per widget. Each bind clears the layout and works out one tile width from the
 * screen width and the product_per_row constraint. It then adds the tiles, each with a rounded
 * image, optional footer text and a click handler. A tap reports the container, the widget, its
 * index and this container's home-list position to the listener.
 */
package future.feature.home.ui.homeepoxy;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.internal.FlowLayout;

import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.Widgets;
import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

import futuregroup.bigbazaar.R;

import java.util.List;

public abstract class FlowContainer extends EpoxyModelWithHolder<FlowContainer.Holder> {

    Container container;

    HorizontalScrollListener listener;

    int position;

    /**
     * Rebuilt on each bind that has widgets, and that one instance is given to every tile of the
     * bind.
     */
    private ConstraintLayout.LayoutParams itemLayoutParams;
    private com.bumptech.glide.request.RequestOptions glideOptions;


    static class Holder extends BaseEpoxyHolder {

        AppCompatTextView title;

        FlowLayout flowLayout;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Tiles are added, not reused, so the tiles and caption of an earlier bind of a recycled
        // view are cleared first, even with no widgets.
        holder.flowLayout.removeAllViews();
        holder.title.setVisibility(View.GONE);
        // An empty widget list leaves the layout empty and the caption hidden, even when a caption
        // exists.
        if (!container.widgetList().isEmpty()) {
            String text = findDataValue(container.dataList(), "caption");
            if (text != null && !text.isEmpty()) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(text);
            } else {
                holder.title.setVisibility(View.GONE);
            }

            // RoundedCorners takes its radius in pixels, so the corners are rounded by 16 px.
            glideOptions = new com.bumptech.glide.request.RequestOptions()
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16))
                    .placeholder(R.drawable.ic_placeholder_basket)
                    .error(R.drawable.ic_placeholder_basket);

            itemLayoutParams = createItemLayoutParams(holder);

            for (int item = 0; item < container.widgetList().size(); item++) {
                Widgets widgets = container.widgetList().get(item);
                addWidgetView(holder.flowLayout, widgets, item);
            }
        }
    }

    private ConstraintLayout.LayoutParams createItemLayoutParams(Holder holder) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) holder.flowLayout.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float width;
        int itemCountInRow = countProductsPerRow();
        // Take widthPixels 1000, dp_20 as 40 px and dp_4 as 10 px; three per row gives (1000 - 40
        // - 2*10) / 3 ≈ 313 px. A count of 1, 0 or less uses the full width minus dp_8.
        if (itemCountInRow > 1) {
            width = (displaymetrics.widthPixels - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_20) - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_4) * (itemCountInRow - 1)) / itemCountInRow;
        } else {
            width = displaymetrics.widthPixels - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_8);
        }
        return new ConstraintLayout.LayoutParams((int) width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    private int countProductsPerRow() {
        int itemCountInRow = 1;
        List<Constraints> constraintsList = container.constraintsList();
        if (constraintsList == null || container.constraintsList().isEmpty()) {
            return itemCountInRow;
        }

        for (Constraints constraints : container.constraintsList()) {
            if (constraints.key().equalsIgnoreCase("product_per_row")) {
                // Every product_per_row entry is read, so the last one wins. The value is
                // truncated, so "2.9" gives 2.
                itemCountInRow = (int) Float.parseFloat(constraints.value());
            }
        }
        return itemCountInRow;
    }

    private void addWidgetView(FlowLayout parent, final Widgets widget, final int index) {
        final View itemView = View.inflate(parent.getContext(), R.layout.home_flow_widget, null);
        ConstraintLayout rootLayout = itemView.findViewById(R.id.rootHomeFlow);
        // Tagged with the widget's index in the container's list.
        rootLayout.setTag(index);
        rootLayout.setLayoutParams(itemLayoutParams);
        rootLayout.setOnClickListener(v -> listener.onWidgetAction(container, widget, index, position));

        ImageView imgItem = itemView.findViewById(R.id.item_img);
        // The URL comes from the first data entry of type "image"; with no such entry it is empty.
        Glide.with(imgItem)
                .load(findImageUrl(widget.dataList())).thumbnail(.1f)
                .apply(glideOptions)
                .into(imgItem);

        TextView textView = itemView.findViewById(R.id.item_text);
        String text = findDataValue(widget.dataList(), "footer");
        if (text != null && !text.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }

        parent.addView(itemView);
    }

    /**
     * Matches the label in any case and returns the first match's value. It returns "" when the
     * list is null, empty or lacks the label. findImageUrl works the same way but matches on type.
     */
    private String findDataValue(List<Data> dataList, String key) {
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        String value = "";
        for (Data data : dataList) {
            if (data.label().equalsIgnoreCase(key)) {
                value = data.value();
                break;
            }
        }
        return value;
    }

    private String findImageUrl(List<Data> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        String imageURL = "";
        for (Data data : dataList) {
            if (data.type().equalsIgnoreCase("image")) {
                imageURL = data.value();
                break;
            }
        }
        return imageURL;
    }
}
