/*
 * Bottom sheet that lets the user pick a store. It builds the StoreView and
 * DeliveryStoreController, passes in any store list from its arguments, and forwards the chosen
 * store to a DeliveryStoreFragmentListener. Arguments from newInstance decide whether the sheet
 * can be dismissed: only a toolbar-opened sheet is cancelable. The controller calls back into this
 * fragment for selections and errors. The fragment re-registers the controller's lifecycle
 * observer on every start.
 */
package future.feature.deliverystore;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.base.BaseBottomSheetFragment;
import future.commons.base.BaseDialogFragment;
import future.commons.schema.PreferredStoreDetails;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.ui.StoreView;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStoreFragment extends BaseBottomSheetFragment implements DeliveryStoreController.DeliveryStoreCallback,
        BaseDialogFragment.BottomSheetCallback {

    private static String KEY_SOURCE = "source_key";
    private static String KEY_STORE_LIST = "preferred_store_list";
    private DeliveryStoreFragmentListener listener;
    private DeliveryStoreController controller;
    private StoreView view;
    /**
     * Stays No_preferred_store unless the arguments' flag is true.
     */
    private OpenSource source = OpenSource.No_preferred_store;
    /**
     * Null when no list was passed, which makes the controller look up stores itself.
     */
    private List<DeliveryStore> stores;

    @Override
    public boolean isBackHandled() {
        return false;
    }

    public enum OpenSource {
        Toolbar_click,
        No_preferred_store
    }

    /**
     * isClicked marks a toolbar open. stores is cast to ArrayList, so it must be an ArrayList or
     * null.
     */
    public static DeliveryStoreFragment newInstance(boolean isClicked, List<DeliveryStore> stores){
        final Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SOURCE, isClicked);
        bundle.putParcelableArrayList(KEY_STORE_LIST, (ArrayList<? extends Parcelable>) stores);
        final DeliveryStoreFragment deliveryStoreFragment = new DeliveryStoreFragment();
        deliveryStoreFragment.setArguments(bundle);
        return deliveryStoreFragment;
    }

    @Override
    public void onStoreSelected(PreferredStoreDetails storeSelection) {
        if(listener != null){
            listener.onStoreSelected(storeSelection);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The view and controller are built here, before onViewCreated and onStart use them.
        view = getComponent().createViewFactory().createStoreView(container);
        controller = getComponent().createDeliveryStoreController(view);

        if(getArguments() != null){
            if(getArguments().getBoolean(KEY_SOURCE)){
                source = OpenSource.Toolbar_click;
            }
            if(getArguments().getParcelableArrayList(KEY_STORE_LIST) != null){
                stores = getArguments().getParcelableArrayList(KEY_STORE_LIST);
            }
        }
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needed on each start, because the controller removes its observer on stop.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading or showing stores and registers this fragment as the controller's
        // callback.
        controller.onPreferredStores(this, stores);
        if(source == OpenSource.Toolbar_click) setCancelable(true);
        else setCancelable(false);
    }

    @Override
    public void onError(String errorMsg) {
        // Ends the loading animation whether or not the dialog below can be shown.
        view.stopShimmer();
        // The dialog is skipped when the fragment is not both resumed and visible, so an error
        // that arrives late is only shown as a stopped shimmer.
        if(isResumed() && isVisible()){
            // Shows the error with an action that opens the location change screen.
            final AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(view.getView().getContext());
            alertDialog.setMessage(errorMsg);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(getString(R.string.change_location),
                    (dialog, which) -> {
                        dialog.cancel();
                        controller.openAddressEditFromBasket(); });
            alertDialog.create().show();
        }
    }

    @Override
    public void onSheetStateChanged(View bottomSheet, int newState) {
        // Collapsing or hiding a cancelable sheet closes the whole dialog.
        if((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN)
                && isCancelable() && getDialog() != null) getDialog().dismiss();
    }

    public void setListener(DeliveryStoreFragmentListener listener) {
        this.listener = listener;
    }

    public interface DeliveryStoreFragmentListener{
        void onStoreSelected(PreferredStoreDetails storeSelection);
    }
}
