// Backend stand-in: the Scan & Go area: scan limits, scanning products by EAN into the customer's scan cart, quantities, lower MRP, the recalculated cart.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Products are known by EAN (seed "scan.products"); a scanned quantity is the new total for that
 * EAN, 0 removes it. The server keeps the limits it hands out (at most maxSkuInScanAndGoCart
 * products, maxSkuQuantityInScanAndGoCart of each). Picking a lower MRP is allowed only for an MRP
 * the product lists. Paying is the payments area's: a customer with scanned items checks out the
 * scan cart (the app clears the regular cart before scanning); otherwise checkout goes on to the
 * area that keeps the regular cart.
 */
public final class ScanRoutes implements PaymentRoutes.Checkout {

  private static final class Line {
    final JsonObject product;
    final String storeCode;
    int quantity;
    BigDecimal mrp;

    Line(JsonObject product, String storeCode) {
      this.product = product;
      this.storeCode = storeCode;
      this.mrp = product.get("mrp").getAsBigDecimal();
    }

    BigDecimal memberPrice() {
      return product.get("memberPrice").getAsBigDecimal().min(mrp);
    }
  }

  private final Map<String, JsonObject> productsByEan = new HashMap<>();
  private final Map<String, String> stores = new HashMap<>();
  /** Scan cart lines by customer id, then EAN. */
  private final Map<String, Map<String, Line>> carts = new HashMap<>();
  private int maxSkus;
  private int maxQuantity;
  private Backend backend;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    JsonObject seed = backend.seed().getAsJsonObject("scan");
    maxSkus = seed.getAsJsonObject("config").get("maxSkuInScanAndGoCart").getAsInt();
    maxQuantity = seed.getAsJsonObject("config").get("maxSkuQuantityInScanAndGoCart").getAsInt();
    for (JsonElement product : seed.getAsJsonArray("products")) {
      productsByEan.put(product.getAsJsonObject().get("ean").getAsString(), product.getAsJsonObject());
    }
    for (JsonElement store : seed.getAsJsonArray("stores")) {
      stores.put(store.getAsJsonObject().get("storeCode").getAsString(),
          store.getAsJsonObject().get("name").getAsString());
    }
    backend.route("GET", "api/v1/cart/scan-configuration", this::config);
    backend.route("POST", "api/v1/cart/add/ean", this::addEan);
    backend.route("GET", "api/v1/cart/customer/{customer_id}/recalculate/bigbazaar", this::recalculate);
    backend.route("POST", "api/v2/cart/modify/customer/{customer_id}", this::modifyMrp);
  }

  private String customerOf(Request request) {
    return backend.area(LoginRoutes.class).customerIdOf(backend.auth().requireUser(request));
  }

  private String ownCustomer(Request request, String customerId) {
    String own = customerOf(request);
    if (!own.equals(customerId)) {
      throw new Response.Failure(403, 403, "Not your cart");
    }
    return own;
  }

  private Map<String, Line> cart(String customerId) {
    return carts.computeIfAbsent(customerId, id -> new LinkedHashMap<>());
  }

  private Response config(Request request) {
    customerOf(request);
    JsonObject data = new JsonObject();
    data.addProperty("maxSkuInScanAndGoCart", maxSkus);
    data.addProperty("maxSkuQuantityInScanAndGoCart", maxQuantity);
    return ok(data);
  }

  private Response addEan(Request request) {
    JsonObject body = request.json();
    String customerId = ownCustomer(request, body.get("customerId").getAsString());
    if (!body.has("storeCode") || !stores.containsKey(body.get("storeCode").getAsString())) {
      return Response.error(400, 400, "Scan & Go is not available at this store");
    }
    String ean = body.get("sku").getAsString();
    JsonObject product = productsByEan.get(ean);
    if (product == null) {
      return Response.error(404, 404, "Product not found");
    }
    int quantity = Integer.parseInt(body.get("quantity").getAsString());
    Map<String, Line> cart = cart(customerId);
    if (quantity <= 0) {
      cart.remove(ean);
    } else {
      if (!cart.containsKey(ean) && cart.size() >= maxSkus) {
        return Response.error(400, 400, "You can scan up to " + maxSkus + " products");
      }
      if (quantity > maxQuantity) {
        return Response.error(400, 400, "You can add at most " + maxQuantity + " of this product");
      }
      cart.computeIfAbsent(ean, e -> new Line(product, body.get("storeCode").getAsString())).quantity = quantity;
    }
    JsonObject data = summary(customerId, body.get("storeCode").getAsString());
    data.addProperty("isCartUpdated", true);
    return ok(data);
  }

  private Response recalculate(Request request) {
    String customerId = ownCustomer(request, request.param("customer_id"));
    JsonObject data = summary(customerId, null);
    data.add("cartData", lines(customerId));
    return ok(data);
  }

  private Response modifyMrp(Request request) {
    String customerId = ownCustomer(request, request.param("customer_id"));
    JsonObject item = request.json().getAsJsonObject("itemPrice").getAsJsonObject("item");
    Line line = findLine(customerId, item.get("sku").getAsString());
    if (line == null) {
      return Response.error(404, 404, "This product is not in your cart");
    }
    BigDecimal mrp = item.get("mrp").getAsBigDecimal();
    boolean listed = false;
    for (JsonElement lesser : line.product.getAsJsonArray("lesserMrps")) {
      listed |= lesser.getAsBigDecimal().compareTo(mrp) == 0;
    }
    if (!listed) {
      return Response.error(400, 400, "This MRP is not listed for the product");
    }
    line.mrp = mrp;
    JsonObject data = new JsonObject();
    data.add("cartData", lines(customerId));
    return ok(data);
  }

  private Line findLine(String customerId, String skuOrEan) {
    for (Line line : cart(customerId).values()) {
      if (line.product.get("sku").getAsString().equals(skuOrEan)
          || line.product.get("ean").getAsString().equals(skuOrEan)) {
        return line;
      }
    }
    return null;
  }

  private JsonArray lines(String customerId) {
    JsonArray array = new JsonArray();
    for (Line line : cart(customerId).values()) {
      JsonObject datum = new JsonObject();
      for (String key : new String[] {"ean", "sku", "name", "brand", "packSize", "image"}) {
        datum.add(key, line.product.get(key));
      }
      datum.addProperty("quantity", line.quantity);
      datum.addProperty("unitPrice", money(line.mrp));
      datum.addProperty("unitMemberPrice", money(line.memberPrice()));
      datum.addProperty("totalPrice", money(line.mrp.multiply(BigDecimal.valueOf(line.quantity))));
      datum.addProperty("totalMemberPrice",
          money(line.memberPrice().multiply(BigDecimal.valueOf(line.quantity))));
      JsonArray lesser = new JsonArray();
      for (JsonElement mrp : line.product.getAsJsonArray("lesserMrps")) {
        if (mrp.getAsBigDecimal().compareTo(line.mrp) < 0) {
          lesser.add(mrp.getAsBigDecimal());
        }
      }
      datum.add("lesserMrps", lesser);
      datum.addProperty("status", "available");
      array.add(datum);
    }
    return array;
  }

  private JsonObject summary(String customerId, String storeCode) {
    BigDecimal total = BigDecimal.ZERO;
    BigDecimal finalPrice = BigDecimal.ZERO;
    int quantity = 0;
    for (Line line : cart(customerId).values()) {
      total = total.add(line.mrp.multiply(BigDecimal.valueOf(line.quantity)));
      finalPrice = finalPrice.add(line.memberPrice().multiply(BigDecimal.valueOf(line.quantity)));
      quantity += line.quantity;
    }
    JsonObject data = new JsonObject();
    data.addProperty("customerId", Integer.parseInt(customerId));
    data.addProperty("cartType", "scanAndGo");
    if (storeCode != null) {
      data.addProperty("storeCode", storeCode);
    }
    data.addProperty("cartItemCount", cart(customerId).size());
    data.addProperty("cartQuantityCount", quantity);
    data.addProperty("totalCartPrice", money(total));
    data.addProperty("finalCartPrice", money(finalPrice));
    data.addProperty("discountAmount", money(total.subtract(finalPrice)));
    data.addProperty("loyaltyDiscount", "0.00");
    return data;
  }

  private PaymentRoutes.Checkout regularCart() {
    for (PaymentRoutes.Checkout checkout : backend.areas(PaymentRoutes.Checkout.class)) {
      if (checkout != this) {
        return checkout;
      }
    }
    return null;
  }

  @Override
  public BigDecimal cartTotal(String userId) {
    String customerId = backend.area(LoginRoutes.class).customerIdOf(userId);
    Map<String, Line> cart = carts.get(customerId);
    if (cart == null || cart.isEmpty()) {
      PaymentRoutes.Checkout regular = regularCart();
      return regular == null ? null : regular.cartTotal(userId);
    }
    BigDecimal total = BigDecimal.ZERO;
    for (Line line : cart.values()) {
      total = total.add(line.memberPrice().multiply(BigDecimal.valueOf(line.quantity)));
    }
    return total;
  }

  @Override
  public JsonObject bill(String userId) {
    String customerId = backend.area(LoginRoutes.class).customerIdOf(userId);
    Map<String, Line> cart = carts.get(customerId);
    if (cart == null || cart.isEmpty()) {
      PaymentRoutes.Checkout regular = regularCart();
      return regular == null ? new JsonObject() : regular.bill(userId);
    }
    return summary(customerId, null);
  }

  /** The scan cart's lines are bought in the store (express, picked up there); else the regular cart's. */
  @Override
  public JsonArray orderItems(String userId) {
    Map<String, Line> cart = carts.get(backend.area(LoginRoutes.class).customerIdOf(userId));
    if (cart == null || cart.isEmpty()) {
      PaymentRoutes.Checkout regular = regularCart();
      return regular == null ? new JsonArray() : regular.orderItems(userId);
    }
    JsonArray items = new JsonArray();
    for (Line line : cart.values()) {
      JsonObject item = new JsonObject();
      for (String key : new String[] {"sku", "name", "packSize", "image"}) {
        item.add(key, line.product.get(key));
      }
      item.add("brand_name", line.product.get("brand"));
      item.addProperty("qty", String.valueOf(line.quantity));
      item.addProperty("modifiedQty", String.valueOf(line.quantity));
      item.addProperty("total_price", money(line.memberPrice().multiply(BigDecimal.valueOf(line.quantity))));
      item.add("promotion", new JsonArray());
      item.addProperty("shipmentType", "express");
      item.addProperty("shippingId", "1");
      item.addProperty("deliverySlot", "");
      item.addProperty("status", "confirmed");
      item.addProperty("statusId", "1");
      item.addProperty("store_code", line.storeCode);
      item.addProperty("orderItemLineId", line.product.get("sku").getAsString() + "-1");
      items.add(item);
    }
    return items;
  }

  @Override
  public void clearCart(String userId) {
    Map<String, Line> cart = carts.remove(backend.area(LoginRoutes.class).customerIdOf(userId));
    PaymentRoutes.Checkout regular = regularCart();
    if ((cart == null || cart.isEmpty()) && regular != null) {
      regular.clearCart(userId);
    }
  }

  private static String money(BigDecimal amount) {
    return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  private static Response ok(JsonObject data) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    body.add("responseData", data);
    return Response.json(body);
  }
}
