// Stand-in for the Google Places SDK (not served): one search suggestion; only the members the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * A suggested place: its id and its name / address lines. Styles are not applied.
 */
public final class AutocompletePrediction {

  private final String placeId;
  private final String primaryText;
  private final String secondaryText;
  private final String fullText;

  public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
      String fullText) {
    this.placeId = placeId;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.fullText = fullText;
  }

  public String getPlaceId() {
    return placeId;
  }

  public SpannableString getPrimaryText(CharacterStyle style) {
    return new SpannableString(primaryText);
  }

  public SpannableString getSecondaryText(CharacterStyle style) {
    return new SpannableString(secondaryText);
  }

  public SpannableString getFullText(CharacterStyle style) {
    return new SpannableString(fullText);
  }
}
