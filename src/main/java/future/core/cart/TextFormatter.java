/*
 * Formats tracker values. parsePrice turns comma-grouped price strings into doubles, and the three
 * join methods build one delimited string from a list, returning an empty string for a null or
 * empty list.
 */
package future.core.cart;

import com.google.android.gms.common.util.CollectionUtils;

import future.feature.product.network.model.SimplesItem;

import java.util.List;

public class TextFormatter {

    public Double parsePrice(String price) {
        return (price == null || price.isEmpty()) ? 0.00 :
                Double.parseDouble(price.replace(",", ""));
    }

    public String joinValues(List<String> listItem) {
        if (listItem != null && !listItem.isEmpty()) {
            StringBuilder itemName = new StringBuilder();
            for (String category : listItem) {
                // Each value gets " |" appended, and the last character is cut afterwards, so [a,
                // b] becomes "a |b |" and then "a |b ".
                itemName.append(String.format("%s |", category));
            }
            itemName = new StringBuilder(itemName.toString().substring(0, itemName.length() - 1));
            return itemName.toString();
        } else {
            return "";
        }
    }

    public String joinPackSizes(List<SimplesItem> listItem) {
        if (listItem != null && !listItem.isEmpty()) {
            StringBuilder itemName = new StringBuilder();
            for (SimplesItem item : listItem) {
                // Works like joinValues but over each item's pack size, e.g. pack sizes 1 kg and
                // 500 g give "1 kg |500 g ".
                itemName.append(String.format("%s |", item.getPackSize()));
            }
            itemName = new StringBuilder(itemName.toString().substring(0, itemName.length() - 1));
            return itemName.toString();
        } else {
            return "";
        }
    }

    public String joinWithCommas(List<String> values) {
        if (CollectionUtils.isEmpty(values)) {
            return "";
        } else {
            StringBuilder images = new StringBuilder();
            for (String category : values) {
                // Uses " ," as the separator, so [x, y] becomes "x ,y " once the final comma is
                // removed.
                images.append(String.format("%s ,", category));
            }
            images = new StringBuilder(images.toString().substring(0, images.length() - 1));
            return images.toString();
        }
    }
}
