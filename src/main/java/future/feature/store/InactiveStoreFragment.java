/*
 * Bottom sheet that hosts the inactive-store screen. onCreateView builds the view and the
 * controller from the component and gives the controller the view, the fragment's lifecycle and
 * this sheet as its dismiss listener. It then logs the closure event with the preferred store's
 * code. Because the sheet is not cancelable, it goes away only through close() after a location
 * change or when it is dragged to collapsed or hidden.
 */
package future.feature.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.base.BaseBottomSheetFragment;
import future.commons.base.BaseDialogFragment;
import future.feature.store.ui.RealInactiveStoreView;

public class InactiveStoreFragment extends BaseBottomSheetFragment
    implements BaseDialogFragment.BottomSheetCallback, InactiveStoreController.DismissListener {

  @Override
  public void onSheetStateChanged(View bottomSheet, int newState) {
    // A collapsed or hidden sheet is dismissed outright rather than left half-shown; the null
    // check covers a sheet with no dialog attached.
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
    RealInactiveStoreView view = getComponent().createViewFactory()
        .createInactiveStoreView(container);

    InactiveStoreController controller = getComponent().createInactiveStoreController();
    controller.setView(view);
    // setView must come first, because the observer's onStart calls the view.
    controller.observeLifecycle(getLifecycle());
    controller.setListener(this);

    controller.trackStoreClosureAffected(getComponent().getUserRepository().getPreferredStore().getStoreCode());
    return view.getView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Stops back presses and outside touches from cancelling the sheet.
    setCancelable(false);
  }

  @Override
  public boolean isBackHandled() {
    return false;
  }
}
