/*
 * Validated, getter-only model of one product inside the Interested and Similar lists. It repeats
 * ProductDetail's fields except inWishlist and returnDays, but uses this package's ImagesItem,
 * MobileImagesItem and SimplesItem. Mapping between the two types therefore has to convert those
 * lists element by element, because the element types differ.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.Attributes;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductsItem {
    /**
     * attributes uses the product package's Attributes, the same type ProductDetail uses, so this
     * list can be shared between the two without conversion.
     */
    private List<Attributes> attributes;
    private String brand;
    private List<String> categories;
    private String color;
    private String colorNameBrand;
    private String deliveryDescription;
    private String deliveryType;
    private String description;
    /**
     * groupedColorProducts is a single String, not a list; any splitting is left to callers.
     */
    private String groupedColorProducts;
    private String imageOrientation;
    private List<ImagesItem> images;
    /**
     * false when the key is absent, since a boolean field defaults to false.
     */
    private boolean isFashionProduct;
    private List<MobileImagesItem> mobileImages;
    private String name;
    private List<SimplesItem> simples;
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

    public String getColorNameBrand() {
        return colorNameBrand;
    }

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public String getDeliveryType() {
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

    public List<ImagesItem> getImages() {
        return images;
    }

    public List<MobileImagesItem> getMobileImages() {
        return mobileImages;
    }

    public String getName() {
        return name;
    }

    public List<SimplesItem> getSimples() {
        return simples;
    }

    public String getSku() {
        return sku;
    }

    public boolean isFashionProduct() {
        return isFashionProduct;
    }
}
