/*
 * Robolectric tests for the Scan & Go flow, started against a local Backend with customer 1001
 * holding session tokens and a loaded profile and preferred store. setUp adds an interceptor that
 * delays payment-method and hash requests so the payment screen's answers arrive in a fixed order,
 * then saves tokens and the customer id and waits for the user data. Tests open ScanActivity,
 * grant the camera, feed codes through BarcodeDetector.detect and read the item list by forcing a
 * layout of its RecyclerView. waitFor and idleFor poll in 50 ms steps while idling the main
 * looper, since network answers arrive asynchronously.
 */
package future.feature.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.JsonObject;
import com.moe.pushlibrary.MoEHelper;

import backend.Backend;

import future.FutureApp;
import future.Screens;
import future.commons.AppConfig;
import future.commons.di.AppContainer;
import future.feature.payments.PaymentsActivity;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserRepositoryImpl;

import futuregroup.bigbazaar.R;

import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Scan & Go from the screen the user reaches (ScanActivity), as customer 1001 of stubs/backend;
 * the camera is the Mobile Vision stand-in, shown codes with BarcodeDetector.detect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FutureApp.class)
public class ScanAndGoTest {

  /**
   * EAN-13 code of the product most tests put in the cart; the wallet test expects it to appear as
   * Basmati Rice 1 kg at 110.00.
   */
  private static final String RICE = "8901063010109";

  private Backend backend;
  private FutureApp app;

  @Before
  public void setUp() throws Exception {
    backend = new Backend().start();
    // The base URL property is set before the app component is used, so the app's calls go to this
    // test's backend.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    app = (FutureApp) RuntimeEnvironment.getApplication();
    // A logged-in customer, as the OTP login leaves the app.
    AppContainer container = app.getAppComponent();
    // The payment screen's answers in one order: the wallet balance, then the payment methods
    // (300 ms on), then PayU's hashes, which bring the banks (600 ms on).
    container.getInterceptors().add(chain -> {
      String path = chain.request().url().encodedPath();
      // Delays are 300 ms for paths ending in payment/methods, 600 ms for get-hash and none
      // otherwise, so requests started together finish wallet first, then methods, then hashes.
      long wait = path.endsWith("payment/methods") ? 300 : path.endsWith("get-hash") ? 600 : 0;
      try {
        Thread.sleep(wait);
      } catch (InterruptedException e) {
        // Interruption is rethrown as InterruptedIOException, an IOException, which is the checked
        // exception an interceptor may throw, so the call fails as a network error.
        throw new InterruptedIOException();
      }
      return chain.proceed(chain.request());
    });
    // Tokens for u-1001 are stored as the login flow stores them, with the expiry read as an int
    // from expires_in.
    JsonObject tokens = backend.auth().openSession("u-1001");
    container.getAuthService().getPreferences().saveTokens(tokens.get("access_token").getAsString(),
        tokens.get("refresh_token").getAsString(), tokens.get("expires_in").getAsInt());
    UserRepository user = container.getUserRepository();
    user.saveCustomerId("1001");
    // The app comes to the foreground, which loads the user (profile, preferred store).
    ((UserRepositoryImpl) user).appStarted();
    // Profile and store load asynchronously; the test goes on only once both the contact number
    // and the store code are present.
    waitFor(() -> user.getUserProfile() != null && user.getUserProfile().getContactNumber() != null
        && user.getPreferredStore() != null && user.getPreferredStore().getStoreCode() != null);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void refusingTheCameraSaysSoAndCloses() {
    ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();

    // The denied camera result is handed straight to the activity, with no permission dialog
    // involved.
    activity.onRequestPermissionsResult(201, new String[] {Manifest.permission.CAMERA},
        new int[] {PackageManager.PERMISSION_DENIED});

    assertEquals(app.getString(R.string.camera_permissions_unsucessful_msg),
        ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void withoutTheScanLimitsTheScanCloses() throws Exception {
    // Stopping the backend first makes the scan-limits request fail, and the test expects the
    // activity to finish because of that.
    backend.stop();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

    ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();

    waitFor(activity::isFinishing);
  }

  @Test
  public void theStoreQrOpensTheStore() throws Exception {
    ScanActivity activity = openStore();

    TextView storeName = activity.findViewById(R.id.textViewStoreName);
    assertEquals("Shopping at Central Mall", storeName.getText().toString());
  }

  @Test
  public void anotherQrBeforeTheStoreQrIsPassedOver() throws Exception {
    // A non-store QR code is shown before the store code; the store name still appearing proves
    // the earlier code did not open anything.
    ScanActivity activity = openStore(Robolectric.buildActivity(ScanActivity.class), "https://example.com/offer");

    TextView storeName = activity.findViewById(R.id.textViewStoreName);
    assertEquals("Shopping at Central Mall", storeName.getText().toString());
  }

  @Test
  public void scannedProductsFillTheCartWithinItsLimits() throws Exception {
    ScanActivity activity = openStore();

    scan(activity, Barcode.EAN_13, RICE);
    RecyclerView list = activity.findViewById(R.id.recyclerViewScanItems);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    // Taps aim at quantities 2 to 6 but expected is min(quantity, 5): taps for 2 to 5 raise the
    // count, while the sixth leaves it at 5 and produces the basket-limit toast checked below.
    for (int quantity = 2; quantity <= 6; quantity++) {
      final int expected = Math.min(quantity, 5);
      click(list, R.id.iv_postive);
      waitFor(() -> quantityShown(list).equals(String.valueOf(expected)));
    }
    assertEquals(app.getString(R.string.item_already_in_your_basket_error_msg, "5"),
        ShadowToast.getTextOfLatestToast());

    activity.findViewById(R.id.buttonScanItem).performClick();
    // An unknown code must give the not-found toast; waitFor is needed because the lookup answer
    // arrives later.
    scan(activity, Barcode.EAN_13, "0000000000017");
    waitFor(() -> app.getString(R.string.scan_n_go_ean_not_found_error_text)
        .equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void aLowerMrpCanBePickedAndTheScanIsTracked() throws Exception {
    ScanActivity activity = openStore();
    scan(activity, Barcode.EAN_13, RICE);
    RecyclerView list = activity.findViewById(R.id.recyclerViewScanItems);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

    click(list, R.id.edit_mrp_button);
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((TextView) dialog.findViewById(R.id.new_mrp_edittext)).setText("105");
    dialog.findViewById(R.id.update_mrp_button).performClick();

    String lowerMrp = app.getString(R.string.rupee_symbol) + "105.00";
    waitFor(() -> lowerMrp.equals(text(list, R.id.tv_discountprice)));
    // containsAll ignores the order of events and any extra events tracked along the way.
    assertTrue(MoEHelper.getInstance(app).trackedEvents().containsAll(Arrays.asList("sng_scan_item",
        "sng_add_to_cart_success", "sng_edit_price", "sng_update_price")));
  }

  @Test
  @Config(qualifiers = "w411dp-h3000dp")
  public void payingFromTheWalletReturnsTheOrderToTheMainScreen() throws Exception {
    // Scan & Go as the Accounts menu's row opens it (AppNavigator.openScan, request 1010).
    Activity main = Screens.launch();
    Screens.navigator(main).openScan();
    // openScan starts ScanActivity for a result, so the started intent is captured and used to
    // build the activity, keeping the path back to main.
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    ScanActivity activity = openStore(Robolectric.buildActivity(ScanActivity.class, started.intent));
    scan(activity, Barcode.EAN_13, RICE);
    RecyclerView list = activity.findViewById(R.id.recyclerViewScanItems);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    // Half a second of idling lets the delayed payment answers arrive before the pay button's text
    // is read.
    idleFor(500);
    assertEquals("Pay ₹110.00 for 1 items", ((TextView) activity.findViewById(R.id.buttonPayFor2Items)).getText().toString());

    activity.findViewById(R.id.buttonPayFor2Items).performClick();

    waitFor(activity::isFinishing);
    // A wallet payment must finish with result code 100 and a non-empty txnid extra, which becomes
    // the order id checked on the main screen.
    assertEquals(100, shadowOf(activity).getResultCode());
    String order = shadowOf(activity).getResultIntent().getStringExtra("txnid");
    assertTrue(order != null && !order.isEmpty());
    // The main screen opens the order: the rice bought at the store, 120.00 less 10.00 member price.
    shadowOf(main).receiveResult(started.intent, 100, shadowOf(activity).getResultIntent());
    Screens.untilShown(main, "Basmati Rice 1 kg");
    assertTrue(Screens.allTexts(main).containsAll(Arrays.asList("Order Id #" + order, "₹ 120.0", "- ₹ 10.00", "₹ 110.00")));
  }

  @Test
  public void aShortWalletGoesToTopUp() throws Exception {
    ScanActivity activity = openStore();
    scan(activity, Barcode.EAN_13, "8906002480011");
    RecyclerView list = activity.findViewById(R.id.recyclerViewScanItems);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    // One tap makes two items at 1450.00, 2900.00 in all, more than the 1500.00 wallet, so paying
    // has to start the top-up instead of finishing.
    click(list, R.id.iv_postive);
    waitFor(() -> quantityShown(list).equals("2"));
    idleFor(500);

    activity.findViewById(R.id.buttonPayFor2Items).performClick();

    // Robolectric records started activities without launching them, so the top-up screen is built
    // here from the recorded intent.
    Intent topUp = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("future.feature.payments.PaymentsActivity", topUp.getComponent().getClassName());
    PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, topUp).setup().get();
    // The add-money field holds the shortfall: 2 x 1450.00 in the cart, 1500.00 in the wallet.
    waitFor(() -> payments.findViewById(R.id.editTextAddMoney) != null
        && payments.findViewById(R.id.editTextAddMoney).isShown());
    idleFor(500);
    // Shortfall traced: 2900.00 in the cart less 1500.00 in the wallet gives 1400, shown as
    // 1400.0.
    assertEquals("1400.0", ((TextView) payments.findViewById(R.id.editTextAddMoney)).getText().toString());
  }

  /** Grants the camera, opens Scan & Go and shows it the store's QR code. */
  private ScanActivity openStore() throws Exception {
    return openStore(Robolectric.buildActivity(ScanActivity.class));
  }

  /** Shows the camera otherQrs first, then the store's QR code. */
  private ScanActivity openStore(ActivityController<ScanActivity> controller, String... otherQrs) throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    controller.setup();
    ScanActivity activity = controller.get();
    // One second of idling lets the activity's start-up requests settle before any dialog is
    // looked for.
    idleFor(1000);
    // Items left in the customer's cart: the app asks to clear them first.
    android.app.Dialog clearCart = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The clear-cart dialog appears only when the customer already has items, so it is confirmed
    // only when present.
    if (clearCart != null && clearCart.isShowing()) {
      clearCart.findViewById(R.id.dialog_positive_button).performClick();
    }
    for (String qr : otherQrs) {
      scan(activity, Barcode.QR_CODE, qr);
    }
    // The store code is always shown last; its text after || is the name the tests later read as
    // Shopping at Central Mall.
    scan(activity, Barcode.QR_CODE, "2001||Central Mall");
    waitFor(() -> activity.findViewById(R.id.textViewStoreName) != null);
    idleFor(500);
    return activity;
  }

  private void scan(ScanActivity activity, int format, String code) {
    // detect delivers the code as if the camera had seen it, and idling the main looper then runs
    // the work it posted.
    BarcodeDetector.detect(format, code);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(RecyclerView list, int id) {
    // The list is measured and laid out at a fixed 1080x1920 so its rows exist as children; only
    // the first row is ever clicked.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.getChildAt(0).findViewById(id).performClick();
  }

  private static String text(RecyclerView list, int id) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    // An empty string stands for no row yet, so waiting callers keep polling instead of failing on
    // a missing child.
    return list.getChildCount() == 0 ? ""
        : ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
  }

  private static String quantityShown(RecyclerView list) {
    return text(list, R.id.count_tv_bp);
  }

  private static void idleFor(long millis) throws InterruptedException {
    // Sleeps in 50 ms steps, idling the main looper after each; 500 ms is ten steps, and a value
    // not a multiple of 50 rounds up to the next step.
    for (long waited = 0; waited < millis; waited += 50) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // At most 100 polls 50 ms apart, about five seconds, then one last check that fails the test
    // if the condition never held.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
