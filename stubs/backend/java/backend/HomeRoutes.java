// Backend stand-in: the home area: the CMS pages (GraphQL CMSQuery), order feedback and rating reasons, e-mail verification, scheduled orders, extended catalog, store config and the category tree.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * State from the "home" key of seed.json. CMS pages are answered as GraphQL: the containers of a
 * page, with the __typename of every object the query selects. A verified e-mail is kept per
 * customer; store settings are answered for the stores the accounts and checkout areas seed. The category tree and the category mapping are built from the
 * product seed's categories and catalogue brands.
 */
public final class HomeRoutes implements Backend.Area {

  private JsonObject seed;
  private Backend backend;
  private final Map<String, String> verifiedEmails = new HashMap<>();

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    seed = backend.seed().getAsJsonObject("home");
    backend.route("POST", "graphql", this::graphql);
    backend.route("GET", "api/v1/feedback/{customerId}/order-feedback", this::orderFeedback);
    backend.route("GET", "api/v1/content/order_rating_reasons_bb", this::ratingReasons);
    backend.route("POST", "api/v1/customer/{customer_id}/verifyEmail", this::verifyEmail);
    backend.route("GET", "api/v1/customer/{customerId}/bigbazaar/order-timeline", this::scheduledOrders);
    backend.route("GET", "api/v2/content/ext_catalog", this::extendedCatalog);
    backend.route("GET", "api/v2/stores/{storeCode}/config", this::storeConfig);
    backend.route("GET", "api/v1/category/tree/{category_id}/{store_code}", this::categoryTree);
  }

  // ---- CMS (GraphQL) -------------------------------------------------------------------------

  /** CMSQuery: pageForClient of the page named by page_master_id, or null for an unknown page. */
  private Response graphql(Request request) {
    JsonObject body = request.json();
    if (!"CMSQuery".equals(string(body, "operationName"))) {
      return graphqlError("Unknown operation " + string(body, "operationName"));
    }
    JsonObject variables = body.getAsJsonObject("variables");
    String pageId = string(variables, "page_master_id");
    if (string(variables, "store_scode") == null || string(variables, "portal_id") == null) {
      return graphqlError("portal_id and store_scode are required");
    }
    JsonObject data = new JsonObject();
    JsonObject page = findPage(pageId);
    data.add("pageForClient", page == null ? null : toPageForClient(page));
    JsonObject answer = new JsonObject();
    answer.add("data", data);
    return Response.json(answer);
  }

  private JsonObject findPage(String pageId) {
    if (pageId == null) {
      return null;
    }
    JsonObject aliases = seed.getAsJsonObject("pageAliases");
    String key = aliases.has(pageId) ? aliases.get(pageId).getAsString() : pageId;
    JsonObject pages = seed.getAsJsonObject("cmsPages");
    return pages.has(key) ? pages.getAsJsonObject(key) : null;
  }

  private JsonObject toPageForClient(JsonObject page) {
    JsonObject pageForClient = typed("PageForClient");
    JsonObject meta = typed("PageMeta");
    JsonObject seedMeta = page.getAsJsonObject("page_meta");
    for (String field : new String[] {"seo_title", "seo_desc", "keywords"}) {
      meta.add(field, seedMeta == null ? null : seedMeta.get(field));
    }
    pageForClient.add("page_meta", meta);
    JsonArray containers = new JsonArray();
    for (JsonElement element : page.getAsJsonArray("page_container")) {
      JsonObject container = element.getAsJsonObject();
      JsonObject out = typed("PageContainer");
      for (String field : new String[] {"container_type", "datasource_id", "datasource_data", "widget_type", "deeplink"}) {
        out.add(field, container.get(field));
      }
      out.add("constraints", typedList(container.getAsJsonArray("constraints"), "Constraint"));
      out.add("data", dataList(container.getAsJsonArray("data")));
      JsonArray widgets = new JsonArray();
      if (container.has("widgets")) {
        for (JsonElement widgetElement : container.getAsJsonArray("widgets")) {
          JsonObject widget = widgetElement.getAsJsonObject();
          JsonObject widgetOut = typed("Widget");
          widgetOut.add("widget_type", widget.get("widget_type"));
          widgetOut.add("data", dataList(widget.getAsJsonArray("data")));
          widgetOut.add("deeplink", widget.get("deeplink"));
          widgets.add(widgetOut);
        }
      }
      out.add("widgets", widgets);
      out.add("rules", typedList(container.getAsJsonArray("rules"), "Rule"));
      containers.add(out);
    }
    pageForClient.add("page_container", containers);
    return pageForClient;
  }

  /** Data items; an image path of the seed becomes a URL on this server, under images/. */
  private JsonArray dataList(JsonArray items) {
    JsonArray out = typedList(items, "Data");
    for (JsonElement element : out) {
      JsonObject data = element.getAsJsonObject();
      String value = string(data, "value");
      if ("image".equalsIgnoreCase(string(data, "type")) && value != null && !value.startsWith("http")) {
        data.addProperty("value", backend.url() + "images/" + value);
      }
    }
    return out;
  }

  private static JsonObject typed(String typename) {
    JsonObject object = new JsonObject();
    object.addProperty("__typename", typename);
    return object;
  }

  private static JsonArray typedList(JsonArray items, String typename) {
    JsonArray out = new JsonArray();
    if (items != null) {
      for (JsonElement item : items) {
        JsonObject copy = typed(typename);
        for (Map.Entry<String, JsonElement> entry : item.getAsJsonObject().entrySet()) {
          copy.add(entry.getKey(), entry.getValue());
        }
        out.add(copy);
      }
    }
    return out;
  }

  private static Response graphqlError(String message) {
    JsonObject error = new JsonObject();
    error.addProperty("message", message);
    JsonArray errors = new JsonArray();
    errors.add(error);
    JsonObject answer = new JsonObject();
    answer.add("errors", errors);
    return Response.json(answer);
  }

  // ---- customer ------------------------------------------------------------------------------

  /** The store with the code, from the stores the accounts and checkout areas seed. */
  private JsonObject findStore(String storeCode) {
    for (String area : new String[] {"accounts", "checkout"}) {
      JsonObject areaSeed = backend.seed().getAsJsonObject(area);
      if (areaSeed == null || !areaSeed.has("stores")) {
        continue;
      }
      for (JsonElement store : areaSeed.getAsJsonArray("stores")) {
        if (storeCode.equals(string(store.getAsJsonObject(), "storeCode"))) {
          return store.getAsJsonObject();
        }
      }
    }
    return null;
  }

  /** The customer's last delivered order not yet rated or skipped; 404 when there is none. */
  private Response orderFeedback(Request request) {
    backend.auth().requireUser(request);
    JsonObject pending = seed.getAsJsonObject("orderFeedback");
    String customerId = request.param("customerId");
    String orderNr = pending.has(customerId) ? string(pending.getAsJsonObject(customerId), "order_nr") : null;
    if (orderNr == null || backend.area(OnboardingRoutes.class).orderFeedback().stream()
        .anyMatch(answer -> orderNr.equals(string(answer, "orderNr")))) {
      return Response.error(404, 404, "No order to rate");
    }
    return ok(pending.get(customerId));
  }

  /** responseData is the reasons document as a JSON string, as the app reads it. */
  private Response ratingReasons(Request request) {
    JsonObject document = new JsonObject();
    document.add("response", seed.getAsJsonArray("ratingReasons"));
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    body.addProperty("responseData", document.toString());
    return Response.json(body);
  }

  private Response verifyEmail(Request request) {
    backend.auth().requireUser(request);
    String email = string(request.json(), "email");
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      return Response.error(400, 400, "Please enter a valid e-mail address");
    }
    verifiedEmails.put(request.param("customer_id"), email);
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "A verification link was sent to " + email);
    return Response.json(body);
  }

  /** The e-mail address a verification was last sent to for the customer, or null. */
  public String verificationSentTo(String customerId) {
    return verifiedEmails.get(customerId);
  }

  private Response scheduledOrders(Request request) {
    backend.auth().requireUser(request);
    JsonObject all = seed.getAsJsonObject("scheduledOrders");
    String customerId = request.param("customerId");
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    body.add("orders", all.has(customerId) ? all.get(customerId).deepCopy() : new JsonArray());
    return Response.json(body);
  }

  // ---- content -------------------------------------------------------------------------------

  private Response extendedCatalog(Request request) {
    JsonObject data = new JsonObject();
    data.add("container_data", seed.getAsJsonArray("extendedCatalog").deepCopy());
    return ok(data);
  }

  /** A store's own settings, or the default ones; 404 for a store nobody seeds. */
  private Response storeConfig(Request request) {
    String storeCode = request.param("storeCode");
    if (findStore(storeCode) == null) {
      return Response.error(404, 404, "Unknown store " + storeCode);
    }
    JsonObject configs = seed.getAsJsonObject("storeConfig");
    return ok(configs.has(storeCode) ? configs.get(storeCode) : configs.get("default"));
  }

  // ---- categories ----------------------------------------------------------------------------

  /** A category of the product seed, top-level or child, with its children (none for a leaf). */
  private Response categoryTree(Request request) {
    String categoryId = request.param("category_id");
    for (JsonElement element : productSeed().getAsJsonArray("categories")) {
      JsonObject top = element.getAsJsonObject();
      JsonArray levels = new JsonArray();
      levels.add(top);
      if (top.has("children")) {
        levels.addAll(top.getAsJsonArray("children"));
      }
      for (JsonElement candidate : levels) {
        JsonObject category = candidate.getAsJsonObject();
        if (categoryId.equals(string(category, "id"))) {
          JsonObject data = treeNode(category);
          JsonArray children = new JsonArray();
          if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
              children.add(treeNode(child.getAsJsonObject()));
            }
          }
          data.add("children", children);
          data.addProperty("childrenCount", String.valueOf(children.size()));
          data.addProperty("leaf", children.size() == 0);
          return ok(data);
        }
      }
    }
    return Response.error(404, 404, "Unknown category " + categoryId);
  }

  private static JsonObject treeNode(JsonObject category) {
    JsonObject node = new JsonObject();
    node.addProperty("id_catalog_category", string(category, "id"));
    node.addProperty("name", string(category, "name"));
    node.addProperty("status", "1");
    return node;
  }

  /**
   * category_tree_maping of the category mapping call: per top-level category its image, one
   * group with its child categories, and a "Brands" group with the brands of its products.
   */
  public JsonObject categoryTreeMapping() {
    JsonObject mapping = new JsonObject();
    JsonObject images = seed.getAsJsonObject("categoryImages");
    for (JsonElement element : productSeed().getAsJsonArray("categories")) {
      JsonObject category = element.getAsJsonObject();
      String id = string(category, "id");
      JsonArray groups = new JsonArray();

      JsonObject group = new JsonObject();
      group.addProperty("id_catalog_category", id);
      group.addProperty("name", string(category, "name"));
      JsonArray children = new JsonArray();
      for (JsonElement child : category.getAsJsonArray("children")) {
        children.add(treeNode(child.getAsJsonObject()));
      }
      group.add("children", children);
      groups.add(group);

      JsonObject brandsGroup = new JsonObject();
      brandsGroup.addProperty("id_catalog_category", "brands_" + id);
      brandsGroup.addProperty("name", "Brands");
      JsonArray brands = new JsonArray();
      for (String brand : brandsOf(id)) {
        JsonObject brandItem = new JsonObject();
        brandItem.addProperty("brandId", brand);
        brandItem.addProperty("name", brand);
        brandItem.addProperty("status", "1");
        brands.add(brandItem);
      }
      brandsGroup.add("children", brands);
      groups.add(brandsGroup);

      JsonObject item = new JsonObject();
      item.addProperty("img", images.has(id) ? backend.url() + "images/" + images.get(id).getAsString() : null);
      item.add("data", groups);
      mapping.add(string(category, "name"), item);
    }
    return mapping;
  }

  private Set<String> brandsOf(String categoryId) {
    Set<String> brands = new LinkedHashSet<>();
    for (JsonElement element : productSeed().getAsJsonArray("catalog")) {
      JsonObject product = element.getAsJsonObject();
      for (JsonElement category : product.getAsJsonArray("categories")) {
        if (categoryId.equals(category.getAsString()) && string(product, "brand") != null) {
          brands.add(string(product, "brand"));
        }
      }
    }
    return brands;
  }

  private JsonObject productSeed() {
    return backend.seed().getAsJsonObject("product");
  }

  // ---- helpers -------------------------------------------------------------------------------

  private static Response ok(JsonElement responseData) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", "Success");
    body.add("responseData", responseData);
    return Response.json(body);
  }

  private static String string(JsonObject object, String name) {
    JsonElement element = object == null ? null : object.get(name);
    return element == null || element.isJsonNull() ? null : element.getAsString();
  }
}
