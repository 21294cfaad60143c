/*
 * Coordinates the order feedback dialog. A submit shows a loading dialog, sends the request
 * through FeedbackPresenter and logs it with FeedbackAnalytics. The presenter's result comes back
 * through onSaved or onError, which dismiss the loading dialog and update the view. The controller
 * is registered as a listener on both the view and the presenter only between lifecycle start and
 * stop, through the inner observer.
 */
package future.feature.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.network.model.HttpError;
import future.core.dialog.LoadingDialog;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.network.schema.SaveFeedbackSchema;
import future.feature.feedback.ui.FeedbackView;

import futuregroup.bigbazaar.R;

public class FeedbackController implements FeedbackView.Listener, FeedbackPresenter.Listener {
  private final FeedbackView view;
  private final FragmentManager fragmentManager;
  private final FeedbackPresenter presenter;
  private final FeedbackAnalytics analytics;
  private final LifeCycleObserver lifecycleObserver;
  private final LoadingDialog loadingDialog;

  public FeedbackController(
      FeedbackView view,
      FragmentManager fragmentManager,
      FeedbackPresenter presenter,
      FeedbackAnalytics analytics) {
    this.view = view;
    this.fragmentManager = fragmentManager;
    this.presenter = presenter;
    this.analytics = analytics;
    this.loadingDialog = LoadingDialog.newInstance();
    this.lifecycleObserver = new LifeCycleObserver();
  }

  void observeView(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  /**
   * Called when the sheet is cancelled. If the user has neither finished nor closed the form, it
   * passes the close button's id to the view, which then submits a skipped request.
   */
  void onCloseClicked() {
    if (!view.isRatingSelected()) {
      view.setRating(R.id.imageViewClose);
    }
  }

  private void showLoadingDialog() {
    // Removes any fragment already held under this class's tag, so the loading dialog is not added
    // twice. The same LoadingDialog instance is shown again on each submit.
    Fragment prev = fragmentManager.findFragmentByTag(this.getClass().getSimpleName());
    if (prev != null) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.remove(prev);
      ft.commit();
    }
    fragmentManager.beginTransaction().addToBackStack((String) null);
    loadingDialog.show(fragmentManager.beginTransaction(), this.getClass().getSimpleName());
  }

  void submitFeedback(FeedbackRequest request) {
    showLoadingDialog();
    presenter.submitOrderFeedback(request);
    // The presenter is called even with a null request, and only analytics is skipped. The Integer
    // rating is unboxed for trackRating, which the view's requests allow because they are built
    // from a primitive int.
    if(request!=null) {
      analytics.trackRating(request.getOrderNr(),request.getRating());
    }
  }

  @Override
  public void onSaved(SaveFeedbackSchema schema) {
    dismissLoadingDialog();
    view.showFeedbackForm();
  }

  @Override
  public void onError(HttpError httpError) {
    dismissLoadingDialog();
    view.showThankYou();
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
      attachListeners();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      detachListeners();
      // Removing the observer on stop pairs with the fragment calling observeView again from its
      // onStart, which re-adds the observer and reattaches the listeners.
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }
  private void detachListeners() {
    view.removeItem(this);
    presenter.removeItem(this);
  }

  private void attachListeners() {
    view.addItem(this);
    presenter.addItem(this);
  }

  private void dismissLoadingDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }
}
