/*
 * Runs a signed-in shop flow from ShopScreens against a local Backend and checks that the app's
 * Branch events reach the backend's BranchRoutes. Before signing in, Branch's remote interface is
 * replaced by ToBaseUrl, which sends each Branch request over HttpURLConnection to the configured
 * base URL. The flow opens a product list for a search term, picks a variant and adds it to the
 * cart, then idles until both ADD_TO_CART and SEARCH are recorded. The test runs on a 1200dp-high
 * screen.
 */
package future.core.cart;

import static future.feature.product.ShopScreens.idleUntil;
import static future.feature.product.ShopScreens.navigator;
import static future.feature.product.ShopScreens.view;
import static future.feature.product.ShopScreens.waitForText;

import android.app.Activity;

import backend.Backend;
import backend.BranchRoutes;

import future.commons.AppConfig;
import future.feature.home.network.model.ItemData;
import future.feature.product.ShopScreens;

import futuregroup.bigbazaar.R;

import io.branch.referral.Branch;
import io.branch.referral.network.BranchRemoteInterface;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trackers' events reach the attribution service (BranchRoutes) as the user acts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TrackersTest {

  private Backend backend;

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void addingToCartFromAListAndSearchingRecordTheirEvents() throws Exception {
    backend = ShopScreens.backend();
    // Set before signedIn, so events raised during the whole flow already go through ToBaseUrl.
    Branch.getInstance().setBranchRemoteInterface(new ToBaseUrl());
    Activity screen = ShopScreens.signedIn(backend);
    navigator(screen).openPlp(ItemData.builder().searchTerm("atta").build(), "Home");
    waitForText(screen, "Harvest Fields Whole Wheat Atta");
    ((android.widget.Spinner) view(screen, R.id.item_product_variant_spinner)).setSelection(1);
    view(screen, R.id.btn_add_to_cart).performClick();
    BranchRoutes branch = backend.area(BranchRoutes.class);
    idleUntil("the events", () -> branch.eventNames().contains("ADD_TO_CART")
        && branch.eventNames().contains("SEARCH"));
  }

  /**
   * Branch 5.0.1 takes only an https API URL; the backend serves http, so its requests are sent
   * to the base-URL setting here.
   */
  public static final class ToBaseUrl extends BranchRemoteInterface {
    @Override
    public BranchResponse doRestfulGet(String url) throws BranchRemoteException {
      return send(url, null);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
      return send(url, payload);
    }

    private static BranchResponse send(String url, JSONObject payload) throws BranchRemoteException {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(
            url.replaceFirst("^https://[^/]+/", AppConfig.getInstance().getBaseUrl())).openConnection();
        // Only posts carry a payload; setDoOutput turns the request into a POST with a JSON body,
        // while gets send none.
        if (payload != null) {
          connection.setDoOutput(true);
          connection.setRequestProperty("Content-Type", "application/json");
          try (OutputStream out = connection.getOutputStream()) {
            out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
          }
        }
        int status = connection.getResponseCode();
        // Statuses of 400 and up are read from the error stream. The \A delimiter makes the
        // scanner return the whole body as one token, and an empty body becomes "".
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
          return new BranchResponse(scanner.hasNext() ? scanner.next() : "", status);
        }
      } catch (java.io.IOException e) {
        // Any I/O failure reaches Branch as a BranchRemoteException with this code instead of a
        // response.
        throw new BranchRemoteException(-113);
      }
    }
  }
}
