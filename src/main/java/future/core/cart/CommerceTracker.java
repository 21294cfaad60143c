package future.core.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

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
        // The application instance is captured once at construction and reused as the context for
        // every event.
        appContext = FutureApp.getInstance();
    }

    private i.a.a.a buildProductEvent(ProductItemData itemData) {
        i.a.a.a productEvent = new i.a.a.a();
        productEvent.a(buildProduct(itemData));
        return productEvent;
    }

    private i.a.b.s0.d_2 buildProduct(ProductItemData itemData) {
        i.a.b.s0.d_2 product = new i.a.b.s0.d_2();
        product.a(itemData.getPrice(), i.a.b.s0.e_2.INR);
        product.a(itemData.getBrand());
        product.b(itemData.getName());
        product.a(i.a.b.s0.d_2.b.EXCELLENT);
        product.c(itemData.getPackSize());
        product.d(itemData.getSku());
        // All images are joined into one comma-separated string and passed as a single array
        // element, e.g. ["a.png", "b.png"] gives {"a.png ,b.png "}.
        product.a(new String[]{itemData.getImage()});
        product.a("category", itemData.getCategories());
        product.a(i.a.b.s0.b.COMMERCE_PRODUCT);
        return product;
    }

    public void trackAddToCart(ProductItemData itemData, UserRepository userRepository) {
        i.a.b.s0.c event = new i.a.b.s0.c(i.a.b.s0.a.ADD_TO_CART);
        event.a(userRepository.getStore().getStoreName());
        event.c("Customer added item to cart");
        event.a("store", userRepository.getStore().getStoreCode());
        event.a(new i.a.a.a[]{buildProductEvent(itemData)});
        event.a(appContext);
    }

    public void trackPurchase(OrderDetail orderDetail) {
        i.a.b.s0.c event = new i.a.b.s0.c(i.a.b.s0.a.PURCHASE);
        event.a("store", orderDetail.deliveryAddress().storeAddress());
        event.a(parsePrice(orderDetail.orderDetails().totalBill()));
        event.e(orderDetail.orderDetails().orderId());
        event.b(parsePrice(orderDetail.orderDetails().shippingCharges()));
        event.a(i.a.b.s0.e_2.INR);
        event.c("Order Place Successfully");
        event.a(buildShipmentItems(orderDetail.shipmentType()));
        event.a("Address", orderDetail.deliveryAddress().shipmentAddress());
        event.a(appContext);
    }

    public void trackAddToWishlist(ProductItemData product, UserRepository userRepository) {
        i.a.b.s0.c event = new i.a.b.s0.c(i.a.b.s0.a.ADD_TO_WISHLIST);
        event.a(userRepository.getStore().getStoreName());
        event.a(new i.a.a.a[]{buildProductEvent(product)});
        event.a("store", userRepository.getStore().getStoreCode());
        event.a(appContext);
    }

    /**
     * Express items come first, then standard items. A null or empty list adds nothing, so a cart
     * with neither gives an empty list.
     */
    private List<i.a.a.a> buildShipmentItems(CartShipmentType cartShipmentType) {
        List<i.a.a.a> productEvents = new ArrayList<>();
        int i = 0;
        if (cartShipmentType.express() != null && !cartShipmentType.express().isEmpty()) {
            for (int j = 0; j < cartShipmentType.express().size(); j++) {
                productEvents.add(buildCartItem((CartItem) cartShipmentType.express().get(j)));
            }
        }
        if (cartShipmentType.standard() != null && !cartShipmentType.standard().isEmpty()) {
            while (i < cartShipmentType.standard().size()) {
                productEvents.add(buildCartItem((CartItem) cartShipmentType.standard().get(i)));
                i++;
            }
        }
        return productEvents;
    }

    private i.a.a.a buildCartItem(CartItem cartItem) {
        i.a.b.s0.d_2 product = new i.a.b.s0.d_2();
        product.a(cartItem.brandName());
        product.a(new String[]{cartItem.image()});
        product.c(cartItem.packSize());
        // The int quantity is turned into a Double through its string form, e.g. 3 becomes 3.0.
        product.a(Double.valueOf(Double.parseDouble(String.valueOf(cartItem.quantity()))));
        product.b(cartItem.name());
        // A missing best price is sent as 0.0, not left out.
        product.a(parsePrice(cartItem.bestPrice()), i.a.b.s0.e_2.INR);
        product.d(cartItem.sku());
        i.a.a.a productEvent = new i.a.a.a();
        productEvent.a(product);
        return productEvent;
    }

    public void trackCartView(Bundle arg) {
        String action = "Customer View Cart";
        i.a.b.s0.a eventAction = i.a.b.s0.a.VIEW_CART;
        // Matched case-insensitively. Only "proceedToCheckout" switches the label and action to
        // the purchase-initiation event; any other value, or none, is reported as a cart view.
        if ("proceedToCheckout".equalsIgnoreCase(arg.getString("event"))) {
            action = "Customer initiating payment";
            eventAction = i.a.b.s0.a.INITIATE_PURCHASE;
        }
        // The bundle must carry a Cart under "cart"; every later step reads from it.
        Cart cart = (Cart) arg.getParcelable("cart");

        i.a.b.s0.c event = new i.a.b.s0.c(eventAction);
        event.b(couponCodeOf(cart));
        event.a("store", cart.storeCode());
        event.a(i.a.b.s0.e_2.INR);
        event.b(parsePrice(cart.shipmentCharges()));
        event.a(parsePrice(cart.finalCartPrice()));
        event.c(action);
        event.a(buildShipmentItems(cart.cartShipmentType()));
        // Counts cart lines, not units. For example, express lines with quantities 3 and 1 and no
        // standard lines give a count of 2 and a quantity of 4.
        event.a("Cart Item Count", String.valueOf(cart.cartShipmentType().express().size()
                + cart.cartShipmentType().standard().size()));
        int quantity = totalQuantity(cart.cartShipmentType().express()) +
                totalQuantity(cart.cartShipmentType().standard());
        event.a("Cart Quantity Count", String.valueOf(quantity));
        event.a("Total Cart Price", String.valueOf(parsePrice(cart.totalCartPrice())));
        event.a("Final Cart price", String.valueOf(parsePrice(cart.finalCartPrice())));
        // Savings are the sum of both discounts after parsing, e.g. "50" and "1,000" give 1050.0.
        event.a("Total Savings", String.valueOf(parsePrice(cart.discountAmount()) +
                parsePrice(cart.memberShipDiscount())));
        event.a(appContext);
    }

    private String couponCodeOf(Cart cart) {
        if (!TextUtils.isEmpty(cart.mCouponCode())) {
            return cart.mCouponCode();
        }
        return "";
    }

    /**
     * Thousands separators are removed before parsing, e.g. "1,299.50" becomes 1299.5. Null or
     * empty gives 0.0; other non-numeric text throws NumberFormatException.
     */
    private Double parsePrice(String price) {
        return (price == null || price.isEmpty()) ? 0.00 :
                Double.parseDouble(price.replace(",", ""));
    }

    private int totalQuantity(List<CartItem> cartList) {
        int totalCartQuantity = 0;
        for (CartItem cartItem : cartList) {
            totalCartQuantity = totalCartQuantity + cartItem.quantity();
        }
        return totalCartQuantity;
    }

    public void trackProductAction(Bundle arguments, String action) {
        // Null arguments make this a no-op. Otherwise both "simplesItem" and "productInfo" must be
        // present.
        if (arguments != null) {
            SimplesItem simplesItem = arguments.getParcelable("simplesItem");
            ProductInfo productInfo = arguments.getParcelable("productInfo");
            ProductItemData
                    product = new ProductItemData(productInfo.getName(), simplesItem.getPackSize(),
                    simplesItem.getSku(), productInfo.getCategories(),
                    simplesItem.getPrice(), productInfo.getBrand(),
                    simplesItem.getMobileImages());
            // Exact, case-sensitive match. Every other action is tracked as add-to-cart.
            if (action.equals("addToWishList")) {
                trackAddToWishlist(product, FutureApp.getInstance().getAppComponent().getUserRepository());
            } else {
                trackAddToCart(product, FutureApp.getInstance().getAppComponent().getUserRepository());
            }
        }
    }
}
