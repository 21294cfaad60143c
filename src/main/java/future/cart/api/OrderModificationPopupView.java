/*
 * Inflates the order modification popup, shows the modified order's title and message, and turns
 * its two button clicks into analytics events followed by calls on the owning dialog. bindCart
 * must run before any click, because both click handlers read the cart it stores.
 */
package future.cart.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import futuregroup.bigbazaar.R;
import future.commons.navigation.ObservableBase;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;

public class OrderModificationPopupView extends ObservableBase<OrderModificationView.OrderModificationListener> implements OrderModificationView {

    private final AppCompatTextView headerText;
    private final AppCompatTextView subHeaderText;
    private final AppCompatTextView mergeButton;
    private final AppCompatTextView placeOrderButton;
    private final int resourceId;
    private final int viewId;
    private final BasketAnalyticsTracker basketActions;
    private Cart cart;
    private final OrderModificationDialog dialog;
    private final StoreWiseCartMinMaxItem minMaxItem;

    public OrderModificationPopupView(
            LayoutInflater inflater,
            ViewGroup parent,
            OrderModificationDialog orderModificationDialog,
            BasketAnalyticsTracker basketActions,
            int resourceId,
            int viewId,
            StoreWiseCartMinMaxItem minMaxItem) {
        super();

        // attachToRoot is false, so the view is not added to parent here.
        final View view = inflater.inflate(R.layout.fragment_order_modification_popup, parent, false);
        bindView(view);
        this.dialog = orderModificationDialog;
        this.basketActions = basketActions;
        this.resourceId = resourceId;
        this.viewId = viewId;
        this.minMaxItem = minMaxItem;
        headerText = (AppCompatTextView) view.findViewById(R.id.tv_header);
        subHeaderText = (AppCompatTextView) view.findViewById(R.id.tv_sub_header);
        mergeButton = (AppCompatTextView) view.findViewById(R.id.button_order_merging);
        placeOrderButton = (AppCompatTextView) view.findViewById(R.id.button_normal_place_order);
        setupClickListeners();
    }

    private void setupClickListeners() {
        mergeButton.setOnClickListener(view -> {
            basketActions.trackAddItemsOrder(cart, "yes");
            // Without a modified order the dialog receives -1 as the order id.
            int orderId = cart.modifiedOrder() != null ? cart.modifiedOrder().orderId() : -1;
            dialog.onQuantityChosen(resourceId, viewId, orderId);
        });

        placeOrderButton.setOnClickListener(view -> {
            basketActions.trackAddItemsOrder(cart, "no");
            dialog.submitSelection(minMaxItem);
        });
    }

    @Override
    public void bindCart(Cart cart) {
        this.cart = cart;
        // The texts change only when the modified order, its title and its message are all
        // present; otherwise the layout's own text stays.
        if (cart.modifiedOrder() != null && cart.modifiedOrder().title() != null
                && cart.modifiedOrder().msg() != null) {
            headerText.setText(cart.modifiedOrder().title());
            subHeaderText.setText(cart.modifiedOrder().msg());
        }
    }
}
