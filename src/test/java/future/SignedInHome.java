package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import backend.Backend;

import future.commons.AppConfig;

import futuregroup.bigbazaar.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/** The home area's test steps: the signed-in start (StartApp) and waits on what the user sees. */
public final class SignedInHome {

  private SignedInHome() {
  }

  /** Starts stubs/backend before each test and points the app at it; stops it after. */
  public static final class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
      newProcessLifecycle();
      backend = new Backend().start();
      System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    }

    @Override
    protected void after() {
      backend.stop();
    }
  }

  /** Signs in the seeded customer and launches the app; returns the screen it settles on. */
  public static Activity start(Backend backend) throws InterruptedException {
    StartApp.signIn(backend, StartApp.MOBILE);
    return StartApp.launch();
  }

  public static NavController nav(Activity activity) {
    return Navigation.findNavController(activity, R.id.root_nav_host_fragment);
  }

  /** The id of the screen the navigation graph shows now. */
  public static int destination(Activity activity) {
    return nav(activity).getCurrentDestination().getId();
  }

  public static List<String> texts(View view) {
    return StartApp.texts(view);
  }

  public static List<String> texts(Activity activity) {
    return StartApp.texts(activity.getWindow().getDecorView());
  }

  /**
   * Each test is a new process, but Robolectric keeps the process-wide lifecycle owner (a static
   * singleton) of the previous test, with its started-activity count and its observers (the
   * previous app's user repository). A fresh owner state lets this test's app see ON_START.
   */
  private static void newProcessLifecycle() throws ReflectiveOperationException {
    Object owner = ProcessLifecycleOwner.get();
    set(owner, "mRegistry", new LifecycleRegistry((LifecycleOwner) owner));
    set(owner, "mStartedCounter", 0);
    set(owner, "mResumedCounter", 0);
    set(owner, "mPauseSent", true);
    set(owner, "mStopSent", true);
  }

  private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
    Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }

  /** The texts of a dialog fragment's window. */
  public static List<String> texts(androidx.fragment.app.DialogFragment dialog) {
    return StartApp.texts(dialog.getDialog().getWindow().getDecorView());
  }

  /** Runs the main looper until the condition holds; fails after 10 s. */
  public static void idleUntil(String what, BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("Timed out waiting for " + what);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The views of this type under the view, in layout order. */
  public static List<View> views(View view, Class<? extends View> type) {
    List<View> found = new java.util.ArrayList<>();
    if (type.isInstance(view)) {
      found.add(view);
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        found.addAll(views(group.getChildAt(i), type));
      }
    }
    return found;
  }

  /** The first added fragment of this type, searched through every fragment manager. */
  public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
    return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
  }

  private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment) && fragment.isAdded()) {
        return type.cast(fragment);
      }
      if (fragment.isAdded()) {
        T found = find(fragment.getChildFragmentManager(), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Taps the home banner at this index, the carousel's rotation held still as a finger on it would.
   * The page is found by its place in the strip: Robolectric never draws a rotation's smooth scroll
   * to its end, so the scroll may lag the current page (already at index: setCurrentItem is a no-op).
   */
  public static void tapBanner(Activity home, int index) {
    future.feature.basket.viewpager.AutoScrollViewPager banners = home.findViewById(R.id.container_view_pager);
    banners.stopAutoScroll();
    banners.setCurrentItem(index, false);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    for (int i = 0; i < banners.getChildCount(); i++) {
      if (banners.getChildAt(i).getLeft() == index * banners.getWidth()) {
        banners.getChildAt(i).performClick();
      }
    }
  }
}
