/*
 * Wraps a single non-null url string as an image value. Equality, hash and text form all come from
 * that url, and equality accepts any ImagesItemModel that has the same url.
 */
package future.feature.cart.network.model;

final class ImagesItemUrlModel extends ImagesItemModel {
    private final String url;

    ImagesItemUrlModel(String url) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImagesItemModel) {
            ImagesItemModel that = (ImagesItemModel) o;
            return (this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For url "a" (hash 97), h becomes 1000003 and then 1000003 XOR 97, which is 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ImagesItemModel{"
                + "url=" + url
                + "}";
    }

}
