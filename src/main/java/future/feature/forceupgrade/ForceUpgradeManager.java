/*
 * Decides whether the app must update and drives the in-app update flow. It tracks the latest
 * started or resumed activity through a weak reference, and the app's foreground state through the
 * process lifecycle. checkForceUpgrade asks the version API whether an upgrade is mandatory,
 * stores the answer in upgradeRequired and asks AppUpdateHelper to start a forced or optional
 * update. Each resume creates a new helper and restarts the forced update while one is required.
 * When an update has downloaded, a snackbar offers a restart that completes it.
 */
package future.feature.forceupgrade;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.AppConfig;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.appupdate.AppUpdateHelper;
import future.feature.forceupgrade.schema.ForceUpgradeSchema;

import futuregroup.bigbazaar.R;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ForceUpgradeManager implements LifecycleObserver, AppUpdateHelper.Callback {

  /**
   * Registered in the constructor; only onActivityStarted and onActivityResumed change state, and
   * the other callbacks just log.
   */
  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          Timber.d("Force -- onActivityCreated -- %s", activity.getClass().getName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
          Timber.d("Force -- onActivityStarted -- %s", activity.getClass().getName());
          activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
          Timber.d("Force -- onActivityResumed -- %s", activity.getClass().getName());
          activityRef = new WeakReference<>(activity);
          // A new helper bound to the resumed activity replaces the previous one. upgradeRequired
          // stays set, so once the API reports a mandatory upgrade, every later resume starts the
          // forced flow again.
          appUpdateHelper =
              AppUpdateHelper.create(activity, ForceUpgradeManager.this);
          if (upgradeRequired) {
            appUpdateHelper.startUpdate(true);
          }
        }

        @Override
        public void onActivityPaused(Activity activity) {
          Timber.d("Force -- onActivityPaused -- %s", activity.getClass().getName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
          Timber.d("Force -- onActivityStopped -- %s", activity.getClass().getName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
          Timber.d("Force -- onActivityDestroyed -- %s", activity.getClass().getName());
        }
      };

  /**
   * False until the version API answers, and recomputed from false on every successful response.
   */
  private boolean upgradeRequired;
  private WeakReference<Activity> activityRef;
  private AppUpdateHelper appUpdateHelper;

  public ForceUpgradeManager(FutureApp application) {
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    // The process lifecycle reports start and stop for the app as a whole, not for each activity.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void appStarted() {
    Timber.d("Force -- app started");
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void appStopped() {
    Timber.d("Force -- app stopped");
    if (activityRef != null) {
      // Clearing the reference when the app goes to the background means checkForUpdate and
      // onUpdateDownloaded do nothing until an activity starts again.
      activityRef.clear();
    }
    if (appUpdateHelper != null) {
      appUpdateHelper.unregisterInstallStateListener();
    }
  }

  private Activity getActivity() {
    if (activityRef != null && activityRef.get() != null) {
      return activityRef.get();
    }
    return null;
  }

  public void checkForceUpgrade(boolean isForceUpgrade, ConfigApi configApi) {
    Timber.d("Force -- force upgrade init api call");
    configApi.fetchForceUpgrade(AppConfig.getInstance().getBaseUrl() + "api/v1/version/1")
        .enqueue("api/v1/version/1", new CallbackX<ForceUpgradeSchema, HttpError>() {
      @Override
      public void onResponse(ForceUpgradeSchema response) {
        ForceUpgradeSchema.ResponseData responseData = response.getResponseData();
        // 4010102 is the installed app's version code
        Timber.d("Force -- app version code %s -- api %s",
            4010102, responseData.getVersionCode());
        upgradeRequired = false;
        // Both conditions must hold: a true upgrade flag with version "4010103" gives true, a true
        // flag with "4010102" gives false, and a false flag gives false whatever the version.
        if (responseData.getIsVersionUpgrade()
            && Integer.parseInt(responseData.getVersionCode()) > 4010102) {
          upgradeRequired = true;
        }

        checkForUpdate(upgradeRequired);
      }

      @Override
      public void onFailure(HttpError error, Throwable t) {
        Timber.d("Force -- version api failed");
        // If the version API fails, the app still checks for an optional, non-forced update.
        checkForUpdate(false);
      }
    });
  }

  private void checkForUpdate(boolean isForceUpgrade) {
    Activity activity = null;
    if (activityRef != null) {
      activity = activityRef.get();
    }
    if (activity != null) {
      // A helper is created here only if no resume has created one yet.
      if (appUpdateHelper == null) {
        appUpdateHelper = AppUpdateHelper.create(activity, this);
      }
      appUpdateHelper.startUpdate(isForceUpgrade);
    }
  }

  public String getUpdateStatus() {
    if (appUpdateHelper != null) {
      return appUpdateHelper.getAvailableVersionCode();
    }
    // Returns an empty string until some activity has been resumed or an update check has run.
    return "";
  }

  @Override
  public void onUpdateDownloaded(final AppUpdateHelper updateManager) {
    if (getActivity() != null) {
      Snackbar snackbar = Snackbar.make((ViewGroup) getActivity().findViewById(android.R.id.content),
          getActivity().getString(R.string.app_update_downloaded), Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(getActivity().getResources().getString(R.string.txt_restart),
          view -> updateManager.completeUpdate());
      snackbar.show();
    }
  }
}
