/*
 * Searches places in country "in" for the text the user types and turns a chosen prediction into
 * an address with coordinates. Each outcome goes to every registered PlaceSearchView. searchPlaces
 * first asks for establishments and runs searchRegions for the same text when none match. Either
 * search ends in onPredictions on success and onSearchFailed on failure. fetchPlaceDetails fetches
 * a prediction's coordinates and, when they exist, builds an AddressGeocoder and sends it through
 * onLocationResolved. All autocomplete requests share one session token, which is replaced each
 * time details are fetched.
 */
package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import future.commons.navigation.ItemRegistry;
import future.feature.userrespository.AddressGeocoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaceSearchPresenter extends ItemRegistry<PlaceSearchPresenter.PlaceSearchView> {

    private final PlacesClient placesClient;
    /**
     * Shared by every autocomplete request until fetchPlaceDetails replaces it, which is why it is
     * not final.
     */
    private AutocompleteSessionToken sessionToken;

    public PlaceSearchPresenter(PlacesClient placesClient, AutocompleteSessionToken sessionToken) {
        this.placesClient = placesClient;
        this.sessionToken = sessionToken;
    }

    /**
     * Returns at once. Views are notified later from the Task listeners, which run on the main
     * thread because no executor is given.
     */
    public void searchPlaces(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("in")
                .setTypeFilter(TypeFilter.ESTABLISHMENT)
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            // Copies the response's predictions into a new list and logs each place id along the
            // way.
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                timber.log.Timber.i("Place id : %s", prediction.getPlaceId());
                predictions.add(prediction);

            }
            // No establishment matched: fall back to a region search
            if (predictions.isEmpty()) {
                // Example: for a query with no establishment match, a second request is sent with
                // REGIONS. Only that second request's outcome reaches the views, and its list may
                // be empty.
                searchRegions(query);
            } else {
                notifyPredictions(predictions, query);
            }
        }).addOnFailureListener((exception) -> {
            // Every failure, ApiException or not, reaches onSearchFailed. Only ApiException
            // messages are logged.
            if (exception instanceof ApiException) {
                timber.log.Timber.e("Place not found: %s", exception.getMessage());
            }
            notifyError();
        });
    }

    private void notifyError() {
        for (PlaceSearchView callback : getItems()) {
            callback.onSearchFailed();
        }
    }

    /**
     * Unlike searchPlaces, this search reports its result even when the list is empty, so views
     * must handle an empty prediction list.
     */
    void searchRegions(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("in")
                .setTypeFilter(TypeFilter.REGIONS)
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                timber.log.Timber.i("Place id : %s", prediction.getPlaceId());
                predictions.add(prediction);
            }
            notifyPredictions(predictions, query);
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                timber.log.Timber.e("Place not found: %s", exception.getMessage());
            }
            notifyError();
        });
    }

    public void fetchPlaceDetails(Context ctx, AutocompletePrediction prediction) {

        // Asks only for id, name, coordinates and address components. Place getters for fields not
        // asked for return null.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS);
        FetchPlaceRequest placeRequest = FetchPlaceRequest.builder(prediction.getPlaceId(), placeFields).build();
        // A fetch ends the autocomplete session, so start a new one
        sessionToken = AutocompleteSessionToken.newInstance();

        placesClient.fetchPlace(placeRequest).addOnSuccessListener(response -> {
            Place place = response.getPlace();
            timber.log.Timber.i("Place found: %s", place.getName());
            // A place without coordinates ends quietly, and no view callback fires for it.
            if (place.getLatLng() != null) {
                AddressGeocoder geocoder = new AddressGeocoder(new Geocoder(ctx), new LatLng(place.getLatLng().latitude, place.getLatLng().longitude));
                // The address text comes from the prediction's full text, not from the fetched
                // place's fields.
                geocoder.setAddress(prediction.getFullText(null).toString());
                notifyLocationResolved(geocoder);
            }
        }).addOnFailureListener((exception) -> {
            // Only ApiException failures reach onPlaceDetailFailed. Any other failure notifies no
            // view.
            if (exception instanceof ApiException) {
                timber.log.Timber.e("Place detail not found: %s", exception.getMessage());
                notifyPlaceDetailError();
            }
        });
    }

    private void notifyPlaceDetailError() {
        for (PlaceSearchView callback : getItems()) {
            callback.onPlaceDetailFailed();
        }
    }

    private void notifyPredictions(List<AutocompletePrediction> predictions, String query) {
        for (PlaceSearchView callback : getItems()) {
            callback.onPredictions(predictions, query);
        }
    }


    private void notifyLocationResolved(AddressGeocoder location) {
        for (PlaceSearchView callback : getItems()) {
            callback.onLocationResolved(location);
        }
    }

    /**
     * Callbacks the presenter sends to each registered view. onPredictions also gets the query
     * that produced the list.
     */
    public interface PlaceSearchView {
        void onPredictions(List<AutocompletePrediction> predictions, String query);

        void onLocationResolved(AddressGeocoder geocoder);

        void onSearchFailed();

        void onPlaceDetailFailed();
    }
}
