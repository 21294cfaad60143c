// Stand-in for the Google Places SDK (com.google.android.libraries.places is not served): searches the places the shop's backend knows; only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Entry point: creates a client that asks the shop's backend (system property
 * {@code future.base_url}) for places.
 */
public final class Places {

  private Places() {
  }

  public static PlacesClient createClient(Context context) {
    return new PlacesClient.BackendPlacesClient(
        System.getProperty("future.base_url", "https://api.store.example/"));
  }
}
