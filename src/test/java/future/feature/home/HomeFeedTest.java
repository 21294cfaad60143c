package future.feature.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import future.SignedInHome;
import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: Home shows the CMS page the backend serves for the preferred store. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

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
  public void homeShowsTheContainersOfTheStoresCmsPage() throws Exception {
    Activity home = SignedInHome.start(backend);

    RecyclerView feed = home.findViewById(R.id.home_recycler);
    Set<String> seen = new HashSet<>();
    for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
      ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(i, 0);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      seen.addAll(SignedInHome.texts(feed));
    }
    assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Offers of the week",
        "Shop by category", "Snacks", "Personal Care")));
  }
}
