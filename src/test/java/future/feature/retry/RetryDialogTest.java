/*
 * Robolectric test that signs in, opens the retry dialog through the navigator with a callback
 * that records whether it ran, and checks the dialog's message, its laid-out size and what Retry
 * does.
 */
package future.feature.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import future.feature.retrydialog.RetryDialogContract;

@RunWith(RobolectricTestRunner.class)
public class RetryDialogTest {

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
  public void retryCallsTheFailedScreenBackAndCloses() {
    // A one-element array lets the anonymous callback set a flag that the test can still read
    // after the touch.
    boolean[] retried = new boolean[1];
    Screens.navigator(home).showRetryDialog(false, "timeout", new RetryDialogContract() {
      @Override
      public void onRetry() {
        retried[0] = true;
      }
    });
    // The dialog as it settles, once its image is loaded: the message and Retry have room too.
    ImageView image = Screens.shown(home, R.id.something_wrong_image);
    Screens.until("the image", () -> image.getDrawable() != null);
    TextView message = Screens.shown(home, R.id.message);
    assertEquals(home.getString(R.string.something_wrong), message.getText().toString());
    // The failure message carries the measured width and height, so a failing run shows which
    // dimension collapsed.
    assertTrue("message " + message.getWidth() + "x" + message.getHeight(),
        message.getWidth() > 0 && message.getHeight() > 0);
    Screens.touch(Screens.shown(home, R.id.retry));

    // The flag is checked right after the touch, before any waiting, so the callback has to have
    // run by the time touch returns.
    assertTrue(retried[0]);
    Screens.until("the dialog to close", () -> Screens.find(home, R.id.retry) == null);
  }
}
