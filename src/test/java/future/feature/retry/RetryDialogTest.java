package future.feature.retry;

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
    boolean[] retried = new boolean[1];
    Screens.navigator(home).showRetryDialog(false, "timeout", new RetryDialogContract() {
      @Override
      public void onRetry() {
        retried[0] = true;
      }
    });
    Screens.click(home, R.id.retry);

    assertTrue(retried[0]);
    Screens.until("the dialog to close", () -> Screens.find(home, R.id.retry) == null);
  }
}
