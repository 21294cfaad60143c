/*
 * Describes what the delivery-location change screen can show: Places autocomplete predictions,
 * no-result and error states, a loader and search text. Through ItemListener it is parameterised
 * with the nested presenter type, which receives the three user actions.
 */
package future.feature.accounts.editdeliverylocation.ui;

import android.content.Context;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import future.commons.navigation.ItemListener;

import java.util.List;

public interface LocationChangeView extends ItemListener<LocationChangeView.LocationChangePresenter> {

  void showPredictions(List<AutocompletePrediction> result, String query);

  void showNoLocationFound();

  void hideNoLocationFound();

  void showPlaceDetailNotFound();

  void showCurrentLocationError();

  void showLoader();

  void hideLoader();

  void hideKeyboard();

  boolean isLocationServiceEnabled();

  void navigateUp();

  void setSearchText(String selectedAreaName);

  interface LocationChangePresenter {
    void onChangeLocationClicked();
    void onDetectLocationClicked();
    void onFeedbackSubmitted(String feedback, Context context);
  }
}
