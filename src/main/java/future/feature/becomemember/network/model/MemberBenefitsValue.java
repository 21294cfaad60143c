/*
 * Immutable MemberBenefits implementation, together with its builder. The setters reject null, and
 * build() requires both properties before calling the private constructor, so imageUrl and title
 * are never null when equals and hashCode dereference them.
 */
package future.feature.becomemember.network.model;

final class MemberBenefitsValue extends MemberBenefits {
    private final String imageUrl;
    private final String title;

    private MemberBenefitsValue(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "MemberBenefits{imageUrl=" + imageUrl + ", title=" + title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MemberBenefits) {
            MemberBenefits that = (MemberBenefits) o;
            // Matches any MemberBenefits with an equal imageUrl and title, read through its
            // accessors, so the other object need not be this class.
            return imageUrl.equals(that.imageUrl()) && title.equals(that.title());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each property multiplies by 1000003 and then XORs in that
        // property's hash, letting int overflow wrap.
        int h = 1;
        h *= 1000003;
        h ^= imageUrl.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        return h;
    }

    static final class MemberBenefitsValueBuilder extends MemberBenefits.Builder {
        private String imageUrl;
        private String title;

        @Override
        public MemberBenefits.Builder imageUrl(String value) {
            if (value == null) {
                throw new NullPointerException("Null imageUrl");
            }
            imageUrl = value;
            return this;
        }

        @Override
        public MemberBenefits.Builder title(String value) {
            if (value == null) {
                throw new NullPointerException("Null title");
            }
            title = value;
            return this;
        }

        @Override
        public MemberBenefits build() {
            // Lists every missing property with a leading space. With neither property set, the
            // message ends " imageUrl title".
            String missing = "";
            if (imageUrl == null) {
                missing += " imageUrl";
            }
            if (title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new MemberBenefitsValue(imageUrl, title);
        }
    }
}
