// Stand-in for the Google Places SDK (not served): the client, answering from the shop's backend (GET places/autocomplete, GET places/details/{placeId}); only the members the app calls.
package com.google.android.libraries.places.api.net;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface PlacesClient {

  Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
      FindAutocompletePredictionsRequest request);

  Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

  /**
   * Asks the backend over HTTP on a worker thread; the task completes with the answer, or fails
   * with an ApiException carrying the HTTP status.
   */
  final class BackendPlacesClient implements PlacesClient {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final String baseUrl;

    public BackendPlacesClient(String baseUrl) {
      this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
        FindAutocompletePredictionsRequest request) {
      // The session token is never sent, unlike the real client, which ties each search to its
      // session.
      Uri.Builder uri = Uri.parse(baseUrl + "places/autocomplete").buildUpon()
          .appendQueryParameter("query", request.getQuery() == null ? "" : request.getQuery());
      if (request.getCountry() != null) {
        uri.appendQueryParameter("country", request.getCountry());
      }
      if (request.getTypeFilter() != null) {
        uri.appendQueryParameter("type", request.getTypeFilter().name());
      }
      String url = uri.build().toString();
      return run(() -> {
        JSONArray items = new JSONObject(get(url)).getJSONArray("predictions");
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
          JSONObject item = items.getJSONObject(i);
          predictions.add(new AutocompletePrediction(item.getString("placeId"),
              item.optString("primaryText"), item.optString("secondaryText"),
              item.optString("fullText")));
        }
        return new FindAutocompletePredictionsResponse(predictions);
      });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
      // The requested place fields are ignored: the answer always has id, name and coordinates,
      // where the real client fills only the fields asked for.
      String url = baseUrl + "places/details/" + Uri.encode(request.getPlaceId());
      return run(() -> {
        JSONObject item = new JSONObject(get(url));
        return new FetchPlaceResponse(new Place(item.getString("placeId"),
            item.optString("name"), new LatLng(item.getDouble("lat"), item.getDouble("lng"))));
      });
    }

    private static <T> Task<T> run(Callable<T> call) {
      TaskCompletionSource<T> source = new TaskCompletionSource<>();
      WORKER.execute(() -> {
        try {
          source.setResult(call.call());
        } catch (Exception e) {
          source.setException(e);
        }
      });
      return source.getTask();
    }

    private static String get(String url) throws Exception {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
          byte[] buffer = new byte[4096];
          for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
          }
          in.close();
        }
        String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        if (code >= 400) {
          // Fails with the raw HTTP status as the Status code, where the real client reports
          // Places status codes.
          throw new ApiException(new Status(code, body));
        }
        return body;
      } finally {
        connection.disconnect();
      }
    }
  }
}
