/*
 * Launches the app through StartApp against a locally started Backend and checks which screen the
 * start lands on. Each test gets a new backend in setUp, whose URL goes into the AppConfig
 * base-URL system property, and tearDown stops it. The new-user test compares the onboarding pager
 * with the pages the backend seeds. The signed-in test signs in first and expects the main
 * screen's tabs with home selected.
 */
package future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;

import future.commons.AppConfig;
import future.feature.main.MainActivity;
import future.feature.onboarding.OnBoardingActivity;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two starts of the start command: a new user and a signed-in one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    // Set before any launch, so the base URL this test writes is in place when the app starts.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aNewUserStartsOnTheCarouselWithTheServedPages() throws Exception {
    Activity screen = StartApp.launch();

    assertTrue(screen instanceof OnBoardingActivity);
    ViewPager pager = screen.findViewById(R.id.onboarding_pager);
    JsonArray pages = backend.seed().getAsJsonObject("onboarding").getAsJsonArray("pages");
    assertEquals(pages.size(), pager.getAdapter().getCount());
    for (int i = 0; i < pages.size(); i++) {
      // Each page is selected without a smooth scroll and the main looper idled so its views exist
      // before their texts are read; the header is also the assertion message, so a failure names
      // the missing page.
      pager.setCurrentItem(i, false);
      shadowOf(Looper.getMainLooper()).idle();
      String header = pages.get(i).getAsJsonObject().get("header").getAsString();
      assertTrue(header, StartApp.texts(screen.getWindow().getDecorView()).contains(header));
    }
  }

  @Test
  public void aSignedInUserStartsOnHomeTabsWithHomeSelected() throws Exception {
    StartApp.signIn(backend, StartApp.MOBILE);
    Activity screen = StartApp.launch();

    assertTrue(screen instanceof MainActivity);
    BottomNavigationView tabs = screen.findViewById(R.id.navigation);
    assertTrue(tabs.isShown());
    assertEquals(R.id.homeFragment, tabs.getSelectedItemId());
  }
}
