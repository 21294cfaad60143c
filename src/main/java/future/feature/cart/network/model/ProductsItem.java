/*
 * Parcelable product record holding names, delivery text, colour grouping, images, attributes,
 * simples and a fashion flag. Instances are built only from a Parcel through CREATOR.
 * writeToParcel writes the fields in exactly the order the constructor reads them back, so the two
 * must always change together. Most fields have setters, while mobileImages and attributes are
 * final and read-only. The class is marked for RAVE validation through CartRaveValidatorFactory.
 */
package future.feature.cart.network.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.schema.SimpleItemSchema;

import java.util.List;
import future.feature.product.network.model.Attributes;

@Validated(factory = CartRaveValidatorFactory.class)
public class ProductsItem implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<ProductsItem> CREATOR = new Creator<ProductsItem>() {
        @Override
        public ProductsItem createFromParcel(Parcel in) {
            return new ProductsItem(in);
        }

        @Override
        public ProductsItem[] newArray(int size) {
            return new ProductsItem[size];
        }
    };
    private List<ImagesItem> images;
    /**
     * Set once from the parcel and never reassigned, unlike the other lists, which have setters.
     */
    private final List<MobileImagesItem> mobileImages;
    private final List<Attributes> attributes;
    private List<String> categories;
    private String imageOrientation;
    private String deliveryDescription;
    private String deliveryType;
    private String description;
    private String name;
    private String sku;
    private String brand;

    private String color;
    private String groupedColorProducts;
    private String colorNameBrand;
    private List<SimpleItemSchema> simples;
    private boolean isFashionProduct;

    /**
     * This is the only constructor, so every instance comes from a parcel. Each read must match
     * the write at the same position in writeToParcel. For example, swapping name and sku in one
     * method but not the other would quietly exchange their values, since both are strings.
     */
    protected ProductsItem(Parcel in) {
        groupedColorProducts = in.readString();
        imageOrientation = in.readString();
        // createTypedArrayList returns null when a null list was written, so the list getters can
        // return null.
        images = in.createTypedArrayList(ImagesItem.CREATOR);
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        colorNameBrand = in.readString();
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
        // The boolean travels as one byte, written as 1 for true and 0 for false; any non-zero
        // byte reads back as true.
        isFashionProduct = in.readByte() != 0;
    }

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

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public String getSku() {
        return sku;
    }

    public boolean isFashionProduct() {
        return isFashionProduct;
    }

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

    /**
     * Setters store the given reference, and writeToParcel later writes whatever it holds at that
     * moment.
     */
    public void setImages(List<ImagesItem> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSimples(List<SimpleItemSchema> simples) {
        this.simples = simples;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor, starting with
        // groupedColorProducts and ending with isFashionProduct.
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
        dest.writeStringList(categories);
        dest.writeString(sku);
        dest.writeString(brand);
        dest.writeByte((byte) (isFashionProduct ? 1 : 0));
    }
}
