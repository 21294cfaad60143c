/*
 * Opens a saved address of the signed-in user for editing from its overflow menu, changes its flat
 * line, then changes its location by place search. The typed lines must survive the return to the
 * form, and after saving and confirming the dialog the backend's address must hold the edited
 * lines and the new place's latitude. The second test empties a required line and checks the
 * form's error and hint while the backend keeps the old value.
 */
package future.feature.accounts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import backend.AccountRoutes;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import future.Screens;
import future.SignedInHome;
import future.core.dialog.LoadingDialog;

import futuregroup.bigbazaar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 19: a saved address edited in the form, its location changed by place search, saved. Save is
 * touched at its centre on the default screen, where the form is taller than the window.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAddressTest {

  @Rule
  public final SignedInHome.BackendRule server = new SignedInHome.BackendRule();

  @Test
  public void anEditedAddressKeepsItsLinesThroughALocationChange() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Saved addresses");
    // The row text is the address as the list renders it, with building, flat and area on separate
    // lines.
    View work = AccountsMenu.row(Screens.shown(home, R.id.addressList), "Tech Park ,\nTower B ,\nKoramangala, Bengaluru");
    work.findViewById(R.id.address_more).performClick();
    work.findViewById(R.id.editAddressBtn).performClick();
    // The building field shows the stored address1 and the house field address2, matching the
    // backend checks at the end.
    assertEquals("Tech Park", field(home, R.id.building_flat_name).getText().toString());
    assertEquals("Tower B", field(home, R.id.house_flat_number).getText().toString());

    field(home, R.id.house_flat_number).setText("Tower C");
    // This control leads to the place search for the new location, with the edited lines still
    // unsaved.
    Screens.click(home, R.id.edit_address_button);
    Screens.type(home, R.id.location_entry_editText, "forum");
    AccountsMenu.untilShown(home, "Forum Mall Koramangala");
    Screens.rowWithText(Screens.shown(home, R.id.google_location_result), "Forum Mall Koramangala").performClick();
    // The form returns after the place is picked, and its continue button appearing marks that
    // return.
    SignedInHome.idleUntil("the form again", () -> Screens.find(home, R.id.continue_button) != null);
    assertEquals("Tower C", field(home, R.id.house_flat_number).getText().toString());
    assertEquals("Tech Park", field(home, R.id.building_flat_name).getText().toString());
    Screens.touch(Screens.shown(home, R.id.continue_button));
    // The confirm dialog shown after the touch is accepted with its positive button.
    Screens.click(home, R.id.dialog_positive_button);

    Screens.untilShown(home, "Saved addresses");
    // The loading dialog is awaited closed so the save has finished before the backend is read.
    SignedInHome.idleUntil("the loading closed", () -> SignedInHome.fragment(home, LoadingDialog.class) == null);
    JsonObject saved = server.backend.area(AccountRoutes.class).addresses("1001").get(1);
    assertEquals("Tech Park", saved.get("address1").getAsString());
    assertEquals("Tower C", saved.get("address2").getAsString());
    // The latitude comes from the picked place, not from the address as it was before.
    assertEquals("12.9345", saved.get("lat").getAsString());
  }

  @Test
  public void anEmptyLineIsRefusedAndNothingSaved() throws Exception {
    Activity home = SignedInHome.start(server.backend);
    AccountsMenu.open(home, "Saved addresses");
    View work = AccountsMenu.row(Screens.shown(home, R.id.addressList), "Tech Park ,\nTower B ,\nKoramangala, Bengaluru");
    work.findViewById(R.id.address_more).performClick();
    work.findViewById(R.id.editAddressBtn).performClick();
    field(home, R.id.house_flat_number).setText("");
    // With the flat line empty, the save must stop at validation.
    Screens.touch(Screens.shown(home, R.id.continue_button));

    TextInputLayout house = Screens.shown(home, R.id.house_flat_number);
    assertEquals(home.getString(R.string.input_error), String.valueOf(house.getError()));
    assertEquals("House / flat number", String.valueOf(house.getHint()));
    // The backend still holding the old flat line shows nothing was saved.
    assertEquals("Tower B", server.backend.area(AccountRoutes.class).addresses("1001").get(1).get("address2").getAsString());
  }

  private static EditText field(Activity home, int layout) {
    return ((TextInputLayout) Screens.shown(home, layout)).getEditText();
  }
}
