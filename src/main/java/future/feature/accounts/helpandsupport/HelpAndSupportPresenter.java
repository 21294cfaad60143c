/*
 * Sends a help query to the feedback endpoint and fans the outcome out to every registered
 * SubmitListener. Listeners join through the inherited ItemRegistry, so the fragment must call
 * addItem before submitting or it hears nothing back. The response body is not read: any response
 * reaching onResponse counts as success, and any error or throwable as failure.
 */
package future.feature.accounts.helpandsupport;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema;

public class HelpAndSupportPresenter extends ItemRegistry<HelpAndSupportPresenter.SubmitListener> {
  private final ConfigApi api;

  public HelpAndSupportPresenter(ConfigApi api) {
    this.api = api;
  }

  /**
   * enqueue runs asynchronously with the endpoint path as its first argument, so this method
   * returns before either callback fires.
   */
  public void submitQuery(HelpAndSupportRequest request) {
    api.helpAndSupportSubmitQuery(request)
        .enqueue(
            "api/v1/feedback/add",
            new CallbackX<HelpAndSupportSchema, HttpError>() {
              @Override
              public void onResponse(HelpAndSupportSchema response) {
                notifySuccess();
              }

              @Override
              public void onFailure(HttpError error, Throwable throwable) {
                notifyFailure();
              }
            });
  }

  private void notifySuccess() {
    for (HelpAndSupportPresenter.SubmitListener item : getItems()) {
      item.onSubmitSuccess();
    }
  }

  private void notifyFailure() {
    for (HelpAndSupportPresenter.SubmitListener item : getItems()) {
      item.onSubmitFailure();
    }
  }

  /**
   * Each submit ends in exactly one of these two calls, delivered to every registered listener.
   */
  public interface SubmitListener {
    void onSubmitSuccess();

    void onSubmitFailure();
  }
}
