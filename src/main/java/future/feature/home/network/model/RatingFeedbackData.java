/*
 * Keeps the five RatingReasons values (rating, title, imageUrl, message, reasons) in final fields
 * and supplies equals, hashCode and toString over them in that order. The getters and the value
 * methods read these same fields directly, so the reasons list handed to the constructor is the
 * one every caller sees.
 */
package future.feature.home.network.model;

import java.util.List;

/**
 * Holds the fields of RatingReasons. Any field may be null.
 */
abstract class RatingFeedbackData extends RatingReasons {

    private final Integer rating;
    private final String title;
    private final String imageUrl;
    private final String message;
    private final List<String> reasons;

    /**
     * Stores the reasons reference as given, so changing that list later also changes what equals
     * and hashCode report for this object.
     */
    RatingFeedbackData(Integer rating, String title, String imageUrl, String message, List<String> reasons) {
        this.rating = rating;
        this.title = title;
        this.imageUrl = imageUrl;
        this.message = message;
        this.reasons = reasons;
    }

    @Override
    public Integer getRating() {
        return rating;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List<String> getReasons() {
        return reasons;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any RatingReasons through its getters; reasons compare by List.equals, so the
        // same strings in a different order are not equal.
        if (o instanceof RatingReasons) {
            RatingReasons that = (RatingReasons) o;
            return (this.rating == null ? that.getRating() == null : this.rating.equals(that.getRating()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
                    && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()))
                    && (this.reasons == null ? that.getReasons() == null : this.reasons.equals(that.getReasons()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fold as the other models: multiply by 1000003, then XOR in each field's hash, or 0
        // for null; the list hash depends on every element and its position.
        int h = 1;
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (reasons == null) ? 0 : reasons.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RatingReasons{"
                + "rating=" + rating + ", "
                + "title=" + title + ", "
                + "imageUrl=" + imageUrl + ", "
                + "message=" + message + ", "
                + "reasons=" + reasons
                + "}";
    }
}
