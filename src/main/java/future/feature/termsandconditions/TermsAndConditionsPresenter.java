/*
 * Fetches the terms text through ConfigApi and reports it to every registered View. On success
 * each view gets showTerms with a model wrapping the body's response data; on failure each gets
 * onError. Views must register with addItem before load, or they miss the result.
 */
package future.feature.termsandconditions;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.termsandconditions.network.model.TermsAndConditionsModel;
import future.feature.termsandconditions.network.schema.TermsAndConditionsSchema;

public class TermsAndConditionsPresenter extends ItemRegistry<TermsAndConditionsPresenter.View> {

  private final ConfigApi configApi;

  public TermsAndConditionsPresenter(ConfigApi configApi, CallQueue callQueue) {
    this.configApi = configApi;
  }

  public void load() {
    configApi.fetchTermsAndConditions()
        .enqueue("api/v1/content/mobile_terms_bb", new CallbackX<TermsAndConditionsSchema, HttpError>() {
          @Override
          public void onResponse(TermsAndConditionsSchema body) {
            // A null responseData in the body makes the model builder throw NullPointerException
            // here.
            notifyLoaded(body.getResponseData());
          }

          @Override
          public void onFailure(HttpError failure, Throwable throwable) {
            notifyFailed();
          }
        });
  }

  private void notifyFailed() {
    for (View view : getItems()) {
      view.onError();
    }
  }

  private void notifyLoaded(String responseData) {
    for (View view : getItems()) {
      // Builds a separate model per view; the models compare equal because equality follows
      // responseData.
      view.showTerms(buildModel(responseData));
    }
  }

  private TermsAndConditionsModel buildModel(String responseData) {
    return TermsAndConditionsModel.builder().responseData(responseData).build();
  }

  public interface View {

    void showTerms(TermsAndConditionsModel model);

    void onError();

  }
}
