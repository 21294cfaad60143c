package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import backend.Backend;
import backend.LoginRoutes;

import future.commons.AppConfig;
import future.commons.base.BaseActivity;
import future.commons.navigation.AppNavigator;

import futuregroup.bigbazaar.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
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

  /** The backend replacement, started, with the app's base URL pointed at it. */
  public static Backend backend() throws IOException {
    Backend backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    return backend;
  }

  /** The app from its launcher, as the start command runs it. */
  public static Activity launch() throws Exception {
    // ProcessLifecycleOwner, which the user repository listens to, is a singleton that outlives a
    // test under Robolectric; each test starts it as a new process would.
    newProcessLifecycle();
    return StartApp.launch();
  }

  private static void newProcessLifecycle() {
    LifecycleOwner owner = ProcessLifecycleOwner.get();
    try {
      set(owner, "mStartedCounter", 0);
      set(owner, "mResumedCounter", 0);
      set(owner, "mPauseSent", true);
      set(owner, "mStopSent", true);
      set(owner, "mRegistry", new LifecycleRegistry(owner));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }

  /**
   * A seeded customer signs in from the app's start: carousel, number, the code the backend
   * "sent"; answers the activity the app then shows.
   */
  public static Activity signInThroughOtp(Backend backend) throws Exception {
    return signUp(backend, StartApp.MOBILE);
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

  /** A new customer signs up with this number from the app's start; answers home. */
  public static Activity signUp(Backend backend, String mobile) throws Exception {
    Activity screen = launch();
    click(screen, R.id.start_button);
    type(screen, R.id.mobile_number_editText, mobile);
    click(screen, R.id.otp_generate_button);
    shown(screen, R.id.otp_edittext);
    type(screen, R.id.otp_edittext, backend.area(LoginRoutes.class).lastOtp(mobile));
    click(screen, R.id.otp_verify_button);
    return follow(screen);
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
    until("'" + text + "' on screen, showing " + allTexts(activity), () -> allTexts(activity).contains(text));
  }

  /** Waits until a shown view with the id exists, on the screen or in a dialog, and answers it. */
  @SuppressWarnings("unchecked")
  public static <V extends View> V shown(Activity activity, int id) {
    until("view " + activity.getResources().getResourceEntryName(id) + ", showing " + allTexts(activity),
        () -> find(activity, id) != null);
    return (V) find(activity, id);
  }

  /** The shown view with the id: on the activity's screen first, then in its dialogs. */
  public static View find(Activity activity, int id) {
    for (View root : roots(activity)) {
      View view = root.findViewById(id);
      if (view != null && view.isShown()) {
        return view;
      }
    }
    return null;
  }

  /** The texts of the screen and of the dialogs over it. */
  public static List<String> allTexts(Activity activity) {
    List<String> texts = new ArrayList<>();
    for (View root : roots(activity)) {
      texts.addAll(StartApp.texts(root));
    }
    return texts;
  }

  private static List<View> roots(Activity activity) {
    List<View> roots = new ArrayList<>();
    roots.add(activity.getWindow().getDecorView());
    if (activity instanceof FragmentActivity) {
      addDialogs(((FragmentActivity) activity).getSupportFragmentManager(), roots);
    }
    return roots;
  }

  private static void addDialogs(FragmentManager manager, List<View> roots) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
          && ((DialogFragment) fragment).getDialog().getWindow() != null) {
        roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
      }
      if (fragment.isAdded()) {
        addDialogs(fragment.getChildFragmentManager(), roots);
      }
    }
  }

  public static void click(Activity activity, int id) {
    shown(activity, id).performClick();
    // A user's next tap comes after the app's click debounce has passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * A finger's tap: down and up at the view's centre, sent to its window, so that it reaches
   * whatever is drawn there (a view of 0 px gets nothing).
   */
  public static void touch(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
      view.getRootView().dispatchTouchEvent(event);
      event.recycle();
    }
    // A user's next tap comes after the app's click debounce has passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  public static void type(Activity activity, int id, String text) {
    TextView field = shown(activity, id);
    field.setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown row of the list that holds the text. */
  public static View rowWithText(ViewGroup list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (StartApp.texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row with '" + text + "'");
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
