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

  final AppContainer session;
  private final Context context;

  public LogoutHandler(FutureApp app, AppContainer session) {
    this.context = app.getApplicationContext();
    this.session = session;
  }

  @Override
  public void forceLogout() {
    // Run on the main thread
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              if (!session.isUserLoggedIn()) {
                return;
              }
              // This only starts the ID request. Its listener runs later and reaches the push
              // service through session.
              Task<String> idTask =
                  FirebaseInstallations.getInstance().getId().addOnCompleteListener(new PushTokenListener(this));
              session.getUserRepository().logout();
              session.getCartRepository().clearLocalCart();
              session.getAuthService().logout();
              Intent createIntent = OnBoardingActivity.createIntent(context);
              // The restart into onboarding comes last, after logout, session clear, sign-out and the
              // ID listener.
              idTask.addOnCompleteListener(task -> ProcessPhoenix.triggerRebirth(context, createIntent));
            });
  }
}
