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
import backend.OnboardingRoutes;

import future.FutureApp;
import future.feature.userrespository.UserRepositoryImpl;

/** Job 9: a customer who has not accepted the privacy policy is shown its page on return to the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void thePolicyPageOpensUntilItIsAccepted() throws Exception {
    server.backend.area(OnboardingRoutes.class).profileOf("1001").addProperty("privacyPolicyAccepted", false);
    Activity home = SignedInHome.start(server.backend);

    // The app goes to the background and comes back: the user's data is fetched again.
    UserRepositoryImpl users = (UserRepositoryImpl) FutureApp.getInstance().getAppComponent().getUserRepository();
    users.appStopped();
    users.appStarted();

    SignedInHome.idleUntil("the policy page", () -> SignedInHome.destination(home) == R.id.customWebViewFragment);
    String url = SignedInHome.nav(home).getCurrentBackStackEntry().getArguments().getString("url");
    assertTrue(url, url.contains("privacy-policy/1001/"));
  }
}
