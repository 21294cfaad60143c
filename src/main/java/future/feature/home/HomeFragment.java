/*
 * Hosts the home screen and forwards its events to a HomeController. onCreateView builds the home
 * view, toolbar view and controller from the component. It instead returns the view already built
 * when the store code given through setStoreCode equals the user's preferred store code. On each
 * start after the first, if more than five minutes have passed since the last load, the
 * controller's LiveData is unregistered and observed again. When a store is selected and the
 * device is not yet marked as registered for notifications, it fetches the Firebase installation
 * ID, then the messaging token, and passes both to the push notifier.
 */
package future.feature.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.installations.FirebaseInstallations;

import future.commons.base.BaseFragment;
import future.commons.schema.PreferredStoreDetails;
import future.feature.categorylisting.CategoriesViewModel;
import future.feature.home.network.model.BrowserData;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.RealHomeView;
import future.feature.home.ui.RealToolbarView;

import futuregroup.bigbazaar.R;

public class HomeFragment extends BaseFragment
        implements DialogInterface.OnDismissListener, RealHomeView.HomeCallback {

    /**
     * Kept across onCreateView calls so the same view hierarchy can be handed back when the store
     * has not changed.
     */
    private HomeView homeView;

    private HomeController homeController;
    /**
     * Store code last passed to setStoreCode. onCreateView compares it case-insensitively with the
     * preferred store, and while it is null the view is always rebuilt.
     */
    private String pendingStoreCode;
    private CategoriesViewModel categoryViewModel;

    /**
     * Set only by setPreferredStore and passed to the controller when a refresh is requested; it
     * stays null until then.
     */
    private PreferredStoreDetails preferredStore;

    /**
     * Milliseconds on the elapsed-realtime clock at the last build or timed reload, so changes to
     * the wall clock do not affect the five-minute check.
     */
    private long lastRefreshTime;

    /**
     * False until the first onStart finishes, so the initial start never triggers the timed
     * reload.
     */
    private boolean started = false;

    // more than five minutes since the home content was last loaded
    private boolean isRefreshDue() {
        // Example: loaded at 1,000,000 and now 1,250,000 gives 250,000, which is not over 300,000,
        // so false; at 1,300,001 the difference is 300,001 and the result is true.
        return SystemClock.elapsedRealtime() - lastRefreshTime > 300000;
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        // Attaches an empty arguments Bundle; nothing is read from it in this class.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setRefreshing(boolean refresh) {

        // The controller exists only after onCreateView, and getChildFragmentManager needs an
        // attached fragment, hence both checks.
        if (homeController != null && isAdded())
            homeController.showFragment(getChildFragmentManager(), refresh);
    }

    @Override
    public void notifyStoreSelected(String storeCode, String customerId) {

        // A missing context or a missing key both count as not registered, so registration is
        // attempted in either case.
        boolean notificationRegistered =
                getContext() != null
                        && getContext()
                                .getSharedPreferences("future.notification.token", Context.MODE_PRIVATE)
                                .getBoolean("notification_registered", false);

        if (!notificationRegistered && getActivity() != null && isAdded()) {
            // Results arrive asynchronously in TokenRegistrationListener, which keeps this
            // fragment, the store code and the customer ID for the second step.
            FirebaseInstallations.getInstance()
                    .getId()
                    .addOnCompleteListener(new TokenRegistrationListener(this, storeCode, customerId));
        }
    }

    @Override
    public void setStoreCode(String storeCode) {
        pendingStoreCode = storeCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is the value pendingStoreCode must match for the cached view to be reused.
        String storeCode = getComponent().getUserRepository().getPreferredStore().getStoreCode();

        // reuse the existing view while the store has not changed
        if (homeView != null
                && homeView.getView() != null) {
            if (pendingStoreCode != null && pendingStoreCode.equalsIgnoreCase(storeCode)) {

                // A view returned from onCreateView must not already have a parent, so the cached
                // view is detached from its old container first.
                ViewGroup parentView = (ViewGroup) homeView.getView().getParent();
                if (parentView != null) parentView.removeView(homeView.getView());

                return homeView.getView();

            } else {

                if (homeController != null) {
                    // The store changed, so the old controller's LiveData observers are removed
                    // before a new controller replaces it below.
                    homeController.unregisterLiveData(getLifecycle());

                }
            }
        }

        // Content is being built fresh, so the five-minute timer restarts here.
        lastRefreshTime = SystemClock.elapsedRealtime();

        // Scoped to the activity, so other fragments of the same activity get the same
        // CategoriesViewModel instance.
        categoryViewModel =
                ViewModelProviders.of(requireActivity()).get(CategoriesViewModel.class);

        // inflate view
        homeView = getComponent().createViewFactory().createHomeView(container, this);
        // The toolbar is a child of the home layout, so it can only be looked up after homeView
        // has been created.
        View toolbar = homeView.getView().findViewById(R.id.toolbar);

        RealToolbarView toolbarView = getComponent().createViewFactory().createToolbarView(toolbar);

        homeController = getComponent().createHomeController(homeView, toolbarView, getComponent());

        getComponent().getAppState().setCreated(true);

        return homeView.getView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Any dialog dismissed with this fragment as listener refreshes the toolbar.
        if (homeController != null) homeController.refreshToolbar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs on both hide and show.
        if (homeController != null) homeController.refreshToolbarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (homeController != null) {

            // Observes the lifecycle only when the controller reports no observer, so repeated
            // resumes do not add duplicates.
            if (homeController.hasNoObserver()) homeController.observeLifecycle(getLifecycle());

            // When the controller reports that the preferred store still needs setting up, the
            // child fragment is shown with refresh false.
            if (homeController.needsPreferredStoreSetup()) setRefreshing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (started && isRefreshDue()) {
            if (homeController != null) {
                // Unregistering first keeps a second set of observers from being added; the timer
                // is then reset so the next reload waits another five minutes.
                homeController.unregisterLiveData(getLifecycle());
                homeController.observeLifecycle(getLifecycle());
                lastRefreshTime = SystemClock.elapsedRealtime();
            }
        }

        // Set after the check, so the first start only records that it happened.
        started = true;
    }

    @Override
    public void onStoreChangeRequested() {
        if (homeController != null) homeController.clearSession();
    }

    @Override
    public void onRefreshRequested() {
        // Passes the store last given to setPreferredStore, which is null if none was set.
        homeController.onStoreChanged(preferredStore);
    }

    @Override
    public void setPreferredStore(PreferredStoreDetails storeDetails) {
        preferredStore = storeDetails;
    }

    @Override
    public void openBrowser(BrowserData browserData) {
        // A null or empty URL is ignored.
        if (!TextUtils.isEmpty(browserData.url())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserData.url()));
            // Launches only if some installed app can handle VIEW for this URI, since
            // startActivity throws ActivityNotFoundException otherwise.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserData.url())));
            }
        }
    }
}
