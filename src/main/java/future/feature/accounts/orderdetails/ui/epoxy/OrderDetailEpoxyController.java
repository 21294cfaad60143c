/*
 * Builds the rows of the order detail screen from the OrderDetail passed to setData. setData only
 * stores its arguments, and buildModels reads those fields later. When an order is present it
 * adds, in fixed order: an express block and a standard block (product row, status timeline,
 * divider) for each shipment type that has items; the address and bill summaries; optional invoice
 * and refund rows; an item-count header; one row per delivered item, then per cancelled item; and
 * the footer. On each build the item lists are split again by status id.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.EpoxyController;

import future.feature.accounts.orderdetails.OrderAnalyticsTracker;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OrderDetailEpoxyController extends EpoxyController {

    /**
     * Row ids: each model added in one build gets a distinct id so Epoxy can tell rows apart and
     * match them across rebuilds.
     */
    private static final String ORDER_ITEMS_MODEL = "order_items_model";
    private static final String ORDER_FOOTER = "order_footer";
    private static final String ORDER_TIMELINE = "order_timeline";
    private static final String IN_PROGRESS = "in_progress";
    private static final String PAST_ORDER = "past_orders";
    private static final String INVOICE_MODEL = "invoice_model";
    private static final String REFUND = "refund_item";
    private static final String ALL_ITEMS_HEADER = "all_items_header";
    private static final String DIVIDER = "divider";
    /**
     * Header labels returned by getOrderStatusHeader; getOrderStatusTime compares against three of
     * them to decide whether a delivery time is shown.
     */
    private static final String orderDelivered = "Order Delivered";
    private static final String orderCanceled = "Order Cancelled";
    private static final String orderRefunded = "Order Refunded";
    private static final String orderReturned = "Order Returned";
    private OrderDetail orderDetail;
    /**
     * Filled by getItemTabs during each build that has an order, and null before the first such
     * build.
     */
    private List<CartItem> deliveredItemList;
    private List<CartItem> cancelledItemList;
    private RefundItemsListener footerListener;
    private boolean isHomeDelivery;
    private SourceType source;
    private OrderAnalyticsTracker orderDetailsAnalyticsHelper;
    private FragmentManager fragmentManager;

    /**
     * Adds one row per item with ids "order_items_model0", "order_items_model1" and so on. The
     * index restarts at 0 on every call; rows of the cancelled list get "_cancelled" before it.
     */
    private void addOrderItems(List<CartItem> items, boolean inStore) {
        for (int x = 0; x < items.size(); x++) {
            final OrderItemsModelBuilder model = new OrderItemsModelBuilder();
            // The == check compares list identity, so only the cancelledItemList field itself gets
            // the "_cancelled" part; another list holding the same items would not.
            model.idCharSequence(ORDER_ITEMS_MODEL + (items == cancelledItemList ? "_cancelled" : "") + x);
            model.setItem(items.get(x));
            model.setManager(fragmentManager);
            model.setInStore(inStore);
            model.addTo(this);
        }
    }

    /**
     * Collects express items first, then standard ones, into a new list. The argument only decides
     * which groups are read; the items themselves come from orderDetail.shipmentType(), which is
     * the same object when called from buildModels. A null orderDetail adds nothing.
     */
    private List<CartItem> getItemList(CartShipmentType shipmentType) {
        List<CartItem> list = new ArrayList<>();
        if (!shipmentType.express().isEmpty()) {
            list.addAll(orderDetail != null ? orderDetail.shipmentType().express() : Collections.emptyList());
        }
        if (!shipmentType.standard().isEmpty()) {
            list.addAll(orderDetail != null ? orderDetail.shipmentType().standard() : Collections.emptyList());
        }
        return list;
    }

    private void getItemTabs(List<CartItem> cartItemList) {
        // Both lists are replaced on every call, so a rebuild does not carry items over from the
        // previous order.
        deliveredItemList = new ArrayList<>();
        cancelledItemList = new ArrayList<>();

        // Items with status id 9, 19, 8 or 13 are listed as cancelled
        for (CartItem cartItem : cartItemList) {
            // equalsIgnoreCase returns false for a null status id, so an item without one counts
            // as delivered.
            if ("9".equalsIgnoreCase(cartItem.statusId())
                    || "19".equalsIgnoreCase(cartItem.statusId())
                    || "8".equalsIgnoreCase(cartItem.statusId())
                    || "13".equalsIgnoreCase(cartItem.statusId())) {
                cancelledItemList.add(cartItem);
            } else {
                deliveredItemList.add(cartItem);
            }
        }
    }

    /**
     * Lowercases the status with Locale.ENGLISH, so matching does not depend on the device locale,
     * and compares it with OrderStatus2 constant names. Delivered or closed give "Order
     * Delivered"; canceled, cancelled or retransfer give "Order Cancelled"; returned and refunded
     * give their own labels. For example, "CLOSED" becomes "closed" and returns "Order Delivered".
     * Any other status, or a null orderDetail, returns an empty string.
     */
    private String getOrderStatusHeader(){
        if (orderDetail != null) {
         if (orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.delivered.name())
                 || orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.closed.name())) {
                return orderDelivered;
            } else if (orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.canceled.name())
                    || orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.cancelled.name())
                    || orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.retransfer.name())) {
                return orderCanceled;
            } else if (orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.returned.name())){
             return orderReturned;
            }else if (orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH).equals(OrderStatusEpoxyController.OrderStatus2.refunded.name())){
             return orderRefunded;
         }

        }
        return "";
    }



    /**
     * Drops the delivery time for cancelled, delivered and returned headers. "Order Refunded" and
     * the empty header keep it, so an unmatched status shows the expected delivery time unchanged.
     */
    private String getOrderStatusTime(String headerStatus,String deliveryTime) {
        if (headerStatus.equals(orderCanceled)|| headerStatus.equals(orderDelivered)
                || headerStatus.equals(orderReturned)) {
            return "";
        } else {
            return deliveryTime;
        }
    }

    /**
     * Keeps, in input order, the timeline entries whose shipment type exactly equals the given
     * string; buildModels passes "express" or "standard". Each entry's shipment type must be
     * non-null for the comparison.
     */
    private List<OrderTimelineModel> getOrderTimelineModelList(List<OrderTimelineModel> orderTimelineModelList, String shipmentType) {
        List<OrderTimelineModel> modelList = new ArrayList<>();
        for (OrderTimelineModel model : orderTimelineModelList) {
            if (model.getShipmentType().equals(shipmentType)) {
                modelList.add(model);
            }
        }
        return modelList;
    }

    @Override
    protected void buildModels() {
        CartShipmentType cartShipmentType;
        // With no order set, no rows are added and the list renders empty.
        if (orderDetail != null) {
            cartShipmentType = orderDetail.shipmentType();
            // Express block: product row marked in store, the status timeline filtered to express
            // entries, then divider 1.
            if (!cartShipmentType.express().isEmpty()) {
                final OrderItemsExpressModelImpl model = new OrderItemsExpressModelImpl();
                model.idText("product-express");
                model.setShipmentType(orderDetail.shipmentType());
                model.setInStore(true);
                model.setTotalItems(orderDetail.totalItems());
                model.addTo(this);

                final OrderStatusModel orderStatusModel = new OrderStatusModel();
                // Gives "order_timeline0"; the standard block uses "order_timeline1", so the two
                // status rows stay distinct when both blocks are present.
                orderStatusModel.id(ORDER_TIMELINE + 0);
                orderStatusModel.orderTimelineModels(getOrderTimelineModelList(orderDetail.orderDetails().orderTimelineModelList(), "express"));
                orderStatusModel.orderStatusHeader(getOrderStatusHeader());
                // The shown time is the expected express delivery time unless the header marks the
                // order as finished.
                orderStatusModel.deliveryTime(getOrderStatusTime(getOrderStatusHeader(),orderDetail.expectedExpressDeliveryTime()));
                orderStatusModel.orderDetailsAnalyticsHelper(orderDetailsAnalyticsHelper);
                orderStatusModel.addTo(this);

                final DividerModel dividerModel = new DividerModel();
                dividerModel.id(DIVIDER, 1);
                dividerModel.addTo(this);
            }
            // Standard block, built the same way with standard timeline entries, the standard
            // delivery time and divider 2; its product row is marked not in store.
            if (!cartShipmentType.standard().isEmpty()) {
                final OrderItemsStandardBuilder model = new OrderItemsStandardBuilder();
                model.idCharSequence("product-standard");
                model.setShipmentType(orderDetail.shipmentType());
                model.setExpectedDeliveryTime(orderDetail.expectedStandardDeliveryTime());
                model.setInStore(false);
                model.addTo(this);

                final OrderStatusModel orderStatusModel = new OrderStatusModel();
                orderStatusModel.id(ORDER_TIMELINE + 1);
                orderStatusModel.orderTimelineModels(getOrderTimelineModelList(orderDetail.orderDetails().orderTimelineModelList(), "standard"));
                orderStatusModel.orderStatusHeader(getOrderStatusHeader());
                orderStatusModel.deliveryTime(getOrderStatusTime(getOrderStatusHeader(),orderDetail.expectedStandardDeliveryTime()));
                orderStatusModel.orderDetailsAnalyticsHelper(orderDetailsAnalyticsHelper);
                orderStatusModel.addTo(this);

                final DividerModel dividerModel = new DividerModel();
                dividerModel.id(DIVIDER, 2);
                dividerModel.addTo(this);
            }

            // The address and bill summary rows, each followed by its divider, are added for every
            // order whatever its shipment types.
            final OrderAddressSummaryModel orderAddressSummaryModel = new OrderAddressSummaryModel();
            orderAddressSummaryModel.id(IN_PROGRESS);
            orderAddressSummaryModel.setDetail(orderDetail.deliveryAddress());
            orderAddressSummaryModel.setHomeDelivery(isHomeDelivery);
            orderAddressSummaryModel.addTo(this);

            final DividerModel dividerModelAddress = new DividerModel();
            dividerModelAddress.id(DIVIDER, 3);
            dividerModelAddress.addTo(this);

            final OrderDetailsSummaryModel orderDetailsSummaryModel = new OrderDetailsSummaryModel();
            orderDetailsSummaryModel.id(PAST_ORDER);
            orderDetailsSummaryModel.setDetails(orderDetail.orderDetails());
            orderDetailsSummaryModel.setHomeDelivery(isHomeDelivery);
            orderDetailsSummaryModel.addTo(this);

            final DividerModel dividerModelOrderDetails = new DividerModel();
            dividerModelOrderDetails.id(DIVIDER, 4);
            dividerModelOrderDetails.addTo(this);

            // The invoice row needs a non-empty download URL (TextUtils.isEmpty also treats null
            // as empty) and a listener to report clicks to.
            if (!TextUtils.isEmpty(orderDetail.orderDetails().invoiceDownload()) && footerListener != null) {
                final OrderInvoiceDownloadModelImpl model = new OrderInvoiceDownloadModelImpl();
                model.idText(INVOICE_MODEL);
                model.orderNumber(orderDetail.orderDetails().orderId());
                model.url(orderDetail.orderDetails().invoiceDownload());
                model.listener(footerListener);
                model.addTo(this);
            }
            // Divider 5 is added even when the invoice row is skipped.
            final DividerModel dividerModelInvoice = new DividerModel();
            dividerModelInvoice.id(DIVIDER, 5);
            dividerModelInvoice.addTo(this);

            // The refund row appears only when refund details hold at least one status and a
            // listener is set; divider 6 is added only with it.
            if (orderDetail.refundDetail() != null && orderDetail.refundDetail().refundStatusList().size() != 0 && footerListener != null) {
                final RefundDetailsEpoxyModel refundDetailsEpoxyModel = new RefundDetailsEpoxyModel();
                refundDetailsEpoxyModel.id(REFUND);
                refundDetailsEpoxyModel.refundDetail(orderDetail.refundDetail());
                refundDetailsEpoxyModel.refundStatusListener(footerListener);
                refundDetailsEpoxyModel.addTo(this);

                final DividerModel dividerModelRefund = new DividerModel();
                dividerModelRefund.id(DIVIDER, 6);
                dividerModelRefund.addTo(this);
            }
            // The split must run before the header, which reads the cancelled count, and before
            // the item rows, which iterate both lists.
            this.getItemTabs(this.getItemList(cartShipmentType));

            final AllItemsHeaderEpoxyModel allItemsHeaderEpoxyModel = new AllItemsHeaderEpoxyModel();
            allItemsHeaderEpoxyModel.id(ALL_ITEMS_HEADER);
            allItemsHeaderEpoxyModel.cancelledItem(cancelledItemList.size());
            // The total comes from the order as sent, not from the sizes of the two lists.
            allItemsHeaderEpoxyModel.totalItems(orderDetail.totalItems());
            allItemsHeaderEpoxyModel.addTo(this);

            if (!deliveredItemList.isEmpty()) {
                // Both item lists get inStore true whenever the order has any express items, so in
                // a mixed order the standard items are flagged the same way.
                addOrderItems(deliveredItemList, !cartShipmentType.express().isEmpty());
            }
            if (!cancelledItemList.isEmpty()) {
                addOrderItems(cancelledItemList, !cartShipmentType.express().isEmpty());
            }
            // Divider 7 is placed between the item rows and the footer only when the order can be
            // cancelled.
            if (orderDetail.isCancelable()) {
                final DividerModel dividerModelItems = new DividerModel();
                dividerModelItems.id(DIVIDER, 7);
                dividerModelItems.addTo(this);
            }


            // The footer is added for every order, even when footerListener is null;
            // cancellability and source are passed on for the footer to use.
            OrderFooterModelImpl orderFooterModel = new OrderFooterModelImpl();
            orderFooterModel.idText(ORDER_FOOTER);
            orderFooterModel.setListener(footerListener);
            orderFooterModel.setSource(source);
            orderFooterModel.setOrderCancellable(orderDetail.isCancelable());
            orderFooterModel.addTo(this);
        }

    }

    /**
     * Stores the inputs for the next build without starting one. A null orderDetail makes
     * buildModels add nothing; a null footerListener drops the invoice and refund rows.
     */
    public void setData(OrderDetail orderDetail,
                        boolean isHomeDelivery,
                        SourceType source,
                        RefundItemsListener footerListener,
                        OrderAnalyticsTracker orderDetailsAnalyticsHelper,
                        FragmentManager fragmentManager) {
        this.orderDetail = orderDetail;
        this.isHomeDelivery = isHomeDelivery;
        this.source = source;
        this.footerListener = footerListener;
        this.orderDetailsAnalyticsHelper = orderDetailsAnalyticsHelper;
        this.fragmentManager = fragmentManager;
    }
}
