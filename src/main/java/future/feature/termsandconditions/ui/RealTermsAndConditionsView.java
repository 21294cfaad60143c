/*
 * Inflates the terms layout, binds the close icon and the text view, and notifies
 * TermsAndConditionsView.Listener instances. A close click calls onCloseRequested on each
 * registered listener, and showText puts the given string into the text view.
 */
package future.feature.termsandconditions.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealTermsAndConditionsView extends ObservableBase<TermsAndConditionsView.Listener> implements TermsAndConditionsView {

  /**
   * Package-private so the binding class can assign these; both are null until bindView runs.
   */
  AppCompatImageView ivClose;
  AppCompatTextView tvTermsAndConditions;

  public RealTermsAndConditionsView(LayoutInflater layoutInflater, ViewGroup container) {
    View root = layoutInflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
    bindView(root);
    // Must follow bindView, because ivClose is assigned during binding.
    bindListeners();
  }

  private void bindListeners() {
    ivClose.setOnClickListener(new CloseClickListener(this));
  }

  /**
   * The clicked widget is unused, and every listener registered at that moment is told.
   */
  public void onCloseClicked(View clickedView) {
    for (Listener listener : getItemsView()) {
      listener.onCloseRequested();
    }
  }

  private void displayText(String answer) {
    tvTermsAndConditions.setText(answer);
  }

  @Override public void showText(String answer) {
    displayText(answer);
  }
}
