// Backend stand-in: the onboarding area: carousel content, serviceable stores, the customer's preferred store, profile and default shipping address, terms, member benefits, order feedback and the app version check.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State comes from the "onboarding" key of seed.json (carousel pages, profiles and preferred
 * stores by customer id, terms, member benefits, the latest app version); stores are the ones the
 * checkout and accounts areas seed, addresses the accounts area's. Profile edits, preferred-store
 * choices and order ratings change the state in memory.
 */
public final class OnboardingRoutes implements Backend.Area {

  private final Map<String, JsonObject> profiles = new HashMap<>();
  private final Map<String, String> preferredStores = new HashMap<>();
  private final List<JsonObject> orderFeedback = new ArrayList<>();
  private JsonObject seed;
  private Backend backend;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    seed = backend.seed().getAsJsonObject("onboarding");
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("profiles").entrySet()) {
      profiles.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("preferredStores").entrySet()) {
      preferredStores.put(e.getKey(), e.getValue().getAsString());
    }
    backend.route("GET", "api/v2/content/portraitonboarding_bb", this::carousel);
    backend.route("POST", "api/v1/stores/fetchserviceablestores", this::serviceableStores);
    backend.route("POST", "api/v1/customer/preferred-store", this::setPreferredStore);
    backend.route("GET", "api/v1/customer/{customerId}/bigbazaar/preferred-store", this::preferredStore);
    backend.route("GET", "api/v3/customer/{customerId}/profile", this::profile);
    backend.route("POST", "api/v1/customer/{customerId}/profile", this::editProfile);
    backend.route("GET", "api/v1/customer/{customerId}/bigbazaar/address/default-shipping", this::defaultAddress);
    backend.route("GET", "api/v1/content/mobile_terms_bb", r -> ok(seed.get("terms").deepCopy()));
    backend.route("GET", "api/v2/content/mobile_member_benefits_portraitapp_bb", this::memberBenefits);
    backend.route("POST", "api/v1/feedback/save-order-feedback", this::saveOrderFeedback);
    backend.route("GET", "api/v1/version/1", r -> ok(seed.get("version").deepCopy()));
  }

  private Response carousel(Request request) {
    JsonObject data = new JsonObject();
    data.add("images", seed.getAsJsonArray("pages").deepCopy());
    return ok(data);
  }

  /** Stores in the pincode's area (same first three digits), or within each store's radius. */
  private Response serviceableStores(Request request) {
    JsonObject body = request.json();
    String pincode = string(body, "pincode");
    String latitude = string(body, "latitude");
    String longitude = string(body, "longitude");
    if (pincode == null && (latitude == null || longitude == null)) {
      return Response.error(400, 400, "A pincode or a location is required");
    }
    JsonArray storeList = new JsonArray();
    List<JsonObject> serving = new ArrayList<>();
    for (JsonObject store : stores()) {
      boolean serves;
      if (pincode != null) {
        String postal = string(store, "storePostalcode");
        serves = pincode.length() == 6 && postal != null && postal.startsWith(pincode.substring(0, 3));
      } else {
        double km = distanceKm(Double.parseDouble(latitude), Double.parseDouble(longitude),
            Double.parseDouble(string(store, "storeLatitude")), Double.parseDouble(string(store, "storeLongitude")));
        serves = km <= Double.parseDouble(string(store, "storeAvailableRadius"));
      }
      if (serves) {
        serving.add(store);
      }
    }
    // Distances are from the given location, or for a pincode from the middle of its stores.
    double fromLat = 0;
    double fromLon = 0;
    for (JsonObject store : serving) {
      fromLat += Double.parseDouble(string(store, "storeLatitude")) / serving.size();
      fromLon += Double.parseDouble(string(store, "storeLongitude")) / serving.size();
    }
    if (pincode == null) {
      fromLat = Double.parseDouble(latitude);
      fromLon = Double.parseDouble(longitude);
    }
    for (JsonObject store : serving) {
      JsonObject item = store.deepCopy();
      item.add("storeID", item.remove("storeId"));
      item.addProperty("storeDistance", String.format(java.util.Locale.ENGLISH, "%.1f", distanceKm(fromLat, fromLon,
          Double.parseDouble(string(store, "storeLatitude")), Double.parseDouble(string(store, "storeLongitude")))));
      storeList.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("storeList", storeList);
    return ok(data);
  }

  private Response setPreferredStore(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String customerId = string(body, "customerId");
    String storeCode = string(body, "preferredStore");
    if (customerId == null || findStore(storeCode) == null) {
      return Response.error(400, 400, "Unknown store");
    }
    preferredStores.put(customerId, storeCode);
    return ok(null);
  }

  /** The customer's preferred store; empty data while none is chosen. */
  private Response preferredStore(Request request) {
    backend.auth().requireUser(request);
    String storeCode = preferredStores.get(request.param("customerId"));
    JsonObject store = storeCode == null ? null : findStore(storeCode);
    JsonObject data = new JsonObject();
    if (store != null) {
      for (String field : new String[] {"storeId", "storeCode", "storeName", "storeStatus",
          "storePostalcode", "storeProductType", "homePageCmsKey"}) {
        data.add(field, store.get(field));
      }
    }
    return ok(data);
  }

  private Response profile(Request request) {
    backend.auth().requireUser(request);
    return ok(profileOf(request.param("customerId")).deepCopy());
  }

  private Response editProfile(Request request) {
    backend.auth().requireUser(request);
    String customerId = request.param("customerId");
    JsonObject body = request.json();
    JsonObject profile = profileOf(customerId);
    for (String field : new String[] {"firstName", "lastName", "dateOfBirth", "email", "gender", "pincode"}) {
      if (body.has(field) && !body.get(field).isJsonNull()) {
        profile.add(field, body.get(field).deepCopy());
      }
    }
    JsonObject data = new JsonObject();
    data.addProperty("customerId", customerId);
    return ok(data);
  }

  /** The customer's default shipping address from the accounts area's addresses; empty if none. */
  private Response defaultAddress(Request request) {
    backend.auth().requireUser(request);
    JsonObject data = new JsonObject();
    List<JsonObject> addresses = backend.area(AccountRoutes.class).addresses(request.param("customerId"));
    for (JsonObject address : addresses) {
      if ("1".equals(string(address, "isDefaultShipping"))) {
        JsonObject copy = address.deepCopy();
        copy.addProperty("totalAddresses", String.valueOf(addresses.size()));
        data.add("defaultShippingAddress", copy);
      }
    }
    return ok(data);
  }

  private Response memberBenefits(Request request) {
    JsonObject data = new JsonObject();
    data.addProperty("container_id", "member_benefits");
    data.addProperty("title", "Member benefits");
    data.add("container_data", seed.getAsJsonArray("memberBenefits").deepCopy());
    return ok(data);
  }

  private Response saveOrderFeedback(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    if (string(body, "orderNr") == null || !body.has("rating")) {
      return Response.error(400, 400, "Order and rating are required");
    }
    orderFeedback.add(body);
    return ok(null);
  }

  /** Publishes a new app version; the version check answers it from then on. */
  public void releaseVersion(String versionCode, boolean upgradeRequired) {
    JsonObject version = seed.getAsJsonObject("version");
    version.addProperty("version_code", versionCode);
    version.addProperty("is_version_upgrade", upgradeRequired ? "Yes" : "No");
  }

  /** The customer's profile as the backend holds it. */
  public JsonObject profile(String customerId) {
    return profileOf(customerId).deepCopy();
  }

  /** Order ratings received, in order (tests read them). */
  public List<JsonObject> orderFeedback() {
    return orderFeedback;
  }

  /** The customer's preferred store code, or null. */
  public String preferredStoreOf(String customerId) {
    return preferredStores.get(customerId);
  }

  /** A customer who has not chosen a store yet (tests set this up). */
  public void forgetPreferredStore(String customerId) {
    preferredStores.remove(customerId);
  }

  /** A profile: seeded, or made from the login area's user for a new customer. */
  public JsonObject profileOf(String customerId) {
    JsonObject profile = profiles.get(customerId);
    if (profile == null) {
      profile = new JsonObject();
      profile.addProperty("customerId", customerId);
      JsonObject user = backend.area(LoginRoutes.class).userByCustomerId(customerId);
      if (user != null) {
        profile.addProperty("contactNumber", string(user, "mobile"));
        profile.addProperty("firstName", string(user, "firstName"));
        profile.addProperty("lastName", string(user, "lastName"));
        profile.addProperty("email", string(user, "email"));
      }
      profile.addProperty("isLoyalMember", false);
      profile.addProperty("privacyPolicyAccepted", true);
      profiles.put(customerId, profile);
    }
    return profile;
  }

  private List<JsonObject> stores() {
    List<JsonObject> stores = new ArrayList<>();
    for (String area : new String[] {"checkout", "accounts"}) {
      JsonObject areaSeed = backend.seed().getAsJsonObject(area);
      if (areaSeed == null || !areaSeed.has("stores")) {
        continue;
      }
      for (JsonElement store : areaSeed.getAsJsonArray("stores")) {
        String code = string(store.getAsJsonObject(), "storeCode");
        boolean seen = false;
        for (JsonObject known : stores) {
          seen |= code != null && code.equals(string(known, "storeCode"));
        }
        if (!seen) {
          stores.add(store.getAsJsonObject());
        }
      }
    }
    return stores;
  }

  private JsonObject findStore(String storeCode) {
    for (JsonObject store : stores()) {
      if (storeCode != null && storeCode.equals(string(store, "storeCode"))) {
        return store;
      }
    }
    return null;
  }

  private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  private static Response ok(JsonElement responseData) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    if (responseData != null) {
      body.add("responseData", responseData);
    }
    return Response.json(body);
  }

  private static String string(JsonObject object, String name) {
    return object != null && object.has(name) && !object.get(name).isJsonNull()
        ? object.get(name).getAsString() : null;
  }
}
