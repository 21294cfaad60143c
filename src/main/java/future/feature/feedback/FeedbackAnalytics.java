/*
 * Builds the analytics event sent when an order's feedback is submitted or skipped, then logs it
 * under one event name. The event combines the order id and rating with the user's preferred store
 * and a fixed channel string.
 */
package future.feature.feedback;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.feature.userrespository.UserRepository;

public class FeedbackAnalytics {
  private final AnalyticsLogger tracker;
  private final UserRepository userRepository;

  public FeedbackAnalytics(AnalyticsLogger tracker,
                           UserRepository userRepository) {
    this.tracker = tracker;
    this.userRepository = userRepository;
  }

  private Bundle buildRatingBundle(String orderId, int rating) {
    Bundle bundle = new Bundle();
    // The preferred store is read once per key, so it must be non-null whenever a rating is
    // tracked.
    bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
    bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
    bundle.putString("order_id", orderId);
    bundle.putInt("rating", rating);
    bundle.putString("channel", "Android App");
    return bundle;
  }

  void trackRating(String orderId, int rating) {
    tracker.logEvent("order_ratings_given", buildRatingBundle(orderId, rating));
  }
}
