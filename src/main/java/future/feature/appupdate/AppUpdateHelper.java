/*
 * Checks for an app update through the Play in-app update API, starts the update flow, and reports
 * back through Callback. startUpdate fetches the update info asynchronously. If the install status
 * is already 11 it calls the callback at once. If updateAvailability is 2 or 3 it records the
 * available version code and launches the flow, first registering an install-state listener in
 * flexible mode so that a later status 11 also reaches the callback. The callback receives this
 * helper, so it can call completeUpdate. unregisterInstallStateListener releases the listener
 * registered in flexible mode.
 */
package future.feature.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import timber.log.Timber;

public class AppUpdateHelper implements LifecycleObserver {

  private final Callback callback;
  private final AppUpdateManager appUpdateManager;
  private final Activity activity;
  private InstallStateUpdatedListener installStateListener;
  /**
   * Stays 0 until startUpdate reaches the flow-start branch, so getAvailableVersionCode returns
   * "0" before that.
   */
  private int availableVersionCode;

  private AppUpdateHelper(Activity activity, Callback callback) {
    this.activity = activity;
    this.callback = callback;
    appUpdateManager = AppUpdateManagerFactory.create(activity);
  }

  public static AppUpdateHelper create(Activity context, Callback callback) {
    return new AppUpdateHelper(context,callback);
  }

  private void registerInstallStateListener() {

    // Only status 11 is reported and every other install state is ignored.
    installStateListener = installState -> {
      if (installState.installStatus() == 11)
        callback.onUpdateDownloaded(AppUpdateHelper.this);
    };

    // The caller must release this with unregisterInstallStateListener.
    appUpdateManager.registerListener(installStateListener);

  }

  public void completeUpdate() {
    appUpdateManager.completeUpdate();
  }

  public void unregisterInstallStateListener() {
    // Does nothing when no listener was registered, as after an immediate start.
    if (appUpdateManager != null && installStateListener != null)
      appUpdateManager.unregisterListener(installStateListener);
  }

  public void startUpdate(boolean isImmediate) {

    // Only the success path is handled, so a failed lookup produces no callback and no log.
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
      // This is checked first, so a download already at this status is reported without starting
      // another flow.
      if (appUpdateInfo.installStatus() == 11) {
        callback.onUpdateDownloaded(AppUpdateHelper.this);
      } else if (appUpdateInfo.updateAvailability() == 2 || appUpdateInfo.updateAvailability() == 3) {
        try {
          // Only the flexible flow registers the listener. It is registered before the flow
          // starts, so state updates from that flow reach it.
          if (!isImmediate)
            registerInstallStateListener();
          // The version code is stored before the flow is launched, so it is kept even if the
          // launch throws.
          availableVersionCode = appUpdateInfo.availableVersionCode();
          // 1 is the immediate flow and 0 the flexible one; 9010 is passed through unchanged.
          appUpdateManager.startUpdateFlowForResult(appUpdateInfo, isImmediate ? 1 : 0, activity, 9010);
        } catch (IntentSender.SendIntentException e) {
          // The failure is only logged. The caller gets no callback, and in flexible mode the
          // listener stays registered.
          Timber.d(e.getMessage(), "");
        }
      }
    });
  }

  public String getAvailableVersionCode() {
    return String.valueOf(availableVersionCode);
  }

  public interface Callback {

    void onUpdateDownloaded(AppUpdateHelper appUpdateHelper);

  }
}
