/*
 * Signs in through the OTP flow, places a message in the device inbox with the inbox library,
 * opens the inbox through the app's navigator, and checks that the message is listed and that
 * Clear all leaves no unread messages.
 */
package future.feature.notification;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import com.moengage.addon.inbox.InboxUtils;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

  private Backend backend;
  private Activity home;

  @Before
  public void setUp() throws Exception {
    backend = Screens.backend();
    home = Screens.signInThroughOtp(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void theInboxListsAReceivedMessageAndClearAllMarksItRead() {
    // A push with an inbox entry, as MoEngage stores it on the device.
    InboxUtils.addMessage("{\"gcm_title\":\"Weekend offer\",\"gcm_alert\":\"Fruits at half price\"}");
    // The inbox is opened through the navigator, not by a tap.
    Screens.navigator(home).openNotificationInbox();
    Screens.untilShown(home, "Weekend offer");

    Screens.click(home, R.id.clear_all_button);
    // Checked straight after the click with no wait, reading the inbox library's unread list on
    // the device.
    assertTrue(InboxUtils.getUnReadMessages(home).isEmpty());
  }
}
