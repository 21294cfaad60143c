/*
 * Immutable holder for one image URL that rejects null at construction. Because of that, url()
 * never returns null, and equals and hashCode can dereference it without a check.
 */
package future.feature.product.network.model;

final class ImagesItemValue extends ImagesItemModel {
    ImagesItemValue(String url) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    private final String url;

    @Override
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "ImagesItemModel{"
                + "url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is by URL against any ImagesItemModel, not only this class, and the other side
        // is read through url().
        if (o instanceof ImagesItemModel) {
            ImagesItemModel that = (ImagesItemModel) o;
            return (this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        return h;
    }

}
