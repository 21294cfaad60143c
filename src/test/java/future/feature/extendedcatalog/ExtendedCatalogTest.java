package future.feature.extendedcatalog;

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

import androidx.viewpager.widget.ViewPager;

/** Job 16: a banner with the catalog link opens the extended catalog pager with the served cards. */
@RunWith(RobolectricTestRunner.class)
public class ExtendedCatalogTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void theCatalogBannerOpensTheCatalogPager() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    ViewPager banners = home.findViewById(R.id.container_view_pager);
    banners.setCurrentItem(3, false);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

    for (int i = 0; i < banners.getChildCount(); i++) {
      if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
        banners.getChildAt(i).performClick();
      }
    }
    SignedInHome.idleUntil("the catalog", () -> SignedInHome.destination(home) == R.id.ExtendedCatalogFragment);
    SignedInHome.idleUntil("its cards", () -> SignedInHome.texts(home).contains("Winter essentials"));

  }
}
