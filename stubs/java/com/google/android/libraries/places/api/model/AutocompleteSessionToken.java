// Stand-in for the Google Places SDK (not served): an autocomplete session token; only the members the app calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Groups the searches of one autocomplete session.
 */
public final class AutocompleteSessionToken {

  private final String token;

  private AutocompleteSessionToken(String token) {
    this.token = token;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }

  @Override
  public String toString() {
    return token;
  }
}
