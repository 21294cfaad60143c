/*
 * Carries the subset of a store's details that a list row hands to click listeners when the user
 * picks a store; it is a plain holder with getters only.
 */
package future.feature.deliverystore.model;

public class StoreSelection {

    private final String storeCode;
    private final String storeName;
    private final String storeId;
    private final String storeStatus;
    private final String postalCode;
    private final String productType;
    private final String homePageCmsKey;


    /**
     * Stores arguments without null checks. The argument order (code, name, id, status, postal
     * code, product type, CMS key) differs from StoreItem's, so callers must pass them
     * positionally in this order. storePostalcode and storeProductType are read back via
     * getPostalCode and getProductType.
     */
    public StoreSelection(String storeCode, String storeName, String storeId,
                          String storeStatus, String storePostalcode,
                          String storeProductType, String homePageCmsKey) {
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.storeId = storeId;
        this.storeStatus = storeStatus;
        this.postalCode = storePostalcode;
        this.productType = storeProductType;
        this.homePageCmsKey = homePageCmsKey;
    }

    public String getHomePageCmsKey() {
        return homePageCmsKey;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getStoreStatus() {
        return storeStatus;
    }
}
