/*
 * Launches the app with no signed-in user against a fresh backend, whose URL is handed over
 * through the AppConfig system property. One test checks that the carousel's Start and Skip
 * buttons both lead to the mobile-number input. The other holds the backend's lock while the user
 * goes back to the carousel and leaves the app, then checks that the carousel pages asked for
 * meanwhile show when the app returns.
 */
package future.feature.onboarding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.BasketSteps;
import future.FutureApp;
import future.Screens;
import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CarouselStartSkipTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    // Set before Screens.launch so the app's network client is built against this backend's URL.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void startAndSkipBothLeadToTheMobileNumberInput() throws Exception {
    Activity screen = Screens.launch();
    assertTrue(screen instanceof OnBoardingActivity);

    Screens.click(screen, R.id.start_button);
    Screens.shown(screen, R.id.mobile_number_editText);
    Screens.untilShown(screen, screen.getString(R.string.login_title));

    // Back returns to the carousel, so Skip can be tapped from the same starting point as Start.
    screen.onBackPressed();
    Screens.click(screen, R.id.skip_button);
    Screens.shown(screen, R.id.mobile_number_editText);
  }

  @Test
  public void pagesAskedForAsTheUserLeavesTheAppShowWhenTheUserComesBack() throws Exception {
    Activity screen = Screens.launch();
    Screens.click(screen, R.id.start_button);
    Screens.shown(screen, R.id.mobile_number_editText);
    ActivityController<Activity> controller = BasketSteps.controller(screen);
    // The backend answers nothing while this holds it: back on the carousel, its pages are asked
    // for again, and the user leaves the app before they arrive.
    synchronized (backend) {
      screen.onBackPressed();
      // The progress view shows the page request is in flight while the lock holds back its
      // answer.
      Screens.shown(screen, R.id.onboarding_progress);
      // Pause then stop, the order Android uses when an activity goes to the background.
      controller.pause().stop();
    }
    // Outside the lock the backend answers, and the wait lasts until that call has finished while
    // the activity is stopped.
    Screens.until("the pages' answer", () -> FutureApp.getInstance().getAppComponent().okHttpClient()
        .dispatcher().runningCallsCount() == 0);
    // restart then resume brings the activity back in the same order Android uses.
    controller.restart().resume();
    // The progress view must disappear, showing the answer that came back in the background is
    // applied on return.
    Screens.until("the pages", () -> Screens.find(screen, R.id.onboarding_progress) == null);
    Screens.untilShown(screen, "Groceries at your door");
  }
}
