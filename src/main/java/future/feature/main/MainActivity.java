/*
 * Hosts the app's navigation container and routes outside events into it: activity results, back
 * presses, permission results, deep links and connectivity changes. Most handlers look at the
 * first child fragment of the nav host, then either pass the event to it or decide by its type.
 * Navigation, cart reset and analytics for the screen are handed to MainActivityController, which
 * is created in onCreate and bound to the activity lifecycle. A connectivity receiver is
 * registered in onResume and unregistered in onPause, and onConnectivityChanged shows or hides an
 * indefinite no-connection snackbar. A Branch session is started in onStart and re-initialised on
 * each new intent.
 */
package future.feature.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.navigation.AppNavigator;
import future.commons.base.BaseActivity;
import future.commons.host.CallbackHost;
import future.commons.util.LifecycleUtils;
import future.core.util.ConnectivityReceiver;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.accounts.orderdetails.OrderDetailFragment;
import future.feature.editprofile.FromScreen;
import future.feature.fashiondetail.FashionDetailPage;
import future.feature.home.network.model.ItemData;
import future.feature.main.contract.MainContract;
import future.feature.main.contract.MainScreen;
import future.feature.main.view.MainViewImpl;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.plp.ApiRequestTypeMapper;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;
import future.feature.userrespository.UserRepository;
import future.feature.webview.ui.RealHelpWidgetWebView;

import futuregroup.bigbazaar.R;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements CallbackHost, MainContract, ConnectivityReceiver.ConnectivityListener {

    /**
     * Screens added through addListener; the set form makes a repeated add of the same screen
     * count once. On back press each is asked isNavigable, and any true answer holds back the
     * default back handling.
     */
    private final Set<MainScreen> listeners = new HashSet<>();
    /**
     * Only stored by setListener and returned by getListener; nothing else in this class reads it.
     */
    private ScheduledOrdersDetailsFragment.RefreshListener listener;
    private BroadcastReceiver connectivityReceiver;
    private Snackbar snackbar;

    public static Intent createIntent(Context context, Bundle arguments) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // A null arguments bundle adds no extras, and the intent only names this activity.
        if (arguments != null) intent.putExtras(arguments);
        return intent;
    }

    public void removeListener(MainScreen mainScreen) {
        listeners.remove(mainScreen);
    }

    public ScheduledOrdersDetailsFragment.RefreshListener getListener() {
        return listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1010 branches on the result code: 100 with data leads to order details, 900
        // refreshes only when order_merge is set, and 2001 refreshes with or without data.
        if (requestCode == 1010) {

            if (data != null && resultCode == 100) {
                String txnId = data.getStringExtra("txnid");

                // The navigation is handed to LifecycleUtils.runWhenResumed with this activity's
                // lifecycle rather than run at once; a null txnid leads to no navigation.
                LifecycleUtils.runWhenResumed(
                        getLifecycle(),
                        () -> {
                            if (txnId != null) {
                                controller.resetAndNavigate(txnId);
                            }
                        });

            } else if (data != null && resultCode == 900) {
                boolean isOrderMerge = data.getBooleanExtra("order_merge", false);
                if (isOrderMerge) {
                    controller.refreshPage();
                }

            } else if (resultCode == 2001) {
                super.onPostResume();
                controller.refreshPage();
            }

        } else if (requestCode == 1000) {

            // Request 1000 goes to the first child fragment, and only a location-change page or a
            // greeting page receives it.
            forwardActivityResult(requestCode, resultCode, data);

        } else if (requestCode == 2010 && resultCode != RESULT_CANCELED) {
            // Any result for 2010 that is not a cancel is passed on to this activity's caller, and
            // the activity closes. A cancel goes on to the later checks and, if no other code
            // matches, to super.
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 9010) {
            // result of the in-app update prompt
            if (resultCode == RESULT_OK) {
                // Both outcomes are tracked, and trackEvent adds the update status to each event.
                controller.trackEvent("update_now_clicked");
            } else {
                controller.trackEvent("update_now_skipped");
            }
        } else if (requestCode == RealHelpWidgetWebView.fileChooserRequestCode) {

            // The web view's shared file callback is answered and then set to null in both
            // branches, so it is used once. A cancel or a result without data answers with an
            // empty array.
            if (RealHelpWidgetWebView.filePathCallback != null) {
                if (data != null && resultCode == RESULT_OK) {
                    String dataString = data.getDataString();
                    // A picked file comes as the intent's data string and is wrapped in a
                    // one-element array; when the result has no data string, null is sent instead.
                    Uri[] results =
                            dataString == null ? null : new Uri[] {Uri.parse(dataString)};
                    RealHelpWidgetWebView.filePathCallback.onReceiveValue(results);
                    RealHelpWidgetWebView.filePathCallback = null;
                } else {
                    RealHelpWidgetWebView.filePathCallback.onReceiveValue(new Uri[0]);
                    RealHelpWidgetWebView.filePathCallback = null;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the nav host's first child is inspected, so that host must hold at least one child
        // fragment; with no host found, the press does nothing.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(getContainerId());
        if (navHostFragment != null) {
            List<Fragment> childs =
                    navHostFragment.getChildFragmentManager().getFragments();
            Fragment currentFragment = childs.get(0);
            // On the greeting page, back works only when the page was opened from the INACTIVE or
            // BECOME_MEMBER screen; from any other screen the press is ignored.
            if (currentFragment instanceof GreetingPageFragment) {
                FromScreen id = ((GreetingPageFragment) currentFragment).fromScreen;
                if (id == FromScreen.INACTIVE || id == FromScreen.BECOME_MEMBER)
                    super.onBackPressed();
            } else {
                boolean isListenerHandled = false;
                for (MainScreen listener : listeners) {
                    // Every listener is asked even after one answers true, because isNavigable
                    // comes first in the OR and is always evaluated; the flag ends true if any
                    // answered true.
                    isListenerHandled =
                            listener.isNavigable() || isListenerHandled;
                }

                // When a detail page is showing and FutureApp.isStarted is set, the flag is
                // cleared and home opens instead of going back, so only the first such press does
                // this.
                if (currentFragment instanceof FashionDetailPage && FutureApp.isStarted) {
                    FutureApp.isStarted = false;
                    getComponent().createNavigator().openHome();
                } else if (!isListenerHandled || currentFragment instanceof ScheduledOrdersDetailsFragment) {
                    // Default back runs when no listener claimed the press, and always on the
                    // scheduled order details screen whatever the listeners answered.
                    super.onBackPressed();
                }
            }
        }

    }

    private MainActivityController controller;
    /**
     * Empty Branch callback: results and errors from session init are ignored.
     */
    private final Branch.BranchReferralInitListener sessionListener =
            new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject reinitData, BranchError error) {}
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        MainViewImpl view = getComponent().createViewFactory().createMainView();
        setContentView(view.getView());
        connectivityReceiver = new ConnectivityReceiver();
        // Created once with indefinite length, so it stays shown until onConnectivityChanged
        // dismisses it; its text is recoloured through the Material snackbar_text view.
        snackbar = Snackbar.make(view.getView(), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        controller = getComponent().createMainActivityController(view, getComponent());
        // Registering the observer here gives the controller the create, start and stop events
        // that drive its setup, view registration and cart error listener.
        controller.addLifecycleObserver(getLifecycle());

        // Deep links are routed only for the launching intent; onNewIntent stores a new intent but
        // does not pass it through handleDeepLink.
        handleDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and the Branch session is then
        // re-initialised with the same empty callback.
        setIntent(intent);
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.withCallback(sessionListener);
        sessionBuilder.reInit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered again on every
        // resume.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Permission results go to the first child fragment only when it is an order detail page;
        // that child must exist.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(getContainerId());
        if (navHostFragment != null) {
            List<Fragment> childs =
                    navHostFragment.getChildFragmentManager().getFragments();
            Fragment orderDetailFragment = childs.get(0);
            if (orderDetailFragment instanceof OrderDetailFragment) {
                orderDetailFragment.onRequestPermissionsResult(requestCode, permissions, results);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        // Registers this activity with the app as its session listener on every resume.
        FutureApp.getInstance().setSessionListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Session start is skipped when there is no Branch instance; the launching intent's data,
        // or null, is passed to it.
        if (Branch.getInstance() != null) {
            Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
            sessionBuilder.withCallback(sessionListener);
            sessionBuilder.withData(getIntent() != null ? getIntent().getData() : null);
            sessionBuilder.init();
        }
    }

    /**
     * Only VIEW intents with data are routed. The lowercased path is tested against substrings in
     * a fixed order, and the first match wins: a path holding both "cart" and "brand" opens the
     * basket.
     */
    private void handleDeepLink(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (data != null && Intent.ACTION_VIEW.equals(action)) {
            try {
                AppNavigator navigator = getComponent().createNavigator();
                UserRepository userRepository = getComponent().getUserRepository();
                String link = data.getPath().toLowerCase(Locale.US);
                Timber.d("App link data %s", link);
                if (link.contains("cart")) {
                    navigator.openBasketWithOptions(false, false);
                } else if (FilterLinkParser.containsFilterKey(data.getQueryParameterNames())) {
                    ItemData itemData = FilterLinkParser.fromUri(userRepository, data);
                    if (itemData != null && itemData.isForPLP()) {
                        navigator.openPlp(itemData, "Home - Explore Categories");
                    }
                } else if (link.contains("quick-buy")) {
                    navigator.navigateTo(R.id.quickBuyFragment);
                } else if (link.contains("my-account")) {
                    navigator.navigateTo(R.id.accountsFragment);
                } else if (link.contains("my-orders")) {
                    navigator.openMyOrders();
                } else if (link.contains("search/offers")) {
                    ItemData itemData = ItemData.builder().offersAvailable(true).build();
                    navigator.openPlpByRequest(ApiRequestTypeMapper.fromName("offers_for_you"), "home-offers", itemData);
                } else if (link.contains("category")) {
                    // Only host plus exactly /category opens the categories screen; any other
                    // category path sends the text after the last hyphen, so /category/men-12
                    // gives category_id=12.
                    if ((data.getAuthority() + data.getEncodedPath())
                            .equals(getString(R.string.deep_link_host_url)
                                    + "/category")) navigator.navigateTo(R.id.categoriesFragment);
                    else {
                        navigator.openUri(
                                Uri.parse("shopapp://view/product_list/?")
                                        .buildUpon()
                                        .appendQueryParameter(
                                                "category_id",
                                                link.substring(link.lastIndexOf('-') + 1))
                                        .build());
                    }
                } else if (link.contains("catalog")) {
                    ItemData itemData = FilterLinkParser.fromUri(userRepository, data);
                    if (itemData != null && itemData.isForPLP()) {
                        navigator.openPlp(itemData, "Home - Explore Categories");
                    }
                } else if (link.contains("brand")) {
                    ItemData itemData = FilterLinkParser.fromBrandSlug(userRepository, link);
                    if (itemData != null && itemData.isForPLP()) {
                        navigator.openPlp(itemData, "Home - Explore Categories");
                    }
                } else if (link.contains("productdetails")) {
                    // Splitting from "productdetails" puts the SKU at index 2:
                    // /productdetails/shirt/ab12 gives productdetails, shirt, ab12, and the sku
                    // sent is AB12.
                    String[] noSku = link.substring(link.indexOf("productdetails")).split("/");
                    navigator.openUri(
                            Uri.parse("shopapp://view/productDetails/?")
                                    .buildUpon()
                                    .appendQueryParameter(
                                            "sku",
                                            noSku[2].toUpperCase(Locale.US))
                                    .build());
                } else if (data.getAuthority()
                        .equals(getString(R.string.deep_link_host_url))) {
                    // When no route matched but the host is the app's deep link host, home opens;
                    // links from other hosts lead to no navigation.
                    controller.openHome();
                }
            } catch (Exception e) {
                // An exception while routing, such as a null path or too few segments after
                // productdetails, opens home only when the host is the app's deep link host.
                if (getString(R.string.deep_link_host_url).equals(data.getAuthority())) {
                    controller.openHome();
                }
            }
        }
    }

    @Override
    public int getContainerId() {
        return R.id.root_nav_host_fragment;
    }

    private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment navHostFragment =
                getSupportFragmentManager().findFragmentById(getContainerId());
        if (navHostFragment != null) {
            List<Fragment> childs =
                    navHostFragment.getChildFragmentManager().getFragments();
            // Uses the same first-child rule as back handling; any other fragment type gets no
            // result.
            Fragment currentFragment = childs.get(0);
            if (currentFragment instanceof ChangeLocationFragment) {
                ((ChangeLocationFragment) currentFragment)
                        .onActivityResult(requestCode, resultCode, data);
            } else if (currentFragment instanceof GreetingPageFragment) {
                ((GreetingPageFragment) currentFragment)
                        .onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void addListener(MainScreen mainScreen) {
        listeners.add(mainScreen);
    }

    public void setListener(ScheduledOrdersDetailsFragment.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Shows the snackbar while offline and dismisses it once the connection returns; repeated
        // calls with the same state only show or dismiss the same snackbar again.
        if (isConnected) {
            snackbar.dismiss();
        } else {
            snackbar.show();
        }
    }
}
