package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import backend.Backend;
import backend.LoginRoutes;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.commons.AppConfig;
import future.commons.di.AppContainer;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserSessionCache;
import future.login.LoginListener;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpModel;
import future.login.generate.model.VerifyOtpModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start the app"):
 * {@code mvn -B test -Dtest=StartApp -Dstart.user=new|signedin}. Starts stubs/backend on
 * 127.0.0.1, points the base-URL setting at it, launches the launcher activity under Robolectric,
 * follows the activities it starts until the screen settles, prints that screen's texts and saves
 * its picture to target/start-&lt;user&gt;.png. Its name is outside surefire's default test
 * patterns, so a plain {@code mvn test} leaves it out. The start tests use its steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlatformSpinner.class)
public class StartApp {

  /** The seeded customer that a signed-in start logs in as. */
  public static final String MOBILE = "9876543210";

  private static final long SETTLE_MILLIS = 1500;
  private static final long TIMEOUT_MILLIS = 30000;

  /** The application whose process start has run. */
  private static Application started;

  @Test
  public void start() throws Exception {
    String user = System.getProperty("start.user", "new");
    Backend backend = new Backend().start();
    System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url());
    try {
      System.out.println("backend: " + backend.url());
      if ("signedin".equals(user)) {
        signIn(backend, MOBILE);
        System.out.println("signed in as " + MOBILE);
      }
      Activity screen = launch();
      System.out.println("screen: " + screen.getClass().getName());
      if ("signedin".equals(user)) {
        System.out.println("user state: "
            + FutureApp.getInstance().getAppComponent().getUserRepository().getUserState());
      }
      for (String text : texts(screen.getWindow().getDecorView())) {
        System.out.println("  " + text);
      }
      File png = screenshot(screen, new File("target/start-" + user + ".png"));
      System.out.println("screenshot: " + png.getAbsolutePath());
    } finally {
      backend.stop();
    }
  }

  /**
   * Saves a session as the app does on OTP verify: the login service asks for an OTP and verifies
   * the code the backend "sent" (which saves the tokens and user id in AuthPreferences); then, as
   * OtpVerifyController.onOtpVerified, the user repository takes the state OTP_VERIFIED, the
   * customer id and the future-pay flag. The user's data (profile, preferred store, address, and
   * with them the state) the repository fetches itself when the app comes to the foreground.
   */
  public static void signIn(Backend backend, String mobile) {
    startProcess();
    AppContainer app = FutureApp.getInstance().getAppComponent();
    LoginListener login = app.getLoginService();
    BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);
    login.generateOtp(mobile, new GenerateOtpCallback() {
      @Override public void onLoginSuccess(GenerateOtpModel model) { results.add(model); }
      @Override public void onError(String message) { results.add(message); }
    }, null);
    GenerateOtpModel request = (GenerateOtpModel) await(results, "OTP request");
    login.verifyOtp(backend.area(LoginRoutes.class).lastOtp(mobile), request, new VerifyOtpCallback() {
      @Override public void onOtpVerified(VerifyOtpModel model) { results.add(model); }
      @Override public void onVerifyError(String message) { results.add(message); }
    }, null);
    VerifyOtpModel verified = (VerifyOtpModel) await(results, "OTP verify");

    UserRepository users = app.getUserRepository();
    users.setUserState(UserSessionCache.UserState.OTP_VERIFIED);
    users.saveCustomerId(verified.getCustomerId());
    app.getCartRepository().setCustomerId(verified.getCustomerId());
    users.setFuturePayCustomer("1".equalsIgnoreCase(verified.getFpCustomer()));
  }

  /**
   * Launches the launcher activity and follows each activity started, as the system would; returns
   * the activity in front once its texts and the app's calls have been quiet for a while.
   */
  public static Activity launch() throws InterruptedException {
    startProcess();
    Application app = RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<? extends Activity> front = start(launcher);
    String seen = "";
    long quietSince = System.currentTimeMillis();
    long deadline = quietSince + TIMEOUT_MILLIS;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        ActivityController<? extends Activity> previous = front.pause();
        front = start(next);
        previous.stop();
        if (previous.get().isFinishing()) {
          previous.destroy();
        }
        quietSince = System.currentTimeMillis();
        continue;
      }
      String now = texts(front.get().getWindow().getDecorView()) + " calls "
          + FutureApp.getInstance().getAppComponent().okHttpClient().dispatcher().runningCallsCount();
      if (!now.equals(seen)) {
        seen = now;
        quietSince = System.currentTimeMillis();
      } else if (System.currentTimeMillis() - quietSince >= SETTLE_MILLIS) {
        break;
      }
      Thread.sleep(50);
    }
    return front.get();
  }

  /**
   * The process start, once per application: what the system does and Robolectric leaves out,
   * creating the content providers the manifest declares (the lifecycle-process initializer, which
   * ProcessLifecycleOwner needs); and the host's network, which reaches the backend on 127.0.0.1
   * and nothing else (Firebase's own services included).
   */
  private static void startProcess() {
    Application app = RuntimeEnvironment.getApplication();
    if (app == started) {
      return;
    }
    if (started != null) {
      restartProcessLifecycle();
    }
    started = app;
    ProxySelector.setDefault(new ProxySelector() {
      @Override
      public List<Proxy> select(URI uri) {
        boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
        return Collections.singletonList(local ? Proxy.NO_PROXY
            : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
      }

      @Override
      public void connectFailed(URI uri, SocketAddress address, IOException e) {
      }
    });
    try {
      PackageInfo info = app.getPackageManager()
          .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
      for (ProviderInfo provider : info.providers) {
        Robolectric.setupContentProvider(
            Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
      }
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * A later application in the same JVM is a new process, but the process lifecycle is a static
   * singleton that Robolectric keeps from the earlier test, still counting that test's activities
   * as started: it starts over from none started, so its ON_START reaches the new app's observers
   * (the user repository fetches the signed-in user's data then) when the first activity starts.
   */
  private static void restartProcessLifecycle() {
    try {
      ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
      for (String counter : new String[] {"mStartedCounter", "mResumedCounter"}) {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
        field.setAccessible(true);
        field.setInt(owner, 0);
      }
      for (String sent : new String[] {"mPauseSent", "mStopSent"}) {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
        field.setAccessible(true);
        field.setBoolean(owner, true);
      }
      LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
      if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static ActivityController<? extends Activity> start(Intent intent) {
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      return Robolectric.buildActivity(type, intent).setup();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The texts on screen, top to bottom: each shown TextView's text, Button labels in brackets, and
   * the bottom tabs with the selected one marked.
   */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof BottomNavigationView) {
      BottomNavigationView tabs = (BottomNavigationView) view;
      StringBuilder line = new StringBuilder("tabs:");
      for (int i = 0; i < tabs.getMenu().size(); i++) {
        MenuItem item = tabs.getMenu().getItem(i);
        line.append(" | ").append(item.getTitle())
            .append(item.getItemId() == tabs.getSelectedItemId() ? " (selected)" : "");
      }
      texts.add(line.toString());
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String text = ((TextView) view).getText().toString();
      texts.add(view instanceof Button ? "[" + text + "]" : text);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** Draws the activity's window into a bitmap (native graphics) and writes it as a PNG. */
  public static File screenshot(Activity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** Results arrive on the main looper, which runs while this waits. */
  private static Object await(BlockingQueue<Object> results, String what) {
    for (int i = 0; i < 200 && results.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    Object result = results.poll();
    if (result == null || result instanceof String) {
      throw new IllegalStateException(what + " failed: " + result);
    }
    return result;
  }
}
