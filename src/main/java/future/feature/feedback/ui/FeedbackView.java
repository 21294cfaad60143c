/*
 * Contract for a feedback screen that shows a rating, a thank-you state and the feedback form.
 */
package future.feature.feedback.ui;

import future.commons.navigation.ItemListener;

public interface FeedbackView extends ItemListener<FeedbackView.Listener> {

    void setRating(int rating);

    void showThankYou();

    boolean isRatingSelected();

    interface Listener {

    }

    void showFeedbackForm();
}
