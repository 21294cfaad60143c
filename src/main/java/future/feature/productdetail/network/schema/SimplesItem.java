/*
 * Validated, getter-only model of one entry in a product's simples list: quantity, prices, images,
 * promotions and store data. Prices stay Strings, and the image lists hold plain Strings rather
 * than item objects.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class SimplesItem {
    /**
     * 0 when the key is absent, which cannot be told apart from a real quantity of zero.
     */
    private int availableQuantity;
    private List<String> ean;
    private List<String> images;
    /**
     * All price fields are Strings, so comparing or summing them needs parsing first.
     */
    private String memberPrice;
    private List<String> mobileImages;
    private String nearestPrice;
    private String nonMemberNearestPrice;
    private String packSize;
    private String price;
    private List<String> promotions;
    private String shipmentType;
    private String sku;
    private String specialPrice;
    private String storeCode;

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public List<String> getEan() {
        return ean;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public List<String> getMobileImages() {
        return mobileImages;
    }

    public String getNearestPrice() {
        return nearestPrice;
    }

    public String getNonMemberNearestPrice() {
        // null becomes "", so a missing value reads as empty text; every other getter here returns
        // its field as stored, null included.
        return nonMemberNearestPrice != null? nonMemberNearestPrice: "";
    }

    public String getPackSize() {
        return packSize;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public String getSku() {
        return sku;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
