/*
 * Drives the in-app web pages from a signed-in home screen against a backend started for each
 * test. One test opens an ordinary page by URL and closes it again, and two open the help widget,
 * with and without a support source. setUp signs in through OTP first, so each test starts from
 * home and opens pages through the Screens navigator, and tearDown stops the backend. Loaded URLs
 * and the file chooser are checked through Robolectric shadows.
 */
package future.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import future.Screens;

import futuregroup.bigbazaar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import future.feature.accounts.helpandsupport.Source;

import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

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
  public void aWebPageOpensInTheAppWithItsTitleAndCloses() {
    Screens.navigator(home).openWebView("Privacy policy", backend.url() + "privacy", false);
    Screens.untilShown(home, "Privacy policy");
    WebView page = Screens.shown(home, R.id.custom_web_view);
    // Robolectric's ShadowWebView records the last URL passed to loadUrl, so this checks exactly
    // what was asked to load.
    assertEquals(backend.url() + "privacy", shadowOf(page).getLastLoadedUrl());

    Screens.click(home, R.id.iv_close);
    Screens.shown(home, R.id.navigation);
  }

  @Test
  public void theHelpWidgetLoadsCustomerCareAndUploadsAChosenFile() {
    Screens.navigator(home).openCustomerSupport(Source.CUSTOMER_CARE);
    WebView widget = Screens.shown(home, R.id.help_widget_web_view);
    assertTrue(shadowOf(widget).getLastLoadedUrl().endsWith("freshdesk"));

    // The page asks for a file; the app opens the system chooser and hands back what was picked.
    Uri[][] uploaded = new Uri[1][];
    // Calls the chrome client's file-chooser hook directly, as the page would, with a callback
    // that stores the Uris it receives; the null argument is the FileChooserParams.
    shadowOf(widget).getWebChromeClient().onShowFileChooser(widget, files -> uploaded[0] = files, null);
    ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
    Uri picked = Uri.parse("content://media/external/images/1");
    // A RESULT_OK result carrying the picked Uri as its data is fed back to the activity, and it
    // must reach the page's callback as the first Uri.
    shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    assertEquals(picked, uploaded[0][0]);
  }

  @Test
  public void theHelpWidgetWithoutASourceLoadsTheFeedbackPage() {
    Screens.navigator(home).openCustomerSupport(null);
    WebView widget = Screens.shown(home, R.id.help_widget_web_view);
    assertTrue(shadowOf(widget).getLastLoadedUrl().contains("/feedback/"));
  }
}
