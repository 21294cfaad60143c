package future.session;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.jakewharton.processphoenix.ProcessPhoenix;

import future.FutureApp;
import future.auth.logout.LogoutListener;
import future.commons.di.AppContainer;
import future.feature.onboarding.OnBoardingActivity;

public class LogoutHandler implements LogoutListener {

  final AppContainer appContainer;
  private final Context context;

  public LogoutHandler(FutureApp app, AppContainer appContainer) {
    this.context = app.getApplicationContext();
    this.appContainer = appContainer;
  }

  @Override
  public void forceLogout() {
    // Run on the main thread
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              if (!appContainer.isUserLoggedIn()) {
                return;
              }
              // This only starts the ID request. Its listener runs later and reaches the push
              // service through appContainer.
              Task<String> idTask =
                  FirebaseInstallations.getInstance().getId().addOnCompleteListener(new PushTokenListener(this));
              appContainer.getUserRepository().logout();
              appContainer.getCartRepository().clearLocalCart();
              appContainer.getAuthService().logout();
              Intent createIntent = OnBoardingActivity.createIntent(context);
              // The restart into onboarding comes last, after logout, session clear, sign-out and the
              // ID listener.
              idTask.addOnCompleteListener(task -> ProcessPhoenix.triggerRebirth(context, createIntent));
            });
  }
}
