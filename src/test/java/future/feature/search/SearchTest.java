/*
 * Robolectric tests for the search screen, each opened through the navigator after ShopScreens
 * signs in against a local Backend. Every test first waits for the popular term atta as the sign
 * that the screen has loaded. One test types a prefix and follows a suggestion to its results; the
 * others press the voice button and check the speech request it starts and how the spoken answer
 * fills the search box.
 */
package future.feature.search;

import static future.feature.product.ShopScreens.clickText;
import static future.feature.product.ShopScreens.navigator;
import static future.feature.product.ShopScreens.texts;
import static future.feature.product.ShopScreens.view;
import static future.feature.product.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import backend.Backend;

import future.feature.product.ShopScreens;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Search, opened as the toolbar's search action opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchTest {

  private Backend backend;
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    backend = ShopScreens.backend();
    screen = ShopScreens.signedIn(backend);
    navigator(screen).openSearch();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void popularTermsThenSuggestionsAsTheUserTypesOpenTheResults() {
    waitForText(screen, "atta");
    assertTrue(texts(screen).contains("chips"));
    ((EditText) view(screen, R.id.search_box)).setText("crun");
    waitForText(screen, "Crunchy Bites");
    clickText(screen, "Crunchy Bites");
    waitForText(screen, "2 results for Crunchy Bites");
  }

  @Test
  public void voiceInputPutsTheSpokenWordsInTheBox() {
    waitForText(screen, "atta");
    view(screen, R.id.search_voice).performClick();
    ShadowActivity activity = shadowOf(screen);
    // The speech intent is started for a result, so the test answers it itself with RESULT_OK and
    // a single spoken phrase.
    Intent asked = activity.getNextStartedActivityForResult().intent;
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
    Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
        new ArrayList<>(Collections.singletonList("rice")));
    activity.receiveResult(asked, Activity.RESULT_OK, spoken);
    // The box is checked right after receiveResult, so the text must be set while the result is
    // handled, not later.
    assertEquals("rice", ((EditText) view(screen, R.id.search_box)).getText().toString());
    waitForText(screen, "rice");
  }

  @Test
  public void voiceInputAsksForTheDeviceLanguageAsATag() {
    waitForText(screen, "atta");
    view(screen, R.id.search_voice).performClick();
    Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
    // EXTRA_LANGUAGE must be the BCP 47 tag of the default locale, such as en-US, not the en_US
    // form that Locale.toString gives.
    assertEquals(Locale.getDefault().toLanguageTag(),
        asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
  }
}
