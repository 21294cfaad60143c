/*
 * Turns cart, product and order data into Branch commerce events and logs them against the
 * application context taken at construction. Add-to-cart and wishlist events wrap one
 * ProductItemData into a single content item via buildProductEvent and buildProduct. Cart views
 * and purchases expand every express and standard cart line into content items through
 * buildShipmentItems and buildCartItem. Prices arrive as strings and pass through parsePrice
 * before they are set. trackProductAction is the Bundle-driven entry that assembles a
 * ProductItemData and routes it to the wishlist or add-to-cart event.
 */
package future.core.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import future.FutureApp;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.basket.network.model.ProductInfo;
import future.feature.basket.network.model.SimplesItem;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class CommerceTracker {
    private final Context appContext;

    public CommerceTracker() {
        appContext = FutureApp.getInstance();
    }

    private BranchUniversalObject buildProductEvent(ProductItemData itemData) {
        BranchUniversalObject productEvent = new BranchUniversalObject();
        productEvent.setContentMetadata(buildProduct(itemData));
        return productEvent;
    }

    /**
     * Maps the product's already defaulted getters onto Branch metadata priced in INR. The
     * condition is always EXCELLENT, and the category is the pipe-joined string from
     * getCategories.
     */
    private ContentMetadata buildProduct(ProductItemData itemData) {
        ContentMetadata product = new ContentMetadata();
        product.setPrice(itemData.getPrice(), CurrencyType.INR);
        product.setProductBrand(itemData.getBrand());
        product.setProductName(itemData.getName());
        product.setProductCondition(ContentMetadata.CONDITION.EXCELLENT);
        product.setProductVariant(itemData.getPackSize());
        product.setSku(itemData.getSku());
        product.addImageCaptions(new String[]{itemData.getImage()});
        product.addCustomMetadata("category", itemData.getCategories());
        product.setContentSchema(BranchContentSchema.COMMERCE_PRODUCT);
        return product;
    }

    /**
     * The store name becomes the affiliation and the store code goes in a custom "store" property,
     * both read from the repository's preferred store.
     */
    public void trackAddToCart(ProductItemData itemData, UserRepository userRepository) {
        BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART);
        event.setAffiliation(userRepository.getPreferredStore().getStoreName());
        event.setDescription("Customer added item to cart");
        event.addCustomDataProperty("store", userRepository.getPreferredStore().getStoreCode());
        event.addContentItems(new BranchUniversalObject[]{buildProductEvent(itemData)});
        event.logEvent(appContext);
    }

    /**
     * Revenue and shipping are parsed from the order's string totals, so a comma-grouped amount
     * like "2,450" records as 2450.0. The content items list every express line, then every
     * standard line of the order.
     */
    public void trackPurchase(OrderDetail orderDetail) {
        BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE);
        event.addCustomDataProperty("store", orderDetail.deliveryAddress().storeAddress());
        event.setRevenue(parsePrice(orderDetail.orderDetails().totalBill()));
        event.setTransactionID(orderDetail.orderDetails().orderId());
        event.setShipping(parsePrice(orderDetail.orderDetails().shippingCharges()));
        event.setCurrency(CurrencyType.INR);
        event.setDescription("Order Place Successfully");
        event.addContentItems(buildShipmentItems(orderDetail.shipmentType()));
        event.addCustomDataProperty("Address", orderDetail.deliveryAddress().shipmentAddress());
        event.logEvent(appContext);
    }

    public void trackAddToWishlist(ProductItemData product, UserRepository userRepository) {
        BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST);
        event.setAffiliation(userRepository.getPreferredStore().getStoreName());
        event.addContentItems(new BranchUniversalObject[]{buildProductEvent(product)});
        event.addCustomDataProperty("store", userRepository.getPreferredStore().getStoreCode());
        event.logEvent(appContext);
    }

    /**
     * Express items are added before standard items, each in list order. A null or empty list
     * contributes nothing, so an order with no lines yields an empty list.
     */
    private List<BranchUniversalObject> buildShipmentItems(CartShipmentType cartShipmentType) {
        List<BranchUniversalObject> productEvents = new ArrayList<>();
        int i = 0;
        if (cartShipmentType.express() != null && !cartShipmentType.express().isEmpty()) {
            for (int j = 0; j < cartShipmentType.express().size(); j++) {
                productEvents.add(buildCartItem(cartShipmentType.express().get(j)));
            }
        }
        if (cartShipmentType.standard() != null && !cartShipmentType.standard().isEmpty()) {
            while (i < cartShipmentType.standard().size()) {
                productEvents.add(buildCartItem(cartShipmentType.standard().get(i)));
                i++;
            }
        }
        return productEvents;
    }

    private BranchUniversalObject buildCartItem(CartItem cartItem) {
        ContentMetadata product = new ContentMetadata();
        product.setProductBrand(cartItem.brandName());
        product.addImageCaptions(new String[]{cartItem.image()});
        product.setProductVariant(cartItem.packSize());
        // The quantity is turned into a Double by way of its string form before it is set on the
        // metadata.
        product.setQuantity(Double.valueOf(Double.parseDouble(String.valueOf(cartItem.quantity()))));
        product.setProductName(cartItem.name());
        // bestPrice is the price recorded for the line; a null or empty value records 0.0.
        product.setPrice(parsePrice(cartItem.bestPrice()), CurrencyType.INR);
        product.setSku(cartItem.sku());
        BranchUniversalObject productEvent = new BranchUniversalObject();
        productEvent.setContentMetadata(product);
        return productEvent;
    }

    public void trackCartView(Bundle arg) {
        String action = "Customer View Cart";
        BRANCH_STANDARD_EVENT eventAction = BRANCH_STANDARD_EVENT.VIEW_CART;
        // Only an "event" value of proceedToCheckout, in any letter case, switches to
        // INITIATE_PURCHASE with the payment description. A missing key returns null, which fails
        // the comparison and keeps the cart-view defaults.
        if ("proceedToCheckout".equalsIgnoreCase(arg.getString("event"))) {
            action = "Customer initiating payment";
            eventAction = BRANCH_STANDARD_EVENT.INITIATE_PURCHASE;
        }
        // The cart parcelable must be present, since every property below dereferences it.
        Cart cart = arg.getParcelable("cart");

        BranchEvent event = new BranchEvent(eventAction);
        event.setCoupon(couponCodeOf(cart));
        event.addCustomDataProperty("store", cart.storeCode());
        event.setCurrency(CurrencyType.INR);
        event.setShipping(parsePrice(cart.shipmentCharges()));
        event.setRevenue(parsePrice(cart.finalCartPrice()));
        event.setDescription(action);
        event.addContentItems(buildShipmentItems(cart.cartShipmentType()));
        // Unlike buildShipmentItems, the item count and totalQuantity read both shipment lists
        // directly, so both must be non-null here. The count counts lines while the quantity sums
        // units, e.g. two lines of 3 and 1 give a count of 2 and a quantity of 4.
        event.addCustomDataProperty("Cart Item Count", String.valueOf(cart.cartShipmentType().express().size()
                + cart.cartShipmentType().standard().size()));
        int quantity = totalQuantity(cart.cartShipmentType().express()) +
                totalQuantity(cart.cartShipmentType().standard());
        event.addCustomDataProperty("Cart Quantity Count", String.valueOf(quantity));
        event.addCustomDataProperty("Total Cart Price", String.valueOf(parsePrice(cart.totalCartPrice())));
        event.addCustomDataProperty("Final Cart price", String.valueOf(parsePrice(cart.finalCartPrice())));
        // Savings add both discounts after parsing, e.g. "1,200" and "50" report 1250.0.
        event.addCustomDataProperty("Total Savings", String.valueOf(parsePrice(cart.discountAmount()) +
                parsePrice(cart.memberShipDiscount())));
        event.logEvent(appContext);
    }

    private String couponCodeOf(Cart cart) {
        if (!TextUtils.isEmpty(cart.mCouponCode())) {
            return cart.mCouponCode();
        }
        return "";
    }

    private Double parsePrice(String price) {
        return (price == null || price.isEmpty()) ? 0.00 :
                Double.parseDouble(price.replace(",", ""));
    }

    /**
     * Sums each line's quantity as an int; an empty list gives 0.
     */
    private int totalQuantity(List<CartItem> cartList) {
        int totalCartQuantity = 0;
        for (CartItem cartItem : cartList) {
            totalCartQuantity = totalCartQuantity + cartItem.quantity();
        }
        return totalCartQuantity;
    }

    public void trackProductAction(Bundle arguments, String action) {
        // A null Bundle logs nothing. Otherwise both parcelables must be present: name, categories
        // and brand come from productInfo, and pack size, SKU, price and images come from
        // simplesItem.
        if (arguments != null) {
            SimplesItem simplesItem = arguments.getParcelable("simplesItem");
            ProductInfo productInfo = arguments.getParcelable("productInfo");
            ProductItemData
                    product = new ProductItemData(productInfo.getName(), simplesItem.getPackSize(),
                    simplesItem.getSku(), productInfo.getCategories(),
                    simplesItem.getPrice(), productInfo.getBrand(),
                    simplesItem.getMobileImages());
            // Only the exact, case-sensitive action "addToWishList" logs a wishlist event; any
            // other action value logs an add-to-cart event.
            if (action.equals("addToWishList")) {
                trackAddToWishlist(product, FutureApp.getInstance().getAppComponent().getUserRepository());
            } else {
                trackAddToCart(product, FutureApp.getInstance().getAppComponent().getUserRepository());
            }
        }
    }
}
