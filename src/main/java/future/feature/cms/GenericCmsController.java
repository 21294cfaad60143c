/*
 * Drives one CMS page screen. Once the lifecycle observer's onCreate runs, the controller
 * registers itself with the view and CmsRepository, watches the preferred-store LiveData, and
 * requests the page named in itemData for the chosen store code. Replies come back through
 * onSuccess, which hands HomeData to the view, or through onError, which opens a retry dialog.
 * Taps on a container become navigation: a plain link opens a web view or URI, while a JSON deep
 * link is parsed with Moshi into either a CmsPage, which opens another CMS screen, or Filters,
 * which opens a product list. onDestroy undoes the registrations and detaches the observer.
 */
package future.feature.cms;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.cart.api.CartSummary;
import future.core.util.AppUtils;
import future.feature.cms.repository.CmsRepository;
import future.feature.cms.ui.CmsView;
import future.feature.home.network.model.BrowserData;
import future.feature.home.network.model.CmsPage;
import future.feature.home.network.model.FilterValueData;
import future.feature.home.network.model.Filters;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.PriceFilterData;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.presenter.PreferredStorePresenter;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Binds a CmsView to CmsRepository for one page described by itemData. Listeners are registered
 * when the lifecycle observer's onCreate runs and removed in onDestroy, so repository results only reach the view
 * in between.
 */
public class GenericCmsController implements CmsView.CmsItemListener, CmsRepository.Listener, UserRepoListener, RetryDialogContract {

    private final Context context;
    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final CmsRepository cmsRepository;
    private final CmsView view;
    private final PreferredStorePresenter preferredStorePresenter;
    private final LifeCycleObserver lifecycleObserver;
    private final ItemData itemData;
    /**
     * Set in start and again in stop. checkStoreAndLoad observes with it, so that method must only
     * run after start has stored the owner.
     */
    private LifecycleOwner lifecycleOwner;

    public GenericCmsController(CmsView view, ControllerFactory controllerFactory, ItemData itemData) {
        // The context comes from the view's root, so the view must already be built. It is used
        // only for the online checks.
        this.context = view.getView().getContext();
        this.view = view;
        this.navigator = controllerFactory.createNavigator();
        this.cmsRepository = controllerFactory.createCmsRepository();
        preferredStorePresenter = controllerFactory.createPreferredStorePresenter();
        this.userRepository = controllerFactory.getUserRepository();
        this.itemData = itemData;
        this.lifecycleObserver = new LifeCycleObserver();
        // The title is shown at construction, before any page data arrives.
        view.showTitle(itemData.subCategoryTitle());
    }

    private JsonAdapter<CmsPage> cmsPageAdapter() {
        // Each call builds a new Moshi instance and adapter, so nothing is cached between taps.
        return new Moshi.Builder().build().adapter(CmsPage.class);
    }

    private void loadCmsPage() {
        // Shows the retry dialog, passing whether the device is online right now and this
        // controller as the RetryDialogContract. It does not request the page itself.
        navigator.showRetryDialog(AppUtils.isOnline(context), "Cms Page", this);
    }

    private JsonAdapter<Filters> filtersAdapter() {
        return new Moshi.Builder().build().adapter(Filters.class);
    }

    private void stop(LifecycleOwner owner) {
        lifecycleOwner = owner;
        // Removes every preferred-store observer tied to this owner, which undoes the observe call
        // made in checkStoreAndLoad.
        userRepository.getPreferredStoreLiveData().removeObservers(lifecycleOwner);
        view.removeItem(this);
        cmsRepository.removeItem(this);
    }

    /**
     * Only the first image item that has a deep link is tried. A parse failure is logged and the
     * loop breaks instead of moving on, so the result is that item's CmsPage or null. A JSON
     * object without the page fields still parses, leaving info null, and buildItemData uses that
     * to fall back to Filters.
     */
    private CmsPage findCmsPage(Widgets widgets) {

        if (widgets.dataList() != null && !widgets.dataList().isEmpty()) {

            for (Data data : widgets.dataList()) {
                if (data.type().equalsIgnoreCase("image") && data.deepLink() != null) {
                    try {
                        return cmsPageAdapter()
                                .fromJson(data.deepLink());
                    } catch (IOException e) {
                        Timber.d("Filters : %s", e.getMessage());
                    }
                    break;
                }
            }

        }

        return null;
    }

    @Override
    public void onSuccess(HomeData homeData) {
        view.showLoading(false);
        // Loading is hidden before the data is drawn. Because the repository watches the query,
        // this can run more than once for one request.
        view.showHomeData(homeData);
    }

    @Override
    public void onError() {
        view.showLoading(false);
        // A failed load hides the spinner and leaves any retry to the dialog.
        loadCmsPage();
    }

    private void checkStoreAndLoad() {

        if (AppUtils.isOnline(context)) {
            // Observing through lifecycleOwner makes this callback run on every store change while
            // the owner is active, reloading the page each time.
            userRepository.getPreferredStoreLiveData().observe(lifecycleOwner,
                    it -> {
                        // The LiveData's own store code wins. If it is empty, the stored preferred
                        // store's code is used, and with no stored store the code is empty, which
                        // loadPageForStore ignores. Example: a LiveData code of "" and a stored
                        // code of "S1" load the page for "S1".
                        String preferredStore = TextUtils.isEmpty(it.getStoreCode()) ? userRepository.getPreferredStore() != null ? userRepository.getPreferredStore().getStoreCode() : "" : it.getStoreCode();
                        loadPageForStore(preferredStore);
                        navigateIfStoreClosed(it);
                    });
        } else {
            loadCmsPage();
        }
    }

    void addLifecycleObserver(Lifecycle lifecycle) {
        // The observer removes itself in onDestroy, so it must be added again for each new lifecycle.
        lifecycle.addObserver(lifecycleObserver);
    }

    private void navigateIfStoreClosed(PreferredStoreDetails it) {
        // The inactive-store dialog is requested only for a non-empty status other than "1".
        // Status "0" gives true, while "1", "" or null give false.
        navigator.updateInactiveStoreDialog(!TextUtils.isEmpty(it.getStoreStatus()) && !"1".equalsIgnoreCase(it.getStoreStatus()));
    }

    private void loadPageForStore(String storeCode) {
        // With no store code, no request is made and the loading state is left as it was.
        if (TextUtils.isEmpty(storeCode)) {
            return;
        }
        view.showLoading(true);
        // The repository cancels any earlier request, so only the latest store's reply reaches
        // onSuccess.
        cmsRepository.loadHome(storeCode, itemData.pageName());
    }

    /**
     * Uses the same selection as findCmsPage: the first image item with a deep link, parsed here
     * as Filters. It returns null if parsing fails or there is no such item.
     */
    private Filters findFilters(Widgets widgets) {
        if (widgets.dataList() != null && !widgets.dataList().isEmpty()) {
            for (Data data : widgets.dataList()) {
                if (data.type().equalsIgnoreCase("image") && data.deepLink() != null) {
                    try {
                        return filtersAdapter().fromJson(data.deepLink());
                    } catch (IOException e) {
                        Timber.d("Filters : %s", e.getMessage());
                    }
                    break;
                }
            }
        }

        return null;
    }

    @Override
    public void onContainerSelected(Container container, Widgets widget, int componentIndex) {
        // Null only when the first image item has a null deep link, in which case the tap does
        // nothing.
        String deepLink = imageDeepLink(widget);
        if (deepLink != null) {

            // Links not starting with '{' are opened directly; JSON deep links describe a CMS page or product list
            if (deepLink.trim().length() > 0 && deepLink.charAt(0) != '{') {

                // Links that URLUtil accepts as URLs open in the web view. Anything else is handed
                // to the navigator as a parsed Uri.
                if (URLUtil.isValidUrl(deepLink)) {
                    navigator.openWebView("", deepLink, false);
                } else {
                    Uri uri = Uri.parse(deepLink);
                    navigator.openUri(uri);
                }

            } else {
                // An empty link also lands here. Parsing it fails in both adapters, so no ItemData
                // is built and nothing opens.
                ItemData itemData = buildItemData(container, widget, userRepository.getMembershipSummary());
                if (itemData != null) {
                    if (itemData.isForPLP()) {
                        navigator.openPlp(itemData, "Home - Explore Categories");
                    } else {
                        navigator.openCmsPage(itemData, "Home - Explore Categories");
                    }
                }
            }
        }

    }

    /**
     * Each price filter becomes its name plus a from/to range. A null Filters or a missing price
     * list gives an empty list.
     */
    private List<PriceFilterData> toPriceFilterData(Filters filters) {

        List<PriceFilterData> priceFilterList = new ArrayList<>();

        if (filters != null && filters.priceFilters != null) {

            for (Filters.PriceFilter priceFilter : filters.priceFilters) {
                priceFilterList.add(PriceFilterData.create(priceFilter.name, toFilterValueData(priceFilter.values)));
            }
        }

        return priceFilterList;
    }

    private String imageDeepLink(Widgets widgets) {
        // Starting as "" means a widget with no image item yields "" rather than null. The first
        // image item's link is returned even when that link is null.
        String imageDeepLink = "";
        if (widgets.dataList() != null && !widgets.dataList().isEmpty()) {
            for (Data data : widgets.dataList()) {
                if (data.type().equalsIgnoreCase("image")) {
                    imageDeepLink = data.deepLink();
                    break;
                }
            }
        }
        return imageDeepLink;
    }

    /**
     * A CmsPage with info opens another CMS screen by page name. Otherwise a parsed Filters opens
     * a product list whose search term doubles as its title, and if neither parses the result is
     * null. The membership values come from cartSummary, and the list id comes from the
     * container's data source id.
     */
    private ItemData buildItemData(Container container, Widgets widget, CartSummary cartSummary) {
        CmsPage cmsPage = findCmsPage(widget);
        if (cmsPage != null && cmsPage.info != null) {
            return ItemData.builder()
                    .isForPLP(false)
                    .subCategoryTitle(cmsPage.info.title)
                    .pageName(cmsPage.info.pageName)
                    .build();
        } else {
            final Filters filters = findFilters(widget);

            // Defaults to empty so the PLP title and search term are never null.
            String searchTerm = "";
            if (filters != null && filters.search != null) {
                searchTerm = filters.search;
            }

            ItemData itemData = null;

            if (filters != null) {
                itemData = ItemData.builder()
                        .plpTitle(searchTerm)
                        .searchTerm(searchTerm)
                        .allFilterList(toFiltersData(filters))
                        .priceFilterList(toPriceFilterData(filters))
                        .eligibleForRenewal(cartSummary.isEnabled())
                        .grid(filters.grid)
                        .priceSort(filters.priceSort)
                        .availableBalance(cartSummary.getPrice())
                        .isLoyalMember(cartSummary.isAvailable())
                        .membershipEndDate(cartSummary.getTitle())
                        .isForPLP(true)
                        .browser(filters.browser != null ? BrowserData.create(filters.browser.external, filters.browser.url) : null)
                        .id(container.dataSourceId())
                        .build();
            }
            return itemData;
        }
    }

    /**
     * Filter values pass through unchanged. A null Filters or filter list gives an empty list.
     */
    private List<FiltersData> toFiltersData(Filters filters) {
        List<FiltersData> filtersData = new ArrayList<>();
        if (filters != null && filters.filter != null) {
            for (Filters.Filter filter : filters.filter) {
                filtersData.add(FiltersData.create(filter.name, filter.values));
            }
        }
        return filtersData;
    }

    private FilterValueData toFilterValueData(Filters.Values values) {
        return FilterValueData.create(values.from, values.to);
    }

    /**
     * Registration happens before the load so that the repository's reply finds this controller
     * among its listeners.
     */
    private void start(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        view.addItem(this);
        cmsRepository.addItem(this);
        checkStoreAndLoad();
    }

    @Override
    public void onUserReady() {
        //Nothing is required to be done
    }

    @Override
    public void onPrivacyPolicyRequired() {
        //No implementation is required
    }

    /**
     * Only onCreate, onStart and onDestroy add behaviour. The other callbacks defer to the default
     * implementation.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            start(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // stop runs first so the view and repository stop calling back before the observer
            // itself is removed.
            stop(owner);
            owner.getLifecycle().removeObserver(GenericCmsController.this.lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            // On each start, the stored preferred store, if one exists, is pushed to the
            // presenter. Nothing happens when none is stored.
            if (userRepository.getPreferredStore() != null) {
                preferredStorePresenter.updateStore(userRepository.getPreferredStore());
            }
        }
    }
}
