/*
 * Turns a deep link into an ItemData for the product list. It writes a filter request as JSON
 * text, reads it back into Filters with Moshi, and maps the parsed filters and price ranges into
 * data objects. fromUri takes filter values from known query parameters or, failing that, from the
 * last path segment. fromBrandSlug takes a single brand from the text after the last hyphen. Both
 * fill the membership fields from UserRepository and need a preferred store for the store code.
 * containsFilterKey lets a caller check beforehand whether a link's query names any known filter.
 */
package future.feature.main;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import future.feature.home.network.model.BrowserData;
import future.feature.home.network.model.FilterValueData;
import future.feature.home.network.model.Filters;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.PriceFilterData;
import future.feature.userrespository.UserRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public final class FilterLinkParser {

  /**
   * Keys recognised both as query parameter names and as substrings of the link path; fromUri
   * walks them in this order, so this order also sets the order of entries in the filters array.
   */
  static List<String> filterKeys =
          Arrays.asList(
                  "category",
                  "brand",
                  "discount",
                  "type",
                  "gender",
                  "colour",
                  "size",
                  "occasion",
                  "fabric",
                  "pattern",
                  "fit",
                  "length",
                  "special");

  /**
   * Quotes and comma-joins values without escaping them: ["a","b"] gives "a","b" with each value
   * quoted. With no elements, an empty string is returned.
   */
  public static String joinQuoted(String[] strings) {
    StringBuilder jsonArrayBuilder = new StringBuilder();
    for (String value : strings) {
      jsonArrayBuilder.append("\"").append(value).append("\",");
    }
    // The last comma is always the one appended after the final value, even when a value holds a
    // comma itself: ["a"] leaves "a", in the builder, the last comma sits at index 3, and
    // substring(0, 3) gives "a" with its quotes.
    int end = jsonArrayBuilder.lastIndexOf(",");
    return end < 0 ? "" : jsonArrayBuilder.substring(0, end);
  }

  // Escapes a value taken from a link before it is put into the filter JSON.
  private static String escapeJson(String value) {
    // Backslashes are doubled before quotes are escaped, because doing it the other way round
    // would double the backslash just placed in front of each quote; a"b becomes a\"b.
    return value.replace("\\", "\\\\").replace("\"", "\\\"");
  }

  /**
   * Gives an empty list, not null, when filters or its price filter list is null; each price
   * filter must carry non-null values, since toFilterValue reads them directly.
   */
  public static List<PriceFilterData> toPriceFilterData(Filters filters) {
    List<PriceFilterData> priceFilterDataList = new ArrayList<>();
    if (filters != null && filters.priceFilters != null) {
      for (Filters.PriceFilter priceFilter : filters.priceFilters) {
        priceFilterDataList.add(
                PriceFilterData.create(priceFilter.name, toFilterValue(priceFilter.values)));
      }
    }
    return priceFilterDataList;
  }

  /**
   * Builds a new Moshi instance and adapter on each call; fromUri and fromBrandSlug each call it
   * once per parse.
   */
  public static JsonAdapter<Filters> createFilterAdapter() {
    return new Moshi.Builder().build().adapter(Filters.class);
  }

  /**
   * Copies each parsed filter's name and value list into FiltersData in the parsed order; a null
   * filters object or a null filter list gives an empty list.
   */
  public static List<FiltersData> toFilterData(Filters filters) {
    List<FiltersData> filtersData = new ArrayList<>();
    if (filters != null && filters.filter != null) {
      for (Filters.Filter filter : filters.filter) {
        filtersData.add(FiltersData.create(filter.name, filter.values));
      }
    }
    return filtersData;
  }

  /**
   * Carries over only the from and to bounds of a range; values must not be null.
   */
  public static FilterValueData toFilterValue(Filters.Values values) {
    return FilterValueData.create(values.from, values.to);
  }

  /**
   * Returns null when parsing throws an IOException or yields null; otherwise the parsed filters
   * are turned into a product-list item by buildUriItem.
   */
  public static ItemData fromUri(UserRepository userRepository, Uri uri) {
    List<String> filterArray = new ArrayList<>();
    for (String key : filterKeys) {
      String filterValue = uri.getQueryParameter(key);
      // A query value is escaped first and then split on underscores into several values:
      // brand=a_b gives {"name":"brand","values" : ["a","b"]}.
      if (!TextUtils.isEmpty(filterValue)) {
        String filterJson =
                "{"
                        + "\"name\":\""
                        + key
                        + "\","
                        + "\"values\" : ["
                        + joinQuoted(escapeJson(filterValue).split("_"))
                        + "]"
                        + "}";
        filterArray.add(filterJson);
      } else if (uri.getEncodedPath().contains(key)
              && !TextUtils.isEmpty(uri.getLastPathSegment())) {
        // With no query value, the key is matched as a substring of the encoded path and the last
        // path segment becomes the only value, so /catalog/category/shirts adds a category entry
        // with ["shirts"]; one path can match several keys, each getting the same segment.
        filterArray.add(
                "{" + "\"name\":\"" + key + "\"," + "\"values\" : [\"" + escapeJson(uri.getLastPathSegment()) + "\"]" + "}");
      }
    }

    // The filters field is left out entirely when no key matched; page 1, 20 per page, an empty
    // search term and the preferred store's code go into every request, and the store is read with
    // no null check.
    String filtersJson =
            "{"
                    + (CollectionUtils.isEmpty(filterArray)
                    ? ""
                    : ("\"filters\" : [" + TextUtils.join(",", filterArray) + "],"))
                    + "\"offerProducts\": false,"
                    + "\"pageNo\": \"1\","
                    + "\"perPage\": \"20\","
                    + "\"searchTerm\": \"\","
                    + "\"storeCode\": \""
                    + userRepository.getPreferredStore().getStoreCode()
                    + "\""
                    + "}";

    // An IOException from parsing is only logged at debug level and leaves filters null, so the
    // method then returns null.
    Filters filters = null;
    try {
      filters = createFilterAdapter().fromJson(filtersJson);
    } catch (IOException e) {
      Timber.d("Filters : %s", e.getMessage());
    }
    if (filters != null) {
      return buildUriItem(filters, userRepository, uri);
    }

    return null;
  }

  /**
   * Grid mode turns on whenever a grid query parameter is present, even an empty one; the id is
   * the full link text, and the membership fields come from the user's membership summary.
   */
  private static ItemData buildUriItem(Filters filters, UserRepository userRepository, Uri uri) {
    return ItemData.builder()
            .allFilterList(toFilterData(filters))
            .plpTitle("")
            .searchTerm("")
            .priceFilterList(toPriceFilterData(filters))
            .eligibleForRenewal(userRepository.getMembershipSummary().isEnabled())
            .grid(uri.getQueryParameter("grid") != null)
            .availableBalance(userRepository.getMembershipSummary().getPrice())
            .isLoyalMember(userRepository.getMembershipSummary().isAvailable())
            .membershipEndDate(userRepository.getMembershipSummary().getTitle())
            .isForPLP(true)
            .id(uri.toString())
            .build();
  }

  /**
   * The brand value is whatever follows the last hyphen in the link: "/brand/abc-42" gives "42",
   * and with no hyphen lastIndexOf returns -1, so the whole link is used.
   */
  public static ItemData fromBrandSlug(UserRepository userRepository, String linkUrl) {

    String filtersJson =
            "{ "
                    + "\"filters\" : [{\"name\":\"brand\",\"values\" : [\""
                    + escapeJson(linkUrl.substring(linkUrl.lastIndexOf('-') + 1))
                    + "\"]}],"
                    + "  \"offerProducts\": false,"
                    + "  \"pageNo\": \"1\","
                    + "  \"perPage\": \"20\","
                    + "  \"searchTerm\": \"\","
                    + "  \"storeCode\": \""
                    + userRepository.getPreferredStore().getStoreCode()
                    + "\""
                    + "}";

    Filters filters = null;
    try {
      filters = createFilterAdapter().fromJson(filtersJson);
    } catch (IOException e) {
      Timber.d("Filters : %s", e.getMessage());
    }

    return buildBrandItem(filters, userRepository, linkUrl);
  }

  /**
   * Sets the same fields as buildUriItem, but grid turns on when the link text contains "grid"
   * anywhere, and a browser target is added when the parsed filters carry one.
   */
  private static ItemData buildBrandItem(
          Filters filters, UserRepository userRepository, String linkUrl) {
    ItemData.Builder b =
            ItemData.builder()
                    .allFilterList(toFilterData(filters))
                    .plpTitle("")
                    .searchTerm("")
                    .priceFilterList(toPriceFilterData(filters))
                    .eligibleForRenewal(userRepository.getMembershipSummary().isEnabled())
                    .grid(linkUrl.contains("grid"));
    Filters.Browser browser = filters.browser;
    return b.browser(browser != null ? BrowserData.create(
            browser.external,
            browser.url) : null)
            .availableBalance(userRepository.getMembershipSummary().getPrice())
            .isLoyalMember(userRepository.getMembershipSummary().isAvailable())
            .membershipEndDate(userRepository.getMembershipSummary().getTitle())
            .isForPLP(true)
            .id(linkUrl)
            .build();
  }

  /**
   * Returns true as soon as any name in the set is in filterKeys; a null or empty set gives false.
   */
  public static boolean containsFilterKey(Set<String> list) {
    if (!CollectionUtils.isEmpty(list)) {
      for (String s : list) {
        if (filterKeys.contains(s)) return true;
      }
    }
    return false;
  }
}
