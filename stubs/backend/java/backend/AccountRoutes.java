// Backend stand-in: the accounts area: orders (list, detail, cancel, reorder), saved addresses, places search, feedback, customer care, FuturePay / reward-credit wallet and loyalty membership.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State comes from the "accounts" key of seed.json: orders and addresses by customer id, the known
 * places, wallets and memberships by mobile number. The delivery stores of a point are answered by
 * CheckoutRoutes (the stores' owner). Requests change it in memory
 * (cancel, address add / edit / remove / default, feedback).
 */
public final class AccountRoutes implements Backend.Area {

  private static final String[] ACTIVE_STATUSES = {"confirmed", "exportable", "exported", "placed",
      "intransit", "shipped", "awaiting dispatch", "awaiting payment", "payment_pending"};

  private final Map<String, List<JsonObject>> orders = new HashMap<>();
  private final Map<String, List<JsonObject>> addresses = new HashMap<>();
  private final List<JsonObject> places = new ArrayList<>();
  private final Map<String, JsonObject> wallets = new HashMap<>();
  private final Map<String, JsonObject> memberships = new HashMap<>();
  private final List<JsonObject> feedback = new ArrayList<>();
  /** SKUs put back into the cart by a reorder (one entry a unit ordered), by customer id. */
  private final Map<String, List<String>> reordered = new HashMap<>();
  private JsonArray cancelReasons;
  private JsonObject loyaltySkus;
  private String customerCareNumber;
  private Backend backend;
  private int nextAddressId = 500;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    JsonObject seed = backend.seed().getAsJsonObject("accounts");
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("orders").entrySet()) {
      orders.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
    }
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("addresses").entrySet()) {
      addresses.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
    }
    places.addAll(copies(seed.getAsJsonArray("places")));
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("wallets").entrySet()) {
      wallets.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("memberships").entrySet()) {
      memberships.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }
    cancelReasons = seed.getAsJsonArray("cancelReasons").deepCopy();
    loyaltySkus = seed.getAsJsonObject("loyaltySkus").deepCopy();
    customerCareNumber = seed.get("customerCareNumber").getAsString();

    backend.route("GET", "api/v2/content/customer_care_bb", this::customerCare);
    backend.route("GET", "api/v1/customer/{customerId}/bigbazaar/orders/{pageNumber}/{limit}", this::orders);
    backend.route("GET", "api/v1/customer/{customerId}/order/{orderNumber}", this::orderDetail);
    backend.route("POST", "api/v1/order/reason/cancel", this::cancelReasons);
    backend.route("POST", "api/v2/order/cancel", this::cancelOrder);
    backend.route("POST", "api/v1/customer/reorder-cart", this::reorder);
    backend.route("GET", "api/v1/customer/{customerId}/bigbazaar/addresses", this::addresses);
    backend.route("POST", "api/v2/customer/{customerId}/address", this::saveAddress);
    backend.route("POST", "api/v1/customer/delete-address", this::deleteAddress);
    backend.route("POST", "api/v1/customer/set-default-address", this::setDefaultAddress);
    backend.route("GET", "places/autocomplete", this::placeSearch);
    backend.route("GET", "places/details/{placeId}", this::placeDetails);
    backend.route("POST", "api/v1/feedback/add", this::addFeedback);
    backend.route("POST", "api/v1/futurepay/profile/transactions", r -> walletTransactions(r, "transactions"));
    backend.route("POST", "api/v1/bbpc/profile/transactions", r -> walletTransactions(r, "bbpcTransactions"));
    backend.route("POST", "api/v1/loyalty/details", this::membershipDetails);
    backend.route("POST", "api/v1/loyalty/transactions", this::membershipTransactions);
    backend.route("GET", "api/v1/loyalty/skus", this::loyaltySkus);
  }

  /** The SKUs a reorder put back into the customer's cart (for the cart area and tests). */
  public List<String> reorderedSkus(String customerId) {
    List<String> skus = reordered.get(customerId);
    return skus == null ? new ArrayList<>() : skus;
  }

  /** An order the payments area placed, listed first among the customer's orders. */
  public void orderPlaced(String customerId, JsonObject order) {
    // Delivered to the customer's default shipping address.
    JsonObject shipping = new JsonObject();
    for (JsonObject address : addressesOf(customerId)) {
      if ("1".equals(string(address, "isDefaultShipping"))) {
        shipping.addProperty("addressLine1", string(address, "address1"));
        shipping.addProperty("addressLine2", string(address, "address2"));
        shipping.addProperty("addressLine3", string(address, "address3"));
        shipping.addProperty("city", string(address, "city"));
        shipping.addProperty("state", string(address, "region"));
        shipping.addProperty("postcode", string(address, "pincode"));
      }
    }
    order.add("shippingAddress", shipping);
    order.addProperty("customerName", "");
    order.addProperty("email", "");
    order.addProperty("deliveryStore", "");
    ordersOf(customerId).add(0, order);
  }

  /** The customer's latest order that a new cart may still be added to (cart area), or null. */
  public JsonObject mergeableOrder(String customerId) {
    for (JsonObject order : ordersOf(customerId)) {
      if (order.has("isEligibleToMerge") && order.get("isEligibleToMerge").getAsBoolean()) {
        return order;
      }
    }
    return null;
  }

  /** A customer's order as the backend holds it now (for tests), or null. */
  public JsonObject order(String customerId, String orderNumber) {
    return findOrder(customerId, orderNumber);
  }

  /** A customer's saved addresses as the backend holds them now (for tests). */
  public List<JsonObject> addresses(String customerId) {
    return addressesOf(customerId);
  }

  /** The feedback and help queries received so far. */
  public List<JsonObject> feedback() {
    return feedback;
  }

  private Response customerCare(Request request) {
    backend.auth().requireUser(request);
    JsonObject data = new JsonObject();
    data.addProperty("customerCareNumber", customerCareNumber);
    return ok(data);
  }

  // ---- orders ----

  private Response orders(Request request) {
    backend.auth().requireUser(request);
    List<JsonObject> all = ordersOf(request.param("customerId"));
    int page = Integer.parseInt(request.param("pageNumber"));
    int limit = Integer.parseInt(request.param("limit"));
    JsonArray rows = new JsonArray();
    for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
      JsonObject order = all.get(i);
      JsonObject row = new JsonObject();
      row.addProperty("orderID", order.get("orderId").getAsString());
      row.addProperty("orderNumber", order.get("orderNumber").getAsString());
      row.addProperty("orderStatus", order.get("orderStatus").getAsString());
      row.addProperty("orderStatDispName", displayName(order.get("orderStatus").getAsString()));
      row.addProperty("orderDate", order.get("orderDate").getAsString());
      row.addProperty("orderAmount", order.get("totalAmount").getAsString());
      row.addProperty("orderItemsCount", String.valueOf(order.get("totalItems").getAsInt()));
      row.addProperty("loyaltyDiscountAmount", order.get("loyaltyDiscountAmount").getAsString());
      rows.add(row);
    }
    JsonObject data = new JsonObject();
    data.addProperty("orderTotal", all.size());
    data.add("orders", rows);
    return ok(data);
  }

  private Response orderDetail(Request request) {
    backend.auth().requireUser(request);
    JsonObject order = findOrder(request.param("customerId"), request.param("orderNumber"));
    if (order == null) {
      return Response.error(404, 404, "Order not found");
    }
    JsonObject detail = order.deepCopy();
    detail.remove("orderId");
    String invoice = string(detail, "invoice_pdf");
    if (invoice != null && !invoice.isEmpty() && !invoice.startsWith("http")) {
      detail.addProperty("invoice_pdf", backend.url() + invoice);
    }
    return ok(detail);
  }

  private Response cancelReasons(Request request) {
    backend.auth().requireUser(request);
    return ok(cancelReasons);
  }

  private Response cancelOrder(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String orderNumber = string(body, "orderNumber");
    String reason = string(body, "reason");
    JsonObject order = orderNumber == null ? null : findOrderAnyCustomer(orderNumber);
    if (order == null) {
      return Response.error(404, 404, "Order not found");
    }
    if (!order.get("isCancelable").getAsBoolean()) {
      return Response.error(400, 400, "This order can no longer be cancelled");
    }
    if (reason == null || reason.isEmpty()) {
      return Response.error(400, 400, "A cancel reason is required");
    }
    order.addProperty("orderStatus", "canceled");
    order.addProperty("isCancelable", false);
    order.addProperty("cancelReason", reason);
    for (JsonElement item : order.getAsJsonArray("items")) {
      item.getAsJsonObject().addProperty("status", "canceled");
      item.getAsJsonObject().addProperty("statusId", "9");
    }
    JsonObject step = new JsonObject();
    JsonObject first = order.getAsJsonArray("orderTimeline").get(0).getAsJsonObject();
    step.add("sku", first.get("sku"));
    step.add("count", first.get("count"));
    step.add("shipmentType", first.get("shipmentType"));
    step.addProperty("date", first.get("date").getAsString());
    step.addProperty("time", first.get("time").getAsString());
    step.addProperty("status", "canceled");
    order.getAsJsonArray("orderTimeline").add(step);
    JsonObject data = new JsonObject();
    data.addProperty("message", "success");
    return ok(data);
  }

  private Response reorder(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String customerId = string(body, "customerId");
    JsonObject order = findOrder(customerId, string(body, "orderNumber"));
    if (order == null) {
      return Response.error(404, 404, "Order not found");
    }
    JsonArray added = new JsonArray();
    JsonArray discarded = new JsonArray();
    List<String> cart = reordered.computeIfAbsent(customerId, k -> new ArrayList<>());
    for (JsonElement element : order.getAsJsonArray("items")) {
      JsonObject item = element.getAsJsonObject();
      String sku = item.get("sku").getAsString();
      if (item.has("available") && !item.get("available").getAsBoolean()) {
        discarded.add(sku);
      } else {
        added.add(sku);
        cart.addAll(Collections.nCopies(Integer.parseInt(string(item, "qty")), simpleOf(sku)));
      }
    }
    JsonObject data = new JsonObject();
    data.add("itemsAdded", added);
    data.add("itemsDiscarded", discarded);
    return ok(data);
  }

  /** The cart takes simple SKUs: an order line's product SKU stands for its first simple. */
  private String simpleOf(String sku) {
    for (JsonElement product : backend.seed().getAsJsonObject("product").getAsJsonArray("catalog")) {
      if (sku.equals(string(product.getAsJsonObject(), "sku"))) {
        return string(product.getAsJsonObject().getAsJsonArray("simples").get(0).getAsJsonObject(), "sku");
      }
    }
    return sku;
  }

  // ---- addresses ----

  private Response addresses(Request request) {
    backend.auth().requireUser(request);
    JsonArray list = new JsonArray();
    for (JsonObject address : addressesOf(request.param("customerId"))) {
      list.add(address.deepCopy());
    }
    JsonObject data = new JsonObject();
    data.add("addresses", list);
    return ok(data);
  }

  private Response saveAddress(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    List<JsonObject> list = addressesOf(request.param("customerId"));
    String addressId = string(body, "addressId");
    JsonObject address = null;
    for (JsonObject candidate : list) {
      if (addressId != null && addressId.equals(string(candidate, "addressId"))) {
        address = candidate;
      }
    }
    if (address == null) {
      address = new JsonObject();
      address.addProperty("addressId", String.valueOf(nextAddressId++));
      address.addProperty("isDefaultBilling", list.isEmpty() ? "1" : "0");
      address.addProperty("isDefaultShipping", list.isEmpty() ? "1" : "0");
      address.addProperty("locality", "");
      address.addProperty("subLocality", "");
      address.addProperty("landmark", "");
      list.add(address);
    }
    for (String field : new String[] {"tag", "address1", "address2", "address3", "city", "region",
        "country"}) {
      address.addProperty(field, string(body, field) == null ? "" : string(body, field));
    }
    address.addProperty("pincode", string(body, "postcode"));
    address.addProperty("lat", string(body, "latitude"));
    address.addProperty("lon", string(body, "longitude"));
    return simple(200, "Address saved");
  }

  private Response deleteAddress(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    List<JsonObject> list = addressesOf(string(body, "customerId"));
    JsonObject address = findAddress(list, string(body, "addressId"));
    if (address == null) {
      return simple(404, "Address not found");
    }
    if ("1".equals(string(address, "isDefaultShipping"))
        && "1".equals(string(address, "isDefaultBilling"))) {
      return simple(400, "The default address cannot be removed");
    }
    list.remove(address);
    return simple(200, "Address removed");
  }

  private Response setDefaultAddress(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    List<JsonObject> list = addressesOf(string(body, "customerId"));
    JsonObject address = findAddress(list, string(body, "addressId"));
    if (address == null) {
      return simple(404, "Address not found");
    }
    for (JsonObject other : list) {
      other.addProperty("isDefaultBilling", other == address ? "1" : "0");
      other.addProperty("isDefaultShipping", other == address ? "1" : "0");
    }
    return simple(200, "Default address set");
  }

  // ---- places ----

  private Response placeSearch(Request request) {
    String query = request.query("query") == null ? "" : request.query("query").trim().toLowerCase(Locale.ENGLISH);
    String type = request.query("type");
    JsonArray predictions = new JsonArray();
    if (!query.isEmpty()) {
      for (JsonObject place : places) {
        boolean typeMatches = type == null || type.equalsIgnoreCase(string(place, "type"));
        boolean textMatches = string(place, "name").toLowerCase(Locale.ENGLISH).contains(query)
            || string(place, "address").toLowerCase(Locale.ENGLISH).contains(query);
        if (typeMatches && textMatches) {
          JsonObject prediction = new JsonObject();
          prediction.addProperty("placeId", string(place, "placeId"));
          prediction.addProperty("primaryText", string(place, "name"));
          prediction.addProperty("secondaryText", string(place, "address"));
          prediction.addProperty("fullText", string(place, "name") + ", " + string(place, "address"));
          predictions.add(prediction);
        }
      }
    }
    JsonObject body = new JsonObject();
    body.add("predictions", predictions);
    return Response.json(body);
  }

  private Response placeDetails(Request request) {
    for (JsonObject place : places) {
      if (string(place, "placeId").equals(request.param("placeId"))) {
        return Response.json(place.deepCopy());
      }
    }
    return Response.error(404, 404, "Place not found");
  }

  // ---- help and feedback ----

  private Response addFeedback(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String message = string(body, "message");
    if (message == null || message.trim().isEmpty()) {
      return Response.error(400, 400, "Please type your query");
    }
    JsonObject entry = body.deepCopy();
    entry.addProperty("id", feedback.size() + 1);
    feedback.add(entry);
    JsonObject data = new JsonObject();
    data.addProperty("id", feedback.size());
    return ok(data);
  }

  // ---- wallet and membership ----

  private Response walletTransactions(Request request, String key) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    JsonObject wallet = wallets.get(string(body, "Mobile"));
    if (wallet == null) {
      return Response.error(418, 418, "No FuturePay wallet for this number");
    }
    JsonArray all = wallet.getAsJsonArray(key);
    int count = Integer.parseInt(string(body, "Count"));
    int page = Integer.parseInt(string(body, "PageNumber"));
    JsonArray rows = new JsonArray();
    for (int i = (page - 1) * count; i < all.size() && i < page * count; i++) {
      rows.add(all.get(i).deepCopy());
    }
    JsonObject data = new JsonObject();
    data.addProperty("ResponseCode", "200");
    data.addProperty("ResponseMessage", "Success");
    data.addProperty("TotalRecords", String.valueOf(all.size()));
    data.add("TransactionHistory", rows);
    return ok(data);
  }

  private Response membershipDetails(Request request) {
    backend.auth().requireUser(request);
    JsonObject membership = memberships.get(request.form().get("mobileNo"));
    if (membership == null) {
      return Response.error(404, 404, "No membership for this number");
    }
    JsonObject data = new JsonObject();
    data.add("availableBalance", membership.get("availableBalance"));
    data.add("membershipId", membership.get("membershipId"));
    data.add("membershipStartDate", membership.get("membershipStartDate"));
    data.add("membershipEndDate", membership.get("membershipEndDate"));
    return ok(data);
  }

  private Response membershipTransactions(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    JsonObject membership = memberships.get(string(body, "mobileNo"));
    if (membership == null) {
      return Response.error(404, 404, "No membership for this number");
    }
    JsonArray all = membership.getAsJsonArray("transactions");
    int page = Integer.parseInt(string(body, "pageNo"));
    int size = 5;
    JsonArray rows = new JsonArray();
    for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
      rows.add(all.get(i).deepCopy());
    }
    JsonObject data = new JsonObject();
    data.addProperty("recordCount", all.size());
    data.add("membershipId", membership.get("membershipId"));
    data.addProperty("currentPageNo", page);
    data.add("transactionList", rows);
    return ok(data);
  }

  private Response loyaltySkus(Request request) {
    backend.auth().requireUser(request);
    return ok(loyaltySkus);
  }

  // ---- helpers ----

  /** A customer's orders, newest first (tests may change them). */
  public List<JsonObject> ordersOf(String customerId) {
    return orders.computeIfAbsent(customerId, k -> new ArrayList<>());
  }

  private List<JsonObject> addressesOf(String customerId) {
    return addresses.computeIfAbsent(String.valueOf(customerId), k -> new ArrayList<>());
  }

  private JsonObject findOrder(String customerId, String orderNumber) {
    for (JsonObject order : ordersOf(customerId)) {
      if (order.get("orderNumber").getAsString().equals(orderNumber)) {
        return order;
      }
    }
    return null;
  }

  private JsonObject findOrderAnyCustomer(String orderNumber) {
    for (List<JsonObject> list : orders.values()) {
      for (JsonObject order : list) {
        if (order.get("orderNumber").getAsString().equals(orderNumber)) {
          return order;
        }
      }
    }
    return null;
  }

  private static JsonObject findAddress(List<JsonObject> list, String addressId) {
    for (JsonObject address : list) {
      if (address.get("addressId").getAsString().equals(addressId)) {
        return address;
      }
    }
    return null;
  }

  private static String displayName(String status) {
    for (String active : ACTIVE_STATUSES) {
      if (active.equalsIgnoreCase(status)) {
        return "In progress";
      }
    }
    switch (status.toLowerCase(Locale.ENGLISH)) {
      case "canceled":
      case "cancelled":
        return "Cancelled";
      case "delivered":
      case "closed":
        return "Delivered";
      default:
        return status;
    }
  }

  private static List<JsonObject> copies(JsonArray array) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement element : array) {
      list.add(element.getAsJsonObject().deepCopy());
    }
    return list;
  }

  private static String string(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  /** The usual success envelope: responseCode 200 and the data under responseData. */
  private static Response ok(JsonElement data) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    body.add("responseData", data);
    return Response.json(body);
  }

  /** SimplePostApiResponse: the result travels in responseCode / responseMessage. */
  private static Response simple(int code, String message) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", code);
    body.addProperty("responseMessage", message);
    return Response.json(body);
  }
}
