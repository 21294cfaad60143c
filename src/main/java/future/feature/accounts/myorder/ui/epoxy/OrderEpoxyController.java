/*
 * Turns an OrderEpoxyItems snapshot into Epoxy models. It builds a placeholder model when both
 * order lists are empty; otherwise it builds a titled current-orders section followed by a titled
 * past-orders section. setData only stores the snapshot and the build reads it later, so setData
 * must be called before any model build. Row clicks go to the OrderItemClickListener given to the
 * constructor, tagged as current or past by the section that built the row.
 */
package future.feature.accounts.myorder.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;

import future.feature.accounts.myorder.network.uimodel.Order;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;

import java.util.List;

public class OrderEpoxyController extends EpoxyController {

    private static final String ORDER_HEADER = "orderHeader";
    private OrderEpoxyItems items;
    OrderNoItemModel orderNoItem;
    private final OrderItemClickListener orderItemClickListener;

    public OrderEpoxyController(final OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    private void addOrdersHeader(final List<Order> orders, final String title) {
        // A null title skips the header, but the section's rows are still added.
        if (orders != null && title != null) {
            OrderHeaderModel orderHeaderModel = new OrderHeaderModel();
            // The key and the title together form the id, so the two headers get distinct ids as
            // long as their titles differ.
            orderHeaderModel.id(ORDER_HEADER, title);
            orderHeaderModel.setText(title);
            orderHeaderModel.addTo(this);
        }
    }

    private static final boolean isEmpty(final List list) {
        return list == null || list.isEmpty();
    }

    private void populateCurrentOrders() {
        if (items.currentOrders != null && !items.currentOrders.isEmpty()) {
            addOrdersHeader(items.currentOrders, items.currentOrderHeader);
            for (int i = 0; i < items.currentOrders.size(); i++) {
                final Order order = items.currentOrders.get(i);
                OrderItemModel orderItemModel = new OrderItemModel();
                // The row id comes from orderId while the click reports orderNumber. Each lambda
                // captures its own iteration's order, so every row reports its own number.
                orderItemModel.id(order.orderId());
                orderItemModel.setOrder(order);
                orderItemModel.setClickListener(view -> orderItemClickListener.onCurrentOrderClicked(order.orderNumber()));
                orderItemModel.addTo(this);
            }
        }
    }

    private void populatePastOrders() {
        if (items.pastOrders != null && !items.pastOrders.isEmpty()) {
            addOrdersHeader(items.pastOrders, items.pastOrderHeader);
            for (int i = 0; i < items.pastOrders.size(); i++) {
                final Order order = items.pastOrders.get(i);
                OrderItemModel orderItemModel = new OrderItemModel();
                orderItemModel.id(order.orderId());
                orderItemModel.setOrder(order);
                orderItemModel.setClickListener(view -> orderItemClickListener.onPastOrderClicked(order.orderNumber()));
                orderItemModel.addTo(this);
            }
        }
    }

    @Override
    protected void buildModels() {
        // For example, null currentOrders with empty pastOrders gives only the placeholder. One
        // current order and no past orders gives one header and one row.
        if (isEmpty(items.currentOrders) && isEmpty(items.pastOrders)) {
            orderNoItem.addTo(this);
        } else {
            populateCurrentOrders();
            populatePastOrders();
        }
    }

    public void setData(final OrderEpoxyItems items) {
        this.items = items;
    }
}
