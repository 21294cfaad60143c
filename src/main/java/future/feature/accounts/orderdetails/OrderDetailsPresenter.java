/*
 * Loads, cancels and reorders a customer's orders through ConfigApi and reports each outcome to
 * every registered OrderDetailsView. Each public action enqueues one call, and its callback picks
 * a notify method. Each notify method loops over getItems() from ItemRegistry and calls the
 * matching view method. Order detail responses are converted here into the OrderDetail model:
 * header, address, totals, payment mode, timeline, refunds, delivery slots, and items split into
 * express and standard groups. On failure the views get the server's response message when an
 * HttpError exists and null otherwise, so they must accept a null message.
 */
package future.feature.accounts.orderdetails;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.core.util.AppUtils;
import future.feature.accounts.orderdetails.network.model.AddressDetail;
import future.feature.accounts.orderdetails.network.model.HeaderDetail;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.model.OrderDetails;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;
import future.feature.accounts.orderdetails.network.model.RefundDetail;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.network.request.OrderCancelReasonRequest;
import future.feature.accounts.orderdetails.network.request.OrderCancelRequest;
import future.feature.accounts.orderdetails.network.request.ReorderRequest;
import future.feature.accounts.orderdetails.network.schema.ItemsAddedDiscarded;
import future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.accounts.orderdetails.network.schema.OrderTimeline;
import future.feature.accounts.orderdetails.network.schema.ReorderSchema;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class OrderDetailsPresenter extends ItemRegistry<OrderDetailsPresenter.OrderDetailsView> {

    private final ConfigApi configApi;

    public OrderDetailsPresenter(ConfigApi configApi,
                                 CallQueue callQueue) {
        this.configApi = configApi;
    }

    /**
     * The result arrives later through the callback. A successful response is converted once per
     * registered view in notifyOrderDetailsLoaded, so each view gets its own OrderDetail.
     */
    void fetchOrderDetails(String customerId,
                           String orderNumber) {
        configApi
                .fetchOrderDetail(customerId, orderNumber)
                .enqueue(
                        "api/v1/customer/{customerId}/order/{orderNumber}",
                        new CallbackX<OrderDetailSchema, HttpError>() {
                            @Override
                            public void onResponse(OrderDetailSchema data) {
                                timber.log.Timber.d("Success: Got the Order Details");
                                notifyOrderDetailsLoaded(data);
                            }

                            @Override
                            public void onFailure(
                                    HttpError httpError, Throwable throwable) {
                                // Without an HttpError the views get a null message; the Throwable
                                // is never passed on.
                                if (httpError != null) {
                                    timber.log.Timber.d("Failure : %s", httpError.responseMessage);
                                    notifyOrderDetailsFailure(httpError.responseMessage);
                                } else {
                                    notifyOrderDetailsFailure(null);
                                }
                            }
                        });
    }

    /**
     * Sends a freshly built OrderCancelReasonRequest, and on success hands data.getResponseData()
     * to the views unchanged.
     */
    public void fetchCancelReasons() {
        final OrderCancelReasonRequest orderCancelReasonRequest = new OrderCancelReasonRequest();
        configApi
                .fetchOrderCancelReason(orderCancelReasonRequest)
                .enqueue("api/v1/order/reason/cancel",
                        new CallbackX<OrderCancelReasonSchema, HttpError>() {
                            @Override
                            public void onResponse(OrderCancelReasonSchema data) {
                                timber.log.Timber.d("Success: Got the Order Cancel Reasons");
                                notifyCancelReasonsLoaded(data.getResponseData());
                            }

                            @Override
                            public void onFailure(
                                    HttpError httpError, Throwable throwable) {
                                if (httpError != null) {
                                    timber.log.Timber.d("Failure : %s", httpError.responseMessage);
                                    notifyCancelReasonsFailure(httpError.responseMessage);
                                } else {
                                    notifyCancelReasonsFailure(null);
                                }
                            }
                        });
    }

    /**
     * The order number must be numeric or null. buildCancelRequest parses it with Long.parseLong,
     * so an input such as "A123" throws NumberFormatException before any call is enqueued.
     */
    public void cancelOrder(String cancelReason,
                            String orderNumber) {
        OrderCancelRequest orderCancelRequest = buildCancelRequest(cancelReason, orderNumber);
        configApi
                .cancelOrder(orderCancelRequest)
                .enqueue("api/v2/order/cancel", new CallbackX<OrderCancelSchema, HttpError>() {
                    @Override
                    public void onResponse(OrderCancelSchema data) {
                        timber.log.Timber.d("Success: Order canceled");
                        // A response counts as success only when its message equals "success",
                        // ignoring case. A missing body or any other message, such as "failed",
                        // reaches the views as a failure with a null message, the same as a
                        // failure without an HttpError.
                        if (data.getResponseData() != null
                                && data.getResponseData().getMessage() != null
                                && data.getResponseData().getMessage().equalsIgnoreCase("success")) {
                            notifyCancelSuccess(data.getResponseData().getMessage());
                        } else {
                            notifyCancelFailure(null);
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError, Throwable throwable) {
                        if (httpError != null) {
                            timber.log.Timber.d("Failure : %s", httpError.responseMessage);
                            notifyCancelFailure(httpError.responseMessage);
                        } else {
                            notifyCancelFailure(null);
                        }
                    }
                });
    }

    /**
     * On success the views get the server's report of added and discarded items. Every failure,
     * whatever its cause, calls onReorderFailed with no details.
     */
    void reorderCart(String customerId, String storeCode, String orderNumber) {
        ReorderRequest reorderRequest =
                buildReorderRequest(customerId, storeCode, orderNumber);
        configApi
                .reOrder(reorderRequest)
                .enqueue(
                        "api/v1/customer/reorder-cart",
                        new CallbackX<ReorderSchema, HttpError>() {
                            @Override
                            public void onResponse(ReorderSchema data) {
                                notifyReorderSucceeded(data.getItemsAddedDiscarded());
                            }

                            @Override
                            public void onFailure(HttpError httpError, Throwable throwable) {
                                notifyReorderFailed();
                            }
                        });
    }

    /**
     * Each notify method calls the same view method on every item from getItems(), so nothing
     * happens when no view is registered.
     */
    private void notifyCancelReasonsLoaded(final List<OrderCancelationReasonItem> data) {
        for (OrderDetailsView item : getItems()) {
            item.onCancelReasonsLoaded(data);
        }
    }

    private void notifyCancelReasonsFailure(String message) {
        for (OrderDetailsView item : getItems()) {
            item.onCancelReasonsFailed(message);
        }
    }

    private void notifyCancelSuccess(String message) {
        for (OrderDetailsView item : getItems()) {
            item.onCancelSucceeded(message);
        }
    }

    private void notifyCancelFailure(String message) {
        for (OrderDetailsView item : getItems()) {
            item.onCancelFailed(message);
        }
    }

    /**
     * A null order number leaves the request's number unset, and the call is still sent.
     */
    private OrderCancelRequest buildCancelRequest(String cancelReason, String orderNumber) {
        OrderCancelRequest orderCancelRequest = new OrderCancelRequest();
        if (orderNumber != null) {
            orderCancelRequest.setOrderNumber(Long.parseLong(orderNumber));
        }
        orderCancelRequest.setReason(cancelReason);
        return orderCancelRequest;
    }

    /**
     * getResponseData() must be non-null, because every mapper below dereferences it. The delivery
     * times fall back to "" when the slot map lacks a key, so the model never receives null there.
     */
    private OrderDetail toOrderDetail(OrderDetailSchema data) {
        ConcurrentHashMap<String, String> mapData;
        mapData = toDeliverySlotMap(data);
        String expectedStandardDeliveryTime = "";
        String expectedExpressDeliveryTime = "";
        if (mapData != null) {
            expectedStandardDeliveryTime =
                    mapData.get("standard") != null
                            ? mapData.get("standard")
                            : "";
            expectedExpressDeliveryTime =
                    mapData.get("express") != null
                            ? mapData.get("express")
                            : "";
        }

        // totalItems is set twice from the same getTotalItems() value, so the later call leaves
        // the result unchanged.
        return OrderDetail.build()
                .headerDetail(toHeaderDetail(data))
                .deliveryAddress(toAddressDetail(data))
                .totalItems(totalItemsCount(data))
                .orderDetails(toOrderDetails(data))
                .refundDetail(
                        data.getResponseData().getOrderAudit() != null
                                ? toRefundDetail(data.getResponseData().getOrderAudit())
                                : null)
                .expectedStandardDeliveryTime(expectedStandardDeliveryTime)
                .expectedExpressDeliveryTime(expectedExpressDeliveryTime)
                .shipmentType(toShipmentType(data))
                .totalItems(String.valueOf(data.getResponseData().getTotalItems()))
                .isCancelable(data.getResponseData().getCancelable())
                .build();
    }

    // Keeps the delivery slot of the first express item and of the first other item.
    private ConcurrentHashMap<String, String> toDeliverySlotMap(OrderDetailSchema orderDetailSchema) {
        // ConcurrentHashMap rejects null values, which is why a null delivery slot is stored as ""
        // below. Only the first express item sets "express" and only the first other item sets
        // "standard". The loop stops once both keys are set.
        ConcurrentHashMap<String, String> mapData;
        mapData = new ConcurrentHashMap<>();
        List<OrderDetailSchema.ResponseData.Item> orderItems =
                orderDetailSchema.getResponseData().getItems();
        if (orderItems != null) {
            for (OrderDetailSchema.ResponseData.Item item : orderItems) {
                // getShipmentType() must be non-null. Any value other than "express" (ignoring
                // case) counts as standard, for example "Standard" or "slot".
                if (item.getShipmentType()
                        .equalsIgnoreCase("express")
                        && !mapData.containsKey("express")) {
                    mapData.put(
                            "express",
                            item.getDeliverySlot() != null ? item.getDeliverySlot() : "");
                } else if (!item.getShipmentType().equalsIgnoreCase("express")
                        && !mapData.containsKey("standard")) {
                    mapData.put(
                            "standard",
                            item.getDeliverySlot() != null ? item.getDeliverySlot() : "");
                } else if (mapData.containsKey("express") && mapData.containsKey("standard")) {
                    break;
                }
            }
        }
        return mapData;
    }

    private OrderDetails toOrderDetails(OrderDetailSchema data) {

        // The payment type is used when the partial payment list is null or empty; otherwise the
        // partial modes are joined. A null invoicePdf or totalItemsAmount becomes "".
        return OrderDetails.builder()
                .orderDate(data.getResponseData().getOrderDate())
                .orderStatus(data.getResponseData().getOrderStatus())
                .orderId(data.getResponseData().getOrderNumber())
                .totalBill(data.getResponseData().getTotalAmount())
                .totalSaving(data.getResponseData().getTotalDiscount())
                .totalItem(String.valueOf(data.getResponseData().getTotalItems()))
                .paymentMode(
                        CollectionUtils.isEmpty(data.getResponseData().getPartialPayment())
                                ? data.getResponseData().getPaymentType()
                                : toPaymentMode(data.getResponseData()))
                .orderTimelineModelList(toTimelineModels(data.getResponseData().getOrderTimeline()))
                .discount(data.getResponseData().getDiscount())
                .loyaltyDiscount(data.getResponseData().getLoyaltyDiscountAmount())
                .shippingCharges(data.getResponseData().getTotalShipmentCharges())
                .invoiceDownload(data.getResponseData().getInvoicePdf()!= null? data.getResponseData().getInvoicePdf() : "")
                .totalItemsAmount(data.getResponseData().getTotalItemsAmount()!= null ? data.getResponseData().getTotalItemsAmount():"")
                .eligibleToMerge(data.getResponseData().eligibleToMerge())
                .build();
    }

    /**
     * Joins the partial payment modes with " + ": Card then Wallet gives "Card + Wallet". Joining
     * only begins once paymentMode is non-empty, so an empty or null first mode is replaced by the
     * next one rather than leaving a leading " + ". The payment type is used only when the list is
     * null, and toOrderDetails calls this method only for a non-empty list.
     */
    private String toPaymentMode(OrderDetailSchema.ResponseData responseData) {
        String paymentMode = "";
        if (responseData.getPartialPayment() != null) {
            for (int index = 0; index < responseData.getPartialPayment().size(); index++) {
                if (TextUtils.isEmpty(paymentMode)) {
                    paymentMode =
                            responseData
                                    .getPartialPayment()
                                    .get(index)
                                    .getPaymentMode();
                } else {
                    paymentMode =
                            String.format(
                                    "%s + %s",
                                    paymentMode,
                                    responseData
                                            .getPartialPayment()
                                            .get(index)
                                            .getPaymentMode());
                }
            }
        } else {
            paymentMode = responseData.getPaymentType();
        }
        return paymentMode;
    }

    /**
     * AppUtils.formatAddress formats the shipping address, while the store address is copied as
     * the server sent it.
     */
    private AddressDetail toAddressDetail(OrderDetailSchema data) {
        OrderDetailSchema.ResponseData res = data.getResponseData();
        OrderDetailSchema.ResponseData.ShippingAddress shippingAddress = res.getShippingAddress();

        return AddressDetail.builder()
                .shipmentAddress(AppUtils.formatAddress(shippingAddress))
                .storeAddress(res.getDeliveryStore())
                .build();
    }

    /**
     * orderTimelines must be non-null; each entry is copied field by field, keeping the list
     * order.
     */
    private List<OrderTimelineModel> toTimelineModels(List<OrderTimeline> orderTimelines) {
        List<OrderTimelineModel> orderTimelineModels = new ArrayList<>();
        for (OrderTimeline orderTimeline : orderTimelines) {
            orderTimelineModels.add(
                    OrderTimelineModel.builder()
                            .sku(orderTimeline.getSku())
                            .count(orderTimeline.getCount())
                            .shipmentType(orderTimeline.getShipmentType())
                            .date(orderTimeline.getDate())
                            .time(orderTimeline.getTime())
                            .status(orderTimeline.getStatus())
                            .build());
        }
        return orderTimelineModels;
    }

    /**
     * Turns the server's total into text, e.g. 3 becomes "3".
     */
    private String totalItemsCount(OrderDetailSchema data) {
        return String.valueOf(data.getResponseData().getTotalItems());
    }

    /**
     * Items are split the same way as in toDeliverySlotMap: "express" (ignoring case) goes to the
     * express list, and everything else goes to standard. Here the item list must be non-null,
     * whereas toDeliverySlotMap accepts null.
     */
    private CartShipmentType toShipmentType(OrderDetailSchema orderDetailSchema) {
        List<OrderDetailSchema.ResponseData.Item> orderItems =
                orderDetailSchema.getResponseData().getItems();
        List<CartItem> expressOrderItems = new ArrayList<>();
        List<CartItem> standardorderItems = new ArrayList<>();
        for (OrderDetailSchema.ResponseData.Item item : orderItems) {
            // deliveryTypeId stays 0 when the shipping id is null or empty; otherwise the id must
            // be an integer string, or parseInt throws. OrderAnalyticsTracker reads this value and
            // treats 2 as home delivery.
            int deliveryTypeId = 0;
            if (item != null && item.getShippingId() != null && !item.getShippingId().isEmpty()) {
                deliveryTypeId = Integer.parseInt(item.getShippingId());
            }
            // Quantities come from text: "2.5" gives quantity 2 after the int cast and
            // quantityInFloat 2.5, and the same float fills availableInventory. getQty and
            // getModifiedQty must be numeric strings, or Float.parseFloat throws. Total price also
            // fills totalMemberPrice and bestPrice.
            CartItem cartItem =
                    CartItem.builder()
                            .name(item.getName())
                            .brandName(item.getBrandName())
                            .image(item.getImage())
                            .packSize(item.getPackSize())
                            .quantity((int) Float.parseFloat(item.getQty()))
                            .quantityInFloat(Float.parseFloat(item.getQty()))
                            .totalPrice(item.getTotalPrice())
                            .totalMemberPrice(item.getTotalPrice())
                            .sku(item.getSku())
                            .promotions(item.getPromotion())
                            .availableInventory(Float.parseFloat(item.getQty()))
                            .bestPrice(item.getTotalPrice())
                            .modifiedQuantity(Float.parseFloat(item.getModifiedQty()))
                            .deliveryTypeId(deliveryTypeId)
                            .storeCode(item.getStoreCode())
                            .statusId(item.getStatusId())
                            .build();
            if (item.getShipmentType().equalsIgnoreCase("express")) {
                expressOrderItems.add(cartItem);
            } else {
                standardorderItems.add(cartItem);
            }
        }
        return CartShipmentType.builder()
                .express(expressOrderItems)
                .standard(standardorderItems)
                .build();
    }

    /**
     * toOrderDetail runs inside the loop, so the full conversion repeats for each registered view.
     */
    private void notifyOrderDetailsLoaded(OrderDetailSchema data) {
        for (OrderDetailsView item : getItems()) {
            item.onOrderDetailsLoaded(toOrderDetail(data));
        }
    }

    private ReorderRequest buildReorderRequest(
            String customerId, String storeCode, String orderNumber) {
        return new ReorderRequest(customerId, storeCode, orderNumber);
    }

    /**
     * Only the header date goes through AppUtils.formatDateTime; OrderDetails keeps the raw order
     * date.
     */
    private HeaderDetail toHeaderDetail(OrderDetailSchema data) {
        return HeaderDetail.builder()
                .orderAmount(data.getResponseData().getTotalAmount())
                .orderDate(AppUtils.formatDateTime(data.getResponseData().getOrderDate()))
                .orderStatus(data.getResponseData().getOrderStatus())
                .build();
    }

    private void notifyOrderDetailsFailure(String message) {
        for (OrderDetailsView item : getItems()) {
            item.onOrderDetailsFailed(message);
        }
    }

    private void notifyReorderFailed() {
        for (OrderDetailsView item : getItems()) {
            item.onReorderFailed();
        }
    }

    private void notifyReorderSucceeded(ItemsAddedDiscarded itemsAddedDiscarded) {
        for (OrderDetailsView item : getItems()) {
            item.onReorderSucceeded(itemsAddedDiscarded);
        }
    }

    /**
     * getRefundStatusList() must be non-null, because toRefundItems iterates it directly.
     */
    private RefundDetail toRefundDetail(OrderDetailSchema.ResponseData.OrderAudit orderAudit) {

        return RefundDetail.builder()
                .originalGrandTotal(orderAudit.getOriginalGrandTotal())
                .totalRefundDue(orderAudit.getTotalRefundDue())
                .totalRefundInitiated(orderAudit.getTotalRefundInitiated())
                .totalRefundPending(orderAudit.getTotalRefundPending())
                .refundStatusList(toRefundItems(orderAudit.getRefundStatusList()))
                .build();
    }

    /**
     * A null ARN becomes "", so views can show it without a null check; the other fields are
     * copied as they are.
     */
    private List<RefundItemModel> toRefundItems(
            List<OrderDetailSchema.ResponseData.RefundStatus> refundStatusList) {
        List<RefundItemModel> refundItemModels = new ArrayList<>();
        for (OrderDetailSchema.ResponseData.RefundStatus refundStatus : refundStatusList) {
            refundItemModels.add(
                    RefundItemModel.builder()
                            .modeOfRefund(refundStatus.getModeOfRefund())
                            .refundExpectedBy(refundStatus.getRefundExpectedBy())
                            .refundInitiatedDate(refundStatus.getRefundInitiatedDate())
                            .amount(refundStatus.getAmount())
                            .arn(refundStatus.getArn() != null ? refundStatus.getArn() : "")
                            .build());
        }
        return refundItemModels;
    }

    /**
     * Implemented by a screen to hear every outcome. Each action has one success method and one
     * failure method, and failure messages may be null.
     */
    public interface OrderDetailsView {
        void onCancelSucceeded(String message);

        void onOrderDetailsLoaded(OrderDetail orderDetails);

        void onCancelReasonsLoaded(List<OrderCancelationReasonItem> data);

        void onCancelFailed(String message);

        void onCancelReasonsFailed(String message);

        void onOrderDetailsFailed(String message);

        void onReorderSucceeded(ItemsAddedDiscarded itemsAddedDiscarded);

        void onReorderFailed();
    }
}
