// Backend stand-in: the cart area: add/update/remove lines, recalculate, empty, move to another store, coupons, basket content (did you forget, non-member slider, product of the day).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One cart per customer id: its store and its lines (simple sku to quantity), plus an applied
 * coupon. Products, prices and stock come from the product seed ("product" key of seed.json);
 * coupons, the free-delivery tier and the basket content from the "cart" key. A line's total is
 * quantity times the non-member price; for a member (or with the membership SKU in the cart) the
 * member prices apply and the difference is the membership discount. A line's totalPrice is the unit price
 * before discount (the MRP), which the basket strikes through beside the price it shows. A coupon takes its percent of the items
 * total (up to its cap) while the total stays at or above its minimum, and falls off otherwise.
 * Asking for more units than the store has answers 417; SKUs a reorder put back (accounts area)
 * join the cart at its next recalculation.
 */
public final class CartRoutes implements PaymentRoutes.Checkout {

  private static final String QUANTITY_NOT_AVAILABLE = "417";

  /** One customer's cart. */
  static final class Cart {
    String storeCode;
    final Map<String, Integer> lines = new LinkedHashMap<>();
    String coupon = "";
  }

  private final Map<String, Cart> carts = new HashMap<>();
  private final List<JsonObject> catalog = new ArrayList<>();
  private JsonObject coupons;
  private JsonObject membershipSkus;
  private BigDecimal freeDeliveryAbove;
  private BigDecimal deliveryCharge;
  private String defaultStore;
  private JsonArray didYouForget;
  private JsonObject nonMemberSlider;
  private JsonArray productOfTheDay;
  private Backend backend;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    for (JsonElement item : backend.seed().getAsJsonObject("product").getAsJsonArray("catalog")) {
      catalog.add(item.getAsJsonObject());
    }
    JsonObject seed = backend.seed().getAsJsonObject("cart");
    coupons = seed.getAsJsonObject("coupons");
    membershipSkus = seed.getAsJsonObject("membershipSkus");
    freeDeliveryAbove = new BigDecimal(seed.get("freeDeliveryAbove").getAsString());
    deliveryCharge = new BigDecimal(seed.get("deliveryCharge").getAsString());
    defaultStore = seed.get("defaultStore").getAsString();
    didYouForget = seed.getAsJsonArray("didYouForget");
    nonMemberSlider = seed.getAsJsonObject("nonMemberSlider");
    productOfTheDay = seed.getAsJsonArray("productOfTheDay");
    for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("carts").entrySet()) {
      JsonObject saved = entry.getValue().getAsJsonObject();
      Cart cart = cart(entry.getKey(), string(saved, "storeCode"));
      for (Map.Entry<String, JsonElement> line : saved.getAsJsonObject("lines").entrySet()) {
        cart.lines.put(line.getKey(), line.getValue().getAsInt());
      }
    }

    backend.route("POST", "api/v1/cart/add", this::add);
    backend.route("GET", "api/v2/cart/{userType}/{customerId}/recalculate/bigbazaar", this::recalculate);
    backend.route("GET", "api/v1/cart/empty/{userType}/{customerId}/bigbazaar", this::empty);
    backend.route("GET", "api/v1/cart/count/{userType}/{customerId}/bigbazaar", this::count);
    backend.route("POST", "api/v1/cart/modify/customer/{customerId}", this::modify);
    backend.route("POST", "api/v1/promotions/mcoupon/add", this::applyCoupon);
    backend.route("POST", "api/v1/promotions/mcoupon/remove", this::removeCoupon);
    backend.route("GET", "api/v2/content/did_you_forget_data", req -> {
      JsonObject data = new JsonObject();
      data.add("did_you_forget", didYouForget.deepCopy());
      return ok(data);
    });
    backend.route("GET", "api/v2/content/non_member_slider", req -> {
      JsonObject data = new JsonObject();
      data.add("nonmember_data", nonMemberSlider.deepCopy());
      return ok(data);
    });
    backend.route("GET", "api/v1/product/upsell/{store_code}", this::productOfTheDay);
  }

  // ---- PaymentRoutes.Checkout -------------------------------------------------------------------

  @Override
  public BigDecimal cartTotal(String userId) {
    Cart cart = carts.get(backend.area(LoginRoutes.class).customerIdOf(userId));
    if (cart == null || cart.lines.isEmpty()) {
      return null;
    }
    return new BigDecimal(string(toJson(backend.area(LoginRoutes.class).customerIdOf(userId), cart), "finalCartPrice"));
  }

  @Override
  public JsonObject bill(String userId) {
    String customerId = backend.area(LoginRoutes.class).customerIdOf(userId);
    return toJson(customerId, carts.get(customerId));
  }

  /**
   * The cart's lines as an order's items: each in its shipment group (express or standard), with
   * the delivery type the checkout area knows (1 express pickup, 2 express home, 5 standard home,
   * 6 standard pickup), the day of the slot booked for it and the line's total.
   */
  @Override
  public JsonArray orderItems(String userId) {
    String customerId = backend.area(LoginRoutes.class).customerIdOf(userId);
    JsonObject shipments = toJson(customerId, carts.get(customerId)).getAsJsonObject("shipmentType");
    CheckoutRoutes checkout = backend.area(CheckoutRoutes.class);
    boolean pickup = checkout.isStorePickup(customerId);
    JsonArray items = new JsonArray();
    for (String shipmentType : new String[] {"express", "standard"}) {
      int shippingId = "express".equals(shipmentType) ? (pickup ? 1 : 2) : (pickup ? 6 : 5);
      String slot = checkout.bookedSlot(customerId, shippingId);
      for (JsonElement element : shipments.getAsJsonArray(shipmentType)) {
        JsonObject line = element.getAsJsonObject();
        String quantity = line.get("quantity").getAsString();
        JsonObject item = new JsonObject();
        item.add("sku", line.get("sku"));
        item.add("name", line.get("name"));
        item.add("brand_name", line.get("brand"));
        item.add("image", line.get("image"));
        item.add("packSize", line.get("packSize"));
        item.addProperty("qty", quantity);
        item.addProperty("modifiedQty", quantity);
        item.addProperty("total_price", money(decimal(line, "nonMemberNearestPrice")
            .multiply(new BigDecimal(quantity))));
        item.add("promotion", line.get("promotions"));
        item.addProperty("shipmentType", shipmentType);
        item.addProperty("shippingId", String.valueOf(shippingId));
        item.addProperty("deliverySlot", slot == null ? "" : slot.split(":")[1]);
        item.addProperty("status", "confirmed");
        item.addProperty("statusId", "1");
        item.add("store_code", line.get("storeCode"));
        item.addProperty("orderItemLineId", string(line, "sku") + "-1");
        items.add(item);
      }
    }
    return items;
  }

  @Override
  public void clearCart(String userId) {
    String customerId = backend.area(LoginRoutes.class).customerIdOf(userId);
    Cart cart = carts.get(customerId);
    if (cart != null) {
      // An order holding the membership makes the customer a member.
      if (hasMembershipSku(cart)) {
        backend.area(OnboardingRoutes.class).profileOf(customerId).addProperty("isLoyalMember", true);
      }
      cart.lines.clear();
      cart.coupon = "";
    }
  }

  /** The customer's lines (simple sku to quantity), for tests. */
  public Map<String, Integer> lines(String customerId) {
    Cart cart = carts.get(customerId);
    return cart == null ? new LinkedHashMap<>() : cart.lines;
  }

  /** The store the customer's cart is at, for tests. */
  public String storeCode(String customerId) {
    Cart cart = carts.get(customerId);
    return cart == null ? null : cart.storeCode;
  }

  // ---- lines ------------------------------------------------------------------------------------

  private Response add(Request request) {
    Map<String, String> form = request.form();
    String customerId = form.get("customerId");
    String sku = form.get("sku");
    int quantity = parseInt(form.get("quantity"));
    if (customerId == null || customerId.isEmpty() || sku == null || quantity < 0) {
      return Response.error(400, 400, "customerId, sku and quantity are required");
    }
    Cart cart = cart(customerId, form.get("storeCode"));
    int stock;
    if (isMembershipSku(sku)) {
      stock = 1;
    } else {
      JsonObject simple = simple(sku);
      if (simple == null) {
        return Response.error(404, 404, "No product " + sku);
      }
      stock = simple.get("availableQuantity").getAsInt();
    }
    if (quantity > stock) {
      JsonObject body = new JsonObject();
      body.addProperty("responseCode", QUANTITY_NOT_AVAILABLE);
      body.addProperty("responseMessage", "Only " + stock + " available");
      return Response.json(417, body);
    }
    if (quantity == 0) {
      cart.lines.remove(sku);
    } else {
      cart.lines.put(sku, quantity);
    }
    JsonObject data = new JsonObject();
    data.addProperty("availableInventory", stock - quantity);
    return ok(data);
  }

  private Response recalculate(Request request) {
    String customerId = request.param("customerId");
    Cart cart = carts.get(customerId);
    if (cart == null) {
      return Response.error(404, 404, "No cart available for customer");
    }
    List<String> reordered = backend.area(AccountRoutes.class).reorderedSkus(customerId);
    for (String sku : reordered) {
      if (simple(sku) != null) {
        cart.lines.merge(sku, 1, Integer::sum);
      }
    }
    reordered.clear();
    return ok(toJson(customerId, cart));
  }

  private Response empty(Request request) {
    String customerId = request.param("customerId");
    Cart cart = cart(customerId, null);
    cart.lines.clear();
    cart.coupon = "";
    JsonObject body = new JsonObject();
    body.add("responseData", toJson(customerId, cart));
    body.addProperty("responseMessage", "Cart emptied");
    return Response.json(body);
  }

  private Response count(Request request) {
    String customerId = request.param("customerId");
    Cart cart = cart(customerId, null);
    int quantity = 0;
    for (int q : cart.lines.values()) {
      quantity += q;
    }
    JsonObject data = new JsonObject();
    data.addProperty("cartItemCount", cart.lines.size());
    data.addProperty("cartQuantityCount", quantity);
    data.addProperty("customerId", parseInt(customerId));
    return ok(data);
  }

  /** Moves the cart to the body's store; lines the new store does not stock stay, as in a store. */
  private Response modify(Request request) {
    String customerId = request.param("customerId");
    JsonObject store = request.json().getAsJsonObject("store");
    String storeCode = store == null ? null : string(store, "storeCode");
    if (storeCode == null || storeCode.isEmpty()) {
      return Response.error(400, 400, "store.storeCode is required");
    }
    Cart cart = cart(customerId, storeCode);
    boolean updated = !storeCode.equals(cart.storeCode);
    cart.storeCode = storeCode;
    JsonObject data = new JsonObject();
    data.addProperty("isUpdated", updated);
    data.addProperty("updateMessage", updated ? "Cart moved to store " + storeCode
        : "Cart already at store " + storeCode);
    return ok(data);
  }

  // ---- coupons ----------------------------------------------------------------------------------

  private Response applyCoupon(Request request) {
    Map<String, String> form = request.form();
    String customerId = form.get("customerId");
    String code = form.get("couponCode") == null ? "" : form.get("couponCode").trim().toUpperCase();
    Cart cart = carts.get(customerId);
    JsonObject coupon = coupons.has(code) ? coupons.getAsJsonObject(code) : null;
    if (coupon == null) {
      return couponAnswer(400, "Invalid coupon code " + code, false);
    }
    if (cart == null || cart.lines.isEmpty()) {
      return couponAnswer(400, "Add items to your basket to use a coupon", false);
    }
    BigDecimal minimum = new BigDecimal(string(coupon, "minCartValue"));
    if (itemsTotal(cart).compareTo(minimum) < 0) {
      return couponAnswer(400, "Coupon " + code + " needs a basket of " + minimum.toPlainString()
          + " or more", false);
    }
    cart.coupon = code;
    return couponAnswer(200, "Coupon " + code + " applied", true);
  }

  private Response removeCoupon(Request request) {
    Cart cart = carts.get(request.form().get("customerId"));
    if (cart == null || cart.coupon.isEmpty()) {
      return couponAnswer(400, "No coupon applied", false);
    }
    cart.coupon = "";
    return couponAnswer(200, "Coupon removed", true);
  }

  private static Response couponAnswer(int code, String message, boolean status) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", code);
    body.addProperty("responseMessage", message);
    JsonObject data = new JsonObject();
    data.addProperty("displayMessage", message);
    data.addProperty("responseStatus", status);
    body.add("responseData", data);
    return Response.json(body);
  }

  // ---- basket content ---------------------------------------------------------------------------

  private Response productOfTheDay(Request request) {
    String storeCode = request.param("store_code");
    JsonArray products = new JsonArray();
    for (JsonElement sku : productOfTheDay) {
      JsonObject product = product(sku.getAsString());
      if (product != null) {
        products.add(backend.area(ProductRoutes.class).toProductJson(product, storeCode));
      }
    }
    JsonObject list = new JsonObject();
    list.add("products", products);
    list.add("results", new JsonArray());
    list.add("filters", new JsonArray());
    list.add("didYouMeanTerms", new JsonArray());
    list.add("sorting", new JsonArray());
    list.addProperty("totalCount", products.size());
    list.addProperty("total_count", products.size());
    return ok(list);
  }

  // ---- the cart as the app reads it -------------------------------------------------------------

  private JsonObject toJson(String customerId, Cart cart) {
    JsonObject profile = backend.area(OnboardingRoutes.class).profileOf(customerId);
    boolean member = hasMembershipSku(cart) || profile.get("isLoyalMember").getAsBoolean();
    boolean goods = false;
    JsonArray express = new JsonArray();
    JsonArray standard = new JsonArray();
    BigDecimal mrpTotal = BigDecimal.ZERO;
    BigDecimal itemsTotal = BigDecimal.ZERO;
    BigDecimal memberSavings = BigDecimal.ZERO;
    BigDecimal fashionTotal = BigDecimal.ZERO;
    int quantityCount = 0;
    for (Map.Entry<String, Integer> line : cart.lines.entrySet()) {
      String sku = line.getKey();
      int quantity = line.getValue();
      quantityCount += quantity;
      JsonObject item = new JsonObject();
      item.addProperty("sku", sku);
      item.addProperty("quantity", quantity);
      item.addProperty("storeCode", cart.storeCode);
      item.add("lesserMrps", new JsonArray());
      JsonObject cashback = new JsonObject();
      cashback.addProperty("cashBackAmount", "");
      cashback.addProperty("qtyLimit", "");
      item.add("futurepay_cashback", cashback);
      if (isMembershipSku(sku)) {
        BigDecimal price = membershipPrice(sku);
        item.addProperty("name", "Plan");
        item.addProperty("brand", "Membership");
        item.addProperty("image", "");
        item.addProperty("packSize", "1 year");
        item.addProperty("bestPrice", money(price));
        item.addProperty("nonMemberNearestPrice", money(price));
        item.addProperty("totalPrice", money(price));
        item.addProperty("availableInventory", 1);
        item.addProperty("deliveryTypeId", 2);
        item.add("promotions", new JsonArray());
        mrpTotal = mrpTotal.add(price);
        itemsTotal = itemsTotal.add(price);
        standard.add(item);
        continue;
      }
      goods = true;
      JsonObject product = productOfSimple(sku);
      JsonObject simple = simple(sku);
      BigDecimal mrp = decimal(simple, "price");
      BigDecimal nonMember = decimal(simple, "nonMemberNearestPrice");
      BigDecimal memberPrice = decimal(simple, "memberPrice");
      BigDecimal lineTotal = nonMember.multiply(BigDecimal.valueOf(quantity));
      item.addProperty("name", string(product, "name"));
      item.addProperty("brand", string(product, "brand"));
      JsonArray images = product.getAsJsonArray("images");
      item.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : "");
      item.addProperty("packSize", string(simple, "packSize"));
      item.addProperty("bestPrice", money(memberPrice));
      item.addProperty("nonMemberNearestPrice", money(nonMember));
      item.addProperty("totalPrice", money(mrp));
      item.addProperty("availableInventory", simple.get("availableQuantity").getAsInt());
      item.add("promotions", simple.has("promotions") ? simple.get("promotions").deepCopy() : new JsonArray());
      if (mrp.compareTo(nonMember) > 0) {
        item.getAsJsonArray("lesserMrps").add(money(mrp));
      }
      boolean isExpress = "express".equals(string(simple, "shipmentType"));
      item.addProperty("deliveryTypeId", isExpress ? 1 : 2);
      (isExpress ? express : standard).add(item);
      mrpTotal = mrpTotal.add(mrp.multiply(BigDecimal.valueOf(quantity)));
      itemsTotal = itemsTotal.add(lineTotal);
      memberSavings = memberSavings.add(nonMember.subtract(memberPrice).max(BigDecimal.ZERO)
          .multiply(BigDecimal.valueOf(quantity)));
      if (product.has("isFashionProduct") && product.get("isFashionProduct").getAsBoolean()) {
        fashionTotal = fashionTotal.add(lineTotal);
      }
    }
    BigDecimal loyaltyDiscount = member ? memberSavings : BigDecimal.ZERO;
    BigDecimal couponDiscount = couponDiscount(cart, itemsTotal);
    BigDecimal afterDiscounts = itemsTotal.subtract(loyaltyDiscount).subtract(couponDiscount);
    boolean freeDelivery = !goods || afterDiscounts.compareTo(freeDeliveryAbove) >= 0;
    BigDecimal shipping = freeDelivery ? BigDecimal.ZERO : deliveryCharge;
    BigDecimal remaining = freeDelivery ? BigDecimal.ZERO : freeDeliveryAbove.subtract(afterDiscounts);

    JsonObject data = new JsonObject();
    data.addProperty("cartType", "Default");
    data.addProperty("storeCode", cart.storeCode);
    data.addProperty("customerId", parseInt(customerId));
    data.addProperty("cartItemCount", cart.lines.size());
    data.addProperty("cartQuantityCount", quantityCount);
    JsonObject shipmentType = new JsonObject();
    shipmentType.add("express", express);
    shipmentType.add("standard", standard);
    data.add("shipmentType", shipmentType);
    data.addProperty("undiscountedtotal", money(mrpTotal));
    data.addProperty("totalCartPrice", money(itemsTotal));
    data.addProperty("loyaltyDiscount", money(loyaltyDiscount));
    data.addProperty("discountAmount", money(couponDiscount));
    data.addProperty("mcouponCode", cart.coupon);
    data.addProperty("homeDeliveryShippingCharge", money(shipping));
    data.addProperty("totalShippingCharge", money(shipping));
    data.addProperty("finalCartPrice", money(afterDiscounts.add(shipping)));
    data.addProperty("loyaltyBalance", money(decimal(profile, "availableBalance")));
    // The wallet totals carry the delivery charge, on the fashion total when there is one (the
    // basket takes it off the same total).
    boolean onFashion = fashionTotal.signum() > 0;
    data.addProperty("fashionTotal", money(onFashion ? fashionTotal.add(shipping) : fashionTotal));
    BigDecimal nonFashionTotal = itemsTotal.subtract(fashionTotal);
    data.addProperty("nonFashionTotal", money(onFashion ? nonFashionTotal : nonFashionTotal.add(shipping)));
    JsonObject tier = new JsonObject();
    tier.addProperty("charges", money(shipping));
    tier.addProperty("next", !freeDelivery);
    tier.addProperty("remainingAmount", money(remaining));
    data.add("shippingTier", tier);
    data.addProperty("isCartUpdated", false);
    data.addProperty("isMemberSkuInCart", hasMembershipSku(cart));
    // A cart can join the customer's open order that still takes additions.
    JsonObject open = backend.area(AccountRoutes.class).mergeableOrder(customerId);
    data.addProperty("isOrderModifiable", open != null);
    if (open != null) {
      JsonObject modified = new JsonObject();
      modified.addProperty("orderId", parseInt(string(open, "orderId")));
      modified.addProperty("title", "Add to order " + string(open, "orderNumber") + "?");
      modified.addProperty("msg", "Your order " + string(open, "orderNumber")
          + " is not packed yet: these items can go with it.");
      modified.addProperty("deliveryCharges", money(BigDecimal.ZERO));
      modified.addProperty("newGrandTotal", afterDiscounts.doubleValue());
      modified.addProperty("otherSavings", 0);
      modified.addProperty("paymentMode", open.has("paymentType") ? string(open, "paymentType") : "");
      data.add("modifiedOrder", modified);
    }
    return data;
  }

  /** The applied coupon's discount; a coupon whose minimum is no longer met falls off. */
  private BigDecimal couponDiscount(Cart cart, BigDecimal itemsTotal) {
    if (cart.coupon.isEmpty()) {
      return BigDecimal.ZERO;
    }
    JsonObject coupon = coupons.getAsJsonObject(cart.coupon);
    if (itemsTotal.compareTo(new BigDecimal(string(coupon, "minCartValue"))) < 0) {
      cart.coupon = "";
      return BigDecimal.ZERO;
    }
    BigDecimal discount = itemsTotal.multiply(new BigDecimal(string(coupon, "percent")))
        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    return discount.min(new BigDecimal(string(coupon, "maxDiscount")));
  }

  private BigDecimal itemsTotal(Cart cart) {
    return new BigDecimal(string(toJson("0", cart), "totalCartPrice"));
  }

  // ---- helpers ----------------------------------------------------------------------------------

  private Cart cart(String customerId, String storeCode) {
    Cart cart = carts.get(customerId);
    if (cart == null) {
      cart = new Cart();
      cart.storeCode = storeCode == null || storeCode.isEmpty() ? defaultStore : storeCode;
      carts.put(customerId, cart);
    }
    return cart;
  }

  private boolean isMembershipSku(String sku) {
    for (Map.Entry<String, JsonElement> entry : membershipSkus.entrySet()) {
      if (entry.getKey().equals(sku)) {
        return true;
      }
    }
    return false;
  }

  private BigDecimal membershipPrice(String sku) {
    return new BigDecimal(membershipSkus.get(sku).getAsString());
  }

  private boolean hasMembershipSku(Cart cart) {
    for (String sku : cart.lines.keySet()) {
      if (isMembershipSku(sku)) {
        return true;
      }
    }
    return false;
  }

  private JsonObject product(String sku) {
    for (JsonObject product : catalog) {
      if (sku.equals(string(product, "sku"))) {
        return product;
      }
    }
    return null;
  }

  private JsonObject productOfSimple(String simpleSku) {
    for (JsonObject product : catalog) {
      for (JsonElement simple : product.getAsJsonArray("simples")) {
        if (simpleSku.equals(string(simple.getAsJsonObject(), "sku"))) {
          return product;
        }
      }
    }
    return null;
  }

  private JsonObject simple(String simpleSku) {
    JsonObject product = productOfSimple(simpleSku);
    if (product == null) {
      return null;
    }
    for (JsonElement simple : product.getAsJsonArray("simples")) {
      if (simpleSku.equals(string(simple.getAsJsonObject(), "sku"))) {
        return simple.getAsJsonObject();
      }
    }
    return null;
  }

  private static Response ok(JsonElement responseData) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    body.add("responseData", responseData);
    return Response.json(body);
  }

  private static String money(BigDecimal value) {
    return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  private static BigDecimal decimal(JsonObject object, String name) {
    String value = string(object, name);
    return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.replace(",", ""));
  }

  private static String string(JsonObject object, String name) {
    JsonElement element = object == null ? null : object.get(name);
    return element == null || element.isJsonNull() ? null : element.getAsString();
  }

  private static int parseInt(String value) {
    try {
      return value == null ? 0 : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
