/*
 * Wraps one non-null URL string immutably; equality, hashing and text form use only that URL, and
 * equality accepts any MobileImagesItemModel whose url() is equal.
 */
package future.feature.cart.network.model;

abstract class AbstractMobileImagesItemModel extends MobileImagesItemModel {

    private final String url;

    AbstractMobileImagesItemModel(
            String url) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MobileImagesItemModel) {
            MobileImagesItemModel that = (MobileImagesItemModel) o;
            return (this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field the result is 1000003 XOR url.hashCode(), since the starting 1 is
        // multiplied once before the URL is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.url.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "MobileImagesItemModel{"
                + "url=" + url
                + "}";
    }

    @Override
    public String url() {
        return url;
    }

}
