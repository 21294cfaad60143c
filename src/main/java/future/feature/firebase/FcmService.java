/*
 * Receives Firebase Cloud Messaging events for the app. An incoming data message is logged, then
 * handed to the MoEngage SDK if it recognises the message as its own, otherwise shown through the
 * app's PushNotifier if a template matches, and otherwise dropped. A refreshed token goes to
 * MoEngage, and once the current token is fetched it is registered with PushNotifier together with
 * the device id, the preferred store code and the customer id.
 */
package future.feature.firebase;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;

import future.FutureApp;
import future.commons.schema.PreferredStoreDetails;
import future.core.util.AppUtils;
import future.feature.main.MainActivity;
import future.push.ChannelNames;
import future.push.PushNotifier;
import future.feature.userrespository.UserRepository;

import java.util.Map;

import timber.log.Timber;

public class FcmService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // PushNotifier comes from the application's component, so the application context must be a
    // FutureApp.
    PushNotifier pushNotifier = ((FutureApp) getApplicationContext()).getAppComponent().pushNotifier();
    if (remoteMessage != null) {
      Map<String, String> dataMap = remoteMessage.getData();
      for (Map.Entry<String, String> entry : dataMap.entrySet()) {
        Timber.d("notiXX %s --- %s", entry.getKey(), entry.getValue());
      }
      // MoEngage is checked first, so a payload it claims is never shown through the app's own
      // templates, even if one would match.
      if (MoEPushHelper.getInstance().isFromMoEngagePlatform(dataMap)) {
        MoEFireBaseHelper.getInstance().passPushPayload(getApplicationContext(), dataMap);
      } else if (pushNotifier.hasTemplate(dataMap)) {
        // Tapping the notification opens MainActivity.
        pushNotifier.showNotification(ChannelNames.getChannelNames(this), dataMap,
            MainActivity.class);
      }
    }
  }

  @Override
  public void onNewToken(String newToken) {
    super.onNewToken(newToken);
    final PushNotifier pushNotifier = ((FutureApp) getApplicationContext()).getAppComponent().pushNotifier();
    // MoEngage receives the new token at once, whether or not a store has been chosen.
    MoEFireBaseHelper.getInstance().passPushToken(getApplicationContext(), newToken);

    // The current token is fetched asynchronously and registered for the customer's preferred
    // store. If the task fails, or no store is chosen yet, nothing is registered.
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
      @Override
      public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
          return;
        }

        String firebaseToken = task.getResult();
        UserRepository userRepository =
            ((FutureApp) getApplicationContext()).getAppComponent().getUserRepository();
        PreferredStoreDetails store = userRepository.getPreferredStore();
        if (store != null && !TextUtils.isEmpty(store.getStoreCode())) {
          pushNotifier.registerDevice(AppUtils.getAndroidId(getApplicationContext()), firebaseToken,
              store.getStoreCode(), userRepository.getCustomerId());
        }
      }
    });
  }
}
