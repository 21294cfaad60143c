/*
 * Exercises the product list for a signed-in customer against a backend that setUp starts and
 * tearDown stops. Each test opens a list through the app's navigator, by search term, request
 * type, SKU, category filter or link. It then waits through the ShopScreens helpers, which run the
 * main looper until a condition holds and no HTTP call is running, and give up after 15 seconds.
 * Checks read the shown texts and views of the activity and of any shown dialog, and, for cart and
 * wishlist changes, the backend's records for customer "1001". The filter tests share private
 * helpers that open the sheet at its brands, tick brands and wait for their chips.
 */
package future.feature.product;

import static future.feature.product.ShopScreens.clickText;
import static future.feature.product.ShopScreens.idleUntil;
import static future.feature.product.ShopScreens.navigator;
import static future.feature.product.ShopScreens.texts;
import static future.feature.product.ShopScreens.view;
import static future.feature.product.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import backend.Backend;
import backend.CartRoutes;
import backend.ProductRoutes;

import future.BasketSteps;
import future.Screens;
import future.StartApp;
import future.core.util.AppUtils;
import future.feature.home.network.model.ItemData;
import future.feature.plp.ApiRequestType;

import futuregroup.bigbazaar.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The product list (PLP tab) as the signed-in user reaches it from home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProductListTest {

  /**
   * Started by ShopScreens.backend, which also sets the app's base URL property to this backend's
   * URL.
   */
  private Backend backend;
  /**
   * The activity signedIn launches; every lookup searches its window and then any dialogs shown
   * over it.
   */
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    backend = ShopScreens.backend();
    screen = ShopScreens.signedIn(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private void openSearch(String term) {
    // A list built only from a search term; "Home" is the second argument for every list these
    // tests open from home.
    navigator(screen).openPlp(ItemData.builder().searchTerm(term).build(), "Home");
  }

  @Test
  public void aSearchListShowsTheMatchingProducts() {
    openSearch("crunchy");
    waitForText(screen, "2 results for crunchy");
    List<String> texts = texts(screen);
    assertTrue(texts.toString(), texts.contains("Crunchy Bites Salted Potato Chips"));
    assertTrue(texts.toString(), texts.contains("Crunchy Bites Masala Peanuts"));

    // The toolbar's search, then Back: page 1 shows again in place of the rows, not after them.
    ((androidx.appcompat.widget.Toolbar) view(screen, R.id.tool_bar)).getMenu()
        .performIdentifierAction(R.id.menu_search, 0);
    // The header's disappearing shows the search screen has replaced the list before Back is
    // pressed.
    idleUntil("the search screen", () -> !texts(screen).contains("2 results for crunchy"));
    screen.onBackPressed();
    // Page 1 counts as back only when the sl_product_listing view exists but is hidden and the
    // results header shows again.
    idleUntil("page 1 again", () -> screen.findViewById(R.id.sl_product_listing) != null
        && !screen.findViewById(R.id.sl_product_listing).isShown() && texts(screen).contains("2 results for crunchy"));
    androidx.recyclerview.widget.RecyclerView list = view(screen, R.id.rv_product_listing);
    // Exactly 2 items: had page 1 been added after the rows already there, the count would be 4.
    assertEquals(2, list.getAdapter().getItemCount());
  }

  @Test
  public void aGridCardsOffersLinkListsTheOffers() {
    // grid(true) asks for the card grid, whose cards carry the offers link.
    navigator(screen).openPlp(ItemData.builder().searchTerm("crunchy").grid(true).build(), "Home");
    waitForText(screen, "2 results for crunchy");
    TextView offers = view(screen, R.id.item_offers);
    assertEquals("Offers", offers.getText().toString());
    Screens.touch(offers);
    // getLatestDialog is null until a dialog has been shown, so it is checked before its texts are
    // read.
    idleUntil("the offers list", () -> ShadowDialog.getLatestDialog() != null
        && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Extra 5% for members"));
    // The callers pass "normal", for which the code sets no title: the layout's own words head the list.
    TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.offersTitle);
    assertEquals("Offers", title.getText().toString());
  }

  @Test
  public void aSearchWithNoResultsSaysSo() {
    openSearch("zebra");
    waitForText(screen, "No products found");
  }

  @Test
  public void scrollingToTheEndLoadsTheNextPage() {
    openSearch("green tea");
    // 21 results, but the first page holds 20 rows.
    waitForText(screen, "21 results for green tea");
    androidx.recyclerview.widget.RecyclerView list = view(screen, R.id.rv_product_listing);
    assertEquals(20, list.getAdapter().getItemCount());
    // Position 19 is the last of the 20 rows; reaching it loads the next page, so the count
    // becomes 20 + 1 = 21.
    list.scrollToPosition(19);
    idleUntil("the second page", () -> list.getAdapter().getItemCount() == 21);
  }

  @Test
  public void previouslyBoughtListsTheCustomersPurchases() {
    // The third argument is null for every request-type list opened here.
    navigator(screen).openPlpByRequest(ApiRequestType.PREVIOUS_BOUGHT, "Home", null);
    waitForText(screen, "Harvest Fields Whole Wheat Atta");
    assertTrue(texts(screen).contains("Crunchy Bites Salted Potato Chips"));
  }

  @Test
  public void recentlyViewedListsTheViewedProducts() {
    navigator(screen).openPlpByRequest(ApiRequestType.RECENTLY_VIEWED, "Home", null);
    waitForText(screen, "Crunchy Bites Salted Potato Chips");
    assertTrue(texts(screen).contains("Harvest Fields Whole Wheat Atta"));
  }

  @Test
  public void newInStoreListsOnlyTheNewProducts() {
    navigator(screen).openPlpByRequest(ApiRequestType.NEW_IN_STORE, "Home", null);
    waitForText(screen, "Golden Grain Basmati Rice");
    assertTrue(texts(screen).contains("Crunchy Bites Salted Potato Chips"));
    // The atta's absence shows the list holds only new products rather than the whole catalogue.
    assertFalse(texts(screen).contains("Harvest Fields Whole Wheat Atta"));
  }

  @Test
  public void similarAndMembersAlsoBuyListTheProductsRecommendations() {
    // Both recommendation lists use the same SKU; Toor Dal shows in the first and not in the
    // second, which tells the two answers apart.
    navigator(screen).openPlpBySku(ApiRequestType.SIMILAR_PRODUCT, "P1001-5", "Product Detail Page");
    waitForText(screen, "Golden Grain Basmati Rice");
    assertTrue(texts(screen).contains("Harvest Fields Toor Dal"));
    navigator(screen).openPlpBySku(ApiRequestType.MEMBERS_ALSO_BUY, "P1001-5", "Product Detail Page");
    waitForText(screen, "Crunchy Bites Salted Potato Chips");
    assertFalse(texts(screen).contains("Harvest Fields Toor Dal"));
  }

  @Test
  public void sortingByPriceHighToLowPutsTheDearestFirst() {
    openSearch("crunchy");
    waitForText(screen, "2 results for crunchy");
    clickText(screen, "Sort");
    clickText(screen, "Price - High to Low");
    // The condition is always true, so this only runs the looper until no HTTP call is running and
    // the sorted answer has been applied.
    idleUntil("sorted list", () -> true);
    List<String> texts = texts(screen);
    int chips = texts.indexOf("Crunchy Bites Salted Potato Chips");
    int peanuts = texts.indexOf("Crunchy Bites Masala Peanuts");
    // Texts are collected depth-first in view order, so a smaller index means higher on screen;
    // indexOf gives -1 for a missing text, hence the peanuts >= 0 check.
    assertTrue(texts.toString(), peanuts >= 0 && chips > peanuts);
  }

  @Test
  public void theExpressSwitchKeepsOnlyExpressItemsAndSlotsAreShown() {
    openSearch("crunchy");
    waitForText(screen, "2 results for crunchy");
    // The delivery slot line must already be filled before the switch is used.
    assertFalse(((TextView) view(screen, R.id.textNormalDelivery)).getText().toString().isEmpty());
    SwitchCompat express = view(screen, R.id.switchInStore);
    express.performClick();
    // Turning express on drops the count from 2 results to 1, the chips.
    waitForText(screen, "1 result for crunchy");
    assertTrue(texts(screen).contains("Crunchy Bites Salted Potato Chips"));
  }

  @Test
  public void aStoredSlotDateNoLongerOfferedStillShowsTheSlots() {
    // Stores a slot date long past under the standard slot key, so no offered slot matches it.
    AppUtils.saveUserPref(screen, screen.getString(R.string.standardDeliverySlotDate), "01-01-2000");
    openSearch("crunchy");
    waitForText(screen, "2 results for crunchy");
    // The slot line must still fill even though the stored date matches no offered slot.
    idleUntil("the delivery slots", () -> !((TextView) view(screen, R.id.textNormalDelivery)).getText().toString().isEmpty());
  }

  @Test
  public void theExpressSwitchOnAListWithoutExpressItemsLeavesNoRow() {
    // Category "20" with the other filter arguments empty; the header then reads "for All".
    navigator(screen).openFilteredPlp(java.util.Collections.singletonList("20"), null, "", "", "",
        "Home", "Personal Care");
    waitForText(screen, "1 result for All");
    androidx.recyclerview.widget.RecyclerView list = view(screen, R.id.rv_product_listing);
    // The header and switch are looked up in the list's own parent so they belong to this page.
    View page = (View) list.getParent();
    TextView results = page.findViewById(R.id.txtSearchResult);
    ((SwitchCompat) page.findViewById(R.id.switchInStore)).performClick();
    // After the switch, the header reading "0 results" and an adapter with 0 items show that no
    // row is left behind.
    idleUntil("no express items", () -> results.getText().toString().startsWith("0 results"));
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void aPackSizeAddAndStepFromAListCardChangeTheCart() {
    openSearch("atta");
    waitForText(screen, "Harvest Fields Whole Wheat Atta");
    android.widget.Spinner packSizes = view(screen, R.id.item_product_variant_spinner);
    // Index 1 picks the second pack size, whose cart line is P1001-10.
    packSizes.setSelection(1);
    view(screen, R.id.btn_add_to_cart).performClick();
    // get returns null until the line exists, and Integer.valueOf(1).equals(null) is false, so the
    // wait simply continues.
    idleUntil("one in the cart", () -> Integer.valueOf(1).equals(cart().get("P1001-10")));
    view(screen, R.id.iv_cart_plus).performClick();
    idleUntil("two in the cart", () -> Integer.valueOf(2).equals(cart().get("P1001-10")));
    assertEquals("2", ((TextView) view(screen, R.id.tv_quantity)).getText().toString());
  }

  private java.util.Map<String, Integer> cart() {
    // The backend's cart lines for customer "1001", as SKU to quantity.
    return backend.area(CartRoutes.class).lines("1001");
  }

  @Test
  public void theHeartAddsToAndRemovesFromTheWishlist() {
    openSearch("peanuts");
    waitForText(screen, "Crunchy Bites Masala Peanuts");
    ProductRoutes products = backend.area(ProductRoutes.class);
    view(screen, R.id.item_wishlist).performClick();
    // One tap of the heart puts P1005 on the "Your List" wishlist and a second tap takes it off.
    idleUntil("added", () -> products.wishlistSkus("1001", "Your List").contains("P1005"));
    view(screen, R.id.item_wishlist).performClick();
    idleUntil("removed", () -> !products.wishlistSkus("1001", "Your List").contains("P1005"));
  }

  @Test
  public void didYouMeanOpensTheSuggestedTerm() {
    openSearch("ric");
    waitForText(screen, "1 result for ric");
    // The label captures the texts at call time only, to show them if the wait times out.
    idleUntil("did you mean in " + texts(screen), () -> texts(screen).toString().contains("Did you mean"));
    TextView suggestion = view(screen, R.id.tv_search_suggest);
    assertTrue(suggestion.getText().toString(), suggestion.getText().toString().contains("Did you mean"));
    // The suggestion is a Spannable; its first clickable span is the suggested term, and [0]
    // throws if there is none.
    android.text.Spannable text = (android.text.Spannable) suggestion.getText();
    android.text.style.ClickableSpan span =
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0];
    // Selecting the span's range before calling onClick stands for a tap on the link.
    android.text.Selection.setSelection(text, text.getSpanStart(span), text.getSpanEnd(span));
    span.onClick(suggestion);
    // Following the suggestion searches for "rice", which has 1 result.
    waitForText(screen, "1 result for rice");
  }

  @Test
  public void knowMoreExplainsExpressDelivery() {
    openSearch("crunchy");
    waitForText(screen, "2 results for crunchy");
    clickText(screen, "Know more");
    assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.know_more_title)));
  }

  @Test
  public void aCategoryListsSheetOffersItsOwnChoicesAndACategoryChosenNarrowsIt() {
    // Category "10", the groceries, lists 5 products before any filter.
    navigator(screen).openFilteredPlp(java.util.Collections.singletonList("10"), null, "", "", "",
        "Home", "Groceries");
    waitForText(screen, "5 results for All");
    clickText(screen, "Filter by");
    waitForText(screen, "Category");
    clickText(screen, "Brand");
    waitForText(screen, "Golden Grain");
    // The brand choices are the category's own, so Fresh Leaf is not offered here.
    assertFalse(texts(screen).toString(), texts(screen).contains("Fresh Leaf"));
    clickText(screen, "Category");
    waitForText(screen, "Snacks");
    // The category choices are limited in the same way: Personal Care is not offered.
    assertFalse(texts(screen).toString(), texts(screen).contains("Personal Care"));
    clickText(screen, "Snacks");
    waitForChip("Snacks");
    clickText(screen, "Apply");
    // Snacks narrows the 5 products to 2.
    waitForText(screen, "2 results for All");
    assertTrue(texts(screen).toString(), texts(screen).contains("Crunchy Bites Masala Peanuts"));
  }

  @Test
  public void aSecondBrandCanBeTickedAfterTheFirst() {
    tickHarvestFieldsInTheGroceriesFilter();
    // The sheet is built again from the answer: the brands not ticked are still offered.
    tickGoldenGrainAndApply();
    // Both brands together give 3 results, and the peanuts belong to neither.
    assertFalse(texts(screen).toString(), texts(screen).contains("Crunchy Bites Masala Peanuts"));
  }

  @Test
  public void aTapOnABrandsNameTicksIt() {
    openThePeaSearchsBrands();
    // The touch lands on the brand's name, not on its checkbox.
    Screens.touch(Screens.rowWithText(view(screen, R.id.value_recycler), "Harvest Fields")
        .findViewById(R.id.value_name));
    // The chip shows the brand's name shortened as "Harvest Fiel..".
    waitForText(screen, "Harvest Fiel..");
    clickText(screen, "Apply");
    waitForText(screen, "1 result for pea");
  }

  @Test
  public void theFilterSheetKeepsItsBrandsAndAnswersAfterTheAppComesBack() throws Exception {
    tickHarvestFieldsInTheGroceriesFilter();
    // The activity is paused and resumed with the sheet open; the second brand must still be
    // tickable afterwards.
    BasketSteps.pauseAndResume(screen);
    // Always true: this only runs the looper until no HTTP call is running.
    idleUntil("the sheet again", () -> true);
    tickGoldenGrainAndApply();
  }

  @Test
  public void aListLinkWithItsRequestTypeInLowerCaseOpensTheList() {
    // A list link whose request_type is "default" in lower case must open the same 5-product
    // category list.
    navigator(screen).openUri(android.net.Uri.parse(
        "shopapp://view/product_list/?category_id=10&request_type=default"));
    waitForText(screen, "5 results for All");
  }

  /** Searches for "pea" and opens the filter sheet at its brands. */
  private void openThePeaSearchsBrands() {
    openSearch("pea");
    waitForText(screen, "2 results for pea");
    clickText(screen, "Filter by");
    waitForText(screen, "Brand");
    clickText(screen, "Brand");
    // Harvest Fields showing means the sheet has switched to its brand values.
    waitForText(screen, "Harvest Fields");
  }

  /** Opens the groceries list's filter sheet at its brands and ticks Harvest Fields. */
  private void tickHarvestFieldsInTheGroceriesFilter() {
    navigator(screen).openFilteredPlp(java.util.Collections.singletonList("10"), null, "", "", "",
        "Home", "Groceries");
    waitForText(screen, "5 results for All");
    clickText(screen, "Filter by");
    waitForText(screen, "Brand");
    clickText(screen, "Brand");
    waitForText(screen, "Golden Grain");
    // Touches the checkbox in the Harvest Fields row of the brand values.
    Screens.touch(brandCheckbox("Harvest Fields"));
    waitForText(screen, "Harvest Fiel..");
  }

  /**
   * Ticks Golden Grain too and, once its chip shows, applies: the list holds both brands' products.
   */
  private void tickGoldenGrainAndApply() {
    Screens.touch(brandCheckbox("Golden Grain"));
    waitForChip("Golden Grain");
    clickText(screen, "Apply");
    // Harvest Fields and Golden Grain together give 3 results.
    waitForText(screen, "3 results for All");
    assertTrue(texts(screen).toString(), texts(screen).contains("Golden Grain Basmati Rice"));
  }

  /** The sheet shows a chip for a new choice only once the server has answered for it. */
  private void waitForChip(String label) {
    // The chips are the texts shown under key_recycler.
    idleUntil("the " + label + " chip", () -> StartApp.texts(view(screen, R.id.key_recycler)).contains(label));
  }

  private android.view.View brandCheckbox(String brand) {
    // Finds the row showing this brand's text, then its checkbox.
    return Screens.rowWithText(view(screen, R.id.value_recycler), brand).findViewById(R.id.value_checkbox);
  }

  @Test
  public void aBrandFilterNarrowsTheListAndItsChipTakesItOff() {
    openThePeaSearchsBrands();
    // view() returns the first shown checkbox, which the wait below shows is Harvest Fields.
    view(screen, R.id.value_checkbox).performClick();
    waitForText(screen, "Harvest Fiel..");
    clickText(screen, "Apply");
    waitForText(screen, "1 result for pea");
    assertTrue(texts(screen).contains("Harvest Fields Toor Dal"));
    clickText(screen, "Filter by");
    waitForText(screen, "Harvest Fiel..");
    // Tapping the chip in the sheet takes the filter off before Apply.
    clickText(screen, "Harvest Fiel..");
    idleUntil("the chip off", () -> !texts(screen).contains("Harvest Fiel.."));
    clickText(screen, "Apply");
    // With no brand ticked, the pea search is back to 2 results.
    waitForText(screen, "2 results for pea");
  }
}
