/*
 * Talks to the push service in the background: registerDeviceTokenFromCustomer sends device id,
 * token, type, store and customer, and unRegisterDeviceToken sends only the device id. Each call
 * goes through RetryOperators.retryTill with the shared retry count and delay. Only a final
 * success writes notification_registered, true after registering and false after unregistering; a
 * final failure is logged and leaves the flag unchanged. Both methods return at once and report
 * nothing to the caller.
 */
package future.notification.network;

import android.content.SharedPreferences;

import future.push.RetryOperators;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import static future.notification.network.NotificationUseCaseKt.CUSTOMER_ID;
import static future.notification.network.NotificationUseCaseKt.DEVICE_ID;
import static future.notification.network.NotificationUseCaseKt.DEVICE_TOKEN;
import static future.notification.network.NotificationUseCaseKt.DEVICE_TYPE;
import static future.notification.network.NotificationUseCaseKt.RETRY_COUNT;
import static future.notification.network.NotificationUseCaseKt.RETRY_DELAY;
import static future.notification.network.NotificationUseCaseKt.STORE_ID;

/**
 * Registers and unregisters the device with the push service in the background, retrying a
 * failed call, and keeps "notification_registered" in step with the result.
 */
public final class NotificationUseCase {

  /**
   * Because only success writes this key, its value reflects the last call that succeeded, not the
   * last call made.
   */
  private static final String REGISTERED = "notification_registered";

  private final NotificationApi api;
  private final SharedPreferences preferences;

  public NotificationUseCase(NotificationApi api, SharedPreferences preferences) {
    this.api = api;
    this.preferences = preferences;
  }

  public final void registerDeviceTokenFromCustomer(String deviceId, String deviceToken,
      String storeId, String customerId) {
    Map<String, String> request = new HashMap<>();
    request.put(DEVICE_ID, deviceId);
    request.put(DEVICE_TOKEN, deviceToken);
    request.put(DEVICE_TYPE, "android");
    request.put(STORE_ID, storeId);
    request.put(CUSTOMER_ID, customerId);
    // subscribeOn moves the request and every retry off the calling thread, so this method returns
    // before the service answers.
    RetryOperators.retryTill(api.registerDevice(request), RETRY_COUNT, RETRY_DELAY)
        .subscribeOn(Schedulers.io())
        .subscribe(body -> preferences.edit().putBoolean(REGISTERED, true).apply(),
            error -> Timber.e(error, "Device registration failed"));
  }

  public final void unRegisterDeviceToken(String deviceId) {
    Map<String, String> request = new HashMap<>();
    request.put(DEVICE_ID, deviceId);
    // Same retry and background handling as registration; success flips the flag back to false.
    RetryOperators.retryTill(api.unregisterDevice(request), RETRY_COUNT, RETRY_DELAY)
        .subscribeOn(Schedulers.io())
        .subscribe(body -> preferences.edit().putBoolean(REGISTERED, false).apply(),
            error -> Timber.e(error, "Device unregistration failed"));
  }
}
