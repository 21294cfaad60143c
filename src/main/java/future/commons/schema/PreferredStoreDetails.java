/*
 * Holds the identity and display fields of a preferred store. equals compares six fields and
 * ignores storePostcode. hashCode uses only storeCode, storeId and storeName, which are among
 * those six, so equal objects always share a hash code.
 */
package future.commons.schema;

import androidx.core.util.ObjectsCompat;

public class PreferredStoreDetails {

    private String storeId;
    private String storeCode;
    private String storeName;
    private String storeStatus;
    private String storePostcode;
    private String storeProductType;
    private String homePageCmsKey;

    public PreferredStoreDetails(String storeId, String storeCode, String storeName, String storeStatus, String storePostcode, String storeProductType, String homePageCmsKey) {
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.storeStatus = storeStatus;
        this.storePostcode = storePostcode;
        this.storeProductType = storeProductType;
        this.homePageCmsKey = homePageCmsKey;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, so a subclass instance is never equal to a
        // PreferredStoreDetails.
        if (this == obj) return true;
        else if (obj == null || PreferredStoreDetails.class != obj.getClass()) return false;
        else {
            PreferredStoreDetails storeInfo = (PreferredStoreDetails) obj;
            // The ternary returns false as soon as any compared field differs, so true needs all
            // six to match, and two stores that differ only in postcode compare equal.
            // ObjectsCompat.equals treats two nulls as equal, so objects made by the empty
            // constructor equal each other.
            return !ObjectsCompat.equals(storeCode, storeInfo.storeCode)
                    || !ObjectsCompat.equals(this.storeId, storeInfo.storeId)
                    || !ObjectsCompat.equals(this.storeName, storeInfo.storeName)
                    || !ObjectsCompat.equals(this.storeStatus, storeInfo.storeStatus)
                    || !ObjectsCompat.equals(this.storeProductType, storeInfo.storeProductType)
                    || !ObjectsCompat.equals(this.homePageCmsKey, storeInfo.homePageCmsKey)

                    ? false
                    : true;

        }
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

    public String getStorePostcode() {
        return storePostcode;
    }

    public String getStoreProductType() {
        return storeProductType;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(storeCode, storeId, storeName);
    }

    /**
     * Leaves every field null, so each getter returns null until fields are set.
     */
    public PreferredStoreDetails() {}
}
