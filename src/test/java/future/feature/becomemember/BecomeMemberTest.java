/*
 * Covers the membership offer a new customer meets after signing in with a mobile number and
 * one-time code. It checks the priced pay button, what paying does to the cart, and the full path
 * through profile, delivery slot, payment and the success screen. Tests drive the UI through
 * shared screen helpers and check effects by reading the backend's recorded users, codes and cart
 * lines. The last test writes a Remote Config value by reflection to turn the non-member flag off,
 * and tearDown sets it back to true. Payment screens are built by hand from the intents the app
 * asked to start, and their results are handed back with receiveResult.
 */
package future.feature.becomemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.AccountRoutes;
import backend.Backend;
import backend.CartRoutes;
import backend.LoginRoutes;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.JsonObject;
import com.payu.custombrowser.PaidPayments;

import future.BasketSteps;
import future.FutureApp;
import future.Screens;
import future.SignedInHome;
import future.core.dialog.LoadingDialog;
import future.feature.checkout.CheckoutSlotFragment2;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsScreen;
import future.feature.payments.payu.PayuActivity;
import future.feature.payments.ui.epoxy.InternetBankingHeaderModelBuilder;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserSessionCache;

import futuregroup.bigbazaar.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BecomeMemberTest {

  /**
   * The same number is signed up in every test, and the customer's backend record is looked up by
   * it.
   */
  private static final String MOBILE = "9123456780";

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
  }

  @After
  public void tearDown() throws Exception {
    // Done before the backend stops, and after failures too since @After always runs, so a test
    // that turned the flag off leaves it on for the tests that follow.
    remoteFlag("non_member_enabled_prod", true);
    backend.stop();
  }

  @Test
  public void payingAddsTheMembershipToTheCartAndAsksForTheStore() throws Exception {
    Activity home = Screens.signUp(backend, MOBILE);
    // The label is polled until it reads the fetched price, so Pay is not tapped before the amount
    // is known.
    Screens.until("the price on the pay button",
        () -> "Pay ₹499".equals(((android.widget.TextView) Screens.shown(home, R.id.btn_pay)).getText().toString()));
    Screens.click(home, R.id.btn_pay);

    // The customer id is read back from the backend's user record, because the cart lines are kept
    // per customer id.
    String customerId = backend.area(LoginRoutes.class).user(MOBILE).get("customerId").getAsString();
    Screens.until("the membership in the cart", () -> !backend.area(CartRoutes.class).lines(customerId).isEmpty());
    // A new customer has no store yet: the store is asked for before checkout.
    Screens.shown(home, R.id.enter_pincode_edittext);
  }

  @Test
  public void payTappedBeforeThePriceArrivesLeavesNoLoaderUp() throws Exception {
    // Sign-in is done step by step, rather than through the shared sign-up, so the membership
    // screen can be built while the backend is held below.
    Activity onboarding = Screens.launch();
    Screens.click(onboarding, R.id.start_button);
    Screens.type(onboarding, R.id.mobile_number_editText, MOBILE);
    Screens.click(onboarding, R.id.otp_generate_button);
    Screens.type(onboarding, R.id.otp_edittext, backend.area(LoginRoutes.class).lastOtp(MOBILE));
    Screens.click(onboarding, R.id.otp_verify_button);
    // Waits only for the start request, not for the screen itself, so that screen can be created
    // inside the synchronized block.
    Screens.until("the membership screen started",
        () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Activity home;
    // The backend answers nothing meanwhile: the price is still on its way when Pay is tapped.
    synchronized (backend) {
      // Both creating the screen and tapping Pay happen inside the block, so the price request
      // made on creation is still unanswered when the tap comes.
      home = Screens.follow(onboarding);
      Screens.click(home, R.id.btn_pay);
    }
    Screens.until("the price on the pay button",
        () -> "Pay ₹499".equals(((TextView) Screens.shown(home, R.id.btn_pay)).getText().toString()));
    // After the price arrives, no loading dialog may remain from the early tap. loaders also
    // counts dialogs in nested fragments.
    assertEquals(0, loaders(home));
  }

  @Test
  public void theSuccessScreenAfterPaymentMakesTheUserAMember() throws Exception {
    // Turned off before launch so onboarding shows the membership offer. tearDown turns it back
    // on.
    remoteFlag("non_member_enabled_prod", false);
    Activity onboarding = Screens.launch();
    Screens.click(onboarding, R.id.start_button);
    Screens.type(onboarding, R.id.mobile_number_editText, MOBILE);
    Screens.click(onboarding, R.id.otp_generate_button);
    Screens.type(onboarding, R.id.otp_edittext, backend.area(LoginRoutes.class).lastOtp(MOBILE));
    Screens.shown(onboarding, R.id.otp_verify_button).performClick();
    // The customer keeps a saved address at the backend (put there before the app reads it; the
    // main looper, which takes the answer to verify, is not run meanwhile).
    while (backend.area(LoginRoutes.class).user(MOBILE) == null) {
      // A bare sleep loop, so nothing queued on the main looper runs while waiting for the backend
      // to create the user.
      Thread.sleep(20);
    }
    String customerId = backend.area(LoginRoutes.class).user(MOBILE).get("customerId").getAsString();
    // Added now, before the app reads addresses, so the customer has a default shipping address
    // with pincode 400070.
    backend.area(AccountRoutes.class).addresses(customerId).add(address());
    // The code is verified; the user leaves the app before the user's data arrives, and comes back.
    UserRepository user = FutureApp.getInstance().getAppComponent().getUserRepository();
    // Runs main-looper tasks one at a time and stops as soon as the state is OTP_VERIFIED. This
    // catches the app between verification and the arrival of the user's data.
    while (user.getUserState() != UserSessionCache.UserState.OTP_VERIFIED) {
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    ActivityController<Activity> controller = BasketSteps.controller(onboarding);
    // Pausing and stopping the activity models leaving the app. The user state then moves to
    // NON_MEMBER_USER while it is stopped.
    controller.pause().stop();
    Screens.until("the user's data", () -> user.getUserState() == UserSessionCache.UserState.NON_MEMBER_USER);
    // Restart and resume bring onboarding back, and the membership screen must then show with no
    // leftover loader.
    controller.restart().resume();

    // Onboarding shows the membership (the remote flag off); the user picks a store as a non-member first.
    Screens.untilShown(onboarding, "Become a member");
    assertEquals(0, loaders(onboarding));
    // As a non-member, the user first picks a store by pincode. The click goes to the R.id.root
    // view inside the chosen store's row.
    Screens.click(onboarding, R.id.buttonContinueAsNonMember);
    Screens.type(onboarding, R.id.enter_pincode_edittext, "400070");
    RecyclerView stores = Screens.shown(onboarding, R.id.store_list_recyclerView);
    Screens.untilShown(onboarding, "Big Store Powai");
    Screens.rowWithText(stores, "Big Store Powai").findViewById(R.id.root).performClick();
    Screens.click(onboarding, R.id.btnContinue);
    // Waits until the store list is gone and the pay button's text is back. allTexts lists button
    // texts in brackets, as here.
    SignedInHome.idleUntil("the membership again", () -> Screens.find(onboarding, R.id.store_list_recyclerView) == null
        && Screens.allTexts(onboarding).contains("[Pay ₹499]"));
    Screens.click(onboarding, R.id.btn_pay);
    Screens.type(onboarding, R.id.et_first_name, "Asha");
    // Checked after the first field is typed, so the form is up and any loader from the Pay tap
    // has had time to close.
    assertEquals(0, loaders(onboarding));
    Screens.type(onboarding, R.id.et_last_name, "Rao");
    Screens.type(onboarding, R.id.et_email, "asha@mail.example");
    Screens.click(onboarding, R.id.et_birthday);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so 6 sets July. The positive button then hands the date to
    // the form.
    picker.updateDate(1992, 6, 9);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Screens.click(onboarding, R.id.btn_update_profile);
    // The slot page counts as reached when its fragment exists and a seeded slot time is among the
    // shown texts.
    SignedInHome.idleUntil("the delivery slots", () -> SignedInHome.fragment(onboarding, CheckoutSlotFragment2.class) != null
        && Screens.allTexts(onboarding).contains("09:00 AM to 12:00 PM"));
    Screens.click(onboarding, R.id.continue_button);

    // Paid online, the test's paid page answering (a new customer has no wallet balance; cash is not offered).
    ShadowActivity.IntentForResult started = next(onboarding, PaymentsActivity.class);
    // The start is checked for request code 1010, and the same started intent is used again when
    // the result is handed back below.
    assertEquals(1010, started.requestCode);
    // Robolectric records starts without launching them, so the payments activity is built from
    // the captured intent.
    PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, started.intent).setup().get();
    PaidPayments.answerPaid();
    // The bank choice sits under the internet banking header row, which tapInRow scrolls to and
    // taps.
    tapInRow(Screens.shown(payments, R.id.payment_recycler), InternetBankingHeaderModelBuilder.class, R.id.rootLayout);
    Screens.untilShown(payments, "Yes Bank");
    tapText(payments.getWindow().getDecorView(), "Yes Bank");
    Screens.click(payments, R.id.buttonPay);
    ShadowActivity.IntentForResult gateway = next(payments, PayuActivity.class);
    PayuActivity payu = Robolectric.buildActivity(PayuActivity.class, gateway.intent).setup().get();
    // The gateway's result is handed to payments by hand, after which payments finishes. Its own
    // result is then handed to onboarding under the intent that started it.
    shadowOf(payments).receiveResult(gateway.intent, shadowOf(payu).getResultCode(), shadowOf(payu).getResultIntent());
    Screens.until("paid", payments::isFinishing);
    shadowOf(onboarding).receiveResult(started.intent, shadowOf(payments).getResultCode(), shadowOf(payments).getResultIntent());

    Screens.untilShown(onboarding, "You are now a member");
    Screens.click(onboarding, R.id.btn_member_success_continue);
    // Continue refreshes the profile: the stored (cacheable) profile answers first, the backend's after it.
    Screens.until("the member's profile", () -> user.getUserProfile().isIsLoyalMember());
    // Continue also closes the onboarding activity.
    assertTrue(onboarding.isFinishing());
  }

  /** The next activity started for a result of this type (earlier starts of others are passed over). */
  private static ShadowActivity.IntentForResult next(Activity from, Class<? extends Activity> type) {
    // A one-element array lets the lambda keep the match. getNextStartedActivityForResult removes
    // each start it returns, so starts of other types are dropped while polling.
    ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
    Screens.until(type.getSimpleName() + " started", () -> {
      ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
      if (next != null && next.intent.getComponent().getClassName().equals(type.getName())) {
        found[0] = next;
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** The loading dialogs shown over the screen. */
  private static int loaders(Activity activity) {
    return loaders(((FragmentActivity) activity).getSupportFragmentManager());
  }

  /**
   * Counts LoadingDialog fragments whose dialog is showing. A dialog not yet created counts as
   * none. It also recurses into the child manager of every added fragment, so loaders opened by
   * nested fragments are counted.
   */
  private static int loaders(FragmentManager manager) {
    int shown = 0;
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof LoadingDialog && ((LoadingDialog) fragment).getDialog() != null
          && ((LoadingDialog) fragment).getDialog().isShowing()) {
        shown++;
      }
      if (fragment.isAdded()) {
        shown += loaders(fragment.getChildFragmentManager());
      }
    }
    return shown;
  }

  private static void tapInRow(RecyclerView list, Class<?> model, int id) {
    Screens.until("the row " + model.getSimpleName(), () -> PaymentsScreen.position(list, model) >= 0);
    // Scrolls first so the row gets a holder. Idling lays it out, because
    // findViewHolderForAdapterPosition gives null for rows that are not bound.
    list.scrollToPosition(PaymentsScreen.position(list, model));
    shadowOf(Looper.getMainLooper()).idle();
    list.findViewHolderForAdapterPosition(PaymentsScreen.position(list, model)).itemView.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the shown text (or its nearest clickable parent). */
  private static boolean tapText(View view, String text) {
    // Depth-first, so the first shown TextView with exactly this text wins. The climb stops at its
    // first clickable ancestor, so tapping a label triggers the row that holds it.
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
      while (!view.isClickable()) {
        view = (View) view.getParent();
      }
      view.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (tapText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** A default shipping address in Powai. */
  private static JsonObject address() {
    // Every field is stored as a string, and the address is marked as the default for both billing
    // and shipping.
    JsonObject address = new JsonObject();
    address.addProperty("addressId", "701");
    address.addProperty("tag", "home");
    address.addProperty("address1", "Lake Homes");
    address.addProperty("address2", "Flat 3");
    address.addProperty("address3", "Powai, Mumbai");
    address.addProperty("city", "Mumbai");
    address.addProperty("pincode", "400070");
    address.addProperty("lat", "19.1200");
    address.addProperty("lon", "72.9050");
    address.addProperty("isDefaultBilling", "1");
    address.addProperty("isDefaultShipping", "1");
    address.addProperty("region", "Maharashtra");
    address.addProperty("country", "India");
    return address;
  }

  /** Sets a flag in the Remote Config stand-in, as the remote service may answer it. */
  @SuppressWarnings("unchecked")
  private static void remoteFlag(String key, boolean on) throws ReflectiveOperationException {
    // Puts the value straight into the instance's private values map, using the value class's
    // private String constructor. The key then holds "true" or "false" as passed.
    Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
    values.setAccessible(true);
    Constructor<FirebaseRemoteConfigValue> value = FirebaseRemoteConfigValue.class.getDeclaredConstructor(String.class);
    value.setAccessible(true);
    ((Map<String, FirebaseRemoteConfigValue>) values.get(FirebaseRemoteConfig.getInstance()))
        .put(key, value.newInstance(String.valueOf(on)));
  }
}
