/*
 * Posts one notification per data map. It first ensures the channel exists, then builds an Intent
 * that either views the deeplink or launches the given activity class. Every data entry is copied
 * into the Intent's extras, and the title and body are read from the map under keys taken from
 * string resources. Each notification gets a fresh id from a static counter shared by all
 * instances, and that id is also the PendingIntent request code.
 */
package future.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import futuregroup.bigbazaar.R;

import timber.log.Timber;

@Instrumented
public final class NotificationDisplayer {
  private final NotificationManagerCompat notificationManager;
  /**
   * The modulo keeps the seed between 0 and Integer.MAX_VALUE minus 1, and incrementAndGet keeps
   * ids distinct across threads. A seed of Integer.MAX_VALUE minus 1 yields Integer.MAX_VALUE
   * first, and the next id wraps to Integer.MIN_VALUE.
   */
  private static final AtomicInteger nextNotificationId = new AtomicInteger((int) (new Date().getTime() % Integer.MAX_VALUE));

  public NotificationDisplayer(NotificationManagerCompat notificationManager) {
    this.notificationManager = notificationManager;
  }

  public final void showNotification(Context context, String deeplink, Map<String, String> data, String channelId, String channelName, Class<?> cls) {
    // The channel is created before posting because, on API 26 and later, a notification sent to a
    // channel that does not exist is not shown.
    createChannel(context, channelId, channelName);
    Intent intent;
    // A null or empty deeplink falls back to an explicit Intent for cls.
    if (!(deeplink == null || deeplink.length() == 0)) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
    } else {
      intent = new Intent(context, cls);
    }
    // NEW_TASK allows starting an activity from a non-activity context; CLEAR_TASK, which only
    // works together with NEW_TASK, clears the existing task before launch.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    Bundle bundle = new Bundle();
    // Every entry becomes a string extra, including deeplink and channelId when the map holds
    // them.
    for (String key : data.keySet()) {
      bundle.putString(key, data.get(key));
    }
    intent.putExtras(bundle);
    // The lookup keys are the text of the title and body string resources. If the map has no such
    // entries, the title and body are null.
    String title = data.get(context.getString(NotificationResources.title));
    String body = data.get(context.getString(NotificationResources.body));
    int notificationId = nextNotificationId.incrementAndGet();
    // FLAG_IMMUTABLE exists only from API 23; older versions pass no flags.
    int pendingIntentFlags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    // The unique request code keeps each PendingIntent separate. Intents that differ only in their
    // extras would otherwise match one already registered and reuse it.
    PendingIntent activity = PendingIntent.getActivity(context, notificationId, intent, pendingIntentFlags);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
    builder.setContentTitle(title);
    builder.setContentText(body);
    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    builder.setAutoCancel(true);
    builder.setContentIntent(activity);
    builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher));
    builder.setSmallIcon(R.drawable.ic_notification_in_white);
    if (Build.VERSION.SDK_INT >= 21) {
      builder.setColor(context.getResources().getColor(R.color.notification_icon_color));
    }
    Timber.d("notiXX notifying nottification");
    // Notification id taken from a counter seeded with the current time in milliseconds
    notificationManager.notify(notificationId, builder.build());
  }

  /**
   * Runs only on API 26 and later, and only when a NotificationManager is available and no channel
   * with this id exists yet. An existing channel keeps its first name, so a different channelName
   * passed later is not applied.
   */
  private final void createChannel(Context context, String channelId, String channelName) {
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      NotificationManager channelManager = ContextCompat.getSystemService(context, NotificationManager.class);
      if ((channelManager != null ? channelManager.getNotificationChannel(channelId) : null) == null && channelManager != null) {
        channelManager.createNotificationChannel(notificationChannel);
      }
    }
  }
}
