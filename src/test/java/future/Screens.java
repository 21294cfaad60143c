package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import future.commons.base.BaseActivity;
import future.commons.navigation.AppNavigator;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Steps the onboarding-area tests share: the start command's steps, waits, taps and typing. */
public final class Screens {

  private static final long TIMEOUT_MILLIS = 15000;

  private Screens() {
  }

  /** The app from its launcher, as the start command runs it. */
  public static Activity launch() throws Exception {
    return StartApp.launch();
  }

  /** Signs in the seeded customer, as OTP verify does. */
  public static void signIn(Backend backend) throws Exception {
    StartApp.signIn(backend, StartApp.MOBILE);
  }

  /** The texts shown in the activity's window. */
  public static List<String> texts(Activity activity) {
    return StartApp.texts(activity.getWindow().getDecorView());
  }

  /** Runs the main looper until the condition holds; answers calls made on other threads too. */
  public static void until(String what, BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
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

  /** Waits until the text is shown on the activity's screen. */
  public static void untilShown(Activity activity, String text) {
    until("'" + text + "' on screen, showing " + texts(activity), () -> texts(activity).contains(text));
  }

  /** Waits until a shown view with the id exists, and answers it. */
  public static <V extends View> V shown(Activity activity, int id) {
    until("view " + activity.getResources().getResourceEntryName(id), () -> {
      View view = activity.findViewById(id);
      return view != null && view.isShown();
    });
    return activity.findViewById(id);
  }

  public static void click(Activity activity, int id) {
    shown(activity, id).performClick();
    // A user's next tap comes after the app's click debounce has passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  public static void type(Activity activity, int id, String text) {
    TextView field = shown(activity, id);
    field.setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The latest toast's text, or null. */
  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** The main screen's navigator, as screens reach it. */
  public static AppNavigator navigator(Activity activity) {
    return ((BaseActivity) activity).getComponent().createNavigator();
  }

  public static FragmentActivity fragmentActivity(Activity activity) {
    return (FragmentActivity) activity;
  }
}
