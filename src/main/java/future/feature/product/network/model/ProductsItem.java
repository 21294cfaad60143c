/*
 * Parcelable product entry within a product list. It holds text details such as name, brand, sku,
 * colours, delivery and return information, plus lists of images, mobile images, simples,
 * attributes and categories. The object is marked for RAVE validation. Most fields have setters,
 * so a caller can adjust an instance after it is parsed or unparcelled. mobileImages and
 * attributes are final and have no setters, so they keep whatever the parser or Parcel supplied.
 * writeToParcel and the protected constructor walk the same sixteen fields in the same fixed
 * order, and CREATOR is the way back from a Parcel.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

/**
 * Uses the ImagesItem of this package. Simples are SimpleItemSchema.
 */
@Validated(factory = RaveValidatorFactory.class)
public class ProductsItem implements Parcelable {

    private String groupedColorProducts;
    private String imageOrientation;
    private List<ImagesItem> images;
    private String color;
    private String deliveryDescription;
    private String deliveryType;
    private String description;
    private List<SimpleItemSchema> simples;
    private String colorNameBrand;
    /**
     * Final with no setter: the list is fixed at construction, although getMobileImages still
     * hands the caller the stored list itself.
     */
    private final List<MobileImagesItem> mobileImages;
    private final List<Attributes> attributes;
    private String name;
    private List<String> categories;
    private String sku;
    private String brand;
    private String returnDays;

    /**
     * Each read must line up with the write at the same position in writeToParcel. Moving one
     * field on only one side shifts every later value, for example putting the colour string into
     * deliveryDescription.
     */
    protected ProductsItem(Parcel in) {
        groupedColorProducts = in.readString();
        imageOrientation = in.readString();
        images = in.createTypedArrayList(ImagesItem.CREATOR);
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        // The simples are rebuilt with SimpleItemSchema.CREATOR, so they must have been written as
        // SimpleItemSchema items through writeTypedList.
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        colorNameBrand = in.readString();
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        // Categories are plain strings, so they use the string-list calls rather than a typed
        // CREATOR.
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
        returnDays = in.readString();
    }

    /**
     * Returns the stored list, not a copy, so changes made by a caller are visible in this item
     * and in any later parcel.
     */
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

    public String getReturnDays() {
        return returnDays;
    }

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public String getSku() {
        return sku;
    }

    /**
     * The setters store their argument as given, with no null or copy handling. A null list set
     * here is later written as a null typed list.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorNameBrand(String colorNameBrand) {
        this.colorNameBrand = colorNameBrand;
    }

    public void setDeliveryDescription(String deliveryDescription) {
        this.deliveryDescription = deliveryDescription;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupedColorProducts(String groupedColorProducts) {
        this.groupedColorProducts = groupedColorProducts;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setImages(List<ImagesItem> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReturnDays(String returnDays) {
        this.returnDays = returnDays;
    }

    public void setSimples(List<SimpleItemSchema> simples) {
        this.simples = simples;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * The write order here defines the parcel layout that the protected constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(groupedColorProducts);
        dest.writeString(imageOrientation);
        dest.writeTypedList(images);
        dest.writeString(color);
        dest.writeString(deliveryDescription);
        dest.writeString(deliveryType);
        dest.writeString(description);
        dest.writeTypedList(simples);
        dest.writeString(colorNameBrand);
        dest.writeTypedList(mobileImages);
        dest.writeTypedList(attributes);
        dest.writeString(name);
        // Writes the categories with writeStringList, which pairs with the createStringArrayList
        // call in the constructor.
        dest.writeStringList(categories);
        dest.writeString(sku);
        dest.writeString(brand);
        dest.writeString(returnDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductsItem> CREATOR = new Parcelable.Creator<ProductsItem>() {
        @Override
        public ProductsItem createFromParcel(Parcel in) {
            return new ProductsItem(in);
        }

        @Override
        public ProductsItem[] newArray(int size) {
            return new ProductsItem[size];
        }
    };
}
