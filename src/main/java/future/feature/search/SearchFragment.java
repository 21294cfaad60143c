/*
 * Hosts the search screen and acts as the navigator for its controller. onCreateView reads the
 * preferred store, creates the list view and the SearchListController, and returns the view.
 * onStart hands the fragment lifecycle to the controller, which attaches and detaches its
 * listeners itself, and onResume asks it to show the keyboard and refresh. Keyboard, back and
 * voice-input requests from the controller are served here. A recognized phrase comes back through
 * onActivityResult and is placed into the search field.
 */
package future.feature.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import future.commons.base.BaseFragment2;
import future.feature.search.network.model.SearchResult;
import future.feature.search.ui.RealSearchListView;

import futuregroup.bigbazaar.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Locale;

public class SearchFragment extends BaseFragment2 implements
        RealSearchListView.SearchListListener,
        SearchListController.SearchNavigator {

    private SearchListController controller;

    /**
     * Does nothing when there is no view yet or any more; clearing focus first lets the keyboard
     * be hidden from the view's window.
     */
    @Override
    public void hideKeyboard() {
        if (getView() != null) {
            getView().clearFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Requests focus on the fragment's root view so that the soft keyboard has a target.
     */
    @Override
    public void showKeyboard() {
        if (getView() != null) {
            getView().requestFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getView(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onBackClicked() {
        getComponent().createNavigator().navigateUp();
    }

    /**
     * Request code 100 must match the case in onActivityResult. If no speech recognizer is
     * installed, the exception is only logged and nothing else happens.
     */
    @Override
    public void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException exception) {
            Timber.e(exception);
        }
    }

    @Override
    public void onResultSelected(SearchResult searchResult, SearchType source) {
        controller.openSearchResult(searchResult, source);
    }

    /**
     * Only request 100 is handled, and only when the result is OK and has data. The first entry of
     * the results list becomes the search term.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    controller.showSearchTerm(result.get(0));
                }
                break;
            }

        }
    }

    /**
     * The preferred store's product type, not its store type, is what the controller receives as
     * its storeType argument and keeps as storeProductType.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String storeCode = getComponent().getUserRepository().getPreferredStore().getStoreCode();
        String storeType = getComponent().getUserRepository().getPreferredStore().getStoreProductType();
        RealSearchListView search = getComponent().createViewFactory().createSearchListView(container, this, getComponent().createSearchAnalytics());
        controller = getComponent().createSearchListController(search, storeCode, this,storeType);
        return search.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.resumeSearch();
    }

    /**
     * Called on every start. The controller's observer removes itself on stop, so each start and
     * stop pair attaches and detaches the listeners once.
     */
    @Override
    public void onStart() {
        super.onStart();
        controller.registerLifecycle(getLifecycle());
    }

    @Override
    public void onSearchSubmitted(String searchTerm) {
        controller.performSearch(searchTerm);
    }


}
