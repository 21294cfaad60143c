package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import backend.Backend;
import backend.LoginRoutes;

import future.commons.base.BaseActivity;
import future.commons.navigation.AppNavigator;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the onboarding-area tests share: the start command's steps, waits, taps and typing. */
public final class Screens {

  private static final long TIMEOUT_MILLIS = 15000;

  private Screens() {
  }

  /** The app from its launcher, as the start command runs it. */
  public static Activity launch() throws InterruptedException {
    // The system creates the manifest's providers at process start; Robolectric leaves that to
    // the test. This one moves ProcessLifecycleOwner, which the user repository listens to.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
        "futuregroup.bigbazaar.lifecycle-process");
    return StartApp.launch();
  }

  /**
   * A seeded customer signs in from the app's start: carousel, number, the code the backend
   * "sent"; answers the activity the app then shows.
   */
  public static Activity signInThroughOtp(Backend backend) throws InterruptedException {
    Activity screen = launch();
    click(screen, R.id.start_button);
    type(screen, R.id.mobile_number_editText, StartApp.MOBILE);
    click(screen, R.id.otp_generate_button);
    shown(screen, R.id.otp_edittext);
    type(screen, R.id.otp_edittext, backend.area(LoginRoutes.class).lastOtp(StartApp.MOBILE));
    click(screen, R.id.otp_verify_button);
    return follow(screen);
  }

  /**
   * Waits for the activity the app starts next and brings it up as the system would; the one it
   * leaves is stopped.
   */
  public static Activity follow(Activity from) {
    Application app = RuntimeEnvironment.getApplication();
    Intent[] next = new Intent[1];
    until("an activity started from " + from.getClass().getSimpleName(),
        () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    try {
      Class<? extends Activity> type =
          Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
      Activity started = Robolectric.buildActivity(type, next[0]).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return started;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Signs in the seeded customer, as OTP verify does. */
  public static void signIn(Backend backend) {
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
