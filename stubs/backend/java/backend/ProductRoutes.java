// Backend stand-in: the product area: product lists (search, filters, sort, paging), product details, recommendations, wishlists, recently viewed, previously bought, size chart, search suggestions and tags, fashion category mapping.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The catalog, categories, sort options, search tags, size chart and first wishlists come from the
 * "product" key of seed.json. Wishlists and recently viewed products are kept per customer in
 * memory. (Delivery slots, which the product screens also show, are CheckoutRoutes'.)
 */
public final class ProductRoutes implements Backend.Area {

  private Backend backend;
  private final List<JsonObject> catalog = new ArrayList<>();
  private final List<JsonObject> categories = new ArrayList<>();
  private JsonArray sorting;
  private JsonObject searchTags;
  private JsonArray sizeChart;
  private JsonArray fashionMapping;
  /** Customer id to wishlist name to skus, in the order added. */
  private final Map<String, Map<String, List<String>>> wishlists = new HashMap<>();
  /** Customer id to skus viewed, latest first. */
  private final Map<String, List<String>> viewed = new HashMap<>();
  /** Customer id to the products bought, each with its frequency and last purchase date. */
  private final Map<String, List<JsonObject>> purchased = new HashMap<>();

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    JsonObject seed = backend.seed().getAsJsonObject("product");
    for (JsonElement item : seed.getAsJsonArray("catalog")) {
      catalog.add(item.getAsJsonObject());
    }
    for (JsonElement item : seed.getAsJsonArray("categories")) {
      categories.add(item.getAsJsonObject());
    }
    sorting = seed.getAsJsonArray("sorting");
    searchTags = seed.getAsJsonObject("searchTags");
    sizeChart = seed.getAsJsonArray("sizeChart");
    fashionMapping = seed.getAsJsonArray("fashionMapping");
    for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("wishlists").entrySet()) {
      List<String> skus = new ArrayList<>();
      for (JsonElement sku : entry.getValue().getAsJsonArray()) {
        skus.add(sku.getAsString());
      }
      wishlist(entry.getKey(), "Your List").addAll(skus);
    }
    for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("viewed").entrySet()) {
      List<String> skus = new ArrayList<>();
      for (JsonElement sku : entry.getValue().getAsJsonArray()) {
        skus.add(sku.getAsString());
      }
      viewed.put(entry.getKey(), skus);
    }

    for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("purchased").entrySet()) {
      List<JsonObject> items = new ArrayList<>();
      for (JsonElement item : entry.getValue().getAsJsonArray()) {
        items.add(item.getAsJsonObject());
      }
      purchased.put(entry.getKey(), items);
    }

    backend.route("POST", "api/v4/product/search/lite", this::productList);
    backend.route("GET", "api/v2/product/details/sku/{sku}/{storeCode}/lite", this::productDetail);
    backend.route("GET", "api/v1/product/recommendation/{sku}/{storeCode}", this::recommendations);
    backend.route("GET", "api/v1/product/recommendation/{sku}/{storeCode}/{productTerm}", this::recommendations);
    backend.route("GET", "api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}", this::wishlistItems);
    backend.route("POST", "api/v1/wishlist/{addOrRemove}", this::changeWishlist);
    backend.route("POST", "api/v1/customer/get-viewed", this::viewedItems);
    backend.route("POST", "api/v1/customer/save-viewed", this::saveViewed);
    backend.route("POST", "api/v1/customer/purchase-items", this::previouslyBought);
    backend.route("GET", "api/v2/content/fashion_size_chart_mobile", req -> ok(sizeCharts(backend)));
    backend.route("POST", "api/v1/product/suggestions", this::suggestions);
    backend.route("GET", "api/v2/content/storetype_searchtags", req -> ok(searchTags));
    backend.route("GET", "category/category_brand_mapping/{storeId}/{storeProductType}", this::categoryBrandMapping);
  }

  // ---- product lists -------------------------------------------------------------------------

  private Response productList(Request request) {
    JsonObject body = request.json();
    int pageNo = parseInt(string(body, "pageNo"), 1);
    int perPage = parseInt(string(body, "perPage"), 20);
    String searchTerm = string(body, "searchTerm");
    boolean offersOnly = body.has("offerProducts") && body.get("offerProducts").getAsBoolean();
    boolean newOnly = "1".equals(string(body, "newproduct"));
    String storeCode = string(body, "storeCode");

    // Every entry counts: a category list's own category and a category chosen on it both apply.
    Map<String, List<List<String>>> valueFilters = new HashMap<>();
    Double priceFrom = null;
    Double priceTo = null;
    JsonObject sort = null;
    if (body.has("filters") && body.get("filters").isJsonArray()) {
      for (JsonElement element : body.getAsJsonArray("filters")) {
        JsonObject filter = element.getAsJsonObject();
        String name = string(filter, "name");
        JsonElement values = filter.get("values");
        if (name == null || values == null || values.isJsonNull()) {
          continue;
        }
        if ("options".equalsIgnoreCase(name) && values.isJsonObject()) {
          sort = values.getAsJsonObject().getAsJsonObject("sort");
        } else if (values.isJsonObject()) {
          String priceFromText = string(values.getAsJsonObject(), "from");
          String priceToText = string(values.getAsJsonObject(), "to");
          priceFrom = priceFromText == null || priceFromText.isEmpty() ? null : parseDouble(priceFromText);
          priceTo = priceToText == null || priceToText.isEmpty() ? null : parseDouble(priceToText);
        } else if (values.isJsonArray()) {
          List<String> list = new ArrayList<>();
          for (JsonElement value : values.getAsJsonArray()) {
            list.add(value.getAsString());
          }
          valueFilters.computeIfAbsent(name.toLowerCase(Locale.ENGLISH), key -> new ArrayList<>()).add(list);
        }
      }
    }

    // The brand facet counts the products that match every other filter, so the brands not chosen
    // stay on offer; category entries (the list's own among them) apply to every facet.
    List<JsonObject> matched = new ArrayList<>();
    List<JsonObject> anyBrand = new ArrayList<>();
    for (JsonObject product : catalog) {
      if (matchesTerm(product, searchTerm)
          && (!offersOnly || hasOffer(product))
          && (!newOnly || bool(product, "newInStore"))
          && inPriceRange(product, priceFrom, priceTo)
          && (!valueFilters.containsKey("storeformat") || isExpress(product))
          && matchesEvery(product, valueFilters.get("category"), "categories")) {
        anyBrand.add(product);
        if (matchesEvery(product, valueFilters.get("brand"), "brand")) {
          matched.add(product);
        }
      }
    }
    if (sort != null) {
      sortProducts(matched, string(sort, "field"), string(sort, "order"));
    }

    JsonArray results = new JsonArray();
    int from = Math.max(0, (pageNo - 1) * perPage);
    for (int i = from; i < Math.min(matched.size(), from + perPage); i++) {
      results.add(toProductJson(matched.get(i), storeCode));
    }

    JsonObject productList = new JsonObject();
    productList.add("didYouMeanTerms", didYouMean(searchTerm));
    productList.add("filters", facets(matched, anyBrand));
    productList.addProperty("resultQueryType", searchTerm == null || searchTerm.isEmpty() ? "category" : "search");
    productList.add("sorting", sorting.deepCopy());
    productList.addProperty("totalCount", matched.size());
    productList.addProperty("total_count", matched.size());
    productList.addProperty("requestId", UUID.randomUUID().toString());
    productList.add("results", results);
    productList.add("products", new JsonArray());
    return ok(productList);
  }

  private boolean matchesTerm(JsonObject product, String term) {
    if (term == null || term.trim().isEmpty()) {
      return true;
    }
    String text = (string(product, "name") + " " + string(product, "brand") + " "
        + string(product, "description")).toLowerCase(Locale.ENGLISH);
    for (String word : term.toLowerCase(Locale.ENGLISH).trim().split("\\s+")) {
      if (!text.contains(word)) {
        return false;
      }
    }
    return true;
  }

  private boolean matchesEvery(JsonObject product, List<List<String>> entries, String field) {
    for (List<String> wanted : entries == null ? new ArrayList<List<String>>() : entries) {
      if (!matchesValues(product, wanted, field)) {
        return false;
      }
    }
    return true;
  }

  private boolean matchesValues(JsonObject product, List<String> wanted, String field) {
    if (wanted == null || wanted.isEmpty()) {
      return true;
    }
    JsonElement value = product.get(field);
    if (value.isJsonArray()) {
      for (JsonElement element : value.getAsJsonArray()) {
        if (wanted.stream().anyMatch(element.getAsString()::equalsIgnoreCase)) {
          return true;
        }
      }
      return false;
    }
    return wanted.stream().anyMatch(value.getAsString()::equalsIgnoreCase);
  }

  private boolean hasOffer(JsonObject product) {
    for (JsonElement simple : product.getAsJsonArray("simples")) {
      JsonArray promotions = simple.getAsJsonObject().getAsJsonArray("promotions");
      if (promotions != null && promotions.size() > 0) {
        return true;
      }
    }
    return false;
  }

  private boolean isExpress(JsonObject product) {
    for (JsonElement simple : product.getAsJsonArray("simples")) {
      if ("express".equalsIgnoreCase(string(simple.getAsJsonObject(), "shipmentType"))) {
        return true;
      }
    }
    return false;
  }

  private boolean inPriceRange(JsonObject product, Double from, Double to) {
    double price = price(product);
    return (from == null || price >= from) && (to == null || price <= to);
  }

  private double price(JsonObject product) {
    JsonObject first = product.getAsJsonArray("simples").get(0).getAsJsonObject();
    return parseDouble(string(first, "nearestPrice"));
  }

  private double discount(JsonObject product) {
    JsonObject first = product.getAsJsonArray("simples").get(0).getAsJsonObject();
    double mrp = parseDouble(string(first, "price"));
    return mrp <= 0 ? 0 : (mrp - parseDouble(string(first, "nearestPrice"))) * 100 / mrp;
  }

  private void sortProducts(List<JsonObject> products, String field, String order) {
    Comparator<JsonObject> comparator;
    if ("facet_price".equals(field)) {
      comparator = Comparator.comparingDouble(this::price);
    } else if ("facet_discount_percent".equals(field)) {
      comparator = Comparator.comparingDouble(this::discount);
    } else {
      comparator = Comparator.comparing(product -> string(product, "name"));
    }
    products.sort("desc".equalsIgnoreCase(order) ? comparator.reversed() : comparator);
  }

  /** Other words of the catalog's names that start as the term does (its first three letters). */
  private JsonArray didYouMean(String term) {
    JsonArray terms = new JsonArray();
    if (term == null || term.trim().length() < 3) {
      return terms;
    }
    String prefix = term.trim().toLowerCase(Locale.ENGLISH).substring(0, 3);
    List<String> words = new ArrayList<>();
    for (JsonObject product : catalog) {
      for (String word : string(product, "name").toLowerCase(Locale.ENGLISH).split("\\s+")) {
        if (word.startsWith(prefix) && !words.contains(word)
            && !word.equals(term.trim().toLowerCase(Locale.ENGLISH))) {
          words.add(word);
        }
      }
    }
    for (String word : words) {
      JsonObject item = new JsonObject();
      item.addProperty("name", word);
      item.addProperty("total", countMatches(word));
      terms.add(item);
    }
    return terms;
  }

  private int countMatches(String term) {
    int count = 0;
    for (JsonObject product : catalog) {
      if (matchesTerm(product, term)) {
        count++;
      }
    }
    return count;
  }

  /** One facet block: the price ranges, then the category tree, the brands and the store formats. */
  private JsonArray facets(List<JsonObject> products, List<JsonObject> anyBrand) {
    JsonArray list = new JsonArray();

    JsonArray categoryValues = new JsonArray();
    for (JsonObject category : categories) {
      int count = countIn(products, "categories", string(category, "id"));
      if (count == 0) {
        continue;
      }
      JsonArray children = new JsonArray();
      for (JsonElement childElement : category.getAsJsonArray("children")) {
        JsonObject child = childElement.getAsJsonObject();
        int childCount = countIn(products, "categories", string(child, "id"));
        if (childCount > 0) {
          children.add(facetValue(string(child, "id"), string(child, "name"), childCount, null));
        }
      }
      categoryValues.add(facetValue(string(category, "id"), string(category, "name"), count, children));
    }
    list.add(facetList("Category", categoryValues));

    Map<String, Integer> brands = new LinkedHashMap<>();
    int express = 0;
    for (JsonObject product : anyBrand) {
      brands.merge(string(product, "brand"), 1, Integer::sum);
    }
    for (JsonObject product : products) {
      if (isExpress(product)) {
        express++;
      }
    }
    JsonArray brandValues = new JsonArray();
    for (Map.Entry<String, Integer> brand : brands.entrySet()) {
      brandValues.add(facetValue(brand.getKey(), brand.getKey(), brand.getValue(), null));
    }
    list.add(facetList("Brand", brandValues));
    JsonArray formats = new JsonArray();
    formats.add(facetValue("ed", "Express delivery", express, null));
    list.add(facetList("storeFormat", formats));

    JsonArray rangeValues = new JsonArray();
    int[][] bands = {{0, 100}, {100, 500}, {500, 100000}};
    for (int[] band : bands) {
      int count = 0;
      for (JsonObject product : products) {
        if (price(product) >= band[0] && price(product) < band[1]) {
          count++;
        }
      }
      rangeValues.add(facetValue(band[0] + "-" + band[1], band[0] + " - " + band[1], count, null));
    }
    JsonArray range = new JsonArray();
    range.add(facetList("price", rangeValues));

    JsonObject block = new JsonObject();
    block.add("range", range);
    block.add("list", list);
    JsonArray filters = new JsonArray();
    filters.add(block);
    return filters;
  }

  private int countIn(List<JsonObject> products, String field, String value) {
    int count = 0;
    for (JsonObject product : products) {
      if (matchesValues(product, java.util.Collections.singletonList(value), field)) {
        count++;
      }
    }
    return count;
  }

  private static JsonObject facetList(String name, JsonArray values) {
    JsonObject list = new JsonObject();
    list.addProperty("filterName", name);
    list.add("values", values);
    return list;
  }

  private static JsonObject facetValue(String id, String name, int count, JsonArray children) {
    JsonObject value = new JsonObject();
    value.addProperty("id", id);
    value.addProperty("name", name);
    value.addProperty("count", count);
    value.add("children", children == null ? new JsonArray() : children);
    return value;
  }

  // ---- product details and recommendations ---------------------------------------------------

  private Response productDetail(Request request) {
    JsonObject product = find(request.param("sku"));
    if (product == null) {
      return Response.error(404, 404, "Product not found");
    }
    return ok(toProductJson(product, request.param("storeCode")));
  }

  private Response recommendations(Request request) {
    JsonObject product = find(request.param("sku"));
    if (product == null) {
      product = findBySimple(request.param("sku"));
    }
    if (product == null) {
      return Response.error(404, 404, "Product not found");
    }
    String term = request.param("productTerm");
    String storeCode = request.param("storeCode");
    JsonObject item = new JsonObject();
    if (term == null || "similar".equals(term)) {
      item.add("similar", related(product, "similar", storeCode));
    }
    if (term == null || "interested".equals(term)) {
      item.add("interested", related(product, "interested", storeCode));
    }
    JsonArray data = new JsonArray();
    data.add(item);
    JsonObject responseData = new JsonObject();
    responseData.add("data", data);
    responseData.addProperty("requestId", UUID.randomUUID().toString());
    return ok(responseData);
  }

  private JsonObject related(JsonObject product, String kind, String storeCode) {
    JsonArray products = new JsonArray();
    JsonArray skus = product.getAsJsonArray(kind);
    if (skus != null) {
      for (JsonElement sku : skus) {
        JsonObject other = find(sku.getAsString());
        if (other != null) {
          products.add(toProductJson(other, storeCode));
        }
      }
    }
    JsonObject block = new JsonObject();
    JsonArray noData = new JsonArray();
    if (products.size() == 0) {
      noData.add("No " + kind + " products");
    }
    block.add("noData", noData);
    block.add("products", products);
    return block;
  }

  // ---- wishlists -----------------------------------------------------------------------------

  /** The skus in a customer's wishlist of this name, in the order added (for tests). */
  public List<String> wishlistSkus(String customerId, String name) {
    return new ArrayList<>(wishlist(customerId, name));
  }

  /** The skus a customer viewed, latest first (for tests). */
  public List<String> viewedSkus(String customerId) {
    return new ArrayList<>(viewed.getOrDefault(customerId, new ArrayList<>()));
  }

  private List<String> wishlist(String customerId, String name) {
    return wishlists.computeIfAbsent(customerId, id -> new HashMap<>())
        .computeIfAbsent(name, n -> new ArrayList<>());
  }

  private Response wishlistItems(Request request) {
    List<String> skus = wishlist(request.param("customer_id"), request.param("wishlist_name"));
    int pageNo = parseInt(request.query("page_no"), 1);
    int pageLength = parseInt(request.query("page_length"), 50);
    JsonArray results = new JsonArray();
    int from = Math.max(0, (pageNo - 1) * pageLength);
    for (int i = from; i < Math.min(skus.size(), from + pageLength); i++) {
      JsonObject product = find(skus.get(i));
      if (product != null) {
        JsonObject json = toProductJson(product, request.param("store_code"));
        json.addProperty("inWishlist", 1);
        results.add(json);
      }
    }
    JsonObject productList = new JsonObject();
    productList.add("didYouMeanTerms", new JsonArray());
    productList.add("filters", new JsonArray());
    productList.add("sorting", new JsonArray());
    productList.addProperty("totalCount", skus.size());
    productList.addProperty("total_count", skus.size());
    productList.addProperty("requestId", UUID.randomUUID().toString());
    productList.add("results", results);
    productList.add("products", new JsonArray());
    return ok(productList);
  }

  private Response changeWishlist(Request request) {
    JsonObject body = request.json();
    String action = request.param("addOrRemove");
    String sku = string(body, "sku");
    if (sku == null || (find(sku) == null && findBySimple(sku) == null)) {
      return Response.error(400, 400, "Unknown product");
    }
    String name = string(body, "wishlistName") == null ? "Your List" : string(body, "wishlistName");
    List<String> skus = wishlist(string(body, "customerId"), name);
    String message;
    if ("add".equals(action)) {
      if (!skus.contains(sku)) {
        skus.add(sku);
      }
      message = "Added to " + name;
    } else if ("remove".equals(action)) {
      skus.remove(sku);
      message = "Removed from " + name;
    } else {
      return Response.error(404, 404, "No wishlist action " + action);
    }
    JsonObject data = new JsonObject();
    data.addProperty("message", message);
    return ok(data);
  }

  // ---- recently viewed -----------------------------------------------------------------------

  private Response viewedItems(Request request) {
    JsonObject body = request.json();
    String customerId = string(body, "customerId");
    int count = body.has("skuCount") ? body.get("skuCount").getAsInt() : 20;
    String storeCode = string(body, "storeCode");
    List<String> skus = viewed.getOrDefault(customerId, new ArrayList<>());
    JsonArray products = new JsonArray();
    JsonArray results = new JsonArray();
    for (int i = 0; i < Math.min(count, skus.size()); i++) {
      JsonObject product = find(skus.get(i));
      if (product != null) {
        products.add(toProductJson(product, storeCode));
        results.add(toProductJson(product, storeCode));
      }
    }
    JsonObject productList = new JsonObject();
    productList.add("didYouMeanTerms", new JsonArray());
    productList.add("filters", new JsonArray());
    productList.add("sorting", new JsonArray());
    productList.addProperty("totalCount", products.size());
    productList.addProperty("total_count", products.size());
    productList.addProperty("requestId", UUID.randomUUID().toString());
    productList.add("results", results);
    productList.add("products", products);
    return ok(productList);
  }

  private Response saveViewed(Request request) {
    JsonObject body = request.json();
    String customerId = string(body, "customerId");
    List<String> skus = viewed.computeIfAbsent(customerId, id -> new ArrayList<>());
    if (body.has("recentSku")) {
      for (JsonElement element : body.getAsJsonArray("recentSku")) {
        String sku = string(element.getAsJsonObject(), "sku");
        if (sku != null && find(sku) != null) {
          skus.remove(sku);
          skus.add(0, sku);
        }
      }
    }
    JsonObject response = new JsonObject();
    response.addProperty("responseCode", 200);
    response.addProperty("responseMessage", "Saved");
    return Response.json(response);
  }

  // ---- previously bought -------------------------------------------------------------------

  /** Form fields storeCode, customerId, perPage and pageNo; a page of the customer's purchases. */
  private Response previouslyBought(Request request) {
    Map<String, String> form = request.form();
    List<JsonObject> items = purchased.getOrDefault(form.get("customerId"), new ArrayList<>());
    int pageNo = parseInt(form.get("pageNo"), 1);
    int perPage = parseInt(form.get("perPage"), 20);
    JsonArray page = new JsonArray();
    int from = Math.max(0, (pageNo - 1) * perPage);
    for (int i = from; i < Math.min(items.size(), from + perPage); i++) {
      JsonObject product = find(string(items.get(i), "sku"));
      if (product == null) {
        continue;
      }
      JsonObject item = toProductJson(product, form.get("storeCode"));
      JsonObject firstSimple = item.getAsJsonArray("simples").get(0).getAsJsonObject();
      item.addProperty("simpleSku", string(firstSimple, "sku"));
      item.addProperty("inStock", firstSimple.get("availableQuantity").getAsInt() > 0);
      item.addProperty("frequency", string(items.get(i), "frequency"));
      item.addProperty("lastPurchasedOn", string(items.get(i), "lastPurchasedOn"));
      page.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("items", page);
    data.addProperty("itemsCount", items.size());
    return ok(data);
  }

  /** The size chart keys with absolute image URLs, as content answers carry them. */
  private JsonArray sizeCharts(Backend backend) {
    JsonArray charts = new JsonArray();
    for (JsonElement element : sizeChart) {
      JsonObject chart = element.getAsJsonObject().deepCopy();
      chart.addProperty("value", backend.url() + "images/" + string(chart, "value"));
      charts.add(chart);
    }
    return charts;
  }

  // ---- search ----------------------------------------------------------------------------------

  /** Product names, brands and categories containing the keyword, with the count each finds. */
  private Response suggestions(Request request) {
    String keyword = string(request.json(), "keyword");
    JsonArray results = new JsonArray();
    if (keyword != null && !keyword.trim().isEmpty()) {
      String lower = keyword.trim().toLowerCase(Locale.ENGLISH);
      for (JsonObject category : allCategories()) {
        if (string(category, "name").toLowerCase(Locale.ENGLISH).contains(lower)) {
          int count = countIn(catalog, "categories", string(category, "id"));
          if (count > 0) {
            JsonObject filters = new JsonObject();
            filters.addProperty("name", "category");
            JsonArray values = new JsonArray();
            values.add(string(category, "id"));
            filters.add("values", values);
            results.add(suggestion(count, string(category, "name"), "", filters));
          }
        }
      }
      List<String> seen = new ArrayList<>();
      for (JsonObject product : catalog) {
        for (String text : new String[] {string(product, "brand"), string(product, "name")}) {
          if (text.toLowerCase(Locale.ENGLISH).contains(lower) && !seen.contains(text)) {
            seen.add(text);
            results.add(suggestion(countMatches(text), text, text, null));
          }
        }
      }
    }
    JsonObject responseData = new JsonObject();
    responseData.add("results", results);
    responseData.addProperty("requestId", UUID.randomUUID().toString());
    return ok(responseData);
  }

  private static JsonObject suggestion(int count, String displayText, String searchTerm, JsonObject filters) {
    JsonObject result = new JsonObject();
    result.addProperty("count", count);
    result.addProperty("displayText", displayText);
    result.addProperty("searchTerm", searchTerm);
    if (filters != null) {
      result.add("filters", filters);
    }
    return result;
  }

  private List<JsonObject> allCategories() {
    List<JsonObject> all = new ArrayList<>();
    for (JsonObject category : categories) {
      all.add(category);
      for (JsonElement child : category.getAsJsonArray("children")) {
        all.add(child.getAsJsonObject());
      }
    }
    return all;
  }

  private Response categoryBrandMapping(Request request) {
    JsonObject mapping = new JsonObject();
    mapping.add("fashion", fashionMapping.deepCopy());
    JsonObject responseData = new JsonObject();
    responseData.add("all_categories_mapping", mapping);
    responseData.add("category_tree_maping", backend.area(HomeRoutes.class).categoryTreeMapping());
    return ok(responseData);
  }

  // ---- helpers -------------------------------------------------------------------------------

  private JsonObject find(String sku) {
    for (JsonObject product : catalog) {
      if (string(product, "sku").equals(sku)) {
        return product;
      }
    }
    return null;
  }

  private JsonObject findBySimple(String sku) {
    for (JsonObject product : catalog) {
      for (JsonElement simple : product.getAsJsonArray("simples")) {
        if (sku != null && sku.equals(string(simple.getAsJsonObject(), "sku"))) {
          return product;
        }
      }
    }
    return null;
  }

  /** The product as the app's list, detail and recommendation models read it. */
  JsonObject toProductJson(JsonObject product, String storeCode) {
    JsonObject json = new JsonObject();
    for (String field : new String[] {"sku", "name", "brand", "description", "deliveryDescription",
        "deliveryType", "imageOrientation", "returnDays", "color", "colorNameBrand", "groupedColorProducts"}) {
      json.addProperty(field, string(product, field) == null ? "" : string(product, field));
    }
    json.add("categories", product.getAsJsonArray("categories").deepCopy());
    json.add("attributes", product.getAsJsonArray("attributes").deepCopy());
    json.addProperty("isFashionProduct", bool(product, "isFashionProduct"));
    json.addProperty("inWishlist", 0);
    JsonArray images = new JsonArray();
    JsonArray mobileImages = new JsonArray();
    for (JsonElement image : product.getAsJsonArray("images")) {
      JsonObject url = new JsonObject();
      url.addProperty("url", image.getAsString());
      images.add(url);
      JsonObject mobileUrl = new JsonObject();
      mobileUrl.addProperty("mobileUrl", image.getAsString());
      mobileImages.add(mobileUrl);
    }
    json.add("images", images);
    json.add("mobileImages", mobileImages);
    JsonArray simples = new JsonArray();
    for (JsonElement element : product.getAsJsonArray("simples")) {
      JsonObject simple = element.getAsJsonObject().deepCopy();
      simple.addProperty("storeCode", storeCode == null ? "" : storeCode);
      for (String list : new String[] {"promotions", "ean"}) {
        if (!simple.has(list)) {
          simple.add(list, new JsonArray());
        }
      }
      if (!simple.has("images")) {
        simple.add("images", product.getAsJsonArray("images").deepCopy());
      }
      if (!simple.has("mobileImages")) {
        simple.add("mobileImages", product.getAsJsonArray("images").deepCopy());
      }
      simples.add(simple);
    }
    json.add("simples", simples);
    return json;
  }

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

  private static boolean bool(JsonObject object, String name) {
    JsonElement element = object.get(name);
    return element != null && !element.isJsonNull() && element.getAsBoolean();
  }

  private static int parseInt(String value, int fallback) {
    try {
      return value == null ? fallback : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  private static double parseDouble(String value) {
    try {
      return value == null || value.isEmpty() ? 0 : Double.parseDouble(value.replace(",", ""));
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
