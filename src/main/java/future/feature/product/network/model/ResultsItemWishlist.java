/*
 * Read-only holder for a wishlist product result: brand, name, SKU, descriptions, images, simples,
 * attributes, categories and stock state. It is marked for validation through
 * RaveValidatorFactory. The class has only getters and nothing in it assigns a field, so each
 * value stays at its default (null, or false for inStock) unless it is set from outside this
 * class.
 */
package future.feature.product.network.model;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.SimpleItemSchema;

import com.uber.rave.annotation.Validated;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ResultsItemWishlist {

    private List<Attributes> attributes;

    private String brand;

    private List<String> categories;

    private String color;

    /**
     * colorNameBrand, deliveryDescription and deliveryType are typed Object, so callers must check
     * the runtime type before treating them as strings.
     */
    private Object colorNameBrand;

    private Object deliveryDescription;

    private Object deliveryType;

    private String description;

    private String groupedColorProducts;

    private String imageOrientation;

    /**
     * Images here use ImageItemWishlist, a different type from the ImagesItem list in ResultsItem.
     */
    private List<ImageItemWishlist> images;

    /**
     * This is a primitive boolean, so an absent value reads as false rather than null.
     */
    private boolean inStock;

    private String name;

    private String shortDescription;

    private List<SimpleItemSchema> simples;

    private String sku;

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public String getBrand() {
        return brand;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getColor() {
        return color;
    }

    public Object getColorNameBrand() {
        return colorNameBrand;
    }

    public Object getDeliveryDescription() {
        return deliveryDescription;
    }

    public Object getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupedColorProducts() {
        return groupedColorProducts;
    }

    public String getImageOrientation() {

        return imageOrientation;
    }

    public List<ImageItemWishlist> getImages() {
        return images;
    }

    public boolean isInStock() {
        return inStock;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public String getSku() {
        return sku;
    }
}
