/*
 * Fetches a page of orders from ConfigApi and broadcasts the outcome to every registered
 * OrdersListener. A successful response is split into current and past orders by raw status, and
 * each order is mapped into an Order UI model with a formatted date. The result is packed into
 * OrderEpoxyItems. A failure passes on the HTTP response message, or null when there is none.
 * Requests are enqueued under a fixed tag string, and cancelFetch passes the same string to
 * CallQueue.cancel.
 */
package future.feature.accounts.myorder;

import android.text.TextUtils;
import android.util.Pair;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.core.util.AppUtils;
import future.feature.accounts.myorder.network.schema.OrdersSchema;
import future.feature.accounts.myorder.network.uimodel.Order;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;

import java.util.ArrayList;
import java.util.List;

public class OrdersFetcher extends ItemRegistry<OrdersFetcher.OrdersListener> {

    public interface OrdersListener {
        void onOrdersLoaded(OrderEpoxyItems orderList);

        void onOrdersError(String errorMsg);
    }

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public OrdersFetcher(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * Each order lands in exactly one list. A null orders array yields two empty lists.
     */
    private Pair<List<Order>, List<Order>> splitOrders(OrdersSchema ordersSchema) {
        List<Order> currentOrders = new ArrayList<>();
        List<Order> pastOrders = new ArrayList<>();
        OrdersSchema.ResponseData responseData = ordersSchema.getResponseData();

        if(responseData.getOrders()!=null){
            for (OrdersSchema.Orders ordersSchemaOrder : responseData.getOrders()) {
                classifyOrder(currentOrders, pastOrders, ordersSchemaOrder);
            }
        }

        return new Pair<>(currentOrders, pastOrders);
    }

    private void notifyOrdersLoaded(OrdersSchema ordersSchema) {
        // toEpoxyItems runs once per listener, so every listener gets its own OrderEpoxyItems
        // built from the same schema.
        for (OrdersListener listener : getItems()) {
            listener.onOrdersLoaded(toEpoxyItems(ordersSchema));
        }
    }

    void fetchOrders(String customerId, int pageNumber, int pageSize) {
        // The first argument to enqueue is the tag that cancelFetch must match exactly; changing
        // one requires changing the other.
        configApi.fetchMyOrders(customerId, pageNumber, pageSize)
                .enqueue("api/v1/customer/{customerId}/bigbazaar/orders/{pageNumber}/{limit}",
                        new CallbackX<OrdersSchema, HttpError>() {
                            @Override
                            public void onResponse(OrdersSchema orderList) {
                                notifyOrdersLoaded(orderList);
                            }

                            @Override
                            public void onFailure(HttpError httpError, Throwable failure) {
                                // Only a non-null error object with a non-null responseMessage
                                // forwards that text; every other failure, including a pure
                                // network throwable, reports null.
                                if(httpError!=null && httpError.responseMessage!=null){
                                    notifyOrdersError(httpError.responseMessage);
                                    return ;
                                }
                                notifyOrdersError(null);
                            }
                        });
    }

    private void notifyOrdersError(String errorMsg) {
        for (OrdersListener listener : getItems()) {
            listener.onOrdersError(errorMsg);
        }
    }

    private OrderEpoxyItems toEpoxyItems(OrdersSchema ordersSchema) {
        OrderEpoxyItems orders = new OrderEpoxyItems();
        Pair<List<Order>, List<Order>> ordersPair = splitOrders(ordersSchema);

        // Empty lists are never assigned, so the matching OrderEpoxyItems field keeps its initial
        // value when there are no current or no past orders.
        if (ordersPair.second != null && ordersPair.second.size() > 0)
            orders.pastOrders = ordersPair.second;

        if (ordersPair.first != null && ordersPair.first.size() > 0)
            orders.currentOrders = ordersPair.first;

        return orders;
    }

    public void cancelFetch() {
        callQueue.cancel("api/v1/customer/{customerId}/bigbazaar/orders/{pageNumber}/{limit}");
    }

    // Orders with an active status are current orders, all others are past orders.
    private void classifyOrder(List<Order> currentOrders, List<Order> pastOrders, OrdersSchema.Orders order) {
        String orderStatus = order.getOrderStatus();

        // Matching ignores case against the enum texts. For example, "InTransit" matches transit's
        // "intransit" and counts as current, while "delivered", "canceled", an empty status or an
        // unlisted one goes to past. Because placed and orderPlaced share "placed", checking
        // orderPlaced covers placed too.
        if (!TextUtils.isEmpty(orderStatus)
                && (orderStatus.equalsIgnoreCase(OrderStatus2.confirmed.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.exportable.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.exported.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.transit.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.orderPlaced.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.awaiting_dispatch.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.awaiting_payment.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.shipped.getText())
                || orderStatus.equalsIgnoreCase(OrderStatus2.payment_pending.getText())
        )) {
            currentOrders.add(toOrder(order));
        } else {
            pastOrders.add(toOrder(order));
        }
    }

    private Order toOrder(OrdersSchema.Orders order) {
        // The display name orderStatDispName becomes the UI status, while the raw orderStatus only
        // drives classification. An empty display name is stored as null. The builder throws
        // NullPointerException if the id, number, amount or formatted date is null.
        return Order.build()
                .orderId(order.getorderId())
                .orderNumber(order.getOrderNumber())
                .orderStatus(!TextUtils.isEmpty(order.getOrderStatusName()) ? order.getOrderStatusName() : null)
                .orderDate(AppUtils.formatDateTime(order.getOrderDate()))
                .orderAmount(order.getOrderAmount())
                .build();
    }
}
