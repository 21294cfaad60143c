package future;

import com.google.firebase.FirebaseApp;
import android.app.Application;

import future.commons.AppConfig;
import future.commons.di.AppContainer;
import future.core.util.ConnectivityReceiver;
import future.feature.category.network.model.CategoryBrandMapping;

import io.branch.referral.Branch;
import timber.log.Timber;

/**
 * The application: holds the one app-wide {@link AppContainer} and the few process-wide flags the
 * screens share.
 */
public class FutureApp extends Application {

  private static FutureApp instance;

  /** Set when a fashion product is handed to the fashion screen; read when going back. */
  public static boolean isStarted;

  public static boolean isInitialized;

  /** Loaded by the home and product screens; read to route fashion categories. */
  public static CategoryBrandMapping categoryBrandMapping;

  private AppContainer appComponent;

  public static FutureApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // As the library's start-up provider does (with the project settings in strings_home.xml).
    FirebaseApp.initializeApp(this);
    // Branch (attribution) starts here, sending to the one base-URL setting (Branch 5.0.1 takes it
    // only when it is https; otherwise it keeps its own host).
    Branch.setAPIUrl(AppConfig.getInstance().getBaseUrl());
    Branch.getAutoInstance(this, "key_test_local");
    if (Timber.treeCount() == 0) {
      Timber.plant(new Timber.DebugTree());
    }
  }

  /** Built on first use, so that nothing reaches the network before a screen asks for it. */
  public synchronized AppContainer getAppComponent() {
    if (appComponent == null) {
      appComponent = new AppContainer(this);
    }
    return appComponent;
  }

  /** The screen in front receives the connectivity changes. */
  public void setSessionListener(ConnectivityReceiver.ConnectivityListener listener) {
    ConnectivityReceiver.connectivityListener = listener;
  }
}
