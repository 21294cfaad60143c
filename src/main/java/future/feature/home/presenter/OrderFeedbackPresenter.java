/*
 * Fetches the customer's latest order feedback, converts it into an OrderFeedback model with a
 * day-month date, and gives it to every registered listener. Requests are tagged with the
 * endpoint's template path, which cancelFeedbackRequest uses to cancel them through the call
 * queue. A response without an order number is only logged. A failed request reaches listeners as
 * onFeedbackFailed.
 */
package future.feature.home.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.core.util.AppUtils;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.schema.OrderFeedbackSchema;
import timber.log.Timber;

public class OrderFeedbackPresenter extends ItemRegistry<OrderFeedbackPresenter.OrderFeedbackListener> {

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public OrderFeedbackPresenter(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    public void loadOrderFeedback(String customerId) {

        // The tag is the template path with a literal {customerId}, not the real ID, so cancelling
        // matches this request for any customer.
        configApi.getFeedbackOrder(customerId).enqueue(
                "api/v1/feedback/{customerId}/order-feedback",
                new CallbackX<OrderFeedbackSchema, HttpError>() {
                    @Override
                    public void onResponse(OrderFeedbackSchema response) {
                        dispatchFeedback(response);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable originalError) {
                        for (OrderFeedbackListener listener : getItems()) {
                            listener.onFeedbackFailed();
                        }
                    }
                });
    }

    private void dispatchFeedback(OrderFeedbackSchema response) {

        // The order number alone decides: when it is null, the message is only logged and
        // listeners get neither loaded nor failed.
        if (response.getResponseData().getOrderNr() != null) {
            for (OrderFeedbackListener listener : getItems()) {
                // toOrderFeedback runs once for each listener, so each listener receives its own
                // object.
                listener.onFeedbackLoaded(toOrderFeedback(response.getResponseData()));
            }
        } else {
            Timber.d("zero items feedback order", new Object[0]);
        }
    }

    private OrderFeedback toOrderFeedback(OrderFeedbackSchema.ResponseData responseData) {
        // The date comes from updatedAt, formatted by AppUtils.formatDayMonth; the other fields
        // are copied unchanged.
        return OrderFeedback.builder()
                .totalItems(responseData.getTotalItems())
                .totalAmount(responseData.getTotalAmount())
                .orderNumber(responseData.getOrderNr())
                .idFeedback(responseData.getIdFeedback())
                .customerId(responseData.getCustomerId())
                .dateTime(AppUtils.formatDayMonth(responseData.getUpdatedAt()))
                .build();
    }

    public void cancelFeedbackRequest() {
        // The tag must equal the one used in loadOrderFeedback.
        callQueue.cancel("api/v1/feedback/{customerId}/order-feedback");
    }

    public interface OrderFeedbackListener {
        void onFeedbackLoaded(OrderFeedback orderFeedback);

        void onFeedbackFailed();
    }
}
