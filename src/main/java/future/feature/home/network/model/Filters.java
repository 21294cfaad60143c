package future.feature.home.network.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * JSON deep link of a widget that opens a product list (search term, filters and sorts) or a
 * browser.
 */
public class Filters {

    public String search;
    @Json(name = "filters")
    public List<Filter> filter;
    public List<PriceFilter> priceFilters;
    public boolean grid;
    public String discountSort;
    public String priceSort;
    public Browser browser;

    public static class Filter {
        public String name;
        public List<String> values;
    }

    public static class PriceFilter {
        public String name;
        public Values values;
    }

    public static class Values {
        public String from;
        public String to;
    }

    public static class Browser {
        public boolean external;
        public String url;
    }
}
