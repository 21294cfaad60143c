/*
 * Makes a product's detail record Parcelable by hand. Each nullable string field is written as an
 * int marker followed, when present, by the string. Lists are written with writeList, and the
 * trailing int and boolean are written as plain ints. createFromParcel must consume the values in
 * exactly the order writeToParcel produces them. Adding, removing or reordering a field on one
 * side without the other shifts every later read and corrupts the rest of the record.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import future.feature.cart.network.model.ImagesItem;

final class ProductDetail2 extends ProductInfoValue {
    ProductDetail2(String groupedColorProducts, String imageOrientation, List<ImagesItem> images, String color, String deliveryDescription, String deliveryType, String description, List<SimplesItem> simples, List<AttributesModel> attributes, String colorNameBrand, List<MobileImagesItemModel> mobileImages, String name, List<String> categories, String sku, String simpleSku, String brand, int inWishlist, boolean isFashionProduct) {
        super(groupedColorProducts, imageOrientation, images, color, deliveryDescription, deliveryType, description, simples, attributes, colorNameBrand, mobileImages, name, categories, sku, simpleSku, brand, inWishlist, isFashionProduct);
    }

    public static final Parcelable.Creator<ProductDetail2> CREATOR = new Parcelable.Creator<ProductDetail2>() {
        @Override
        public ProductDetail2 createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, which is what lets each readInt marker be
            // checked before its string is read. A marker of 0 means a string follows. Any other
            // value yields null and reads nothing more for that field.
            return new ProductDetail2(source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(ProductInfo.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(ProductInfo.class.getClassLoader()),
                    source.readArrayList(ProductInfo.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(ProductInfo.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(ProductInfo.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt(),
                    source.readInt() == 1); //deserialize boolean
        }

        @Override
        public ProductDetail2[] newArray(int size) {
            return new ProductDetail2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker convention used for every nullable string below: write 1 for null, or 0 followed
        // by the value. For example, a null color writes only the int 1, so the reader sees 1,
        // passes null, and moves straight on to the delivery description.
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

        // Lists get no marker. Parcel.writeList encodes null itself, and readArrayList on the
        // reading side returns null for it. The element types must also be ones Parcel can write.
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

        // The categories list of strings goes through the same writeList path as the object lists,
        // in the same slot the reader expects.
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

        // The wishlist value is written as a raw int with no null handling, matching the bare
        // readInt on the reading side.
        dest.writeInt(getInWishlist());
        // A Parcel has no boolean slot here, so true becomes 1 and false becomes 0. The reader
        // compares with 1, so any other int would come back as false.
        dest.writeInt(getIsFashionProduct() ? 1 : 0); //serialize boolean
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
