package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

/** Steps the cart-area tests share: the signed-in start, the toolbar's basket, waits and taps. */
public final class BasketSteps {

  public static final String CUSTOMER = "1001";
  private static final long TIMEOUT_MILLIS = 20000;

  private BasketSteps() {
  }

  /** A backend on 127.0.0.1 that the app's base URL points at. */
  public static Backend backend() throws Exception {
    Backend backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    return backend;
  }

  /** The seeded customer signed in, on the home screen the app starts on. */
  public static Activity home(Backend backend) throws Exception {
    StartApp.signIn(backend, StartApp.MOBILE);
    return StartApp.launch();
  }

  /** The basket ("My Basket") as the toolbar's cart icon opens it, once its lines are shown. */
  public static Activity open(Backend backend) throws Exception {
    Activity activity = home(backend);
    activity.findViewById(R.id.iv_cart).performClick();
    until("the basket lines", () -> shows(activity, "My Basket")
        && find(activity.getWindow().getDecorView(), R.id.tv_basket_product) != null);
    return activity;
  }

  /**
   * Runs the main looper, its clock going on with the wall clock, until the condition holds;
   * answers calls made on other threads too.
   */
  public static void until(String what, BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("timed out waiting for " + what);
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The activity leaves the front and comes back, as when the user switches apps. */
  public static void pauseAndResume(Activity activity) throws Exception {
    controller(activity).pause().stop().restart().resume();
  }

  /** The activity's controller, to stop and restart it as when the user leaves the app and comes back. */
  @SuppressWarnings("unchecked")
  public static ActivityController<Activity> controller(Activity activity) throws ReflectiveOperationException {
    Constructor<ActivityController> of =
        ActivityController.class.getDeclaredConstructor(Activity.class, Intent.class);
    of.setAccessible(true);
    return of.newInstance(activity, activity.getIntent());
  }

  /** The texts shown in the activity's window. */
  public static List<String> texts(Activity activity) {
    return StartApp.texts(activity.getWindow().getDecorView());
  }

  public static boolean shows(Activity activity, String text) {
    return texts(activity).contains(text);
  }

  /** The first shown view with this id under root (depth first), or null. */
  public static View find(View root, int id) {
    if (!root.isShown()) {
      return null;
    }
    if (root.getId() == id) {
      return root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The basket row (the list item) that shows this product name, or null. */
  public static View row(Activity activity, String product) {
    return row(activity, R.id.tv_basket_product, product);
  }

  /** The shown list item whose view of this id shows this product name, or null. */
  public static View row(Activity activity, int nameId, String product) {
    return row(activity.getWindow().getDecorView(), nameId, product);
  }

  /** The shown list item under this view whose view of this id shows this product name, or null. */
  public static View row(View view, int nameId, String product) {
    if (view.getId() == nameId
        && product.equals(((TextView) view).getText().toString())) {
      View row = view;
      while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
        row = (View) row.getParent();
      }
      return row;
    }
    if (view instanceof ViewGroup && view.isShown()) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = row(group.getChildAt(i), nameId, product);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
