/*
 * Feeds remote messages straight to the app's messaging service and reads what the notification
 * manager received. The helper builds each payload with a channel id, a title and a body under
 * keys taken from the app's string resources, and only "news" leaves out the template. The first
 * test shows that a payload without a template yields no notification, while a "basic" one is
 * shown and opens the main activity. The second sends three at once and checks that each
 * notification opens with its own title.
 */
package future.feature.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import backend.Backend;

import com.google.firebase.messaging.RemoteMessage;

import future.Screens;
import future.feature.main.MainActivity;
import future.push.NotificationResources;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pushes the app's own notification service sends reach the user as notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void aTemplatePushIsShownAndOpensTheAppAnUnknownOneIsDropped() throws Exception {
    // The app is launched first, so an activity exists to read the payload key strings and the
    // notification manager from.
    Activity app = Screens.launch();
    FcmService service = Robolectric.setupService(FcmService.class);
    service.onMessageReceived(new RemoteMessage(push(app, "news", "Ignored")));
    service.onMessageReceived(new RemoteMessage(push(app, "basic", "Your order is packed")));

    List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    // Two messages went in and one notification came out, so the payload without a template was
    // dropped.
    assertEquals(1, shown.size());
    assertEquals("Your order is packed", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
  }

  @Test
  public void pushesArrivingTogetherAreAllShownAndEachOpensWithItsOwnPayload() throws Exception {
    Activity app = Screens.launch();
    FcmService service = Robolectric.setupService(FcmService.class);
    for (String title : new String[] {"Your order is packed", "It is out", "It is delivered"}) {
      service.onMessageReceived(new RemoteMessage(push(app, "basic", title)));
    }

    List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(3, shown.size());
    // Matching each title with its own intent's extra shows that the three intents did not end up
    // sharing one set of extras.
    for (Notification notification : shown) {
      Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
      assertEquals(notification.extras.getString(Notification.EXTRA_TITLE),
          opens.getStringExtra(app.getString(NotificationResources.title)));
    }
  }

  /** A payload with a template (or, for "news", without one) on the transaction channel. */
  private static Bundle push(Activity app, String template, String title) {
    Bundle data = new Bundle();
    // The key is left out rather than sent empty, so the payload carries no template at all.
    if (!"news".equals(template)) {
      data.putString("template", template);
    }
    data.putString("channelId", "transaction");
    data.putString(app.getString(NotificationResources.title), title);
    data.putString(app.getString(NotificationResources.body), "It leaves the store soon");
    return data;
  }
}
