package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import backend.Backend;

import futuregroup.bigbazaar.R;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home area's test steps: the signed-in start (StartApp) and waits on what the user sees. */
public final class SignedInHome {

  private SignedInHome() {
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
}
