/*
 * Models a product detail payload, with validation run through RaveValidatorFactory. Only
 * inWishlist and returnDays have setters, so every other field gets its value by direct field
 * assignment when the JSON is bound. getReturnDays turns empty text into null before returning it.
 */
package future.feature.productdetail.network.model;

import android.text.TextUtils;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.MobileImagesItem;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductDetail {
    private List<Attributes> attributes;
    private String brand;
    private List<String> categories;
    private String color;
    private String colorNameBrand;
    private String deliveryDescription;
    private String deliveryType;
    private String description;
    private String groupedColorProducts;
    private String imageOrientation;
    /**
     * images and mobileImages use the product package's item types, not the same-named classes in
     * productdetail.network.schema that ProductsItem uses; changing these imports changes the
     * element types.
     */
    private List<ImagesItem> images;
    /**
     * An int rather than a boolean: it is 0 when absent from the payload and never set, and
     * setInWishlist can overwrite it.
     */
    private int inWishlist;
    private boolean isFashionProduct;
    private List<MobileImagesItem> mobileImages;
    private String name;
    private String returnDays;
    /**
     * Variants are SimpleItemSchema here, whereas ProductsItem holds SimplesItem.
     */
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

    public int getInWishlist() {
        return inWishlist;
    }

    public List<MobileImagesItem> getMobileImages() {
        return mobileImages;
    }

    public String getName() {
        return name;
    }

    public String getReturnDays() {
        // TextUtils.isEmpty is true for null and for zero length, so both come back as null: ""
        // yields null, "7" is returned unchanged, and a single space is returned as is because it
        // is not empty.
        if(TextUtils.isEmpty(returnDays)) {
            return null;
        }
        return returnDays;
    }

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public String getSku() {
        return sku;
    }

    public boolean isFashionProduct() {
        return isFashionProduct;
    }

    public void setInWishlist(int inWishlist) {
        this.inWishlist = inWishlist;
    }

    public void setReturnDays(String returnDays) {
        this.returnDays = returnDays;
    }
}
