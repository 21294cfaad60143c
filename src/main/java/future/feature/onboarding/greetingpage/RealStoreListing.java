/*
 * Shows the store selection screen. It lists the stores found for a location, records the store
 * the user taps and, on continue, passes that choice to every registered callback. When no stores
 * exist, it shows a bottom sheet where the user can send location feedback, with a loading dialog
 * while it is sent. Most actions need a network connection and do nothing without one. Back and
 * change-location go to the single Listener, while store and feedback events go to the observers
 * held by ObservableBase.
 */
package future.feature.onboarding.greetingpage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.navigation.ObservableBase;
import future.core.dialog.LoadingDialog;
import future.core.util.AppUtils;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSelection;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.ui.StoreListingAdapter;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealStoreListing extends ObservableBase<StoreSelectionSource.Callback> implements StoreSelectionSource, StoreListingAdapter.OnStoreSelectedListener {
    /**
     * These package-private views are the ones RealStoreListing_ViewBinding assigns from the
     * layout; they are null until that binding runs.
     */
    Toolbar toolbar;
    LinearLayoutCompat feedbackView;
    LinearLayoutCompat locationNotFoundBottomSheet;
    AppCompatImageView feedBackSubmitIcon;
    AppCompatTextView locationNotFoundTextView;
    AppCompatButton submitBtn;
    AppCompatTextView checkSpellingTextView;
    AppCompatButton changeLocationBtn;
    AppCompatEditText feedbackEditText;
    AppCompatTextView feedbackSubmittedTv;
    private final RealStoreListing.Listener listener;
    private RecyclerView storeRecyclerView;
    private AppCompatTextView storeCountTextView;
    private AppCompatTextView continueButton;
    private StoreListingAdapter adapter;
    /**
     * Index and store from the latest adapter tap; before any tap they are 0 and null, and
     * continue still sends them.
     */
    private int selectedIndex;
    private StoreSelection storeRequest;
    private ConstraintLayout storeListingLayout;
    private CoordinatorLayout feedbackContainer;
    private BottomSheetBehavior bottomSheetBehavior;
    private final LoadingDialog loadingDialog = LoadingDialog.newInstance();
    private final FragmentManager fragmentManager;

    /**
     * bindViews reads locationNotFoundBottomSheet, so that field must already be set when it runs;
     * setupToolbar and setupListeners need the views bound by both steps.
     */
    public RealStoreListing(LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager, RealStoreListing.Listener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        View rootView = inflater.inflate(R.layout.fragment_stores_listing, parent, false);
        bindView(rootView);
        bindViews(rootView);
        setupToolbar();
        setupListeners();
    }

    private void setupListeners() {
        this.storeRecyclerView.setLayoutManager(new LinearLayoutManager(this.storeRecyclerView.getContext()));
        this.adapter = new StoreListingAdapter(this);
        this.storeRecyclerView.setAdapter(adapter);
        this.changeLocationBtn.setOnClickListener(v -> {
            if (AppUtils.hasNetwork(getViewContext())) {
                listener.onBack();
            }

        });
        this.submitBtn.setOnClickListener(v -> {
            // Blank or whitespace-only feedback is ignored; otherwise the keyboard is hidden and
            // each observer gets the trimmed text with the fixed label "new user", the loader
            // being shown before each call.
            if (feedbackEditText.getText() != null && !feedbackEditText.getText().toString().trim().isEmpty()) {
                if (AppUtils.hasNetwork(getViewContext())) {
                    this.hideKeyboard();
                    // Collapses the sheet (4 is the library's collapsed state) so the form moves
                    // out of the way while sending.
                    bottomSheetBehavior.setState(4);
                    Iterator iterator = getItemsView().iterator();

                    while (iterator.hasNext()) {
                        StoreSelectionSource.Callback callback = (StoreSelectionSource.Callback) iterator.next();
                        this.showLoading();
                        callback.onLocationSubmitted(feedbackEditText.getText().toString().trim(), "new user", getViewContext());
                    }
                }
            }

        });
    }

    @TargetApi(21)
    private void setupToolbar() {
        this.toolbar.setTitle(this.getString(R.string.text_select_store));
        this.toolbar.inflateMenu(R.menu.toolbar_no_menu);
        this.toolbar.setNavigationIcon(R.drawable.svg_back);
        this.toolbar.setNavigationOnClickListener(view -> {
            if (AppUtils.hasNetwork(getViewContext())) {
                listener.onBack();
            }

        });
    }

    private void bindViews(View rootView) {
        this.storeRecyclerView = rootView.findViewById(R.id.store_list_recyclerView);
        this.storeCountTextView = rootView.findViewById(R.id.textViewNumberOfStores);
        this.continueButton = rootView.findViewById(R.id.btnContinue);
        this.storeListingLayout = rootView.findViewById(R.id.constraintLayoutStoreListing);
        this.feedbackContainer = rootView.findViewById(R.id.location_feedback_container);
        bottomSheetBehavior= BottomSheetBehavior.from(locationNotFoundBottomSheet);
        // Starts hidden; showNoStores later expands it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    void goBack() {
        if (listener != null) {
            listener.onBack();
        }
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(feedbackEditText.getWindowToken(), 0);
        }
    }

    /**
     * Replaces the store list with the feedback sheet, expanded, with a peek height of dp_218 so
     * the sheet stays partly visible when collapsed after a submit.
     */
    void showNoStores() {
        this.feedbackContainer.setVisibility(View.VISIBLE);
        this.storeListingLayout.setVisibility(View.GONE);
        this.locationNotFoundTextView.setText(R.string.no_stores_header);
        this.locationNotFoundTextView.setTextAppearance(getViewContext(), R.style.textSemiBold);
        this.checkSpellingTextView.setText(R.string.no_stores_detail);
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        this.bottomSheetBehavior.setPeekHeight((int) getViewContext().getResources().getDimension(R.dimen.dp_218));
    }

    public void dismissLoading() {
        // Dismisses only when added, so a dialog that was never shown is left alone.
        if (this.loadingDialog.isAdded()) {
            this.loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // Removes any earlier dialog under the same tag before showing, so repeated calls do not
        // stack loaders.
        Fragment prev = this.fragmentManager.findFragmentByTag("RealStoreListing");
        if (prev != null) {
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            ft.remove(prev);
            ft.commit();
        }
        this.fragmentManager.beginTransaction().addToBackStack((String) null);
        this.loadingDialog.show(this.fragmentManager.beginTransaction(), "RealStoreListing");
    }


    /**
     * Header example: 3 stores with pincode "560001" read "We found 3 Stores from 560001", while
     * an empty pincode gives "We found 3 Stores in your location"; pincode must not be null. The
     * list is filled only when the adapter exists, but the continue handler is always set and
     * reports the last tapped store.
     */
    void showStores(List<DeliveryStore> validStores, final FromScreen fromScreen, String pincode) {

        String headerTitle;
        this.storeListingLayout.setVisibility(View.VISIBLE);
        if (adapter != null) {
            if (pincode.isEmpty()) {
                headerTitle = "We found " + validStores.size() + " Stores in your location";
            } else {
                headerTitle = "We found " + validStores.size() + " Stores from " + pincode;
            }
            this.storeCountTextView.setText(headerTitle);
            this.storeRecyclerView.setVisibility(View.VISIBLE);
            this.adapter.setStores(validStores);
        }
        this.continueButton.setOnClickListener(v -> {
            if (AppUtils.hasNetwork(getViewContext())) {
                Iterator iterator = getItemsView().iterator();
                while (iterator.hasNext()) {
                    Callback callback = (Callback) iterator.next();
                    callback.onStoreSelected(storeRequest, fromScreen, String.valueOf(selectedIndex));
                }
            }
        });
    }

    /**
     * Same rule as the controller: only status "1", ignoring case; null input yields an empty
     * list.
     */
    List<DeliveryStore> filterActiveStores(List<DeliveryStore> stores) {
        List<DeliveryStore> activeStores = new ArrayList<>();
        if (null != stores) {
            for (DeliveryStore store : stores) {
                if ("1".equalsIgnoreCase(store.getStoreStatus())) {
                    activeStores.add(store);
                }
            }
        }
        return activeStores;
    }

    @Override
    public void onStoreSelected(StoreSelection store, int selectedIndex) {
        this.storeRequest = store;
        this.selectedIndex = selectedIndex;
    }

    /**
     * With network, waits 100 ms on the current thread's looper, then dismisses the loader and
     * swaps the form for the submitted icon and text; without network, it dismisses at once and
     * restores the form so the user can send again.
     */
    void showFeedbackSubmitted(boolean hasNetwork) {
        if (hasNetwork) {
            (new Handler()).postDelayed(() -> {
                this.dismissLoading();
                this.submitBtn.setVisibility(View.GONE);
                this.feedBackSubmitIcon.setVisibility(View.VISIBLE);
                this.feedbackSubmittedTv.setVisibility(View.VISIBLE);
                this.feedbackView.setVisibility(View.GONE);
            }, 100);
        } else {
            dismissLoading();
            submitBtn.setVisibility(View.VISIBLE);
            feedBackSubmitIcon.setVisibility(View.GONE);
            feedbackSubmittedTv.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
        }
    }

    public interface Listener {
        void onBack();
    }
}
