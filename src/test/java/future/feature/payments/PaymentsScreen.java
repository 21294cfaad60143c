package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;

import backend.Backend;
import backend.CartRoutes;
import backend.PaymentRoutes;

import com.payu.custombrowser.PaidPayments;

import future.FutureApp;
import future.Screens;
import future.feature.payments.payu.PayuActivity;
import future.commons.AppConfig;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserRepositoryImpl;
import future.storeconfig.StoreConfigRepo;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The payments tests' shared steps: customer 1001 of stubs/backend signed in and loaded as when the
 * app comes to the foreground, PaymentsActivity opened with the intent AppNavigator sends, and the
 * taps on its rows and its Pay button.
 */
public final class PaymentsScreen {

  static final String MOBILE = "9876543210";

  final Backend backend;
  ActivityController<PaymentsActivity> controller;

  PaymentsScreen() throws Exception {
    backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    Screens.signIn(backend);
    UserRepository user = FutureApp.getInstance().getAppComponent().getUserRepository();
    // The app comes to the foreground, which loads the user (profile, preferred store).
    ((UserRepositoryImpl) user).appStarted();
    waitFor(() -> user.getUserProfile() != null && user.getUserProfile().getContactNumber() != null
        && user.getPreferredStore() != null && user.getPreferredStore().getStoreCode() != null);
    // The store's config (order value limits, partial payment) as the app keeps it for the
    // preferred store; no screen on this path asks for it (see the report).
    StoreConfigRepo config = FutureApp.getInstance().getAppComponent().getStoreConfigRepo();
    config.fetchConfig(user.getPreferredStore().getStoreCode(), false);
    waitFor(() -> config.getOrderValueLimit().getValue() != null);
  }

  /** Makes the customer's cart hold just this line (the cart area's state in the backend). */
  void cart(String sku, int quantity) {
    Map<String, Integer> lines = backend.area(CartRoutes.class).lines("1001");
    lines.clear();
    lines.put(sku, quantity);
  }

  /** Opens the payment screen as checkout does (place order, from the delivery slot) and waits for its methods. */
  PaymentsActivity openForOrder() {
    return open(PaymentsIntentFactory.createIntent(RuntimeEnvironment.getApplication(),
        PaymentsIntentFactory.PaymentSource.PLACE_ORDER, PaymentsIntentFactory.PaymentInitiator.DELIVERY_SLOT,
        1010, false, "", false));
  }

  PaymentsActivity open(Intent intent) {
    controller = Robolectric.buildActivity(PaymentsActivity.class, intent).setup();
    waitFor(() -> shown(R.id.payment_recycler) && text("Payment Options") != null || activity().isFinishing());
    return activity();
  }

  PaymentsActivity activity() {
    return controller.get();
  }

  boolean shown(int id) {
    View view = activity().findViewById(id);
    return view != null && view.isShown();
  }

  /** The shown TextView whose text starts with the given text, or null. */
  TextView text(String start) {
    return find(activity().getWindow().getDecorView(), start);
  }

  static TextView find(View view, String start) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = find(group.getChildAt(i), start);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the view showing the text (or its nearest clickable parent), then lets the app run. */
  void tap(String start) {
    View view = text(start);
    if (view == null) {
      throw new AssertionError("not shown: " + start + " in " + Screens.texts(activity()));
    }
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    idle();
  }

  /**
   * Touches the view with the id in the payment list's row built by a model of the given class, at
   * its place on screen, as a finger does.
   */
  void tapInRow(Class<?> model, int id) {
    Screens.touch(inRow(model, id));
    idle();
  }

  /** The view with the id in the row built by a model of the given class, once the list shows that row. */
  <T extends View> T inRow(Class<?> model, int id) {
    RecyclerView list = activity().findViewById(R.id.payment_recycler);
    waitFor(() -> position(list, model) >= 0);
    int i = position(list, model);
    list.scrollToPosition(i);
    idle();
    return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
  }

  /** The adapter position of the first row of this model type, or -1. */
  public static int position(RecyclerView list, Class<?> model) {
    EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
    for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
      if (model.isInstance(adapter.getModelAtPosition(i))) {
        return i;
      }
    }
    return -1;
  }

  void tapPay() {
    View pay = activity().findViewById(R.id.buttonPay);
    if (!pay.isEnabled()) {
      throw new AssertionError("Pay is disabled");
    }
    pay.performClick();
    idle();
  }

  /** The row of the payment list that holds the text. */
  View row(String start) {
    RecyclerView list = activity().findViewById(R.id.payment_recycler);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (find(list.getChildAt(i), start) != null) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + start);
  }

  /**
   * Runs the PayU page that the screen started (PayuActivity, PayU's stand-in answering) and hands
   * its result back to the screen, as the system does.
   */
  void answerAtGateway() {
    waitFor(() -> shadowOf(activity()).peekNextStartedActivityForResult() != null || activity().isFinishing());
    if (activity().isFinishing()) {
      throw new AssertionError("closed before reaching the gateway");
    }
    ShadowActivity.IntentForResult started = shadowOf(activity()).getNextStartedActivityForResult();
    ActivityController<PayuActivity> payu = Robolectric.buildActivity(PayuActivity.class, started.intent).setup();
    shadowOf(activity()).receiveResult(started.intent, shadowOf(payu.get()).getResultCode(),
        shadowOf(payu.get()).getResultIntent());
    idle();
  }

  /** The user is told the payment failed and the order is not placed; the screen stays, no order placed. */
  void assertToldUnpaid() {
    assertTrue(dialogTexts().toString(),
        dialogTexts().contains(activity().getString(R.string.payment_failed_order_not_placed)));
    assertFalse(activity().isFinishing());
    assertFalse(backend.area(PaymentRoutes.class).isPlaced("700001"));
  }

  /** The paid order is placed: the screen closes with it (result 100) and the backend holds it placed. */
  void assertPlaced() {
    waitFor(activity()::isFinishing);
    assertEquals(100, shadowOf(activity()).getResultCode());
    String number = shadowOf(activity()).getResultIntent().getStringExtra("txnid");
    assertTrue(number, backend.area(PaymentRoutes.class).isPlaced(number));
  }

  /** The texts of the dialogs on screen. */
  List<String> dialogTexts() {
    List<String> texts = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        collect(dialog.getWindow().getDecorView(), texts);
      }
    }
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView && view.isShown()) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /** Runs the main looper until the condition holds; the app's calls run meanwhile. */
  void waitFor(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("timed out; screen: "
            + (controller == null ? "" : Screens.texts(activity())));
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Closes the dialogs left open (the app keeps one shared message dialog), puts back PayU's unpaid
   * answer and stops the backend.
   */
  void stop() {
    PaidPayments.answerUnpaid();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      dialog.dismiss();
    }
    backend.stop();
  }
}
