/*
 * Exercises checkout from the basket against a test backend. CheckoutSteps drives the basket's
 * proceed with home delivery or store pickup. Each test then reads the slot page and the backend's
 * recorded checkout state, such as pickup mode and booked slots. A backend is made per test, and
 * start() runs it, points the app at its URL through a system property, and only then signs in.
 * Redirects are checked through navigation destinations, started activities and toasts.
 */
package future.feature.checkout;

import static future.feature.checkout.CheckoutSteps.checkout;
import static future.feature.checkout.CheckoutSteps.slotPage;
import static future.feature.checkout.CheckoutSteps.tap;
import static future.feature.checkout.CheckoutSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.AccountRoutes;
import backend.Backend;
import backend.BranchRoutes;
import backend.CheckoutRoutes;
import backend.OnboardingRoutes;

import future.Screens;
import future.SignedInHome;
import future.commons.AppConfig;
import future.feature.payments.PaymentsActivity;

import futuregroup.bigbazaar.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout from the basket: delivery method, the slot page, and the slot chosen on it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

  private Backend backend;
  /**
   * Kept from setup so tests can read pickup mode and booked slots for customer 1001.
   */
  private CheckoutRoutes checkout;

  @Before
  public void setUp() {
    backend = new Backend();
    checkout = backend.area(CheckoutRoutes.class);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private AppCompatActivity start() throws Exception {
    backend.start();
    // Set after start() so that backend.url() is known, and before sign-in so the app's requests
    // reach this backend.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    return CheckoutSteps.start(backend);
  }

  @Test
  public void storePickupMovesTheCartToTheStore() throws Exception {
    AppCompatActivity activity = start();

    // false chooses store pickup, and 0 is the home-delivery minimum order value. The helper
    // returns the in-store slot page once its slots have loaded.
    View page = checkout(activity, false, 0);

    assertTrue(checkout.isStorePickup("1001"));
    assertTrue(((RadioButton) page.findViewById(R.id.rb_store_pickup)).isChecked());
    assertEquals("Store pickup", text(page, R.id.rb_store_pickup));
    assertEquals("Home delivery", text(page, R.id.rb_home_delivery));
    assertEquals("Your pickup store", text(page, R.id.pickup_from_store));
    assertEquals("Lake Road Store", text(page, R.id.store_address));
    assertTrue(page.findViewById(R.id.store_pickup_slot_frame).isShown());
    // Chosen as pickup in the basket, the page does not offer home delivery.
    assertFalse(page.findViewById(R.id.rb_home_delivery).isEnabled());
  }

  @Test
  public void homeDeliveryShowsTheSavedAddressAndPickupCanBeChosenOnThePage() throws Exception {
    AppCompatActivity activity = start();
    View page = checkout(activity, true, 0);
    assertTrue(page.findViewById(R.id.home_delivery_slot_frame).isShown());
    assertTrue(text(page, R.id.home_address).startsWith("Flat 12, Lakeview Residency"));
    assertEquals("Change", text(page, R.id.change_address_button));

    // Switching to pickup on the page reaches the backend before the store's slots show, so both
    // are polled.
    tap(page.findViewById(R.id.rb_store_pickup));
    Screens.until("store pickup", () -> checkout.isStorePickup("1001"));
    Screens.until("the store's slots", () -> page.findViewById(R.id.store_pickup_slot_frame).isShown());
    assertEquals("Lake Road Store", text(page, R.id.store_address));
  }

  @Test
  public void slotPageShowsTheBillAndProceedsThroughTheStandardItemsToPayment() throws Exception {
    // The tracker's remote interface is sent to the base URL, so the tracked event reaches the
    // test backend and is checked at the end.
    io.branch.referral.Branch.getInstance().setBranchRemoteInterface(new future.core.cart.TrackersTest.ToBaseUrl());
    AppCompatActivity activity = start();
    View page = checkout(activity, true, 0);
    assertEquals("Free", text(page, R.id.txt_status));
    assertTrue(future.StartApp.texts(page).contains("Total before delivery"));

    // Tapping the bill total expands the breakdown.
    tap(page.findViewById(R.id.cl_bill_total));
    assertTrue(page.findViewById(R.id.expand_total_bill).isShown());
    // 540.00 of items less the member price on the atta (10.00), delivered free.
    assertEquals("₹ 530.00", text(page, R.id.tv_total_bill));
    assertTrue(future.StartApp.texts(page).containsAll(java.util.Arrays.asList("Items total", "Total", "[Continue]")));
    // The slot page's Continue is the only one shown: the checkout's own, under it, stays hidden.
    assertEquals(1, SignedInHome.views(activity.getWindow().getDecorView(), android.widget.Button.class).stream()
        .filter(button -> button.getId() == R.id.continue_button && button.isShown()).count());

    // Continue opens the standard items' slot page, and by then the backend holds a booking read
    // with bookedSlot("1001", 2).
    tap(page.findViewById(R.id.continue_button));
    View standard = slotPage(activity, "standard_store_fragment");
    assertTrue(checkout.bookedSlot("1001", 2) != null);
    tap(standard.findViewById(R.id.continue_button));

    // Payments opens once the app has the booking's answer, after the backend has booked the slot.
    Intent[] payments = new Intent[1];
    // The && short-circuits, so the started activity is taken only once a booking read with 5
    // exists. The array carries that intent out of the lambda.
    Screens.until("payments", () -> checkout.bookedSlot("1001", 5) != null
        && (payments[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals(PaymentsActivity.class.getName(), payments[0].getComponent().getClassName());
    Screens.until("tracked", () -> backend.area(BranchRoutes.class).eventNames().contains("proceed to payment"));
  }

  @Test
  public void changeAddressOpensTheSavedAddresses() throws Exception {
    AppCompatActivity activity = start();
    View page = checkout(activity, true, 0);

    tap(page.findViewById(R.id.change_address_button));

    Screens.until("saved addresses", () -> SignedInHome.destination(activity) == R.id.savedAddressesFragment);
  }

  @Test
  public void aCustomerWithoutAnAddressIsSentToAddOne() throws Exception {
    // With no saved address, proceeding skips the slot page and lands on the add-address
    // destination.
    backend.area(AccountRoutes.class).addresses("1001").clear();
    AppCompatActivity activity = start();

    CheckoutSteps.proceed(activity, true, 0);

    Screens.until("a new address", () -> SignedInHome.destination(activity) == R.id.changeLocationFragment);
  }

  @Test
  public void aProfileWithoutBirthDateIsSentToEditItBeforePayment() throws Exception {
    // The birth date is removed from the seeded profile, so payment waits for the profile to be
    // edited.
    backend.area(OnboardingRoutes.class).profileOf("1001").remove("dateOfBirth");
    AppCompatActivity activity = start();
    View page = checkout(activity, true, 0);

    tap(page.findViewById(R.id.continue_button));
    tap(slotPage(activity, "standard_store_fragment").findViewById(R.id.continue_button));

    Screens.until("edit profile", () -> SignedInHome.destination(activity) == R.id.editProfileFragment);
    // No activity was started, so payments was not opened.
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void choosingADateAndTimeBooksThatSlot() throws Exception {
    AppCompatActivity activity = start();
    View page = checkout(activity, true, 0);
    RecyclerView dates = page.findViewById(R.id.date_recycler);
    RecyclerView times = page.findViewById(R.id.time_recycler);
    // The page starts on the first day's first slot.

    tap(dates.getChildAt(1).findViewById(R.id.date_btn));
    tap(times.getChildAt(0).findViewById(R.id.time_btn));
    tap(page.findViewById(R.id.continue_button));

    slotPage(activity, "standard_store_fragment");
    // The second date button is expected to book the day two days from now, written dd-MM-yyyy.
    // 2001 is the store code used in the helper's limits.
    String secondDay = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        .format(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L);
    assertEquals("2001:" + secondDay + ":1:2", checkout.bookedSlot("1001", 2));
  }

  @Test
  public void aSlotFilledMeanwhileIsRefusedAndTheUserIsTold() throws Exception {
    AppCompatActivity activity = start();
    View page = checkout(activity, true, 0);
    // The store takes the slot's last places while the page is open.
    backend.seed().getAsJsonObject("checkout").getAsJsonArray("slotHours").get(0)
        .getAsJsonObject().addProperty("capacity", 0);

    // Continue tries to book the slot now set to capacity 0. The refusal comes back as a toast,
    // nothing is booked and payments is not started.
    tap(page.findViewById(R.id.continue_button));

    Screens.until("the refusal", () -> Screens.toast() != null);
    assertEquals("This delivery slot is full, please choose another", Screens.toast());
    assertEquals(null, checkout.bookedSlot("1001", 2));
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
