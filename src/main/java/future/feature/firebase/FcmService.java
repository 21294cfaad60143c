package future.feature.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import future.FutureApp;
import future.feature.main.MainActivity;
import future.push.ChannelNames;
import future.push.PushNotifier;

import java.util.Map;

import timber.log.Timber;

public class FcmService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    PushNotifier pushNotifier = ((FutureApp) getApplicationContext()).getAppComponent().pushNotifier();
    // A null message is ignored entirely.
    if (remoteMessage != null) {
      Map<String, String> dataMap = remoteMessage.getData();
      for (Map.Entry<String, String> entry : dataMap.entrySet()) {
        Timber.d("notiXX %s --- %s", entry.getKey(), entry.getValue());
      }
      // A payload that passes this check goes only to this handler and never reaches pushNotifier.
      // Any other payload is shown only when a template exists for it, and is dropped otherwise.
      if (com.moengage.pushbase.a.c().a(dataMap)) {
        f.f.b.a.c().a(getApplicationContext(), dataMap);
      } else if (pushNotifier.hasTemplate(dataMap)) {
        pushNotifier.showNotification(ChannelNames.getChannelNames(this), dataMap,
            MainActivity.class);
      }
    }
  }

  @Override
  public void onNewToken(String newToken) {
    super.onNewToken(newToken);
    final PushNotifier pushNotifier = ((FutureApp) getApplicationContext()).getAppComponent().pushNotifier();
    f.f.b.a.c().a(getApplicationContext(), newToken);

    // The current token is fetched asynchronously. If the task fails, nothing is passed to
    // unregisterDevice.
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
      @Override
      public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
          return;
        }

        String firebaseToken = task.getResult();
        pushNotifier.unregisterDevice(firebaseToken);
      }
    });
  }
}
