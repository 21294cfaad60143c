/*
 * Abstract value type for one membership benefit, made of an image path and a title. Instances are
 * created through builder(), which returns the MemberBenefitsValue builder.
 */
package future.feature.becomemember.network.model;

public abstract class MemberBenefits {
    public abstract String imageUrl();

    public abstract String title();

    public static Builder builder() {
        return new MemberBenefitsValue.MemberBenefitsValueBuilder();
    }

    public abstract static class Builder {
        public abstract Builder imageUrl(String value);

        public abstract Builder title(String value);

        public abstract MemberBenefits build();
    }
}
