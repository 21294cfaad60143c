/*
 * Builds the change-location screen from its layout. It turns typing in the search field into
 * delayed search requests for a SearchListener, shows predictions or a not-found state, and
 * collects free-text feedback in a bottom sheet. The TextWatcher cancels and reposts one shared
 * Runnable on a Handler, so only text that stays unchanged for 200 ms reaches onSearchRequested.
 * Results come back through the LocationChangeView methods, which update the LocationAdapter and
 * the visibility of the landing, not-found and feedback views. Feedback, back navigation and
 * button taps are passed to each registered LocationChangePresenter.
 */
package future.feature.accounts.editdeliverylocation.ui;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.navigation.Navigation;

import future.commons.navigation.ObservableBase;
import future.core.dialog.LoadingDialog;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliverylocation.LocationAdapter;
import future.feature.accounts.editdeliverylocation.LocationAnalytics;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealChangeLocationScreenView extends ObservableBase<LocationChangeView.LocationChangePresenter> implements LocationChangeView {

    AppCompatTextView locationNotFoundTextView;
    ConstraintLayout noLocationFoundLayout;
    AppCompatImageView locationNotFoundImageView;
    AppCompatEditText locationEntryEditText;
    RecyclerView recyclerView;
    AppCompatImageView removeEnteredText;
    AppCompatButton changeLocationBtn;
    /**
     * Controls the not-found and feedback sheet. It starts hidden, and a drag snaps it back to
     * expanded.
     */
    private final BottomSheetBehavior bottomSheetBehavior;
    LinearLayoutCompat feedbackView;
    LinearLayoutCompat locationNotFoundBottomSheet;
    Toolbar toolbar;
    private LocationAdapter locationAdapter;
    AppCompatEditText feedbackEditText;
    AppCompatButton submitBtn;
    AppCompatTextView feedbackSubmittedTv;
    AppCompatImageView feedBackSubmitIcon;
    AppCompatImageView locationReasonImageView;
    AppCompatTextView checkSpellingTextView;
    AppCompatTextView useCurrentLocationTextView;

    private final FragmentManager fragmentManager;
    /**
     * Created once in the constructor. isLocationServiceEnabled and hideLoader dismiss it.
     */
    private final LoadingDialog bottomSheetFragment;
    /**
     * Gets the delayed queries. searchRunnable checks it for null before calling it.
     */
    private SearchListener callback;
    private final LocationAdapter.LocationClickListener itemListener;
    private final Handler handler;
    /**
     * The most recent delayed feedback-confirmation task, kept so toggleFeedbackState(false) can
     * cancel it.
     */
    private Runnable feedbackRunnable;
    /**
     * afterTextChanged writes it just before posting searchRunnable, and the runnable reads it
     * when it runs, so the search uses the latest text rather than the text from the moment of
     * posting.
     */
    private String pendingQuery;
    private final LocationAnalytics analytics;

    /**
     * A single shared instance, so handler.removeCallbacks can cancel a pending post. A new lambda
     * for each keystroke could not be removed that way.
     */
    private final Runnable searchRunnable = () -> {
        if (callback != null) {
            timber.log.Timber.tag(getString(R.string.location)).d("Inside Run ");
            callback.onSearchRequested(pendingQuery);
        }
    };

    public RealChangeLocationScreenView(LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager, SearchListener callback, LocationAdapter.LocationClickListener itemListener, LocationAnalytics analytics) {
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        this.itemListener = itemListener;
        this.analytics = analytics;
        // Created without a Looper argument, so it posts to the thread that builds this view.
        handler = new Handler();
        // Must run before the rest of the constructor, because every later step reads the bound
        // widgets.
        bindView(inflater.inflate(R.layout.fragment_location_screen, parent, false));
        setupToolbar();
        bottomSheetFragment = LoadingDialog.newInstance();
        setupSearchField();
        // Sets up the landing state. The list, not-found image, change button and submitted icon
        // are GONE, while the two hint texts are INVISIBLE and still take up layout space.
        recyclerView.setVisibility(View.GONE);
        locationNotFoundImageView.setVisibility(View.GONE);
        changeLocationBtn.setVisibility(View.GONE);
        feedBackSubmitIcon.setVisibility(View.GONE);
        checkSpellingTextView.setVisibility(View.INVISIBLE);
        useCurrentLocationTextView.setVisibility(View.INVISIBLE);
        noLocationFoundLayout.setVisibility(View.VISIBLE);
        locationReasonImageView.setVisibility(View.VISIBLE);
        submitBtn.setVisibility(View.VISIBLE);
        // BottomSheetBehavior.from throws if the sheet view's layout params carry no
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(locationNotFoundBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        updateHeaderText(true);
        // Must run before the user can type, because onTextChanged only switches to the results
        // view when locationAdapter is set. It also logs select_delivery_area once for each screen
        // built.
        setupRecyclerView();
        submitBtn.setOnClickListener(v -> {
            // Blank or whitespace-only feedback is ignored. Presenters get the trimmed text.
            if (feedbackEditText.getText() != null && !feedbackEditText.getText().toString().trim().isEmpty()) {
                showLoader();
                // Collapses the sheet to the peek height set in showNoLocationFound2.
                // toggleFeedbackState(true) then swaps in the submitted confirmation 300 ms later.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                toggleFeedbackState(true);
                notifySubmitFeedback(feedbackEditText.getText().toString().trim());
            }
        });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            // A drag on the sheet snaps it back to expanded
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /**
     * Calls onChangeLocationClicked on each registered presenter. onClick reaches it for any
     * clicked view other than the delete icon and the change button.
     */
    private void notifyCloseRequested() {
        for (LocationChangeView.LocationChangePresenter presenter : getItemsView()) {
            presenter.onChangeLocationClicked();
        }
    }

    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.toolbar_no_menu);
        toolbar.setTitle(getViewContext().getResources().getString(R.string.location_screen_toolbar_title));
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // Back navigation does nothing while offline. When online, closeScreen hides the keyboard
        // and notifies the presenters.
        toolbar.setNavigationOnClickListener(v -> {
            if (AppUtils.isOnline(getViewContext()))
                closeScreen();
        });
    }

    private void setupRecyclerView() {
        analytics.trackEvent("select_delivery_area");
        // location_item must contain the address_line_1 and address_line_2 views that
        // LocationViewHolder looks up.
        locationAdapter = new LocationAdapter(getView().getContext(), R.layout.location_item, itemListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        recyclerView.setAdapter(locationAdapter);
    }

    /**
     * Hides the keyboard first, then calls onDetectLocationClicked on each registered presenter.
     */
    private void closeScreen() {
        InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(locationEntryEditText.getWindowToken(), 0);
        }
        for (LocationChangeView.LocationChangePresenter presenter : getItemsView()) {
            presenter.onDetectLocationClicked();
        }
    }

    private void setupSearchField() {
        locationEntryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Non-empty text switches to the results view. It hides the sheet and resets the
                // feedback field and its submitted state, so feedback left from an earlier search
                // does not carry over.
                if (charSequence.toString().length() > 0) {
                    if (locationAdapter == null) {
                        timber.log.Timber.tag(getString(R.string.location)).e(getString(R.string.google_client_not_connected));
                    } else {
                        removeEnteredText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        noLocationFoundLayout.setVisibility(View.GONE);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        // Setting the feedback field's text fires only that field's listeners, not
                        // this watcher, which belongs to locationEntryEditText.
                        feedbackEditText.setText("");
                        toggleFeedbackState(false);
                        timber.log.Timber.tag(getString(R.string.location)).d("Removal");
                        // Cancel the pending search; afterTextChanged schedules a new one
                        handler.removeCallbacks(searchRunnable);
                    }
                } else {

                    // Empty text returns to the landing state. afterTextChanged schedules nothing
                    // for empty text, and any pending search is dropped here.
                    handler.removeCallbacks(searchRunnable);
                    updateHeaderText(true);
                    noLocationFoundLayout.setVisibility(View.VISIBLE);
                    removeEnteredText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                if (charSequence.length() > 0) {
                    timber.log.Timber.tag(getString(R.string.location)).d("After Text change");
                    pendingQuery = charSequence.toString();
                    // Example: typing "abc" quickly removes the earlier posts for "a" and "ab", so
                    // one search for "abc" runs 200 ms after the last key. Removal happens in the
                    // adapter-present and empty-text branches.
                    handler.postDelayed(searchRunnable, 200);
                }

            }
        });
    }

    @Override
    public void showLoader() {
        // Only hides the soft keyboard. No dialog is shown here.
        InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(locationEntryEditText.getWindowToken(), 0);
        }
    }

    private void notifySubmitFeedback(String feedback) {
        for (LocationChangeView.LocationChangePresenter presenter : getItemsView()) {
            presenter.onFeedbackSubmitted(feedback, getViewContext());
        }
    }

    @Override
    public boolean isLocationServiceEnabled() {
        // Returns true only when the loading dialog was visible, and dismisses it in that case.
        // Otherwise it returns false and changes nothing.
        if (bottomSheetFragment.isVisible()) {
            bottomSheetFragment.dismiss();
            return true;
        } else
            return false;

    }

    @Override
    public void hideLoader() {
        // Dismisses the dialog when its window is showing. Otherwise it removes any fragment
        // tagged "RealChangeLocationScreenView".
        if (bottomSheetFragment.getDialog() != null && bottomSheetFragment.getDialog().isShowing()) {
            bottomSheetFragment.dismiss();
        } else {
            Fragment fragmentByTag = fragmentManager.findFragmentByTag("RealChangeLocationScreenView");
            if (fragmentByTag != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragmentByTag);
                ft.commit();
            }
        }
        fragmentManager.beginTransaction().hide(bottomSheetFragment);
    }

    @Override
    public void showCurrentLocationError() {
        // Focuses the search field and asks for the keyboard. With SHOW_IMPLICIT the system may
        // decline to show it.
        locationEntryEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(locationEntryEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showNoLocationFound() {
        // Clears the list first so old predictions do not stay visible next to the not-found
        // state.
        if (locationAdapter != null) {
            locationAdapter.clearPredictions();
        }

        showNoLocationFound2();
    }

    /**
     * Shows the not-found image, the spelling hint and the change button, and hides the reason
     * image. It then expands the sheet and switches the header to the no-stores text.
     */
    private void showNoLocationFound2() {
        noLocationFoundLayout.setVisibility(View.VISIBLE);
        locationNotFoundImageView.setVisibility(View.VISIBLE);
        checkSpellingTextView.setVisibility(View.VISIBLE);
        locationReasonImageView.setVisibility(View.GONE);
        changeLocationBtn.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The peek height is used when the sheet is collapsed, for example after feedback is
        // submitted.
        bottomSheetBehavior.setPeekHeight((int) getViewContext().getResources().getDimension(R.dimen.dp_218));
        updateHeaderText(false);
        checkSpellingTextView.setText(getString(R.string.no_stores_detail));
    }

    @Override
    public void showPlaceDetailNotFound() {
        Toast.makeText(getViewContext(), getString(R.string.place_detail_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateUp() {
        // Pops the navigation back stack, using the NavController found from this screen's root
        // view.
        Navigation.findNavController(getView()).navigateUp();
    }

    /**
     * true schedules the submitted confirmation. false cancels any pending confirmation and
     * restores the editable feedback form right away.
     */
    private void toggleFeedbackState(boolean isFeedbackResposeReceived) {
        if (isFeedbackResposeReceived) {
            // Runs 300 ms later on handler. A later toggleFeedbackState(false) cancels it.
            feedbackRunnable = new Runnable() {
                @Override
                public void run() {
                    submitBtn.setVisibility(View.GONE);
                    feedBackSubmitIcon.setVisibility(View.VISIBLE);
                    feedbackSubmittedTv.setVisibility(View.VISIBLE);
                    feedbackView.setVisibility(View.GONE);
                }
            };
            handler.postDelayed(feedbackRunnable, 300);

        } else {
            handler.removeCallbacks(feedbackRunnable);
            submitBtn.setVisibility(View.VISIBLE);
            feedBackSubmitIcon.setVisibility(View.GONE);
            feedbackSubmittedTv.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline taps do nothing. The delete icon and change button reset the screen to the landing
     * state, and any other view asks the presenters to change location. Every online tap also
     * hides the sheet and resets the feedback form.
     */
    public void onClick(View v) {
        if (AppUtils.isOnline(getViewContext())) {
            if (v.getId() == R.id.text_delete_imageView || v.getId() == R.id.changeLocationBtn) {
                // Setting empty text fires the watcher's empty branch, which cancels a pending
                // search, restores the landing header and hides the list.
                locationEntryEditText.setText("");
                noLocationFoundLayout.setVisibility(View.VISIBLE);
                locationNotFoundImageView.setVisibility(View.GONE);
                locationReasonImageView.setVisibility(View.VISIBLE);
                updateHeaderText(true);
                changeLocationBtn.setVisibility(View.GONE);
                checkSpellingTextView.setVisibility(View.INVISIBLE);
                useCurrentLocationTextView.setVisibility(View.INVISIBLE);
                locationEntryEditText.setText("");
                if (locationAdapter != null) {
                    locationAdapter.clearPredictions();
                }

            } else {
                notifyCloseRequested();
            }

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            toggleFeedbackState(false);
            feedbackEditText.setText("");
        }
    }

    /**
     * true shows the landing text in the default style. false shows the no-stores header in
     * semibold.
     */
    private void updateHeaderText(boolean shouldShowLandingPage) {
        if (shouldShowLandingPage) {
            locationNotFoundTextView.setText(R.string.landing_text);
            locationNotFoundTextView.setTextAppearance(getViewContext(), R.style.textDefault);
        } else {
            locationNotFoundTextView.setText(R.string.no_stores_header);
            locationNotFoundTextView.setTextAppearance(getViewContext(), R.style.textSemiBold);
        }
    }

    @Override
    public void setSearchText(String searchText) {
        // The watcher fires for both edits. The empty edit cancels any pending search, and
        // appending non-empty text schedules a search for searchText 200 ms later.
        locationEntryEditText.setText("");
        locationEntryEditText.append(searchText);
    }

    @Override
    public void hideNoLocationFound() {
        // Only empties the list. Visibility is left unchanged.
        if (locationAdapter != null) {
            locationAdapter.clearPredictions();
        }
    }

    @Override
    public void showPredictions(List<AutocompletePrediction> predictionList, String searchText) {
        // Predictions that arrive while no adapter exists are dropped.
        if (locationAdapter != null) {
            locationAdapter.updatePredictions(predictionList, searchText);
        }
    }

    /**
     * Gets the search text from searchRunnable once typing has paused for 200 ms.
     */
    public interface SearchListener {
        void onSearchRequested(String query);

    }
}
