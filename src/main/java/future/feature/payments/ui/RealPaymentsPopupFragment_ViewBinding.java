/*
 * Finds button_ok in the given root and makes its clicks call onOnClick on the target. The
 * debouncing listener ignores repeat clicks that come in quick succession. findRequiredView throws
 * if the button is absent; unbind clears nothing.
 */
package future.feature.payments.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealPaymentsPopupFragment_ViewBinding implements Unbinder {
  public RealPaymentsPopupFragment_ViewBinding(RealPaymentsPopupFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
