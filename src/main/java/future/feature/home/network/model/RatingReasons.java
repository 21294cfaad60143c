/*
 * Defines the rating feedback value as an abstract type that is both Parcelable and Serializable,
 * read through five getters. A chaining Builder collects the values, and its build passes them to
 * RatingFeedbackDataParcel.
 */
package future.feature.home.network.model;

import android.os.Parcelable;

import java.util.List;

/**
 * What the feedback dialog shows for one rating: title, message, image and the reasons to pick.
 */
public abstract class RatingReasons implements Parcelable, java.io.Serializable {

    public abstract Integer getRating();

    public abstract String getTitle();

    public abstract String getImageUrl();

    public abstract String getMessage();

    public abstract List<String> getReasons();

    /**
     * Each call makes a new builder with all five fields null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Integer rating;
        private String title;
        private String imageUrl;
        private String message;
        private List<String> reasons;

        Builder() {
        }

        public Builder rating(Integer rating) {
            this.rating = rating;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder reasons(List<String> reasons) {
            this.reasons = reasons;
            return this;
        }

        /**
         * No field is required or checked, so a builder with nothing set still builds; the reasons
         * list is passed on as the same reference.
         */
        public RatingReasons build() {
            return new RatingFeedbackDataParcel(rating, title, imageUrl, message, reasons);
        }
    }
}
