/*
 * Holds the raw fields of one product and hands them to CommerceTracker in tracker-ready form. The
 * text getters replace null or empty values with an empty string, the list getters join through
 * TextFormatter, and getPrice parses the stored price string.
 */
package future.core.cart;

import android.text.TextUtils;

import java.util.List;

public class ProductItemData {
    private final String name;
    private final String packSize;
    private final String sku;
    private final List<String> categories;
    private final String price;
    private final String brand;
    private final List<String> images;

    public ProductItemData(String name, String packSize, String sku,
                           List<String> categories, String price,
                           String brand, List<String> images) {
        this.name = name;
        this.packSize = packSize;
        this.sku = sku;
        this.categories = categories;
        this.price = price;
        this.brand = brand;
        this.images = images;
    }
    public String getBrand() {
        return (!TextUtils.isEmpty(brand)) ? brand : "";
    }

    /**
     * Joins categories with " |", e.g. [Dairy, Milk] gives "Dairy |Milk "; null or empty gives "".
     */
    public String getCategories() {
        return new TextFormatter().joinValues(categories);
    }

    public String getImage() {
        return images != null ? new TextFormatter().joinWithCommas(images) : "";
    }

    public String getName() {
        return (!TextUtils.isEmpty(name)) ? name : "";
    }

    public String getPackSize() {
        return (!TextUtils.isEmpty(packSize)) ? packSize : "";
    }

    /**
     * Parses the price string, so "1,050" gives 1050.0 and null or empty gives 0.0.
     */
    public double getPrice() {
        return new TextFormatter().parsePrice(price);
    }

    public String getSku() {
        return (!TextUtils.isEmpty(sku)) ? sku : "";
    }
}
