/*
 * Screen that shows the terms and conditions text. onCreateView creates a presenter and a view and
 * registers this fragment as a listener on both. onViewCreated asks the presenter to load, and the
 * loaded text goes to the view. The close icon navigates up, and onDestroy removes both
 * registrations.
 */
package future.feature.termsandconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.termsandconditions.network.model.TermsAndConditionsModel;
import future.feature.termsandconditions.ui.TermsAndConditionsView;

public class TermsAndConditionsFragment extends BaseFragment implements TermsAndConditionsView.Listener, TermsAndConditionsPresenter.View {


  private TermsAndConditionsPresenter presenter;

  private TermsAndConditionsView view;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    presenter = getComponent().createTermsPresenter();
    // Registered before load runs, so the asynchronous result can reach this fragment.
    presenter.addItem(this);
    view = getComponent().createViewFactory().createTermsAndConditionsView(container);
    view.addItem(this);
    return view.getView();
  }

  @Override public void onDestroy() {
    // Unregistering here keeps a late network response or click from calling into a destroyed
    // fragment.
    view.removeItem(this);
    presenter.removeItem(this);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so both the presenter and the view already exist.
    presenter.load();
  }

  @Override public void onCloseRequested() {
    getComponent().createNavigator().navigateUp();
  }

  @Override public void onError() {
    // ignored
  }

  @Override public void showTerms(TermsAndConditionsModel model) {
    // The model always carries non-null text, because its builder rejects null.
    view.showText(model.responseData());
  }
}
