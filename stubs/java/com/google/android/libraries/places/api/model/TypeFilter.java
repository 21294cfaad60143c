// Stand-in for the Google Places SDK (not served): the kinds of place a search may be limited to; only the members the app calls.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
  ESTABLISHMENT,
  REGIONS
}
