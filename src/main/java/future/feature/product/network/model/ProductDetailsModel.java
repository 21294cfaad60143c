/*
 * Parcels a full product-detail record, with storage in the base class: names and descriptions,
 * delivery and colour text, image, variant, attribute and category lists, stock and fashion flags,
 * and a wishlist count. writeToParcel emits the fields in constructor order and
 * CREATOR.createFromParcel reads them in that same order, so adding or moving a field means
 * changing both. Every string goes out behind a null flag, lists go through writeList, and the two
 * booleans and the wishlist value travel as plain ints.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ProductDetailsModel extends AbstractProductInfo {

    ProductDetailsModel(String groupedColorProducts, String imageOrientation, List<ImagesItem> images, String color, String deliveryDescription, String deliveryType, String description, List<SimplesItem> simples, List<AttributesModel> attributes, String colorNameBrand, List<MobileImagesItemModel> mobileImages, String name, List<String> categories, String sku, String simpleSku, String brand, String returnDays, boolean stockAvailable, boolean isFashionProduct, int inWishlist) {
        super(groupedColorProducts, imageOrientation, images, color, deliveryDescription, deliveryType, description, simples, attributes, colorNameBrand, mobileImages, name, categories, sku, simpleSku, brand, returnDays, stockAvailable, isFashionProduct, inWishlist);
    }

    public static final Parcelable.Creator<ProductDetailsModel> CREATOR = new Parcelable.Creator<ProductDetailsModel>() {
        @Override
        public ProductDetailsModel createFromParcel(Parcel in) {
            // Each ternary reads the null flag first and only then the string. in.readInt() == 1
            // turns the stored 1 or 0 back into a boolean, and the final int is passed through
            // unchanged.
            return new ProductDetailsModel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ProductInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ProductInfo.class.getClassLoader()),
                    in.readArrayList(ProductInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ProductInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ProductInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt()
            );
        }

        @Override
        public ProductDetailsModel[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every string below follows the same null-flag rule: a lone 1 means null, and 0 is
        // followed by the value. For example, a null color writes just 1, and the reader, on
        // seeing 1, passes null without consuming a string.
        if (getGroupedColorProducts() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getGroupedColorProducts());
        }
        if (getImageOrientation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImageOrientation());
        }
        dest.writeList(getImages());
        if (getColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getColor());
        }
        if (getDeliveryDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDeliveryDescription());
        }
        if (getDeliveryType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDeliveryType());
        }
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        // Simples and then attributes are written back to back, matching the two consecutive
        // readArrayList calls in CREATOR.
        dest.writeList(getSimples());
        dest.writeList(getAttributes());
        if (getColorNameBrand() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getColorNameBrand());
        }
        dest.writeList(getMobileImages());
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        dest.writeList(getCategories());
        if (getSku() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSku());
        }
        if (getSimpleSku() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSimpleSku());
        }
        if (getBrand() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBrand());
        }
        if (getReturnDays() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getReturnDays());
        }
        // Booleans are stored as 1 for true and 0 for false, which are the values createFromParcel
        // tests with == 1.
        dest.writeInt((getStockAvailable()) ? 1 : 0);
        dest.writeInt((getIsFashionProduct()) ? 1 : 0);
        // The wishlist value is written as a raw int, so any number, not only 0 or 1, survives the
        // round trip.
        dest.writeInt(getInWishlist());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
