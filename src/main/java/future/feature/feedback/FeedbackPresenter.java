/*
 * Sends an order feedback request to the save endpoint and fans the outcome out to every
 * registered Listener: a parsed response goes to onSaved and a failure goes to onError. Listeners
 * are added and removed through ItemRegistry, and the controller registers itself only while its
 * lifecycle is started.
 */
package future.feature.feedback;

import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.commons.navigation.ItemRegistry;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.network.schema.SaveFeedbackSchema;

public class FeedbackPresenter extends ItemRegistry<FeedbackPresenter.Listener> {
  private final ConfigApi configApi;

  public FeedbackPresenter(ConfigApi configApi, CallQueue queue) {
    this.configApi = configApi;
  }

  void submitOrderFeedback(FeedbackRequest request) {
    configApi
        .submitOrderFeedback(request)
        .enqueue(
            "api/v1/feedback/save-order-feedback",
            new CallbackX<SaveFeedbackSchema, HttpError>() {
              @Override
              public void onResponse(SaveFeedbackSchema response) {
                notifySaved(response);
              }

              @Override
              public void onFailure(HttpError error, Throwable throwable) {
                notifyError(error);
              }
            });
  }

  private void notifyError(HttpError httpError) {
    // Each listener receives the same HttpError; the throwable from the failure callback is not
    // passed on.
    for (Listener listener : getItems()) {
      listener.onError(httpError);
    }
  }

  private void notifySaved(SaveFeedbackSchema response) {
    for (Listener listener : getItems()) {
      listener.onSaved(response);
    }
  }

  public interface Listener {
    void onSaved(SaveFeedbackSchema response);
    void onError(HttpError httpError);
  }
}
