/*
 * Rates the order shown on the signed-in home with two stars and a typed comment, then reads the
 * feedback the backend recorded. The backend's feedback list is polled until it is non-empty, and
 * its first entry must carry the order number, the rating and the message. The thank-you panel's
 * first text is then checked for its wording and for sitting below its close icon.
 */
package future.feature.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import future.SignedInHome;

import backend.OnboardingRoutes;

import com.google.gson.JsonObject;

@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {

  private Backend backend;
  private Activity home;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
    home = Screens.signInThroughOtp(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void theRatingWithItsTypedCommentReachesTheBackend() {
    RatingBar stars = Screens.shown(home, R.id.ratingBar);
    stars.setRating(2);
    Screens.type(home, R.id.editTextComment, "Two items were late");
    Screens.click(home, R.id.buttonProceed);

    Screens.until("the rating at the backend",
        () -> !backend.area(OnboardingRoutes.class).orderFeedback().isEmpty());
    JsonObject rating = backend.area(OnboardingRoutes.class).orderFeedback().get(0);
    assertEquals("300100199", rating.get("orderNr").getAsString());
    assertEquals(2, rating.get("rating").getAsInt());
    assertEquals("Two items were late", rating.get("message").getAsString());
    View thanks = Screens.shown(home, R.id.layout_thank_you);
    TextView words = (TextView) SignedInHome.views(thanks, TextView.class).get(0);
    assertEquals("Thank you", words.getText().toString());
    // Laid out under its close mark, not over it.
    assertTrue(words.getTop() >= thanks.findViewById(R.id.ivThankClose).getBottom());
  }
}
