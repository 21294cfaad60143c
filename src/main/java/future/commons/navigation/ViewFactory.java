/*
 * Builds the app's screen, dialog and list-holder view objects from one LayoutInflater that is
 * fixed at construction, so callers only supply the parent container, listeners and per-screen
 * data. Each create method constructs a new instance on every call and caches nothing, so two
 * calls give two independent views. Besides the inflater, the factory keeps two dependency
 * holders. commonDeps goes to the OTP, feedback and payment-methods views, and viewDeps only to
 * the categories view. The remaining views get just the inflater, a parent or existing View, and
 * the arguments of that call.
 */
package future.commons.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.storeconfig.StoreConfigRepo;
import future.commons.di.AppContainer;
import future.commons.di.ControllerFactory;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressViewImpl;
import future.feature.accounts.editdeliverylocation.LocationAdapter;
import future.feature.accounts.editdeliverylocation.LocationAnalytics;
import future.feature.accounts.editdeliverylocation.ui.LocationChangeView;
import future.feature.accounts.editdeliverylocation.ui.RealChangeLocationScreenView;
import future.feature.accounts.futurepayandmembership.ui.RealFuturePayWalletView;
import future.feature.accounts.helpandsupport.ui.RealHelpAndSupportView;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.accounts.main.ui.RealAccountsView;
import future.feature.accounts.myorder.ui.OrderView;
import future.feature.accounts.myorder.ui.RealOrderView;
import future.feature.accounts.orderdetails.OrderAnalyticsTracker;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.RealOrderCancelDialogView;
import future.feature.accounts.orderdetails.ui.RealOrderDetailView;
import future.feature.accounts.orderdetails.ui.RealRefundListView;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListViewImpl;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.becomemember.ui.RealBecomeMemberView;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.categorylisting.CategoriesBbFragment;
import future.feature.categorylisting.ui.BbCategoriesView;
import future.feature.categorylisting.ui.RealCategoriesBbView;
import future.feature.changeaddressdialog.ui.RealChangeAddressView;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutmain.RealCheckoutFragment;
import future.feature.checkout.ui.checkoutslot.RealCheckoutSlotView;
import future.feature.checkout.ui.checkoutslot.RealNewCheckoutSlotView;
import future.feature.cms.ui.CmsView;
import future.feature.cms.ui.RealGenericCmsView;
import future.feature.deliveryitemsvertical.ui.RealDeliveryItemView;
import future.feature.deliveryslot.ui.RealDeliverySlotView;
import future.feature.deliverystore.ui.RealStoreView;
import future.feature.editprofile.FromScreen;
import future.feature.editprofile.ui.EditProfileView;
import future.feature.editprofile.ui.RealEditProfileView;
import future.feature.exit.ExitAnalytics;
import future.feature.exit.ui.RealExitDialogFragment;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;
import future.feature.extendedcatalog.ui.RealExtendedCatalogView;
import future.feature.fashiondetail.ui.RealFashionDetailPage;
import future.feature.fashiondetail.ui.RealSizeChartView;
import future.feature.feedback.ui.RealFeedbackView;
import future.feature.filter.ui.filter.RealFilter;
import future.feature.filter.ui.filterkey.RealFilterKey;
import future.feature.filter.ui.filtervalue.RealFilterValue;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.RealHomeView;
import future.feature.home.ui.RealToolbarView;
import future.feature.main.view.MainViewImpl;
import future.feature.maintenance.view.MaintenanceView;
import future.feature.notification.ui.RealNotificationInboxView;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.onboarding.greetingpage.RealStoreListing;
import future.feature.onboarding.greetingpage.ui.GreetingPageViewImpl;
import future.feature.onboarding.masterpage.ui.MasterPageItemView;
import future.feature.onboarding.masterpage.ui.MasterPageView;
import future.feature.onboarding.masterpage.ui.OnBoardingMasterViewImpl;
import future.feature.onboarding.masterpage.ui.RealOnBoardingCarousalView;
import future.feature.onboarding.mobileinput.ui.MobileInputView;
import future.feature.onboarding.mobileinput.ui.MobileInputViewImpl;
import future.feature.onboarding.otpverify.ui.OtpVerifyView;
import future.feature.onboarding.otpverify.ui.OtpVerifyViewImpl;
import future.feature.onboarding.view.OnBoardingView;
import future.feature.onboarding.view.OnBoardingViewImpl;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.PaymentsListener;
import future.feature.payments.ui.BankOffersViewHolder;
import future.feature.payments.ui.RealAddDebitCreditCardView;
import future.feature.payments.ui.RealAddEgvView;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.plp.ui.RealPlpView;
import future.feature.product.ProductTracker;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.ui.RealProductListView;
import future.feature.productdetail.ui.RealProductDetailView;
import future.feature.productdetail.ui.RealZoomImageDialogView;
import future.feature.productdetail.ui.ZoomImageDialogListener;
import future.feature.quickbuy.ui.RealQuickBuyFragment;
import future.feature.quickbuy.ui.RealWishlistContainerView;
import future.feature.quickbuy.ui.RealWishlistFragment;
import future.feature.reschedule.ui.RealScheduledOrderDetailsView;
import future.feature.scan.tracking.ScanAnalytics;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.ui.BarcodeScanContract;
import future.feature.scan.ui.RealScanProductView;
import future.feature.scan.ui.RealScanStoreView;
import future.feature.scan.ui.RealScanView;
import future.feature.search.ui.RealSearchListView;
import future.feature.store.ui.RealInactiveStoreView;
import future.feature.termsandconditions.ui.RealTermsAndConditionsView;
import future.feature.termsandconditions.ui.TermsAndConditionsView;
import future.feature.userrespository.UserRepository;
import future.feature.webview.ui.RealCustomWebView;
import future.feature.webview.ui.RealHelpWidgetWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state after construction, so one instance can serve any number of create calls
 * in any order.
 */
public class ViewFactory {
    /**
     * The inflater handed to the views. Several methods accept their own LayoutInflater yet pass
     * this one instead; only createAddDebitCreditCardView and createAddEgvView pass the argument.
     */
    private final LayoutInflater inflater;
    /**
     * Passed whole to OtpVerifyViewImpl and RealPaymentMethodsView, and queried for its user
     * repository by createFeedbackView each time that method runs.
     */
    private final ControllerFactory commonDeps;
    /**
     * Read only by createCategoriesBbView, which passes it as the first constructor argument,
     * ahead of the inflater.
     */
    private final AppContainer viewDeps;

    /**
     * Stores the three references without null checks. A null commonDeps stays unnoticed until
     * createFeedbackView calls getUserRepository on it; the other methods forward whatever was
     * stored.
     */
    public ViewFactory(LayoutInflater inflater, ControllerFactory commonDeps, AppContainer viewDeps) {
        this.inflater = inflater;
        this.commonDeps = commonDeps;
        this.viewDeps = viewDeps;
    }

    /**
     * Returns the HomeView interface rather than RealHomeView, so a caller needing members found
     * only on RealHomeView would have to cast.
     */
    public HomeView createHomeView(ViewGroup parent, RealHomeView.HomeCallback callback) {
        return new RealHomeView(inflater, parent, callback);
    }

    /**
     * Returns the concrete RealStoreView type, binding callers to that class rather than to an
     * interface, unlike createHomeView.
     */
    public RealStoreView createStoreView(ViewGroup parent) {
        return new RealStoreView(inflater, parent);
    }

    public ExtendedCatalogView createExtendedCatalogView(ViewGroup parent) {
        return new RealExtendedCatalogView(inflater, parent);
    }

    public RealHelpWidgetWebView createHelpWidgetWebView(ViewGroup parent) {
        return new RealHelpWidgetWebView(inflater, parent);
    }

    public RealInactiveStoreView createInactiveStoreView(ViewGroup parent) {
        return new RealInactiveStoreView(inflater, parent);
    }

    public MaintenanceView createMaintenanceView(ViewGroup parent) {
        return new MaintenanceView(inflater, parent);
    }

    public MasterPageItemView createOnBoardingCarousalView(ViewGroup parent) {
        return new RealOnBoardingCarousalView(inflater, parent);
    }

    public OrderView createOrderView(ViewGroup parent) {
        return new RealOrderView(inflater, parent);
    }

    /**
     * The one method in this first group whose view receives the whole ControllerFactory instead
     * of specific collaborators.
     */
    public OtpVerifyView createOtpVerifyView(ViewGroup parent) {
        return new OtpVerifyViewImpl(inflater, parent, commonDeps);
    }

    public RealScheduledOrderDetailsView createScheduledOrderDetailsView(ViewGroup parent) {
        return new RealScheduledOrderDetailsView(inflater, parent);
    }

    public TermsAndConditionsView createTermsAndConditionsView(ViewGroup parent) {
        return new RealTermsAndConditionsView(inflater, parent);
    }

    /**
     * Wraps a View the caller already has instead of inflating one, so neither the stored inflater
     * nor a parent container is involved.
     */
    public RealToolbarView createToolbarView(View view) {
        return new RealToolbarView(view);
    }

    /**
     * The inflater argument is not used; this.inflater is passed instead, so a differently themed
     * inflater supplied here has no effect on the view.
     */
    public RealScanStoreView createScanStoreView(ViewGroup parent, LayoutInflater inflater) {
        return new RealScanStoreView(this.inflater, parent);
    }

    /**
     * The remote config instance is forwarded as given. It is written fully qualified although
     * FirebaseRemoteConfig is also imported, and both resolve to the same class.
     */
    public AccountsView createAccountsView(ViewGroup parent, RealAccountsView.HeaderToggle listener, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        return new RealAccountsView(inflater, parent, listener, remoteConfig);
    }

    /**
     * No parent is given; the view receives only the inflater.
     */
    public OnBoardingView createOnBoardingView() {
        return new OnBoardingViewImpl(inflater);
    }

    public RealCustomWebView createCustomWebView(ViewGroup parent) {
        return new RealCustomWebView(inflater, parent);
    }

    /**
     * hasDarkStore is decided by the caller and forwarded unchanged; nothing in the factory
     * derives it.
     */
    public BecomeMemberView createBecomeMemberView(ViewGroup parent, RealBecomeMemberView.SignOutListener listener, boolean hasDarkStore) {
        return new RealBecomeMemberView(inflater, parent, listener, hasDarkStore);
    }

    /**
     * Forwards the callbacks, tracker and fragment manager in the same order the parameters
     * arrive, with the stored inflater prepended.
     */
    public OrderDetailView createOrderDetailView(ViewGroup parent, RealOrderDetailView.OrderDetailCallbacks callbacks, OrderAnalyticsTracker tracker, FragmentManager fragmentManager) {
        return new RealOrderDetailView(inflater, parent, callbacks, tracker, fragmentManager);
    }

    /**
     * Both repositories come from the caller rather than from commonDeps; the cart repository is
     * the future.cart.api type, written fully qualified here and in the other cart-taking methods.
     */
    public SavedAddressListView createSavedAddressListView(ViewGroup parent, UserRepository userRepository, future.cart.api.CartRepository cartRepository) {
        return new SavedAddressListViewImpl(inflater, parent, userRepository, cartRepository);
    }

    /**
     * The only constructor call here that receives something ahead of the inflater. The hosting
     * fragment itself is also passed, so the view holds a direct reference to it.
     */
    public BbCategoriesView createCategoriesBbView(ViewGroup parent, CategoriesBbFragment fragment) {
        return new RealCategoriesBbView(viewDeps, inflater, parent, fragment);
    }

    /**
     * The repository and the profile update callback are both supplied by the caller and forwarded
     * unchanged.
     */
    public EditProfileView createEditProfileView(ViewGroup parent, UserRepository userRepository, future.core.callback.ProfileUpdateCallback callback) {
        return new RealEditProfileView(inflater, parent, userRepository, callback);
    }

    /**
     * Like createOnBoardingView, this takes no parent and passes only the inflater.
     */
    public MainViewImpl createMainView() {
        return new MainViewImpl(inflater);
    }

    /**
     * The trailing braces create an anonymous subclass, so the result's runtime class is not
     * RealPlpView itself. instanceof RealPlpView still holds, but a getClass() comparison with
     * RealPlpView.class fails, and RealPlpView must stay non-final with an accessible constructor.
     */
    public RealPlpView createPlpView(ViewGroup parent, RealPlpView.NavigationListener listener, future.feature.categorylisting.CategoryAnalytics analytics, String categoryName) {
        return new RealPlpView(inflater, parent, listener, analytics, categoryName) {};
    }

    /**
     * The slot map, keyed by String with a list of DeliverySlotsModel per key, is forwarded by
     * reference without copying; isHomeDelivery is chosen by the caller.
     */
    public RealDeliverySlotView createDeliverySlotView(ViewGroup parent, Map<String, ArrayList<DeliverySlotsModel>> slots, boolean isHomeDelivery, RealDeliverySlotView.SlotChosenListener listener) {
        return new RealDeliverySlotView(inflater, parent, slots, isHomeDelivery, listener);
    }

    /**
     * Takes only the listener and isReschedule. createNewCheckoutSlotView below builds a different
     * view type that also receives the user repository, cart and min-max limits.
     */
    public RealCheckoutSlotView createCheckoutSlotView(ViewGroup parent, RealCheckoutSlotView.Listener listener, boolean isReschedule) {
        return new RealCheckoutSlotView(inflater, parent, listener, isReschedule);
    }

    /**
     * isReschedule and storePickup are both booleans passed by position, so swapping them still
     * compiles but changes behaviour.
     */
    public RealNewCheckoutSlotView createNewCheckoutSlotView(ViewGroup parent, RealNewCheckoutSlotView.NewCheckoutSlotActions listener, boolean isReschedule, UserRepository userRepository, Cart cart, StoreWiseCartMinMaxItem minMax, boolean storePickup) {
        return new RealNewCheckoutSlotView(inflater, parent, listener, isReschedule, userRepository, cart, minMax, storePickup);
    }

    /**
     * Another anonymous subclass, with the same instanceof and getClass() consequences as in
     * createPlpView.
     */
    public RealSearchListView createSearchListView(ViewGroup parent, RealSearchListView.SearchListListener listener, future.feature.search.SearchAnalytics analytics) {
        return new RealSearchListView(inflater, parent, listener, analytics) {};
    }

    public RealProductListView createProductListView(ViewGroup parent, androidx.fragment.app.FragmentManager parentFragmentManager, androidx.fragment.app.FragmentManager fragmentManager, RealProductListView.ProductListListener listener, RealProductListView.FilterActionListener filterListener, future.cart.api.CartRepository cartRepository, BasketAnalyticsTracker basketAnalyticsTracker, ProductTracker tracker, StoreConfigRepo storeConfigRepo, boolean isGrid, String screenName, String title) {
        // Anonymous subclass, as in createPlpView. The two fragment managers share a type and
        // differ only by position, so swapping them compiles silently; the same holds for
        // screenName and title.
        return new RealProductListView(inflater, parent, parentFragmentManager, fragmentManager, listener, filterListener, cartRepository, basketAnalyticsTracker, tracker, storeConfigRepo, isGrid, screenName, title) {};
    }

    /**
     * Built with the inflater and parent like the plain views, then given the exit analytics and
     * the dialog listener.
     */
    public RealExitDialogFragment createExitDialogView(ViewGroup parent, ExitAnalytics analytics, RealExitDialogFragment.ExitDialogListener listener) {
        return new RealExitDialogFragment(inflater, parent, analytics, listener);
    }

    /**
     * Takes the user repository from commonDeps on every call instead of as a parameter, so the
     * view gets whatever getUserRepository returns at that moment.
     */
    public RealFeedbackView createFeedbackView(ViewGroup parent, OrderFeedback orderFeedback, List<RatingReasons> ratingReasons, RealFeedbackView.Listener listener) {
        return new RealFeedbackView(inflater, parent, orderFeedback, ratingReasons, listener,
                commonDeps.getUserRepository());
    }

    /**
     * The image URL string and the dismiss listener are forwarded unchanged.
     */
    public RealSizeChartView createSizeChartView(ViewGroup parent, String imageUrl, RealSizeChartView.DismissListener listener) {
        return new RealSizeChartView(inflater, parent, imageUrl, listener);
    }

    /**
     * As in createScanStoreView, the LayoutInflater argument is ignored and this.inflater is
     * passed along with the store info, listener and analytics.
     */
    public RealScanProductView createScanProductView(ViewGroup parent, LayoutInflater inflater, StoreInfo storeInfo, BarcodeScanContract.BarcodeScanListener listener, ScanAnalytics analytics) {
        return new RealScanProductView(this.inflater, parent, storeInfo, listener, analytics);
    }

    /**
     * No parent is passed. The view gets only the stored inflater and the navigator, and the
     * inflater argument goes unused.
     */
    public RealScanView createScanView(LayoutInflater inflater, RealScanView.ScanNavigator listener) {
        return new RealScanView(this.inflater, listener);
    }

    /**
     * Uses its own ControllerFactory argument, not commonDeps. productInfo precedes parent in both
     * the parameter list and the constructor call, and the result is an anonymous subclass.
     */
    public RealProductDetailView createProductDetailView(ProductInfo productInfo, ViewGroup parent, ControllerFactory commonControllers, RealProductDetailView.ProductDetailNavigator listener) {
        return new RealProductDetailView(inflater, productInfo, parent, commonControllers, listener) {};
    }

    /**
     * Anonymous subclass again. productInfo comes before parent, and both repositories come from
     * the caller rather than from the factory.
     */
    public RealFashionDetailPage createFashionDetailPage(ProductInfo productInfo, ViewGroup parent, RealFashionDetailPage.FashionDetailNavigator listener, future.cart.api.CartRepository cartRepository, UserRepository userRepository) {
        return new RealFashionDetailPage(inflater, productInfo, parent, listener, cartRepository, userRepository) {};
    }

    /**
     * position is forwarded as is; nothing here relates it to the size of imageUrls. imageUrl and
     * productName are both Strings passed by position, so swapping them would compile. The result
     * is an anonymous subclass.
     */
    public RealZoomImageDialogView createZoomImageDialogView(String imageUrl, List<String> imageUrls, String productName, int position, ViewGroup parent, ZoomImageDialogListener listener) {
        return new RealZoomImageDialogView(inflater, imageUrl, imageUrls, productName, position, parent, listener) {};
    }

    /**
     * The fragment manager and onboarding analytics are forwarded; createMobileInputView takes the
     * same analytics type, so a caller can hand both views one tracker.
     */
    public MasterPageView createOnBoardingMasterView(ViewGroup parent, FragmentManager fragmentManager, OnBoardingAnalytics analytics) {
        return new OnBoardingMasterViewImpl(inflater, parent, fragmentManager, analytics);
    }

    public MobileInputView createMobileInputView(ViewGroup parent, OnBoardingAnalytics analytics) {
        return new MobileInputViewImpl(inflater, parent, analytics);
    }

    /**
     * Passes the hosting GreetingPageFragment and a FromScreen value alongside the fragment
     * manager, all forwarded unchanged.
     */
    public GreetingPageViewImpl createGreetingPageView(ViewGroup parent, FragmentManager fragmentManager, GreetingPageFragment fragment, FromScreen fromScreen) {
        return new GreetingPageViewImpl(inflater, parent, fragmentManager, fragment, fromScreen);
    }

    /**
     * Takes two separate listeners, the screen view's SearchListener and the adapter's click
     * listener, and forwards both unchanged.
     */
    public LocationChangeView createChangeLocationView(ViewGroup parent, FragmentManager fragmentManager, RealChangeLocationScreenView.SearchListener listener, LocationAdapter.LocationClickListener clickListener, LocationAnalytics analytics) {
        return new RealChangeLocationScreenView(this.inflater, parent, fragmentManager, listener, clickListener, analytics);
    }

    public RealChangeAddressView createChangeAddressView(ViewGroup parent, RealChangeAddressView.ChangeAddressListener changeAddressListener) {
        return new RealChangeAddressView(this.inflater, parent, changeAddressListener);
    }

    /**
     * The cart item list is passed by reference and not copied here; isExpanded and the back
     * listener are forwarded as given.
     */
    public RealDeliveryItemView createDeliveryItemView(ViewGroup parent, FragmentManager fragmentManager, boolean isExpanded, List<CartItem> cartItems, RealDeliveryItemView.BackListener backListener) {
        return new RealDeliveryItemView(this.inflater, parent, fragmentManager, isExpanded, cartItems, backListener);
    }

    /**
     * The list of refund models is passed by reference, together with the refund-list callbacks.
     */
    public RealRefundListView createRefundListView(ViewGroup parent, List<RefundItemModel> refundItemModels, RealRefundListView.RefundListCallbacks orderDetailCallbacks) {
        return new RealRefundListView(inflater, parent, refundItemModels, orderDetailCallbacks);
    }

    /**
     * The StoreConfigRepo comes from the caller; the factory keeps none of its own.
     */
    public RealCheckoutFragment createCheckoutFragment(ViewGroup parent, StoreConfigRepo storeConfigRepo, RealCheckoutFragment.Listener listener) {
        return new RealCheckoutFragment(inflater, parent, storeConfigRepo, listener);
    }

    /**
     * Gets the cart repository and basket tracker from the caller, but no fragment manager or user
     * repository, unlike createWishlistFragment.
     */
    public RealQuickBuyFragment createQuickBuyFragment(ViewGroup parent, future.cart.api.CartRepository cartRepository, BasketAnalyticsTracker basketAnalyticsTracker, RealQuickBuyFragment.QuickBuyCallbacks quickBuyCallbacks) {
        return new RealQuickBuyFragment(inflater, parent, cartRepository, basketAnalyticsTracker, quickBuyCallbacks);
    }

    /**
     * Needs both repositories plus a fragment manager, all supplied by the caller.
     */
    public RealWishlistFragment createWishlistFragment(ViewGroup parent, FragmentManager fragmentManager, future.cart.api.CartRepository cartRepository, UserRepository userRepository, RealWishlistFragment.WishlistCallbacks wishlistCallbacks) {
        return new RealWishlistFragment(inflater, parent, fragmentManager, cartRepository, userRepository, wishlistCallbacks);
    }

    /**
     * Returns an anonymous subclass of RealWishlistContainerView, with the same runtime-class
     * consequences as createPlpView.
     */
    public RealWishlistContainerView createWishlistContainerView(ViewGroup parent, RealWishlistContainerView.ContainerCallbacks callbacks) {
        return new RealWishlistContainerView(inflater, parent, callbacks) {};
    }

    public RealFilter createFilterView(ViewGroup parent, RealFilter.FilterCallbacks filterCallbacks) {
        return new RealFilter(inflater, parent, filterCallbacks);
    }

    /**
     * selectedKey is forwarded unchanged, along with the key callbacks.
     */
    public RealFilterKey createFilterKeyView(ViewGroup parent, RealFilterKey.KeyCallbacks keyCallbacks, String selectedKey) {
        return new RealFilterKey(inflater, parent, keyCallbacks, selectedKey);
    }

    public RealFilterValue createFilterValueView(ViewGroup parent, RealFilterValue.SelectionListener selectionListener) {
        return new RealFilterValue(inflater, parent, selectionListener);
    }

    /**
     * The inflater argument is ignored; this.inflater is passed with the reasons list, order
     * number and callbacks.
     */
    public RealOrderCancelDialogView createOrderCancelDialogView(LayoutInflater inflater, ViewGroup parent, List<String> reasons, String orderNumber, RealOrderCancelDialogView.CancelCallbacks callbacks) {
        return new RealOrderCancelDialogView(this.inflater, parent, reasons, orderNumber, callbacks);
    }

    /**
     * No parent is passed. The inflater argument is ignored, and this.inflater goes in with the
     * payment source and the support fragment manager.
     */
    public RealPaymentsView createPaymentsView(LayoutInflater inflater, PaymentsIntentFactory.PaymentSource paymentSource, FragmentManager supportFragmentManager) {
        return new RealPaymentsView(this.inflater, paymentSource, supportFragmentManager);
    }

    /**
     * Passes the whole commonDeps together with the cart and the isOrderMerge flag; the inflater
     * argument is ignored in favour of this.inflater.
     */
    public RealPaymentMethodsView createPaymentMethodsView(ViewGroup parent, LayoutInflater inflater, PaymentsIntentFactory.PaymentSource paymentSource, Cart cart, boolean isOrderMerge) {
        return new RealPaymentMethodsView(this.inflater, parent, paymentSource, commonDeps, cart, isOrderMerge);
    }

    /**
     * The inflater argument is ignored and this.inflater is used, as in the scan and cancel-dialog
     * methods.
     */
    public BankOffersViewHolder createBankOffersViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new BankOffersViewHolder(this.inflater, parent);
    }

    /**
     * shouldShowFuturePay, the presenter and walletType all come from the caller; the factory
     * builds none of them.
     */
    public RealFuturePayWalletView createFuturePayWalletView(ViewGroup parent, boolean shouldShowFuturePay, RealFuturePayWalletView.Presenter futurePayWalletPresenter, String walletType) {
        return new RealFuturePayWalletView(inflater, parent, shouldShowFuturePay, futurePayWalletPresenter, walletType);
    }

    /**
     * isFromCheckout and the cart repository are forwarded unchanged after the parent.
     */
    public EditAddressView createEditAddressView(ViewGroup parent, boolean isFromCheckout, future.cart.api.CartRepository cartRepository) {
        return new EditAddressViewImpl(inflater, parent, isFromCheckout, cartRepository);
    }

    /**
     * orderId is forwarded as given with the listener.
     */
    public RealHelpAndSupportView createHelpAndSupportView(ViewGroup parent, String orderId, RealHelpAndSupportView.HelpAndSupportListener listener) {
        return new RealHelpAndSupportView(inflater, parent, orderId, listener);
    }

    public RealStoreListing createStoreListingView(ViewGroup parent, FragmentManager fragmentManager, RealStoreListing.Listener listener) {
        return new RealStoreListing(inflater, parent, fragmentManager, listener);
    }

    public RealNotificationInboxView createNotificationInboxView(ViewGroup parent, RealNotificationInboxView.NotificationInboxListener listener) {
        return new RealNotificationInboxView(inflater, parent, listener);
    }

    /**
     * Here the inflater argument shadows the field and is what gets passed, unlike the scan and
     * other payment methods. A different inflater given here therefore changes what the view
     * receives. offerName, paymentMethod and source are three Strings passed by position, so
     * swapping them compiles silently.
     */
    public RealAddDebitCreditCardView createAddDebitCreditCardView(ViewGroup parent, LayoutInflater inflater, PaymentsListener paymentsListener, RealAddDebitCreditCardView.CardFormListener cardFormListener, String offerName, String paymentMethod, double amount, String source) {
        return new RealAddDebitCreditCardView(inflater, parent, paymentsListener, cardFormListener, offerName, paymentMethod, amount, source);
    }

    public CmsView createCmsView(ViewGroup parent, RealGenericCmsView.CmsNavigationListener listener) {
        return new RealGenericCmsView(inflater, parent, listener);
    }

    /**
     * As in createAddDebitCreditCardView, the inflater argument, not the stored field, reaches
     * RealAddEgvView.
     */
    public RealAddEgvView createAddEgvView(ViewGroup parent, LayoutInflater inflater, PaymentMethodsController paymentMethodsController, RealAddEgvView.EgvListener egvListener) {
        return new RealAddEgvView(inflater, parent, paymentMethodsController, egvListener);
    }
}
