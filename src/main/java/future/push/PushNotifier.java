/*
 * Handles push notifications: registering and unregistering the device token through a
 * NotificationUseCase, and showing incoming data messages. The constructor builds a
 * NotificationServiceProvider and takes the notification manager, preferences and use case from it
 * once. Registration is skipped when the stored flag is already true or the store id is not
 * positive.
 */
package future.push;

import android.content.Context;
import android.content.SharedPreferences;

import future.notification.network.NotificationUseCase;
import future.push.network.NotificationServiceProvider;

import java.util.List;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

import timber.log.Timber;

public final class PushNotifier {
  private final Context context;
  private final List<Interceptor> interceptors;
  private final Authenticator authenticator;
  private final NotificationUseCase useCase;
  private final NotificationDisplayer displayer;
  private final SharedPreferences preferences;
  private NotificationServiceProvider provider;

  public PushNotifier(Context context, String baseUrl, List<? extends Interceptor> interceptors, Authenticator authenticator) {
    this.context = context;
    // The cast only narrows the static type; reading from the list is still sound because every
    // element is an Interceptor.
    this.interceptors = (List<Interceptor>) interceptors;
    this.authenticator = authenticator;
    // The provider must exist before the three fields below, which all come from it; createUseCase
    // also builds the HTTP client and Retrofit right away.
    this.provider = new NotificationServiceProvider(this.context, baseUrl, this.interceptors, this.authenticator);
    this.displayer = new NotificationDisplayer(provider.createNotificationManager());
    this.preferences = provider.createSharedPreferences();
    this.useCase = provider.createUseCase();
  }

  public final void registerDevice(String deviceId, String deviceToken, String storeId, String customerId) {
    Timber.d("appX notification %s -- %s -- %s -- %s", deviceId, deviceToken, storeId, customerId);
    // Only storeId and the stored flag decide; deviceId, token and customerId are passed on
    // unchecked.
    if (shouldRegister(storeId)) {
      Timber.d("appX notification sent for customer");
      useCase.registerDeviceTokenFromCustomer(deviceId, deviceToken, storeId, customerId);
    }
  }

  public final boolean shouldRegister(String storeId) {
    // isRegistered is checked first, so an already registered device never parses storeId.
    // Otherwise "12" gives true, "0" or "-3" give false, and null or non-numeric text throws
    // NumberFormatException.
    return !isRegistered() && Integer.parseInt(storeId) > 0;
  }

  public final void unregisterDevice(String deviceId) {
    Timber.d("appX notification %s", deviceId);
    // Runs unconditionally, without consulting the registered flag.
    useCase.unRegisterDeviceToken(deviceId);
  }

  /**
   * channelId both picks the channel and looks up its display name, and nothing is shown if either
   * is null or empty. A missing deeplink makes the displayer launch cls instead.
   */
  public final void showNotification(Map<String, String> channelNameMap, Map<String, String> data, Class<?> cls) {
    String deeplink = data.get("deeplink");
    String channelId = data.get("channelId");
    String channelName = channelNameMap.get(channelId);
    if (!(channelId == null || channelId.length() == 0)) {
      if (!(channelName == null || channelName.length() == 0)) {
        displayer.showNotification(context, deeplink, data, channelId, channelName, cls);
      }
    }
  }

  private final boolean isRegistered() {
    // Defaults to false, so a missing key counts as not registered; this class only reads the
    // flag.
    return preferences.getBoolean("notification_registered", false);
  }

  public final boolean hasTemplate(Map<String, String> pushPayload) {
    // Tests key presence only, so a template key mapped to null still counts.
    return pushPayload.containsKey("template");
  }
}
