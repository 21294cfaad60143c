/*
 * Fetches a customer's scheduled orders from ConfigApi through a tagged request and maps the
 * response schemas into ScheduledOrder models, with dates reformatted for display. It then pushes
 * either the orders or an error message to each ScheduledOrdersView registered through the
 * inherited ItemRegistry methods at the moment the response arrives. The tag passed to enqueue is
 * the same string cancelRequests passes to CallQueue.cancel, so the two must stay identical.
 */
package future.feature.reschedule;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.reschedule.network.model.OrderState;
import future.feature.reschedule.network.model.OrderStatus;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.network.schema.OrderStateSchema;
import future.feature.reschedule.network.schema.ScheduledOrderSchema;
import future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ScheduledOrdersPresenter extends ItemRegistry<ScheduledOrdersPresenter.ScheduledOrdersView> {

    private final ConfigApi api;
    private final CallQueue callQueue;
    /**
     * Input pattern for every date from the API. The two formats below render a parsed date for
     * display using the default locale's day and month names, and ''yy writes a literal apostrophe
     * before the two-digit year.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEE, d MMM ''yy", Locale.getDefault());
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());


    public ScheduledOrdersPresenter(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    /**
     * A date that fails to parse is logged and shown as an empty string instead of aborting the
     * mapping of the whole response.
     */
    private String formatDeliverySlot(String date) {
        try {
            Date parsed = dateFormat.parse(date);
            return fullDateFormat.format(parsed);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return "";
    }

    private void notifyError(String error) {
        // Each registered view receives the same message; with no views registered, the failure is
        // only logged.
        for (ScheduledOrdersView view : getItems()) {
            view.showError(error);
        }
    }

    public void cancelRequests() {
        callQueue.cancel("api/v1/customer/{customerId}/bigbazaar/order-timeline");
    }

    private String formatOrderDate(String date) {
        try {
            Date parsed = dateFormat.parse(date);
            return shortDateFormat.format(parsed);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return "";
    }

    public void loadOrders(String customerId) {
        api.fetchScheduledOrders(customerId)
                .enqueue("api/v1/customer/{customerId}/bigbazaar/order-timeline",
                        new CallbackX<ScheduledOrdersResponseSchema, HttpError>() {
                    @Override
                    public void onResponse(ScheduledOrdersResponseSchema response) {
                        Timber.d("Success: Got the Order Details");
                        // A null order list counts as nothing to show: no view is notified, so
                        // views keep whatever orders they already display.
                        if (response.getOrders() != null) {
                            for (ScheduledOrdersView view : getItems()) {
                                // mapOrders runs once per view, so each view gets its own freshly
                                // built list rather than a shared one.
                                view.showOrders(mapOrders(response.getOrders()));
                            }
                        } else {
                            Timber.d("There no scheduled orders");
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        Timber.e(t);
                        // When no HttpError is available, the views are still notified, with an
                        // empty message.
                        if (error != null) {
                            Timber.d("Failure : %s", error.responseMessage);
                            notifyError(error.responseMessage);
                        } else {
                            notifyError("");
                        }
                    }
                });
    }

    /**
     * Converts each schema order in response order. The shipment type becomes the title, the
     * formatted delivery slot becomes the subtitle, and the order's own title moves into
     * OrderStatus.items.
     */
    private List<ScheduledOrder> mapOrders(List<ScheduledOrderSchema> orders) {
        List<ScheduledOrder> scheduledOrders = new ArrayList<>();
        for (ScheduledOrderSchema item : orders) {
            List<OrderState> states = new ArrayList<>();
            // Each state's date is formatted with the same long pattern as the delivery slot and
            // becomes that state's subtitle.
            for(OrderStateSchema state1 : item.getStates()) {
                OrderState state = OrderState.builder()
                        .title(state1.getTitle())
                        .subTitle(formatDeliverySlot(state1.getDate()))
                        .state(state1.getState())
                        .build();
                states.add(state);
            }

            OrderStatus status = OrderStatus.builder()
                    .items(item.getTitle())
                    .currentState(item.getCurrentState())
                    .states(states)
                    .build();

            scheduledOrders.add(ScheduledOrder.builder()
                    .orderDate(formatOrderDate(item.getOrderDate()))
                    .orderNumber(item.getOrderNr())
                    .title(item.getShipmentType())
                    .subTitle(formatDeliverySlot(item.getDeliverySlot()))
                    .type(item.getShippingType())
                    .status(status)
                    .shipmentId(item.getShipmentId())
                    .isHomeDelivery(item.isHomeDelivery())
                    .isReschedulable(item.isReschedulable())
                    .isInStore(item.isInStore())
                    .shipmentFormat(item.getShipmentFormat())
                    .build());
        }
        return scheduledOrders;
    }

    /**
     * Both callbacks are invoked only from the loadOrders response handlers, once per view
     * registered at that time.
     */
    public interface ScheduledOrdersView {
        void showOrders(List<ScheduledOrder> orders);

        void showError(String error);
    }

}
