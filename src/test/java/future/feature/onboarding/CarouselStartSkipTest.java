package future.feature.onboarding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.Screens;
import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselStartSkipTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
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

    screen.onBackPressed();
    Screens.click(screen, R.id.skip_button);
    Screens.shown(screen, R.id.mobile_number_editText);
  }
}
