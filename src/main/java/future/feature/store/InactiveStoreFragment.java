package future.feature.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.fragment.BottomSheetFragment;
import future.feature.store.ui.RealInactiveStoreView;

/**
 * Bottom sheet shown for an inactive store. It closes when collapsed or hidden, or when the
 * controller asks.
 */
public class InactiveStoreFragment extends BottomSheetFragment
    implements BottomSheetFragment.Listener, InactiveStoreController.DismissListener {

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    // getDialog() may return null, so dismiss only when a dialog exists.
    if ((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) && getDialog() != null) {
      getDialog().dismiss();
    }
  }

  @Override
  public void close() {
    this.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inject(this);
    RealInactiveStoreView view = getComponent().getViewFactory()
        .createInactiveStoreView(container);

    InactiveStoreController controller = getComponent().getInactiveStoreController();
    // Set the view before observing the lifecycle so the callbacks never see a null view.
    controller.setView(view);
    controller.observeLifecycle(getLifecycle());
    controller.setListener(this);

    // Logged each time the view is created, so recreating the view logs the event again.
    controller.trackStoreClosureAffected(getComponent().getStoreSession().getStore().getStoreCode());
    return view.getView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Back press and outside taps no longer dismiss; the sheet closes through close() or the
    // collapsed/hidden states.
    setCancelable(false);
  }

  @Override
  public boolean isDismissible() {
    return true;
  }
}
