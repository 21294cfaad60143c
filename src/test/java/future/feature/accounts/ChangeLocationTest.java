/*
 * Starts the signed-in home with the rule's backend and, through searchFor, goes from Saved
 * addresses to add new address and the place search, then picks the named result. One test fills
 * the address form, confirms the store change and checks the stored address at the backend. The
 * other picks a place no store serves, sends location feedback, then clears the search, checking
 * each shown image really draws. AccountsMenu.untilShown waits where text appears only after
 * delayed work.
 */
package future.feature.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.AccountRoutes;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import future.Screens;
import future.SignedInHome;

import futuregroup.bigbazaar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 17-19: a new address by place search, saved through the form; a place no store serves. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLocationTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  /** From the saved addresses, "add new address": the place search screen. */
  private Activity searchFor(String query, String place) throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Saved addresses");
    // The row with this text holds the add-new-address control; row scrolls the list until the row
    // is shown.
    AccountsMenu.row(Screens.shown(home, R.id.addressList), "1 other saved address(es)")
        .findViewById(R.id.add_new_address).performClick();
    Screens.type(home, R.id.location_entry_editText, query);
    RecyclerView places = Screens.shown(home, R.id.google_location_result);
    // Results arrive some time after typing, so the place's text is awaited before its row is
    // looked up.
    AccountsMenu.untilShown(home, place);
    Screens.rowWithText(places, place).performClick();
    return home;
  }

  @Test
  public void aPlaceFoundIsSavedAsANewAddressThroughTheForm() throws Exception {
    Activity home = searchFor("forum", "Forum Mall Koramangala");
    Screens.shown(home, R.id.continue_button);
    field(home, R.id.house_flat_number).setText("Flat 3");
    field(home, R.id.building_flat_name).setText("Mall Residency");
    field(home, R.id.pinCode).setText("560095");
    // The other-tag radio button is picked before its free-text tag field is filled.
    Screens.click(home, R.id.rb_other);
    field(home, R.id.address_tag_other_textInputLayout).setText("Gym");
    Screens.click(home, R.id.continue_button);
    // The cart has items: the user confirms the new address and store.
    Screens.click(home, R.id.dialog_positive_button);

    Screens.untilShown(home, "Saved addresses");
    // The new address is read after the user's existing ones; the building name is stored as
    // address1 and the flat line as address2.
    JsonObject saved = server.backend.area(AccountRoutes.class).addresses("1001").get(2);
    assertEquals("Mall Residency", saved.get("address1").getAsString());
    assertEquals("Flat 3", saved.get("address2").getAsString());
    assertEquals("560095", saved.get("pincode").getAsString());
    assertEquals("Gym", saved.get("tag").getAsString());
  }

  @Test
  public void aPlaceNoStoreServesAsksForFeedback() throws Exception {
    Activity home = searchFor("white", "Whitefield");
    AccountsMenu.untilShown(home, home.getString(R.string.no_stores_header));
    imageShown(home, R.id.location_not_found_imageview);
    assertEquals("Where are you?", ((android.widget.TextView) Screens.find(home, R.id.feedback_et)).getHint().toString());
    Screens.type(home, R.id.feedback_et, "Please deliver to Whitefield");
    Screens.click(home, R.id.submitBtn);

    // Polls the backend's feedback list for an entry with this message and the title Location.
    Screens.until("the feedback at the backend", () -> server.backend.area(AccountRoutes.class).feedback().stream()
        .anyMatch(f -> f.get("message").getAsString().equals("Please deliver to Whitefield")
            && f.get("title").getAsString().equals("Location")));
    AccountsMenu.untilShown(home, home.getString(R.string.feedback_submitted));
    imageShown(home, R.id.feedbackSubmitIcon);

    // The clear control (a touch where it is drawn) empties the search.
    Screens.touch(Screens.shown(home, R.id.text_delete_imageView));
    assertEquals("", ((android.widget.TextView) Screens.find(home, R.id.location_entry_editText)).getText().toString());
    // After clearing, the reason image is expected to draw in place of the no-store view.
    imageShown(home, R.id.location_reason_imageView);
  }

  /** The image the code shows draws something: it has a drawable and takes room on screen. */
  private static void imageShown(Activity home, int id) {
    ImageView image = Screens.shown(home, id);
    String name = home.getResources().getResourceEntryName(id);
    assertNotNull(name + " has no image", image.getDrawable());
    // Width and height are checked as well, since an image with a drawable but no size shows
    // nothing; the entry name makes the failure message readable.
    assertTrue(name + " is " + image.getWidth() + "x" + image.getHeight(),
        image.getWidth() > 0 && image.getHeight() > 0);
  }

  private static android.widget.EditText field(Activity home, int layout) {
    // Address fields are TextInputLayouts; the test reads and types into the EditText each one
    // wraps.
    return ((TextInputLayout) Screens.shown(home, layout)).getEditText();
  }
}
