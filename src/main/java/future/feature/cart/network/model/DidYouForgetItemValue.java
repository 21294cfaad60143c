/*
 * Immutable id/title value produced through its nested Builder. The Builder rejects null setters
 * and refuses to build until both values are set, so the private constructor always receives
 * non-null strings. equals, hashCode and toString work from those two fields.
 */
package future.feature.cart.network.model;

final class DidYouForgetItemValue extends DidYouForgetItem {

    private final String itemId;
    private final String itemTitle;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any DidYouForgetItem, read through id() and title(), so a
        // different implementation with the same values compares equal.
        if (o instanceof DidYouForgetItem) {
            DidYouForgetItem that = (DidYouForgetItem) o;
            return (this.itemId.equals(that.id())) &&
                    (this.itemTitle.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field by multiplying by 1000003 and then XORing its hash, with int overflow
        // wrapping: h = ((1 * 1000003) ^ idHash) * 1000003 ^ titleHash. Equal id and title
        // therefore give equal hashes, as equals requires.
        int h = 1;
        h *= 1000003;
        h ^= this.itemId.hashCode();
        h *= 1000003;
        h ^= this.itemTitle.hashCode();
        return h;
    }

    @Override
    public String id() {
        return this.itemId;
    }

    @Override
    public String title() {
        return this.itemTitle;
    }

    @Override
    public String toString() {
        return "DidYouForgetItem{"
                + "id=" + this.itemId + ", "
                + "title=" + this.itemTitle
                + "}";
    }

    private DidYouForgetItemValue(
            String id,
            String title) {
        this.itemId = id;
        this.itemTitle = title;
    }

    static final class Builder extends DidYouForgetItem.Builder {

        private String itemId;
        private String itemTitle;

        Builder() {
        }

        @Override
        public DidYouForgetItem.Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.itemId = id;
            return this;
        }

        @Override
        public DidYouForgetItem.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.itemTitle = title;
            return this;
        }

        @Override
        public DidYouForgetItem build() {
            // Collects every missing property before failing; for example, if neither is set, the
            // message is "Missing required properties: id title".
            String missing = "";
            if (this.itemId == null) {
                missing += " id";
            }
            if (this.itemTitle == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DidYouForgetItemValue(
                    this.itemId,
                    this.itemTitle);
        }

    }

}
