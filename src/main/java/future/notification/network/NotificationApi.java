package future.notification.network;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's own push service: registers this device's push token for a customer, and removes it.
 */
public interface NotificationApi {

  @POST("api/v1/notification/device/register")
  Observable<ResponseBody> registerDevice(@Body Map<String, String> request);

  @POST("api/v1/notification/device/unregister")
  Observable<ResponseBody> unregisterDevice(@Body Map<String, String> request);
}
