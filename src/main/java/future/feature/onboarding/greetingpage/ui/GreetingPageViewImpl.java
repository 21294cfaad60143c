/*
 * Inflates a location-entry layout and wires a pincode field, a search icon, a detect-area link
 * and a toolbar so that user actions are forwarded. A pincode of exactly six characters is passed
 * to every Listener with GREETINGS_PAGE as the source, but only while online. The pincode can be
 * typed, submitted with Done or searched with the icon. Detect-area and sign-out clicks go to the
 * Navigator, which is the GreetingPageFragment given to the constructor. Back presses go to the
 * Listeners. show and hide add and dismiss one loading dialog through the fragment manager.
 */
package future.feature.onboarding.greetingpage.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import future.commons.navigation.ObservableBase;
import future.core.dialog.LoadingDialog;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.deliverystore.model.StoreSelection;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.GreetingPageFragment;

import futuregroup.bigbazaar.R;

public class GreetingPageViewImpl extends ObservableBase<GreetingPageView.Listener>
        implements GreetingPageView, StoreListingAdapter.OnStoreSelectedListener {

    private final FromScreen fromScreen;
    /**
     * One dialog instance is created in the constructor, and both show and hide use that same
     * instance.
     */
    private final LoadingDialog storeLocatorDialog;
    private final FragmentManager fragmentManager;
    /**
     * The fragment passed in as flowNavigator is stored here, so that fragment has to implement
     * Navigator.
     */
    private final Navigator navigator;
    private Toolbar toolbar;
    private AppCompatEditText pincodeEditText;
    private AppCompatImageView searchImageView;
    private AppCompatTextView detectAreaTextView;

    public GreetingPageViewImpl(LayoutInflater inflater, ViewGroup parent,
                                FragmentManager fragmentManager, GreetingPageFragment flowNavigator, FromScreen fromScreen) {
        this.fragmentManager = fragmentManager;
        this.navigator = flowNavigator;
        this.fromScreen = fromScreen;
        View rootView = inflater.inflate(R.layout.fragment_store_locator, parent, false);
        bindView(rootView);

        storeLocatorDialog = LoadingDialog.newInstance();
        // bindViews has to run before setupToolbar and bindListeners, because both of them
        // dereference the view fields it assigns.
        bindViews(rootView);
        setupToolbar();
        bindListeners();
    }

    private void bindListeners() {
        pincodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so a search fires as soon as the text reaches six
                // characters. For example, "40001" does nothing and the next digit triggers the
                // search. Deleting from seven characters back to six triggers it again.
                searchPincode(s.toString());
            }
        });

        // Done submits the current text again and returns true to consume the action. Any other
        // IME action returns false and keeps its default handling.
        pincodeEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchPincode(pincodeEditText.getText().toString());
                return true;
            }
            return false;
        });

        // When the device is offline the tap is ignored without any feedback.
        detectAreaTextView.setOnClickListener(view -> {
            if (AppUtils.isOnline(getViewContext())) {
                navigator.onDetectAreaClicked();
            }
        });

        searchImageView.setOnClickListener(view -> searchPincode(pincodeEditText.getText().toString()));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {
        // The sign-out menu is added only when fromScreen is NONE. The navigation icon, title and
        // back handling below apply on every screen.
        if (fromScreen == FromScreen.NONE) {
            toolbar.inflateMenu(R.menu.sign_out_toolbar);
            MenuItem signOutMenuItem = toolbar.getMenu().findItem(R.id.sign_out);
            signOutMenuItem.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.sign_out) {
                    if (AppUtils.isOnline(getViewContext())) {
                        navigator.onSignOutClicked();
                    }
                }
                // The click is consumed in every case, including when the device is offline and
                // nothing is done.
                return true;
            });
        }
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setTitle(getViewContext().getResources().getString(R.string.text_enter_location));
        // Back reaches the Listeners only while online. An offline tap does nothing.
        toolbar.setNavigationOnClickListener(view -> {
            if (AppUtils.isOnline(getViewContext())) {
                for (Listener listener : getItemsView()) {
                    listener.onBackPressed();
                }
            }
        });
    }

    /**
     * Only the length is checked, so any six characters pass. Shorter or longer text is ignored,
     * and so is a six-character value entered while offline.
     */
    private void searchPincode(String pincode) {
        if (pincode.length() == 6) {

            if (AppUtils.isOnline(getViewContext())) {
                for (Listener listener : getItemsView()) {
                    listener.onPincodeEntered(pincode, SourceScreen.GREETINGS_PAGE);
                }
            }
        }
    }

    private void bindViews(View rootView) {
        toolbar = rootView.findViewById(R.id.tool_bar);
        pincodeEditText = rootView.findViewById(R.id.enter_pincode_edittext);
        detectAreaTextView = rootView.findViewById(R.id.detect_delivery_area_textView);
        searchImageView = rootView.findViewById(R.id.imageViewSearch);
    }

    @Override
    public void hide() {
        // Dismisses only an added dialog, so calling hide twice is harmless.
        if (storeLocatorDialog.isAdded()) {
            storeLocatorDialog.dismiss();
        }
    }

    @Override
    public void show() {

        // This tag is used to find an earlier dialog fragment so the dialog is not shown twice.
        String StoreLocatorDialogTag = "GreetingPageViewImpl";
        Fragment fragment = fragmentManager.findFragmentByTag(StoreLocatorDialogTag);
        // If the dialog is already added, show returns without doing anything. A stale entry that
        // is found but not added is removed first, in a transaction committed even after state has
        // been saved.
        if (fragment != null) {
            if (fragment.isAdded()) {
                return;
            }
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        // The dialog commits its own transaction under the tag, so a later show can find it.
        storeLocatorDialog.show(fragmentManager.beginTransaction(), StoreLocatorDialogTag);
    }

    @Override
    public void onStoreSelected(StoreSelection storeSelection, int position) {
    }

    /**
     * Implemented by the fragment that builds this view. It receives the clicks that are not sent
     * to the Listeners.
     */
    public interface Navigator {

        void onDetectAreaClicked();

        void onSignOutClicked();
    }
}
