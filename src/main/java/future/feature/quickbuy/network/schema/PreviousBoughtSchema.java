/*
 * Models the previously-bought response: a response code and message wrapping a PreBoughtData,
 * whose items describe each past purchase with its product details and its variants in simples.
 * The classes expose only getters. The @Validated annotations tie each class to
 * RaveValidatorFactory so parsed instances can be checked by RAVE. QuickBuyPresenter reads
 * responseData's items and itemsCount, and ProductMapper turns each PreBoughtItem into a Product.
 */
package future.feature.quickbuy.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.MobileImagesItem;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class PreviousBoughtSchema {

    private int responseCode;

    private String responseMessage;

    /**
     * Source of the item list and total count that QuickBuyPresenter turns into one Products
     * section.
     */
    private PreBoughtData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public PreBoughtData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }


    @Validated(factory = RaveValidatorFactory.class)
    public static class PreBoughtData {

        /**
         * An entry becomes a Product only when its simples list is non-null; other entries are
         * skipped.
         */
        private List<PreBoughtItem> items;

        /**
         * Passed unchanged as the section count, so it can differ from items.size() and from the
         * number of products shown.
         */
        private int itemsCount;

        public List<PreBoughtItem> getItems() {
            return items;
        }

        public int getItemsCount() {
            return itemsCount;
        }
    }

    /**
     * One previously purchased product. Name, brand, images and attributes go straight into
     * Product, while price, pack size and quantity come from the variant chosen out of simples.
     */
    @Validated(factory = RaveValidatorFactory.class)
    public static class PreBoughtItem {


        private List<Attributes> attributes;

        private String brand;

        private List<String> categories;

        private String color;

        private String colorNameBrand;

        private String deliveryDescription;

        private String deliveryType;

        private String description;


        private String frequency;

        private String groupedColorProducts;

        private String imageOrientation;

        /**
         * Converted by keeping only each entry's URL, while mobileImages keeps each entry's mobile
         * URL.
         */
        private List<ImagesItem> images;

        private boolean inStock;

        private boolean isFashionProduct;

        private String lastPurchasedOn;

        private List<MobileImagesItem> mobileImages;

        private String name;

        private String simpleSku;

        /**
         * ProductMapper picks the in-cart variant or else the first one, so it relies on this list
         * holding at least one entry.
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

        public String getFrequency() {
            return frequency;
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

        public String getLastPurchasedOn() {
            return lastPurchasedOn;
        }

        public List<MobileImagesItem> getMobileImages() {
            return mobileImages;
        }

        public String getName() {
            return name;
        }

        public String getSimpleSku() {
            return simpleSku;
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

        public boolean isInStock() {
            return inStock;
        }
    }


}
