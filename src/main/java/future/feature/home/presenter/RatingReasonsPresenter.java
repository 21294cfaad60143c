/*
 * Fetches the order rating reasons content, turns each rating entry into a RatingReasons model,
 * and gives the whole list to every registered listener. Requests carry the endpoint path as a
 * tag, so cancelRatingReasons can cancel them through the call queue. Missing response data and
 * failed requests produce no callback.
 */
package future.feature.home.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.RatingReasons;
import future.feature.home.network.schema.OrderReasonsSchema;

import java.util.ArrayList;
import java.util.List;

public class RatingReasonsPresenter extends ItemRegistry<RatingReasonsPresenter.RatingReasonsListener> {

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public RatingReasonsPresenter(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    public void loadRatingReasons() {
        configApi.getRatingReasons().enqueue("api/v1/content/order_rating_reasons_bb", new CallbackX<OrderReasonsSchema, HttpError>() {

            @Override
            public void onResponse(OrderReasonsSchema response) {
                OrderReasonsSchema.ResponseData responseData =
                        response.getResponseData();
                // Without response data, nothing is dispatched.
                if (responseData != null) {
                    dispatchRatingReasons(responseData);
                }
            }

            @Override
            public void onFailure(HttpError error, Throwable originalError) {

            }
        });
    }

    private void dispatchRatingReasons(OrderReasonsSchema.ResponseData responseData) {
        // The list is built once, and the same instance goes to every listener, so a change made
        // by one listener is seen by the others.
        List<RatingReasons> ratingReasons = toRatingReasons(responseData);
        for (RatingReasonsListener listener : getItems()) {
            listener.onRatingReasonsLoaded(ratingReasons);
        }
    }

    private List<RatingReasons> toRatingReasons(OrderReasonsSchema.ResponseData responseData) {
        List<RatingReasons> ratingReasons = new ArrayList<>();
        List<OrderReasonsSchema.RatingSchema> responseList = responseData.getResponse();
        // Builds one model per entry in response order; an empty response list gives an empty list
        // that is still delivered.
        for (OrderReasonsSchema.RatingSchema ratingSchema : responseList) {
            ratingReasons.add(
                    RatingReasons.builder()
                            .rating(ratingSchema.getRating())
                            .title(ratingSchema.getTitle())
                            .message(ratingSchema.getMessage())
                            .imageUrl(ratingSchema.getImageUrl())
                            .reasons(ratingSchema.getReasons())
                            .build());
        }
        return ratingReasons;
    }

    public void cancelRatingReasons() {
        // The tag must equal the one passed to enqueue in loadRatingReasons.
        callQueue.cancel("api/v1/content/order_rating_reasons_bb");
    }

    /**
     * Listeners get only a success callback and are never told about failures.
     */
    public interface RatingReasonsListener {
        void onRatingReasonsLoaded(List<RatingReasons> ratingReasons);
    }
}
