/*
 * Starts Home against the rule's backend, whose seed holds an order awaiting feedback. It checks
 * that a FeedbackDialogFragment is shown with the order's item count, its total, and a rating
 * title carrying the order number.
 */
package future.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import future.SignedInHome;

import futuregroup.bigbazaar.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import future.feature.feedback.FeedbackDialogFragment;

/** Job 6: a pending order feedback is asked for on Home, with the rating reasons served. */
@RunWith(RobolectricTestRunner.class)
public class OrderFeedbackPromptTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void homeAsksForThePendingOrdersFeedback() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    // Looked up by class; null when no such dialog was added, hence the not-null check first.
    FeedbackDialogFragment prompt = SignedInHome.fragment(home, FeedbackDialogFragment.class);
    assertNotNull(prompt);
    // Only the dialog's own texts are searched, so the same text elsewhere on Home cannot satisfy
    // this check.
    assertTrue(SignedInHome.texts(prompt).contains("3 items | ₹410.00"));
    assertTrue(SignedInHome.texts(prompt).contains("Rate your order 300100199"));
  }
}
