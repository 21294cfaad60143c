package future.feature.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import backend.Backend;

import future.FutureApp;
import future.StartApp;
import future.commons.AppConfig;
import future.commons.base.BaseActivity;
import future.commons.navigation.AppNavigator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the product-area tests: a signed-in start, waiting, and reading the screen. */
public final class ShopScreens {

  private static final long TIMEOUT_MILLIS = 15000;

  private ShopScreens() {
  }

  /** Starts the backend and points the app at it. */
  public static Backend backend() throws Exception {
    if (System.getProperty("shop.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
    Backend backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    return backend;
  }

  /**
   * The signed-in start: home on the main screen. The process lifecycle provider is created first
   * where the test runner has not created it (the user repository fetches on the app's start).
   */
  public static Activity signedIn(Backend backend) throws Exception {
    boolean started = ProcessLifecycleOwner.get().getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED;
    if (!started) {
      Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
          "futuregroup.bigbazaar.lifecycle-process");
    }
    StartApp.signIn(backend, StartApp.MOBILE);
    if (started) {
      // The process owner outlives a test: it is still started from the previous one, so the app's
      // coming to the foreground (which fetches the user's data) is done here.
      FutureApp.getInstance().getAppComponent().getUserRepository().refreshUserData();
    }
    return StartApp.launch();
  }

  public static AppNavigator navigator(Activity activity) {
    return ((BaseActivity) activity).getComponent().createNavigator();
  }

  /** Runs the main looper until the condition holds and no call is running. */
  public static void idleUntil(String what, BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean() && FutureApp.getInstance().getAppComponent().okHttpClient()
          .dispatcher().runningCallsCount() == 0) {
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  public static void waitForText(Activity activity, String text) {
    idleUntil("'" + text + "' in " + texts(activity), () -> texts(activity).contains(text));
  }

  /** The texts of the shown views of the activity and of the dialog in front, if any. */
  public static List<String> texts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    for (Dialog dialog : dialogs()) {
      collect(dialog.getWindow().getDecorView(), texts);
    }
    return texts;
  }

  /** The dialogs in front, newest first (a loading dialog may have been shown over a sheet). */
  private static List<Dialog> dialogs() {
    List<Dialog> dialogs = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        dialogs.add(0, dialog);
      }
    }
    return dialogs;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** The first shown view with this id, in the activity or the dialog in front. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T view(Activity activity, int id) {
    View found = null;
    for (Dialog dialog : dialogs()) {
      found = found != null ? found : find(dialog.getWindow().getDecorView(), id);
    }
    if (found == null) {
      found = find(activity.getWindow().getDecorView(), id);
    }
    if (found == null) {
      throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }
    return (T) found;
  }

  private static View find(View view, int id) {
    if (!view.isShown()) {
      return null;
    }
    if (view.getId() == id) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Clicks the first shown view under this one that has a click listener. */
  public static boolean clickFirstClickable(View view) {
    if (!view.isShown()) {
      return false;
    }
    if (view.hasOnClickListeners()) {
      view.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /** The fragment shown under this tag, once it is added. */
  public static androidx.fragment.app.Fragment shownFragment(Activity activity, String tag) {
    androidx.fragment.app.FragmentManager fragments =
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
    idleUntil(tag, () -> fragments.findFragmentByTag(tag) != null
        && fragments.findFragmentByTag(tag).isResumed());
    return fragments.findFragmentByTag(tag);
  }

  /** Clicks the shown view whose text is this text. */
  public static void clickText(Activity activity, String text) {
    List<View> views = new ArrayList<>();
    for (Dialog dialog : dialogs()) {
      withText(dialog.getWindow().getDecorView(), text, views);
    }
    withText(activity.getWindow().getDecorView(), text, views);
    if (views.isEmpty()) {
      throw new AssertionError("no '" + text + "' in " + texts(activity));
    }
    View view = views.get(0);
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void withText(View view, String text, List<View> views) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      views.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        withText(((ViewGroup) view).getChildAt(i), text, views);
      }
    }
  }
}
