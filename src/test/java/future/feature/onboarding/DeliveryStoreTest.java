/*
 * Each test signs up a new mobile number against a fresh backend and taps Continue as non-member,
 * reaching the greeting page where the delivery area is set. The tests cover several cases. A
 * pincode lists its stores, and the ticked store is saved at the backend as the customer's
 * preferred store. A store whose status is changed is not listed. A pincode with no store lets the
 * user send a request. A location reported to the page's private callback lists nearby stores, and
 * a location arriving after the page is left must not stop the app.
 */
package future.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import backend.AccountRoutes;
import backend.Backend;
import backend.LoginRoutes;
import backend.OnboardingRoutes;

import com.google.gson.JsonElement;

import future.FutureApp;
import future.Screens;
import future.SignedInHome;
import future.commons.AppConfig;
import future.core.dialog.LoadingDialog;
import future.core.util.LocationFetcher;
import future.feature.onboarding.greetingpage.GreetingPageFragment;

import futuregroup.bigbazaar.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new customer continues as a non-member and sets the delivery location and store. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStoreTest {

  /**
   * Used for sign-up and later to look up, at the backend, the customer id it assigned.
   */
  private static final String MOBILE = "9123456780";

  private Backend backend;
  private Activity home;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    // Set before sign-up so the app's client talks to this backend.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    home = Screens.signUp(backend, MOBILE);
    Screens.click(home, R.id.buttonContinueAsNonMember);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aPincodeListsItsStoresAndTheTickedOneIsSaved() {
    Screens.type(home, R.id.enter_pincode_edittext, "400070");
    RecyclerView stores = Screens.shown(home, R.id.store_list_recyclerView);
    // The pincode's three stores must all be listed before one is picked.
    Screens.until("the stores of 400", () -> stores.getAdapter().getItemCount() == 3);
    Screens.untilShown(home, "Big Store Powai");
    // The row holding the store's name; its root view is what registers the tick.
    View row = Screens.rowWithText(stores, "Big Store Powai");
    row.findViewById(R.id.root).performClick();
    Screens.click(home, R.id.btnContinue);

    // The customer id is assigned by the backend at sign-up and read back through the mobile
    // number.
    String customerId = backend.area(LoginRoutes.class).user(MOBILE).get("customerId").getAsString();
    // Polled because saving the preferred store is a network call made after Continue.
    Screens.until("the store saved", () -> "4002".equals(backend.area(OnboardingRoutes.class).preferredStoreOf(customerId)));
  }

  @Test
  public void aClosedStoreOfThePincodeIsNotListed() {
    // The live seed is edited before the pincode is typed, so the store request sees status "0" on
    // store 3001.
    for (JsonElement store : backend.seed().getAsJsonObject("checkout").getAsJsonArray("stores")) {
      if ("3001".equals(store.getAsJsonObject().get("storeCode").getAsString())) {
        store.getAsJsonObject().addProperty("storeStatus", "0");
      }
    }
    Screens.type(home, R.id.enter_pincode_edittext, "400070");
    RecyclerView stores = Screens.shown(home, R.id.store_list_recyclerView);
    Screens.untilShown(home, "Big Store Powai");
    // The same pincode that listed three stores now lists two.
    assertEquals(2, stores.getAdapter().getItemCount());
  }

  @Test
  public void whereNoStoreServesTheUserAsksForOne() {
    Screens.type(home, R.id.enter_pincode_edittext, "110001");
    Screens.type(home, R.id.feedback_et, "Please open a store in Connaught Place");
    // The confirmation must be absent before Submit, so its later appearance comes from this
    // submit.
    assertNull(Screens.find(home, R.id.feedbackSubmittedTv));
    Screens.click(home, R.id.submitBtn);

    // The request reaches the backend's feedback list; any entry mentioning the place counts.
    Screens.until("the request at the backend", () -> backend.area(AccountRoutes.class).feedback().stream()
        .anyMatch(f -> f.get("message").getAsString().contains("Connaught Place")));
    // The page says Thank you 100 ms after the answer: the clock moves on while this waits.
    SignedInHome.idleUntil("Thank you", () -> Screens.find(home, R.id.feedbackSubmittedTv) != null);
    // The loading dialog must close after the answer, not stay over the confirmation.
    SignedInHome.idleUntil("the loading closed", () -> SignedInHome.fragment(home, LoadingDialog.class) == null);
  }

  @Test
  public void theDetectedLocationListsTheStoresAroundIt() throws Exception {
    Screens.click(home, R.id.detect_delivery_area_textView);
    // The device's location service (Google Play services, absent here) answers with a fix in Powai.
    Field listener = GreetingPageFragment.class.getDeclaredField("locationCallback");
    listener.setAccessible(true);
    ((LocationFetcher.LocationListener) listener.get(SignedInHome.fragment(home, GreetingPageFragment.class)))
        .onLocationFound(19.1200, 72.9050);
    Screens.untilShown(home, "Big Store Powai");
  }

  @Test
  public void aLocationThatArrivesAfterThePageIsLeftDoesNotStopTheApp() throws Exception {
    Screens.click(home, R.id.detect_delivery_area_textView);
    GreetingPageFragment page = SignedInHome.fragment(home, GreetingPageFragment.class);
    Field listener = GreetingPageFragment.class.getDeclaredField("locationCallback");
    listener.setAccessible(true);
    // The user goes back before the device's location service answers.
    SignedInHome.views(Screens.shown(home, R.id.tool_bar), ImageButton.class).get(0).performClick();
    // getContext returns null once the fragment is detached, so the callback below reaches a page
    // no longer on screen.
    Screens.until("the page left", () -> page.getContext() == null);
    ((LocationFetcher.LocationListener) listener.get(page)).onLocationFound(19.1200, 72.9050);
    // Waits for any request the late callback started; the test passes when these finish and
    // nothing throws.
    SignedInHome.idleUntil("the stores around it asked for", () -> FutureApp.getInstance().getAppComponent()
        .okHttpClient().dispatcher().runningCallsCount() == 0);
  }
}
