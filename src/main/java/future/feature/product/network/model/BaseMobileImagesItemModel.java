/*
 * Wraps a single non-null image URL, and instances are equal, hashed and printed by that URL
 * alone.
 */
package future.feature.product.network.model;

abstract class BaseMobileImagesItemModel extends MobileImagesItemModel {
    private final String url;

    BaseMobileImagesItemModel(String url) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    public String url() {
        return this.url;
    }

    public String toString() {
        return "MobileImagesItemModel{url=" + this.url + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Any MobileImagesItemModel with the same url string is equal, whichever subclass it
            // is.
            if (o instanceof MobileImagesItemModel) {
                MobileImagesItemModel that = (MobileImagesItemModel)o;
                return this.url.equals(that.url());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Computes 1 times 1000003, then XORs in the url hash: the same one-step mix the
        // multi-field models above repeat for each field.
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        return h;
    }
}
