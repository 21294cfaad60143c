// Backend stand-in: the checkout area: delivery method (home / store pickup), delivery slots and their booking, order reschedule, delivery stores near a location.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Slots are the seed's slot hours ("checkout" key of seed.json) on each of the next days, once as
 * home delivery (deliveryTypeId "2") and once as store pickup ("1"), per store. A calendar id names
 * store, date, hour and type ("2001:17-12-2026:1:2"); each booking takes one place of the slot's
 * capacity, and full slots are left out of the lists. A customer holds one booking per shipping
 * type (1 express pickup, 2 express home, 5 standard home, 6 standard pickup); booking again, or
 * switching the delivery method, gives the earlier place back. Stores are listed within their
 * delivery radius of the given point, nearest first.
 */
public final class CheckoutRoutes implements Backend.Area {

  private static final String HOME = "2";
  private static final String PICKUP = "1";

  private JsonArray slotHours;
  private int slotDays;
  private final List<JsonObject> stores = new ArrayList<>();
  /** Calendar id to places taken. */
  private final Map<String, Integer> taken = new HashMap<>();
  /** Customer id to shipping type id to booked calendar id. */
  private final Map<String, Map<Integer, String>> bookings = new HashMap<>();
  /** Customer id to shipping type id to the skus sent for store pickup. */
  private final Map<String, Map<Integer, List<String>>> pickupSkus = new HashMap<>();
  /** Shipment id to booked calendar id. */
  private final Map<String, String> shipmentSlots = new HashMap<>();
  private Backend backend;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    JsonObject seed = backend.seed().getAsJsonObject("checkout");
    slotHours = seed.getAsJsonArray("slotHours");
    slotDays = seed.get("slotDays").getAsInt();
    for (JsonElement store : seed.getAsJsonArray("stores")) {
      stores.add(store.getAsJsonObject());
    }
    backend.route("GET", "api/v1/order/delivery/slots/{storeCode}/{days}",
        req -> slots(req.param("storeCode"), parseInt(req.param("days"), 1)));
    backend.route("GET", "api/v1/order/delivery/advanceSlots/{store_code}/{customer_id}",
        req -> slots(req.param("store_code"), slotDays));
    backend.route("GET", "api/v1/cart/delivery-method/{customerId}/reset/bigbazaar", this::resetToHome);
    backend.route("POST", "api/v2/cart/delivery-method/{customerId}", this::changeToPickup);
    backend.route("POST", "api/v2/cart/delivery-slots", this::bookSlot);
    backend.route("POST", "api/v1/order/delivery-reschedule/{shipment_id}", this::reschedule);
    backend.route("GET", "api/v2/stores/delivery/{latitude}/{longitude}/bigbazaar", this::storesNear);
  }

  // ---- slots ------------------------------------------------------------------------------------

  private Response slots(String storeCode, int days) {
    JsonArray data = new JsonArray();
    for (String date : dates(days)) {
      for (String type : new String[] {HOME, PICKUP}) {
        for (JsonElement element : slotHours) {
          JsonObject hours = element.getAsJsonObject();
          String calendarId = storeCode + ":" + date + ":" + string(hours, "id") + ":" + type;
          int capacity = hours.get("capacity").getAsInt();
          int left = capacity - taken.getOrDefault(calendarId, 0);
          if (left <= 0) {
            continue;
          }
          JsonObject slot = new JsonObject();
          slot.addProperty("availableSlots", String.valueOf(left));
          slot.addProperty("capacity", String.valueOf(capacity));
          slot.addProperty("date", date);
          slot.addProperty("deliverySlotCalenderId", calendarId);
          slot.addProperty("deliveryStoreSlotId", string(hours, "id"));
          slot.addProperty("deliveryTypeId", type);
          slot.addProperty("startTime", string(hours, "startTime"));
          slot.addProperty("endTime", string(hours, "endTime"));
          slot.addProperty("pickupMethod", HOME.equals(type) ? "home" : "store");
          slot.addProperty("status", "1");
          slot.addProperty("storeCode", storeCode);
          slot.addProperty("storeId", storeId(storeCode));
          data.add(slot);
        }
      }
    }
    return ok("Delivery slots", data);
  }

  /** The next days from tomorrow, as dd-MM-yyyy. */
  private static List<String> dates(int days) {
    List<String> dates = new ArrayList<>();
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    Calendar day = Calendar.getInstance();
    for (int d = 0; d < days; d++) {
      day.add(Calendar.DAY_OF_YEAR, 1);
      dates.add(format.format(day.getTime()));
    }
    return dates;
  }

  /** Takes a place in the slot; answers 400 when the slot is unknown, past or full. */
  private void take(String calendarId, int slotId) {
    String[] parts = calendarId == null ? new String[0] : calendarId.split(":");
    boolean known = parts.length == 4 && dates(slotDays).contains(parts[1])
        && parts[2].equals(String.valueOf(slotId));
    JsonObject hours = known ? hours(parts[2]) : null;
    if (hours == null) {
      throw new Response.Failure(400, 400, "This delivery slot is not available, please choose another");
    }
    int used = taken.getOrDefault(calendarId, 0);
    if (used >= hours.get("capacity").getAsInt()) {
      throw new Response.Failure(400, 400, "This delivery slot is full, please choose another");
    }
    taken.put(calendarId, used + 1);
  }

  private void release(String calendarId) {
    if (calendarId != null && taken.containsKey(calendarId)) {
      taken.put(calendarId, Math.max(0, taken.get(calendarId) - 1));
    }
  }

  private JsonObject hours(String id) {
    for (JsonElement element : slotHours) {
      if (id.equals(string(element.getAsJsonObject(), "id"))) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  // ---- booking ----------------------------------------------------------------------------------

  private Response bookSlot(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String customerId = string(body, "customerId");
    int shippingTypeId = parseInt(string(body, "shippingTypeId"), 0);
    Map<Integer, String> booked = bookings.computeIfAbsent(customerId, key -> new HashMap<>());
    String calendarId = string(body, "deliverySlotCalenderId_Book");
    if (calendarId == null || !calendarId.equals(booked.get(shippingTypeId))) {
      take(calendarId, parseInt(string(body, "slotId"), -1));
      release(booked.put(shippingTypeId, calendarId));
    }
    List<String> skus = pickupSkus.getOrDefault(customerId, new HashMap<>())
        .getOrDefault(shippingTypeId, new ArrayList<>());
    return ok("Delivery slot booked", slotAnswer(shippingTypeId, skus));
  }

  private Response reschedule(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String shipmentId = request.param("shipment_id");
    String calendarId = string(body, "deliverySlotCalenderId_Book");
    String storeCode = string(body, "storeCode");
    if (calendarId == null || storeCode == null || !calendarId.startsWith(storeCode + ":")) {
      return Response.error(400, 400, "This delivery slot is not available, please choose another");
    }
    if (!calendarId.equals(shipmentSlots.get(shipmentId))) {
      take(calendarId, parseInt(string(body, "slotId"), -1));
      release(shipmentSlots.put(shipmentId, calendarId));
    }
    return ok("Delivery rescheduled", slotAnswer(parseInt(string(body, "shippingTypeId"), 0),
        new ArrayList<>()));
  }

  private static JsonObject slotAnswer(int shippingTypeId, List<String> skus) {
    JsonObject changed = new JsonObject();
    JsonArray doorstep = new JsonArray();
    for (String sku : skus) {
      doorstep.add(sku);
    }
    changed.add("Doorstep Delivery", doorstep);
    JsonObject data = new JsonObject();
    data.addProperty("shippingTypeId", shippingTypeId);
    data.add("changedDeliverySlots", changed);
    return data;
  }

  // ---- delivery method --------------------------------------------------------------------------

  /** Everything back to home delivery: pickup skus move back and pickup bookings are given up. */
  private Response resetToHome(Request request) {
    backend.auth().requireUser(request);
    String customerId = request.param("customerId");
    JsonArray success = new JsonArray();
    Map<Integer, List<String>> pickup = pickupSkus.remove(customerId);
    if (pickup != null) {
      for (List<String> skus : pickup.values()) {
        for (String sku : skus) {
          success.add(sku);
        }
      }
    }
    giveUp(customerId, 1, 6);
    JsonObject data = new JsonObject();
    data.add("failed", new JsonArray());
    data.add("success", success);
    return ok("Delivery method changed to home delivery", data);
  }

  /** The given skus go to store pickup; home bookings and the named cancellations are given up. */
  private Response changeToPickup(Request request) {
    backend.auth().requireUser(request);
    String customerId = request.param("customerId");
    JsonObject body = request.json();
    Map<Integer, List<String>> pickup = new HashMap<>();
    JsonArray success = new JsonArray();
    boolean cartUpdated = giveUp(customerId, 2, 5);
    if (body.has("changeDelivery")) {
      for (JsonElement element : body.getAsJsonArray("changeDelivery")) {
        JsonObject change = element.getAsJsonObject();
        int shippingTypeId = parseInt(string(change, "shippingTypeId"), 0);
        List<String> skus = pickup.computeIfAbsent(shippingTypeId, key -> new ArrayList<>());
        if (change.has("sku")) {
          for (JsonElement sku : change.getAsJsonArray("sku")) {
            skus.add(sku.getAsString());
            success.add(sku.getAsString());
          }
        }
        String cancel = string(change, "deliverySlotCalenderId_Cancel");
        if (cancel != null && !cancel.isEmpty()) {
          cartUpdated |= giveUpSlot(customerId, cancel);
        }
      }
    }
    pickupSkus.put(customerId, pickup);
    JsonObject data = new JsonObject();
    data.add("failed", new JsonArray());
    data.add("success", success);
    data.addProperty("isCartUpdated", cartUpdated);
    return ok("Delivery method changed to store pickup", data);
  }

  /** Gives up the customer's bookings of these shipping types; true when one was held. */
  private boolean giveUp(String customerId, int... shippingTypeIds) {
    Map<Integer, String> booked = bookings.get(customerId);
    boolean any = false;
    if (booked != null) {
      for (int shippingTypeId : shippingTypeIds) {
        String calendarId = booked.remove(shippingTypeId);
        release(calendarId);
        any |= calendarId != null;
      }
    }
    return any;
  }

  private boolean giveUpSlot(String customerId, String calendarId) {
    Map<Integer, String> booked = bookings.get(customerId);
    if (booked != null && booked.values().remove(calendarId)) {
      release(calendarId);
      return true;
    }
    return false;
  }

  // ---- stores -----------------------------------------------------------------------------------

  private Response storesNear(Request request) {
    double lat;
    double lon;
    try {
      lat = Double.parseDouble(request.param("latitude"));
      lon = Double.parseDouble(request.param("longitude"));
    } catch (NumberFormatException e) {
      return Response.error(400, 400, "Invalid location");
    }
    Map<JsonObject, Double> near = new LinkedHashMap<>();
    for (JsonObject store : stores) {
      double km = distanceKm(lat, lon, Double.parseDouble(string(store, "storeLatitude")),
          Double.parseDouble(string(store, "storeLongitude")));
      if (km <= Double.parseDouble(string(store, "storeAvailableRadius"))) {
        near.put(store, km);
      }
    }
    if (near.isEmpty()) {
      return Response.error(404, 404, "We do not deliver to this location yet");
    }
    List<Map.Entry<JsonObject, Double>> sorted = new ArrayList<>(near.entrySet());
    sorted.sort(Map.Entry.comparingByValue());
    JsonArray data = new JsonArray();
    for (Map.Entry<JsonObject, Double> entry : sorted) {
      JsonObject store = entry.getKey().deepCopy();
      store.addProperty("storeDistance", String.format(Locale.ENGLISH, "%.1f", entry.getValue()));
      store.addProperty("distanceVal", (int) Math.round(entry.getValue() * 1000));
      data.add(store);
    }
    return ok("Stores", data);
  }

  private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  private String storeId(String storeCode) {
    for (JsonObject store : stores) {
      if (storeCode.equals(string(store, "storeCode"))) {
        return string(store, "storeId");
      }
    }
    return storeCode;
  }

  // ---- for other areas --------------------------------------------------------------------------

  /** True when the customer's items were last switched to store pickup. */
  public boolean isStorePickup(String customerId) {
    return pickupSkus.containsKey(customerId);
  }

  /** The calendar id the customer booked for this shipping type, or null. */
  public String bookedSlot(String customerId, int shippingTypeId) {
    Map<Integer, String> booked = bookings.get(customerId);
    return booked == null ? null : booked.get(shippingTypeId);
  }

  /** The calendar id a shipment was rescheduled to, or null. */
  public String shipmentSlot(String shipmentId) {
    return shipmentSlots.get(shipmentId);
  }

  // ---- helpers ----------------------------------------------------------------------------------

  private static Response ok(String message, JsonElement data) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", message);
    body.add("responseData", data);
    return Response.json(body);
  }

  private static int parseInt(String value, int fallback) {
    try {
      return value == null ? fallback : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  private static String string(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
  }
}
