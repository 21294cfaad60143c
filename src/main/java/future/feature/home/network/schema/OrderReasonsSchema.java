/*
 * Wraps a response whose responseData arrives as a JSON string rather than an object.
 * getResponseData parses that string into a list of RatingSchema entries, each giving a rating
 * with its title, message, image and reason list.
 */
package future.feature.home.network.schema;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class OrderReasonsSchema {

    private Integer responseCode;

    /**
     * Holds nested JSON as raw text; it is decoded only when getResponseData is called.
     */
    private String responseData;

    private String responseMessage;

    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * Parses responseData on every call with a new Moshi instance, so each call returns a fresh
     * object. On IOException the error goes to Timber.e and null is returned. Other parse failures are
     * not caught here.
     */
    public ResponseData getResponseData() {

        Moshi moshi = new Moshi.Builder().build();
        // The adapter reads the key response into ResponseData, then reads each item into
        // RatingSchema by field name.
        JsonAdapter<OrderReasonsSchema.ResponseData> jsonAdapter = moshi.adapter(ResponseData.class);
        ResponseData products = null;
        try {
            products = jsonAdapter.fromJson(responseData);
        } catch (IOException e) {
            Timber.e(e);
        }

        return products;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseData {
        private List<RatingSchema> response;

        public List<RatingSchema> getResponse() {
            return response;
        }
    }

    public static class RatingSchema {

        private String imageUrl;

        /**
         * Only this field maps a capitalised key, Message; the other fields use their Java names
         * as keys.
         */
        @Json(name = "Message")
        private String message;

        /**
         * Boxed Integer, so a missing rating is null.
         */
        private Integer rating;

        private List<String> reasons;

        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMessage() {
            return message;
        }

        public Integer getRating() {
            return rating;
        }

        public List<String> getReasons() {
            return reasons;
        }

        public String getTitle() {
            return title;
        }
    }
}
