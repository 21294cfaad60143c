package future.feature.deliveryitemshorizontal.ui;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

/**
 * Fields are assigned by the generated binding class. They must stay non-private, and each id must
 * exist with the declared type.
 */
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


}
