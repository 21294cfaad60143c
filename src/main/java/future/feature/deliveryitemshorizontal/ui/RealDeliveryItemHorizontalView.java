/*
 * Binds the header, count, view-all button, item-name text and recycler of a row that already
 * exists, then lists the given cart items horizontally through a DeliveryItemHorizontalAdapter. It
 * inflates nothing itself and sets no text on the bound text views or the button.
 */
package future.feature.deliveryitemshorizontal.ui;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import butterknife.BindView;

import future.commons.navigation.ObservableBase;
import future.feature.cart.network.model.CartItem;
import future.feature.deliveryitemshorizontal.adapter.DeliveryItemHorizontalAdapter;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealDeliveryItemHorizontalView extends ObservableBase<DeliveryItemHorizontalView.DeliveryItemHorizontalPresenter> implements DeliveryItemHorizontalView {

    @BindView(R.id.delivery_type)
    AppCompatTextView deliveryTypeHeader;

    @BindView(R.id.delivery_item_count)
    AppCompatTextView deliveryCount;

    @BindView(R.id.delivery_view_all_btn)
    AppCompatButton viewAllBtn;

    @BindView(R.id.delivery_item_list)
    RecyclerView recycler;

    @BindView(R.id.appCompatTextViewItemName)
    AppCompatTextView appCompatTextViewItemName;

    /** Binds a shipment group's row (the order details' items header) and shows its items' images. */
    public RealDeliveryItemHorizontalView(View row, List<CartItem> items) {
        // Must come before the recycler setup, because recycler is null until bindView fills it.
        bindView(row);
        // Horizontal and not reversed, so the first cart item sits at the start edge.
        recycler.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new DeliveryItemHorizontalAdapter(items));
    }

}
