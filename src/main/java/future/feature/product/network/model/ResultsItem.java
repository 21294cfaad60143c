/*
 * Carries one product result, with brand, name, SKU, description, images, simples, attributes and
 * delivery details, and lets it pass between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel form a matched pair: each field is read in exactly the order it is
 * written, and CREATOR hands each parcel to that constructor. Most fields are final; only color,
 * inWishlist and returnDays can change after creation, through their setters. The class is also
 * marked for validation through RaveValidatorFactory.
 */
package future.feature.product.network.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.SimpleItemSchema;

import com.uber.rave.annotation.Validated;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ResultsItem implements Parcelable {

    private final List<Attributes> attributes;

    private final String brand;

    private final List<String> categories;

    private String color;

    private final String deliveryDescription;

    private final String deliveryType;

    private final String description;

    private final String imageOrientation;

    private final List<ImagesItem> images;

    /**
     * Held as an int rather than a boolean, and written to and read from the parcel as an int.
     */
    private int inWishlist;

    private final String name;

    private final List<MobileImagesItem> mobileImages;

    private final List<SimpleItemSchema> simples;

    private final String sku;

    private String returnDays;

    private final boolean isFashionProduct;

    /**
     * Reads fields in the same sequence that writeToParcel writes them. Reordering, adding or
     * removing a field on one side only would shift every later read onto the wrong data. Typed
     * lists are rebuilt through each element type's CREATOR.
     */
    @SuppressLint("NewApi")
    protected ResultsItem(Parcel in) {
        imageOrientation = in.readString();
        images = in.createTypedArrayList(ImagesItem.CREATOR);
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
        returnDays = in.readString();
        inWishlist = in.readInt();
        isFashionProduct = in.readBoolean();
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

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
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

    public void setColor(String color) {
        this.color = color;
    }

    public void setInWishlist(int inWishlist) {
        this.inWishlist = inWishlist;
    }

    public void setReturnDays(String returnDays) {
        this.returnDays = returnDays;
    }

    /**
     * The Android framework uses this to rebuild instances and arrays from a parcel. newArray
     * returns an array of the given size with every slot null.
     */
    public static final Creator<ResultsItem> CREATOR = new Creator<ResultsItem>() {
        @Override
        public ResultsItem createFromParcel(Parcel in) {
            return new ResultsItem(in);
        }

        @Override
        public ResultsItem[] newArray(int size) {
            return new ResultsItem[size];
        }
    };

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the constructor's read order: orientation, images, color, delivery
     * description and type, description, simples, mobile images, attributes, name, categories,
     * sku, brand, returnDays, inWishlist, isFashionProduct.
     */
    @SuppressLint("NewApi")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageOrientation);
        dest.writeTypedList(images);
        dest.writeString(color);
        dest.writeString(deliveryDescription);
        dest.writeString(deliveryType);
        dest.writeString(description);
        dest.writeTypedList(simples);
        dest.writeTypedList(mobileImages);
        dest.writeTypedList(attributes);
        dest.writeString(name);
        dest.writeStringList(categories);
        dest.writeString(sku);
        dest.writeString(brand);
        dest.writeString(returnDays);
        dest.writeInt(inWishlist);
        dest.writeBoolean(isFashionProduct);
    }
}
