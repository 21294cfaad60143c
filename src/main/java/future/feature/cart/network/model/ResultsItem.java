/*
 * Parcelable product record holding images, attributes, simples, categories, delivery text, brand,
 * colour and a wishlist value. Every field except color and inWishlist is final, so only those two
 * can change after unparcelling. writeToParcel writes the fields in the same order the constructor
 * reads them, ending with inWishlist as an int, and both methods must be edited together. The
 * class is marked for RAVE validation through CartRaveValidatorFactory.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.schema.SimpleItemSchema;

import java.util.List;
import future.feature.product.network.model.Attributes;

@Validated(factory = CartRaveValidatorFactory.class)
public class ResultsItem implements Parcelable {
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
    private final List<ImagesItem> images;
    private final List<MobileImagesItem> mobileImages;
    private final List<Attributes> attributes;
    private final List<SimpleItemSchema> simples;
    private final List<String> categories;
    private final String imageOrientation;
    private final String deliveryDescription;
    private final String deliveryType;
    private final String description;
    private final String name;
    private final String sku;
    private final String brand;
    private String color;
    private int inWishlist;

    /**
     * Only constructor: each read pairs with the write at the same position, so any new field
     * needs a matching read and write at the same spot in both methods.
     */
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
        // Kept as an int rather than a boolean, so any value written round-trips unchanged.
        inWishlist = in.readInt();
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

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public String getSku() {
        return sku;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Only color and inWishlist can change after construction; the new values go out on the next
     * writeToParcel.
     */
    public void setInWishlist(int inWishlist) {
        this.inWishlist = inWishlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor reads. It matches ProductsItem's layout except that
        // groupedColorProducts, colorNameBrand and the fashion flag are absent, and it ends with
        // an int instead of a byte.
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
        dest.writeInt(inWishlist);
    }
}
