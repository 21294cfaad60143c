/*
 * Turns order data into Android Bundle parameters and logs them as named events through
 * AnalyticsLogger. Every bundle starts with the preferred store's code and name from
 * UserRepository and a fixed channel value. Click events add only the order id, while the full
 * order bundle adds status, date, payment, totals and per-product fields. buildOrderDetailBundle
 * hands the shipment groups to addOrderTypeFields, which sets the order type from each group's
 * first item and calls addProductFields to pipe-join item attributes.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.analytics.AnalyticsLogger;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class OrderAnalyticsTracker {
    private final AnalyticsLogger analytics;
    private final UserRepository userRepository;

    public OrderAnalyticsTracker(AnalyticsLogger analyticsLogger, UserRepository userRepository) {
        this.analytics = analyticsLogger;
        this.userRepository = userRepository;
    }

    /**
     * Logs the full order bundle as "order_confirmation"; a null order still logs the store and
     * channel fields.
     */
    public void trackOrderConfirmation(OrderDetail orderDetails) {
        analytics.logEvent(
                "order_confirmation", buildOrderDetailBundle(orderDetails));
    }

    /**
     * Logs the same bundle as the confirmation event, under "order_summary".
     */
    public void trackOrderSummary(OrderDetail orderDetails) {
        analytics.logEvent(
                "order_summary", buildOrderDetailBundle(orderDetails));
    }

    /**
     * Forwards the screen name as an event with no parameter bundle.
     */
    public void trackScreen(String screenName) {
        analytics.logSimpleEvent(screenName);
    }

    /**
     * Both click events carry the same four fields: store code, store name, order id and channel.
     */
    void trackNeedHelpClicked(String orderId) {
        analytics.logEvent("order_summary_need_help_clicked", buildOrderHelpBundle(orderId));
    }

    void trackCancelClicked(String orderId) {
        analytics.logEvent("order_summary_cancel_clicked", buildOrderIdBundle(orderId));
    }

    /**
     * Requires a preferred store, because getPreferredStore() is dereferenced directly; the order
     * id is stored as given, null included.
     */
    private Bundle buildOrderIdBundle(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString(
                "store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("order_id", orderId);
        bundle.putString("channel", "Android App");
        return bundle;
    }

    private Bundle buildOrderHelpBundle(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString(
                "store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("order_id", orderId);
        bundle.putString("channel", "Android App");
        return bundle;
    }

    /**
     * The store fields are written first so they are present even when orderDetail is null. With a
     * non-null order, headerDetail(), orderDetails() and shipmentType() must all be non-null too.
     */
    private Bundle buildOrderDetailBundle(OrderDetail orderDetail) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString(
                "store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("channel", "Android App");
        if (orderDetail != null) {
            bundle.putString(
                    "Order Status",
                    orderDetail.headerDetail().orderStatus());
            bundle.putString(
                    "Order Number", orderDetail.orderDetails().orderId());
            bundle.putString(
                    "Order Date", orderDetail.headerDetail().orderDate());
            bundle.putString(
                    "Payment Type",
                    orderDetail.orderDetails().paymentMode());
            // shipmentType must be non-null, because addOrderTypeFields reads its lists directly.
            addOrderTypeFields(bundle, orderDetail.shipmentType());
            // Counts line items, not units: 2 express items plus 3 standard items log "5". Unit
            // totals go to "Cart Quantity Count" below.
            bundle.putString(
                    "Cart Item Count",
                    countCartItems(orderDetail.shipmentType()));
            // totalItems holds the server's total item count, set by the presenter's
            // toOrderDetail.
            bundle.putString(
                    "Cart Quantity Count", orderDetail.totalItems());
            bundle.putString(
                    "Final Cart price",
                    orderDetail.orderDetails().totalBill());
            bundle.putString(
                    "Total Amount", orderDetail.orderDetails().totalBill());
            // The double stored under "Final Cart price" replaces the string stored above under
            // the same key. All commas are removed, so "1,234.50" is logged as 1234.5.
            if (!TextUtils.isEmpty(orderDetail.orderDetails().totalBill())) {
                bundle.putDouble(
                        "Final Cart price",
                        Double.parseDouble(
                                orderDetail
                                        .orderDetails()
                                        .totalBill()
                                        .replace(",", "")));
            }
            bundle.putString(
                    "Total Savings",
                    String.valueOf(orderDetail.orderDetails().totalSaving()));
        }
        return bundle;
    }

    /**
     * Standard is handled before express, so when both groups have items the express values
     * overwrite "Order Type" and every product field. An order with 1 standard item and 2 express
     * items logs only the 2 express products.
     */
    private void addOrderTypeFields(Bundle bundle, CartShipmentType cartShipmentType) {
        if (!CollectionUtils.isEmpty(cartShipmentType.standard())) {
            // Only the first item's deliveryTypeId decides the type. A value of 2 gives "Home
            // Delivery", and any other value, including the 0 the presenter sets when an item has
            // no shipping id, gives "Pick-up From Store".
            if (cartShipmentType.standard().get(0).deliveryTypeId()
                    == 2) {
                bundle.putString(
                        "Order Type",
                        "Home Delivery");
            } else {
                bundle.putString(
                        "Order Type",
                        "Pick-up From Store");
            }
            addProductFields(bundle, cartShipmentType.standard());
        }
        if (!CollectionUtils.isEmpty(cartShipmentType.express())) {
            if (cartShipmentType.express().get(0).deliveryTypeId()
                    == 2) {
                bundle.putString(
                        "Order Type",
                        "Home Delivery");
            } else {
                bundle.putString(
                        "Order Type",
                        "Pick-up From Store");
            }
            addProductFields(bundle, cartShipmentType.express());
        }
    }

    /**
     * Each attribute gets " |" after every item, and then the last character is cut, so names Milk
     * and Eggs give "Milk |Eggs " with the trailing space kept. Callers pass only non-empty lists;
     * an empty one would make substring(0, -1) throw.
     */
    private void addProductFields(Bundle bundle, List<CartItem> cartItem) {
        StringBuilder productName = new StringBuilder();
        StringBuilder sellingPrice = new StringBuilder();
        StringBuilder totalPrice = new StringBuilder();
        StringBuilder brandName = new StringBuilder();
        StringBuilder sku = new StringBuilder();
        StringBuilder qty = new StringBuilder();

        for (CartItem item : cartItem) {
            productName.append(String.format("%s |", item.name()));
            // The presenter sets bestPrice equal to totalPrice for these items, so "Selling Price"
            // and "price" carry the same values.
            sellingPrice.append(String.format("%s |", item.bestPrice()));
            totalPrice.append(String.format("%s |", item.totalPrice()));
            brandName.append(String.format("%s |", item.brandName()));
            sku.append(String.format("%s |", item.sku()));
            qty.append(String.format("%s |", item.quantity()));
        }
        bundle.putString(
                "Product Name",
                productName.substring(0, productName.length() - 1));
        bundle.putString(
                "Selling Price",
                sellingPrice.substring(0, sellingPrice.length() - 1));
        bundle.putString(
                "price",
                totalPrice.substring(0, totalPrice.length() - 1));
        bundle.putString(
                "Brand Name",
                brandName.substring(0, brandName.length() - 1));
        bundle.putString("sku", sku.substring(0, sku.length() - 1));
        bundle.putString("Quantity", qty.substring(0, qty.length() - 1));
    }

    /**
     * Null or empty groups add nothing, so an order without items logs "0".
     */
    private String countCartItems(CartShipmentType cartShipmentType) {
        int count = 0;
        if (!CollectionUtils.isEmpty(cartShipmentType.express())) {
            count += cartShipmentType.express().size();
        }
        if (!CollectionUtils.isEmpty(cartShipmentType.standard())) {
            count += cartShipmentType.standard().size();
        }
        return String.valueOf(count);
    }
}
