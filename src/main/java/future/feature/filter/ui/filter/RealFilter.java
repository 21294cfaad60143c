/*
 * Builds the filter screen from the fragment_filter layout and turns toolbar and button taps into
 * FilterCallbacks calls. The constructor inflates and binds the views, stores the callbacks, then
 * wires the listeners. Clear-all and apply are forwarded only while AppUtils reports a connection.
 * Otherwise a no-connection toast appears and nothing is forwarded, while back is always
 * forwarded.
 */
package future.feature.filter.ui.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

public class RealFilter extends ObservableBase<FilterView.FilterEvents> implements FilterView {

  private final FilterCallbacks callbacks;

  Toolbar toolbar;
  FrameLayout keyFrame;
  FrameLayout valuesFrame;
  AppCompatButton clearAllButton;
  AppCompatButton applyButton;

  public RealFilter(LayoutInflater inflater, ViewGroup parent, FilterCallbacks callbacks) {
    bindView(inflater.inflate(R.layout.fragment_filter, parent, false));
    this.callbacks = callbacks;
    setUpListeners();
  }

  /**
   * Called last in the constructor, after bindView, because it dereferences the toolbar and button
   * fields.
   */
  private void setUpListeners() {
    toolbar.setTitle(R.string.filter_by);
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(view -> callbacks.onBack());
    clearAllButton.setOnClickListener(view -> {
      if (AppUtils.isOnline(getViewContext()))
        callbacks.onClearAll();
      else
        AppUtils.showToast(getViewContext(), getString(R.string.no_internet_connection));
    });
    applyButton.setOnClickListener(view -> {
      if (AppUtils.isOnline(getViewContext()))
        callbacks.onApply();
      else
        AppUtils.showToast(getViewContext(), getString(R.string.no_internet_connection));
    });
  }



  /**
   * Shows a generic failure toast and then leaves through onBack, so an error always closes the
   * screen.
   */
  @Override public void showError() {
    AppUtils.showToast(getViewContext(), getString(R.string.something_went_wrong));
    callbacks.onBack();
  }

  public interface FilterCallbacks {
    void onClearAll();
    void onApply();
    void onBack();
  }

}
