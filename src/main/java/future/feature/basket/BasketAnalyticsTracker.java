/*
 * Builds Android Bundle payloads describing basket, cart, coupon and product interactions and
 * hands them to an EventLogger under fixed event names. Each public track method picks a builder.
 * Cart-level events go through buildConversationCartBundle, which adds shipment and per-item
 * details, while buildCartBundle carries the Cart parcelable itself for logBundle. Most payloads
 * start from createBaseBundle, so they share the channel and store_code keys, with store_code
 * taken from the constructor. Prices arrive as strings and pass through parsePrice, and positions
 * pass through Integer.parseInt, so these inputs must be numeric text.
 */
package future.feature.basket;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.EventLogger;
import future.feature.basket.network.model.ProductInfo;
import future.feature.basket.network.model.SimplesItem;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.utils.Constants;

import java.util.List;

public class BasketAnalyticsTracker {
    /**
     * Receives every event; each track method ends in one or two calls on it.
     */
    private final EventLogger analyticsTracker;
    /**
     * Written into every bundle that createBaseBundle makes.
     */
    private final String storeCode;

    public BasketAnalyticsTracker(EventLogger analyticsTracker, String storeCode) {
        this.storeCode = storeCode;
        this.analyticsTracker = analyticsTracker;
    }

    public void trackCheckoutPopup(String deliveryType) {
        // Uses a plain Bundle, so this event carries delivery_type only, without channel or
        // store_code.
        analyticsTracker.logEvent("proceed_to_checkout_popup", addDeliveryType(new Bundle(), deliveryType));
    }

    public void trackProceedToCheckout(Cart cart, String conversationId) {
        // Each checkout produces two records: the named event with item details, then a raw bundle
        // holding the Cart parcelable tagged proceedToCheckout.
        analyticsTracker.logEvent("proceed_to_checkout", buildConversationCartBundle(cart, conversationId));
        analyticsTracker.logBundle(buildCartBundle(cart, "proceedToCheckout"));
    }

    public void trackCartEvent(String eventName, Cart cart) {
        // The empty conversation id is still written, so the conversation_id key is present in
        // this payload even for a null cart.
        Bundle conversationCartBundle = buildConversationCartBundle(cart, "");
        analyticsTracker.logEvent(eventName, conversationCartBundle);
    }

    public void trackCouponFailure(String eventName, String status, String message, Cart cart) {
        // A null message becomes a fixed marker so the reason key never holds null; the same
        // method also logs coupon_removed successes with an empty reason.
        if (message == null) {
            message = "coupon_fail_response_null";
        }

        Bundle conversationCartBundle = buildConversationCartBundle(cart, "");
        addStatusAndReason(conversationCartBundle, status, message);
        analyticsTracker.logEvent(eventName, conversationCartBundle);
    }

    public void trackAddItemsOrder(Cart cart, String action) {
        Bundle bundle = buildConversationCartBundle(cart, "");
        // orderId is added only when the cart is modifying an existing order; orderMergeAction is
        // written either way, even when cart is null.
        if (cart != null && cart.modifiedOrder() != null) {
            bundle.putInt("orderId", cart.modifiedOrder().orderId());
        }
        bundle.putString("orderMergeAction", action);

        analyticsTracker.logEvent("add_items_order_clicked", bundle);
    }

    public void trackProductItemEvent(
            String event, CartItem item, String pageSelection, String position, String conversationId) {
        analyticsTracker.logEvent(event, buildItemBundle(item, pageSelection, position, conversationId));
    }

    public void trackProductDetailEvent(
            String event,
            String productName,
            String packSize,
            String price,
            String memberPrice,
            String pageSelection,
            String position,
            String searchTerm,
            String searchType,
            String filtered,
            String categoryL2,
            String categoryL3,
            String categoryL1,
            String sku,
            String brand) {
        analyticsTracker.logEvent(
                event,
                buildProductBundle(
                        productName,
                        packSize,
                        price,
                        memberPrice,
                        pageSelection,
                        position,
                        searchTerm,
                        searchType,
                        filtered,
                        categoryL2,
                        categoryL3,
                        categoryL1,
                        sku,
                        brand));
    }

    public void trackPageSelection(String event, String pageSelection) {
        Bundle bundle = new Bundle();
        bundle.putString("page_selection", pageSelection);
        analyticsTracker.logEvent(event, bundle);
    }

    public void trackDidYouForget(String event, String position, SimplesItem simplesItem, ProductInfo prProductInfo) {
        Bundle bundle = createBaseBundle();
        bundle.putString("page_selection", "Did you forget");
        // position must be decimal integer text; anything else makes Integer.parseInt throw
        // NumberFormatException before anything is logged.
        bundle.putInt("position", Integer.parseInt(position));
        // The name comes from the ProductInfo, while pack size and both prices come from the
        // SimplesItem, whose nearest price is reported as Member Price.
        bundle.putString("Product Name", prProductInfo.getName());
        bundle.putString("Pack Size", simplesItem.getPackSize());
        bundle.putDouble("price", parsePrice(simplesItem.getPrice()));
        bundle.putDouble("Member Price", parsePrice(simplesItem.getNearestPrice()));
        // Fixed NA values keep the key set aligned with trackProductDetailEvent, which fills these
        // keys from the search context.
        bundle.putString("search_term", "NA");
        bundle.putString("search_type", "NA");
        bundle.putString("filtered", "NA");
        analyticsTracker.logEvent(event, bundle);
    }

    public void trackViewCart(Cart cart) {
        // Unlike the other cart events, nothing at all is logged without a cart.
        if (cart != null) {
            analyticsTracker.logEvent("my_basket", buildConversationCartBundle(cart, ""));
            analyticsTracker.logBundle(buildCartBundle(cart, "viewCart"));
        }
    }

    public void trackProductSelected(SimplesItem simplesItem, ProductInfo prProductInfo, String locationName) {
        // Carries only the two parcelables, with no base keys, and is logged with the caller's
        // location name as its tag.
        Bundle bundle = new Bundle();
        bundle.putParcelable("simplesItem", simplesItem);
        bundle.putParcelable("productInfo", prProductInfo);
        analyticsTracker.logBundleWithTag(bundle, locationName);
    }

    private Bundle buildCartBundle(Cart cart, String event) {
        Bundle bundle = createBaseBundle();
        if (cart != null) {
            bundle.putParcelable("cart", cart);
            bundle.putString("event", event);
            // Item count is the number of cart lines, and quantity count sums their quantities:
            // standard lines with quantities 3 and 1 plus one express line of 2 give 3 and 6.
            int cartItemCount = cart.cartShipmentType().standard().size()
                    + cart.cartShipmentType().express().size();
            bundle.putInt("Cart Item Count", cartItemCount);
            int cartQuantityCount = countQuantity(cart.cartShipmentType().express())
                    + countQuantity(cart.cartShipmentType().standard());
            bundle.putInt("Cart Quantity Count", cartQuantityCount);
            bundle.putDouble("Total Cart Price", parsePrice(cart.totalCartPrice()));
            bundle.putDouble("Final Cart Price", parsePrice(cart.finalCartPrice()));
            // Savings appear only when a discount string is present, and the membership discount
            // is added to it, so "1,000" and "50" give 1050.0. An empty membership discount counts
            // as zero.
            if (!TextUtils.isEmpty(cart.discountAmount())) {
                bundle.putDouble(
                        "Total Savings",
                        parsePrice(cart.discountAmount()) + parsePrice(cart.memberShipDiscount()));
            }
        }
        return bundle;
    }

    private Bundle buildConversationCartBundle(Cart cart, String convId) {
        Bundle bundle = createBaseBundle();
        // Written before the null check, so even a null cart yields channel, store_code and
        // conversation_id.
        bundle.putString("conversation_id", convId);
        if (cart != null) {
            // Shipment and per-item keys come first; the count and price keys that follow match
            // buildCartBundle, which adds the Cart parcelable instead.
            addShipmentTypes(bundle, cart);
            int cartItemCount = cart.cartShipmentType().standard().size()
                    + cart.cartShipmentType().express().size();
            bundle.putInt("Cart Item Count", cartItemCount);
            int cartQuantityCount = countQuantity(cart.cartShipmentType().express())
                    + countQuantity(cart.cartShipmentType().standard());
            bundle.putInt("Cart Quantity Count", cartQuantityCount);
            bundle.putDouble("Total Cart Price", parsePrice(cart.totalCartPrice()));
            bundle.putDouble("Final Cart Price", parsePrice(cart.finalCartPrice()));
            if (!TextUtils.isEmpty(cart.discountAmount())) {
                bundle.putDouble(
                        "Total Savings",
                        parsePrice(cart.discountAmount()) + parsePrice(cart.memberShipDiscount()));
            }
        }
        return bundle;
    }

    private void addShipmentTypes(Bundle bundle, Cart cart) {
        // Both lists write the same keys, so when both are non-empty the Express values replace
        // the Standard ones and Shipment Type ends as Express.
        if (cart.cartShipmentType().standard() != null
                && cart.cartShipmentType().standard().size() > 0) {
            bundle.putString("Shipment Type", "Standard");
            addCartItemDetails(bundle, cart.cartShipmentType().standard());
        }
        if (cart.cartShipmentType().express() != null
                && cart.cartShipmentType().express().size() > 0) {
            bundle.putString("Shipment Type", "Express");
            addCartItemDetails(bundle, cart.cartShipmentType().express());
        }
    }

    /**
     * Only called with a non-empty list; an empty one would make each length() - 1 negative and
     * substring would throw.
     */
    private void addCartItemDetails(Bundle bundle, List<CartItem> cartItems) {
        StringBuilder productNames = new StringBuilder();
        StringBuilder totalMemberPrices = new StringBuilder();
        StringBuilder totalPrices = new StringBuilder();
        StringBuilder brands = new StringBuilder();
        StringBuilder skus = new StringBuilder();
        StringBuilder productImageUrls = new StringBuilder();

        for (CartItem cartItem : cartItems) {
            // Each entry is followed by " |" and only the final | is trimmed below, so items Milk
            // and Eggs give "Milk |Eggs ".
            productNames.append(String.format("%s |", cartItem.name()));
            totalMemberPrices.append(String.format("%s |", cartItem.totalMemberPrice()));
            totalPrices.append(String.format("%s |", cartItem.totalPrice()));
            brands.append(String.format("%s |", cartItem.brandName()));
            skus.append(String.format("%s |", cartItem.sku()));
            productImageUrls.append(String.format("%s |", cartItem.image()));
        }

        bundle.putString("Product Name", productNames.substring(0, productNames.length() - 1));
        bundle.putString("Total Member Price", totalMemberPrices.substring(0, totalMemberPrices.length() - 1));
        bundle.putString("Total Price", totalPrices.substring(0, totalPrices.length() - 1));
        bundle.putString("Brand", brands.substring(0, brands.length() - 1));
        bundle.putString("sku", skus.substring(0, skus.length() - 1));
        bundle.putString("Product Image Url", productImageUrls.substring(0, productImageUrls.length() - 1));
    }

    private Bundle buildItemBundle(CartItem item, String screenName, String position, String convId) {
        Bundle bundle = createBaseBundle();
        // A null item leaves only the base keys; page_selection and conversation_id are skipped
        // too.
        if (item != null) {
            bundle.putString("page_selection", screenName);
            bundle.putString("conversation_id", convId);
            bundle = addItemDetails(item, bundle, position);
        }

        return bundle;
    }

    private Bundle buildProductBundle(
            String productName,
            String packSize,
            String price,
            String memberPrice,
            String pageSelection,
            String position,
            String searchTerm,
            String searchType,
            String filtered,
            String categoryL2,
            String categoryL3,
            String categoryL1,
            String sku,
            String brand) {
        Bundle bundle = this.createBaseBundle();
        bundle.putString("Product Name", productName);
        bundle.putString("sku", sku);
        bundle.putString("Pack Size", packSize);
        bundle.putDouble("price", parsePrice(price));
        bundle.putDouble("Member Price", parsePrice(memberPrice));
        bundle.putInt("position", Integer.parseInt(position));
        bundle.putString("page_selection", pageSelection);
        bundle.putString("search_term", searchTerm);
        bundle.putString("search_type", searchType);
        bundle.putString("filtered", filtered);
        bundle.putString("Brand", brand);

        // Empty or null categories are left out rather than written as empty values.
        if (!TextUtils.isEmpty(categoryL1)) bundle.putString("category_l1", categoryL1);
        if (!TextUtils.isEmpty(categoryL2)) bundle.putString("category_l2", categoryL2);
        if (!TextUtils.isEmpty(categoryL3)) bundle.putString("category_l3", categoryL3);

        return bundle;
    }

    private Bundle addItemDetails(CartItem item, Bundle bundle, String position) {
        if (item != null) {
            bundle.putString("Product Name", item.name());
            // The line total rather than a unit price is reported as price, and bestPrice is
            // reported as Member Price.
            bundle.putDouble("price", parsePrice(item.totalPrice()));
            bundle.putInt("position", Integer.parseInt(position));
            bundle.putDouble("Member Price", parsePrice(item.bestPrice()));
        }

        return bundle;
    }

    private Bundle addStatusAndReason(Bundle bundle, String status, String message) {
        bundle.putString("status", status);
        bundle.putString("reason", message);

        return bundle;
    }

    // Prices may contain thousands separators, which are stripped before parsing.
    private Double parsePrice(String price) {
        // Empty input maps to Constants.ZERO_AMOUNT. Example: "1,299.50" parses to 1299.5. A
        // null price throws NullPointerException.
        return price.isEmpty() ? Constants.ZERO_AMOUNT.doubleValue() : Double.parseDouble(price.replace(",", ""));
    }

    private Bundle addDeliveryType(Bundle bundle, String deliveryType) {
        // Returns the bundle it was given, so the call can be nested as an argument.
        bundle.putString("delivery_type", deliveryType);

        return bundle;
    }

    private int countQuantity(List<CartItem> cartItems) {
        int count = 0;
        // Adds up quantity over every line; a null list would throw here.
        for (CartItem cartItem : cartItems) count += cartItem.quantity();
        return count;
    }

    private Bundle createBaseBundle() {
        Bundle bundle = new Bundle();
        // The fixed channel label shared by every bundle built here.
        bundle.putString("channel", "Android App");
        bundle.putString("store_code", storeCode);
        return bundle;
    }
}
