/*
 * Builds the controllers, presenters, repositories, trackers and navigators for the screens of one
 * activity, taking shared services from an AppContainer. Methods that delegate to the container
 * (API clients, call queue, analytics logger, cart and user repositories, remote config) return
 * whatever the container holds, so every factory over the same container sees the same objects.
 * The create methods, and several methods named get, build a new object on every call instead.
 * Larger objects are composed from smaller builders here: a controller typically takes a fresh
 * AppNavigator, a repository or presenter built on ConfigApi and the CallQueue, and a tracker
 * built on the analytics logger. The activity serves as Context, as owner of the support
 * FragmentManager, and, through casts, as NavigationHost and CallbackHost; methods that build
 * navigators perform those casts. The checkout main view is the one piece of mutable state, kept
 * in the container through a setter and getter pair.
 */
package future.commons.di;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.auth.AuthModule;
import future.commons.analytics.AnalyticsLogger;
import future.commons.host.CallbackHost;
import future.commons.host.FragmentNavigator;
import future.commons.host.NavigationHost;
import future.commons.navigation.AppNavigator;
import future.commons.navigation.PaymentNavigator;
import future.commons.navigation.ScanNavigator;
import future.commons.navigation.ViewFactory;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.PaymentsApi;
import future.commons.network.ScanApi;
import future.commons.network.retrofit.CallQueue;
import future.core.analytics.AppAnalytics;
import future.tracking.auth.AuthTracker;
import future.cart.CartDataSourceFactory;
import future.tracking.order.OrderCancelTracker;
import future.cart.api.CartRepository;
import future.core.config.ConfigRepository;
import future.core.config.NetworkHelper;
import future.core.deeplink.DeepLinkManager;
import future.cart.model.ResultMaps;
import future.core.ui.FilterDialog.FilterResultListener;
import future.emailverify.EmailVerificationViewImpl;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.DeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.EditAddressController;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.editdeliverylocation.ChangeLocationController;
import future.feature.accounts.editdeliverylocation.LocationAnalytics;
import future.feature.accounts.editdeliverylocation.PlaceSearchPresenter;
import future.feature.accounts.editdeliverylocation.ui.LocationChangeView;
import future.feature.accounts.futurepayandmembership.ui.FuturePayWalletPresenter;
import future.feature.accounts.futurepayandmembership.FuturePayWalletTransactionController;
import future.feature.accounts.futurepayandmembership.WalletPresenter;
import future.feature.accounts.helpandsupport.HelpAndSupportPresenter;
import future.feature.accounts.main.AccountsController;
import future.feature.accounts.main.AccountsUseCase;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.accounts.myorder.MyOrderController;
import future.feature.accounts.myorder.OrdersFetcher;
import future.feature.accounts.myorder.ui.OrderView;
import future.feature.accounts.orderdetails.OrderAnalyticsTracker;
import future.feature.accounts.orderdetails.OrderDetailController;
import future.feature.accounts.orderdetails.OrderDetailsPresenter;
import future.feature.accounts.orderdetails.RefundListController;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.RealRefundListView;
import future.feature.accounts.savedaddresslist.AddressAnalytics;
import future.feature.accounts.savedaddresslist.SavedAddressController;
import future.feature.accounts.savedaddresslist.SavedAddressRepository;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.becomemember.BecomeMemberController;
import future.feature.becomemember.BecomeMemberInteractor;
import future.feature.becomemember.BecomeMemberTracker;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.cart.filters.CategoriesAnalytics;
import future.feature.categorylisting.CategoryAnalytics;
import future.feature.checkout.CheckoutAnalytics;
import future.feature.checkout.CheckoutController;
import future.feature.checkout.CheckoutSlotController;
import future.storeconfig.StoreConfigRepo;
import future.feature.checkout.slots.DeliverySlotUseCase;
import future.feature.checkout.CheckoutSlotFragment2;
import future.feature.checkout.slots.DeliveryMethodUseCase;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutslot.NewCheckoutSlotView;
import future.feature.cms.GenericCmsController;
import future.feature.cms.repository.CmsRepository;
import future.feature.cms.ui.CmsView;
import future.feature.deliveryitemsvertical.DeliveryItemController;
import future.feature.deliveryitemsvertical.ui.DeliveryItemView;
import future.feature.deliveryslot.DeliverySlotController;
import future.feature.deliveryslot.ui.DeliverySlotView;
import future.feature.deliverystore.DeliveryStoreController;
import future.feature.deliverystore.StoreRepository;
import future.feature.deliverystore.ui.StoreView;
import future.feature.editprofile.EditProfileTracker;
import future.feature.editprofile.EditProfileController;
import future.feature.editprofile.ui.EditProfileView;
import future.feature.exit.ExitAnalytics;
import future.feature.exit.ExitController;
import future.feature.exit.ui.ExitView;
import future.feature.extendedcatalog.ExtendedCatalogController;
import future.feature.extendedcatalog.CatalogLoader;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;
import future.feature.fashiondetail.FashionDetailController;
import future.feature.fashiondetail.SizeChartController;
import future.feature.fashiondetail.sizechart.SizeChartPresenter;
import future.feature.fashiondetail.ui.RealFashionDetailPage;
import future.feature.fashiondetail.ui.SizeChartView;
import future.feature.feedback.FeedbackAnalytics;
import future.feature.feedback.FeedbackController;
import future.feature.feedback.FeedbackPresenter;
import future.feature.feedback.ui.FeedbackView;
import future.feature.filter.controller.FilterController;
import future.feature.filter.controller.FilterKeyController;
import future.feature.filter.controller.FilterValuesController;
import future.feature.filter.ui.filter.FilterView;
import future.feature.filter.ui.filterkey.KeyFilterView;
import future.feature.filter.ui.filtervalue.FilterValueView;
import future.feature.forceupgrade.ForceUpgradeManager;
import future.feature.home.HomeController;
import future.feature.home.ToolbarController;
import future.feature.home.presenter.CategoryBrandMappingPresenter;
import future.feature.home.presenter.HomeDataPresenter;
import future.feature.home.presenter.OrderFeedbackPresenter;
import future.feature.home.presenter.PreferredStorePresenter;
import future.feature.home.HomeTracker;
import future.feature.home.presenter.RatingReasonsPresenter;
import future.feature.home.network.model.ItemData;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.ToolbarView;
import future.feature.main.MainActivityController;
import future.feature.main.fragment.MainFragmentPresenter;
import future.feature.main.view.MainActivityView;
import future.feature.maintenance.MaintenanceController;
import future.feature.maintenance.config.MaintenanceChecker;
import future.feature.maintenance.view.MaintenanceView;
import future.feature.notification.NotificationInboxController;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.OnBoardingController;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.greetingpage.GreetingPageController;
import future.feature.onboarding.greetingpage.StoreAnalyticsLogger;
import future.feature.onboarding.greetingpage.StoreListingController;
import future.feature.onboarding.masterpage.MasterPageLoader;
import future.feature.onboarding.masterpage.OnBoardingMasterController;
import future.feature.onboarding.mobileinput.MobileInputController;
import future.feature.onboarding.mobileinput.OtpRepository;
import future.feature.onboarding.mobileinput.ui.MobileInputView;
import future.feature.onboarding.otpverify.OtpVerifyController;
import future.feature.onboarding.otpverify.OtpVerifyRepository;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.view.OnBoardingView;
import future.feature.payments.AddDebitCreditCardController;
import future.feature.payments.AddEgvController;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.PaymentsController;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.payments.presenter.BankOffersPresenter;
import future.feature.payments.presenter.OfferValidationPresenter;
import future.feature.payments.presenter.PaymentOrderManager;
import future.feature.payments.presenter.PaymentPresenter;
import future.feature.payments.presenter.UpiOfferValidator;
import future.feature.payments.PaymentsIntentFactory.PaymentInitiator;
import future.feature.payments.PaymentsIntentFactory.PaymentSource;
import future.feature.payments.payu.PayuController;
import future.feature.payments.payu.PayuPresenter;
import future.feature.payments.ui.EgvValidatedView;
import future.feature.payments.ui.OfferStatusView;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.RealPaymentsView;
import future.core.registry.ListenerRegistry;
import future.feature.plp.PlpController;
import future.feature.plp.PlpLogger;
import future.feature.plp.SourceType;
import future.feature.plp.ui.PlpView;
import future.feature.product.DeliverySlotFetcher;
import future.feature.product.ProductListController;
import future.feature.product.ProductListPresenter;
import future.feature.product.ProductTracker;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.ui.ProductListView;
import future.feature.productdetail.ProductDetailTracker;
import future.feature.productdetail.controller.ProductDetailController;
import future.feature.productdetail.controller.ZoomImageFragmentController;
import future.feature.productdetail.presenter.DeliverySlotPresenter;
import future.feature.productdetail.presenter.ProductDetailPresenter;
import future.feature.productdetail.presenter.RecentlyViewedPresenter;
import future.feature.productdetail.presenter.SimilarProductsPresenter;
import future.feature.productdetail.ui.ProductDetailView;
import future.feature.quickbuy.QuickByController;
import future.feature.quickbuy.WishlistContainerController;
import future.feature.quickbuy.WishlistController;
import future.feature.quickbuy.presenter.QuickBuyPresenter;
import future.feature.quickbuy.ui.QuickBuyView;
import future.feature.quickbuy.ui.WishlistContainerView;
import future.feature.reschedule.ScheduledOrderAnalytics;
import future.feature.retry.RetryAnalytics;
import future.feature.retry.RetryController;
import future.feature.retry.RetryListener;
import future.feature.retry.view.RetryContract;
import future.feature.retry.view.RetryView;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;
import future.feature.reschedule.ScheduledOrdersPresenter;
import future.feature.scan.ScanCartPresenter;
import future.feature.scan.ScanConfigPresenter;
import future.feature.scan.ScanController;
import future.feature.scan.tracking.ScanAnalytics;
import future.feature.scan.ui.ScanContract;
import future.feature.search.PopularSearchRepository;
import future.feature.search.SearchAnalytics;
import future.feature.search.SearchListController;
import future.feature.search.SearchRepository;
import future.feature.search.ui.SearchView;
import future.feature.store.InactiveStoreController;
import future.feature.termsandconditions.TermsAndConditionsPresenter;
import future.feature.userrespository.UserRepository;
import future.push.PushNotifier;

import java.util.List;

import com.apollographql.apollo.ApolloClient;
import state.AppState;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ControllerFactory {

	/**
	 * Shared service container. Every delegating getter reads from it, and setCheckoutMainView
	 * writes into it, so anything stored through this factory is visible to other code reading the
	 * same container.
	 */
	private final AppContainer component;
	/**
	 * Owning activity, fixed for the factory's lifetime. It is used as Context, as the source of
	 * the support FragmentManager and LayoutInflater, and by cast as NavigationHost and
	 * CallbackHost.
	 */
	private final AppCompatActivity activity;

	/**
	 * Both arguments are stored as given with no null check. A null activity only surfaces at its
	 * first use, such as getSupportFragmentManager or LayoutInflater.from.
	 */
	public ControllerFactory(AppContainer component,
							 AppCompatActivity activity) {
		this.component = component;
		this.activity = activity;
	}

	private AppCompatActivity getActivity() {
		return activity;
	}

	/**
	 * The navigator gets the activity, the activity cast to CallbackHost, and the container's
	 * remote config. A new navigator is built on each call, so MobileInputController,
	 * OtpVerifyController, BecomeMemberController and the other onboarding controllers each hold
	 * their own instance.
	 */
	public OnBoardingNavigator createOnBoardingNavigator() {
		return new OnBoardingNavigator(
				getActivity(),
				getCallback(),
				getRemoteConfig());
	}

	/**
	 * Interactor built on the shared ConfigApi and CallQueue. It is also built fresh inside
	 * createBecomeMemberController.
	 */
	public BecomeMemberInteractor createBecomeMemberInteractor() {
		return new BecomeMemberInteractor(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Public pass-through to the container's ConfigApi. Most repositories, loaders and presenters
	 * in this class are built on it, so changing what the container returns changes all of them.
	 */
	public ConfigApi getConfigApi() {
		return component.getConfigApi();
	}

	/**
	 * New tracker per call, on the shared analytics logger.
	 */
	public BecomeMemberTracker createBecomeMemberTracker() {
		return new BecomeMemberTracker(getAnalyticsLogger());
	}

	/**
	 * Pairs ConfigApi with the shared CallQueue, the same pair given to most loaders and
	 * presenters here.
	 */
	public NetworkHelper createNetworkHelper() {
		return new NetworkHelper(getConfigApi(), getCallQueue());
	}

	/**
	 * Returns the activity itself as Context. The Places client, the SMS Retriever client and the
	 * layout inflater are all bound to this activity context.
	 */
	private Context getContext() {
		return activity;
	}

	/**
	 * Also built fresh inside createProductListController, so each product list controller gets
	 * its own fetcher.
	 */
	public DeliverySlotFetcher createDeliverySlotFetcher() {
		return new DeliverySlotFetcher(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Also built fresh inside createExtendedCatalogController.
	 */
	public CatalogLoader createCatalogLoader() {
		return new CatalogLoader(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Unlike most presenters here, this one is built on the onboarding API rather than ConfigApi,
	 * and gets no call queue.
	 */
	public PreferredStorePresenter createPreferredStorePresenter() {
		return new PreferredStorePresenter(getOnBoardingApi());
	}

	public PlpLogger createPlpLogger() {
		return new PlpLogger(getAnalyticsLogger());
	}

	/**
	 * Also built fresh inside createSearchListController. Each search controller therefore gets
	 * its own repository, alongside a separate PopularSearchRepository.
	 */
	public SearchRepository createSearchRepository() {
		return new SearchRepository(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Takes only ConfigApi and no call queue.
	 */
	public SizeChartPresenter createSizeChartPresenter() {
		return new SizeChartPresenter(
				getConfigApi()
		);
	}

	/**
	 * Combines the analytics logger with the shared user repository. CategoryAnalytics,
	 * SearchAnalytics, CheckoutAnalytics, AddressAnalytics, OrderAnalyticsTracker,
	 * FeedbackAnalytics and ExitAnalytics are built on the same pair.
	 */
	public ProductTracker createProductTracker() {
		return new ProductTracker(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	/**
	 * Has no dependencies; a new controller is built on each call.
	 */
	public ZoomImageFragmentController createZoomImageController() {
		return new ZoomImageFragmentController();
	}

	/**
	 * The wallet presenter needs both the payments API and ConfigApi, plus the shared call queue.
	 */
	public WalletPresenter createWalletPresenter() {
		return new WalletPresenter(
				getPaymentsApi(),
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * createFilterController does not build one of these itself. The caller passes a presenter in,
	 * so the filter controller can work with the presenter of the list screen.
	 */
	public ProductListPresenter createProductListPresenter() {
		return new ProductListPresenter(
				getConfigApi(),
				getCallQueue());
	}

	/**
	 * Despite the get prefix, builds a new CategoriesAnalytics on every call. It is built from
	 * ConfigApi and CallQueue, not from the analytics logger.
	 */
	public CategoriesAnalytics getCategoriesAnalytics() {
		return new CategoriesAnalytics(getConfigApi(), getCallQueue());
	}

	public CategoryAnalytics createCategoryAnalytics() {
		return new CategoryAnalytics(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	/**
	 * Also built fresh inside createStoreListingController and createChangeLocationController.
	 */
	public HelpAndSupportPresenter createHelpAndSupportPresenter() {
		return new HelpAndSupportPresenter(
				getConfigApi()
		);
	}

	/**
	 * Used by createOnBoardingMasterController, which gets a new loader each time.
	 */
	public MasterPageLoader createMasterPageLoader() {
		return new MasterPageLoader(
				getConfigApi(),
				getCallQueue()
		);
	}

	public OnBoardingAnalytics createOnBoardingAnalytics() {
		return new OnBoardingAnalytics(getAnalyticsLogger());
	}

	/**
	 * Takes only ConfigApi; each call returns a new use case.
	 */
	public DeliverySlotUseCase createDeliverySlotUseCase() {
		return new DeliverySlotUseCase(getConfigApi());
	}

	/**
	 * Builds the same type from the same argument as createDeliverySlotPresenter, so the two
	 * methods give equivalent objects.
	 */
	public DeliverySlotPresenter createCheckoutSlotPresenter() {
		return new DeliverySlotPresenter(getConfigApi());
	}

	/**
	 * Navigator over the activity's own support FragmentManager, with the activity as
	 * NavigationHost. Each call gives a new navigator; the scan and payment navigators each wrap
	 * one.
	 */
	private FragmentNavigator createFragmentNavigator() {
		return new FragmentNavigator(
				getActivity(),
				getNavigationHost(),
				getFragmentManager()
		);
	}

	/**
	 * Unchecked cast. It throws ClassCastException when called if the activity does not implement
	 * NavigationHost.
	 */
	private NavigationHost getNavigationHost() {
		return (NavigationHost) getActivity();
	}

	/**
	 * Top-level support FragmentManager of the activity. AppNavigator and several controllers
	 * receive it, while createFragmentNavigatorFor and some controllers take a caller-supplied
	 * manager instead.
	 */
	private FragmentManager getFragmentManager() {
		return getActivity().getSupportFragmentManager();
	}

	public OrderFeedbackPresenter createOrderFeedbackPresenter() {
		return new OrderFeedbackPresenter(getConfigApi(), getCallQueue());
	}

	/**
	 * Places.createClient requires the Places SDK to have been initialized first. A new client is
	 * returned on each call.
	 */
	public PlacesClient createPlacesClient() {
		return Places.createClient(getContext());
	}

	/**
	 * The client and session token come from the caller, so a screen can reuse one token across
	 * the autocomplete requests of a presenter.
	 */
	public PlaceSearchPresenter createPlaceSearchPresenter(PlacesClient placesClient, AutocompleteSessionToken sessionToken) {
		return new PlaceSearchPresenter(placesClient, sessionToken);
	}

	/**
	 * Receives a factory argument rather than using this. The toolbar controller builds its
	 * dependencies from whichever factory the caller passes.
	 */
	public ToolbarController createToolbarController(ControllerFactory controllerFactory) {
		return new ToolbarController(controllerFactory);
	}

	public AnalyticsLogger getAnalyticsLogger() {
		return component.getAnalyticsLogger();
	}

	/**
	 * Shared UserRepository. Several methods below call component.getUserRepository() directly,
	 * which returns the same object as this method.
	 */
	public UserRepository getUserRepository() {
		return component.getUserRepository();
	}

	/**
	 * Inflater tied to the activity context, so inflated views take the activity's theme. Only
	 * createViewFactory uses it.
	 */
	private LayoutInflater createLayoutInflater() {
		return LayoutInflater.from(getContext());
	}

	/**
	 * The only presenter here that needs the container's category-brand API, in addition to
	 * ConfigApi and CallQueue.
	 */
	public CategoryBrandMappingPresenter createCategoryBrandMappingPresenter() {
		return new CategoryBrandMappingPresenter(
				getConfigApi(),
				component.getCategoryBrandApi(),
				getCallQueue()
		);
	}

	public SavedAddressRepository createSavedAddressRepository() {
		return new SavedAddressRepository(getConfigApi());
	}

	/**
	 * Private; only createOtpVerifyController uses it, and each controller gets its own
	 * repository.
	 */
	private OtpVerifyRepository createOtpVerifyRepository() {
		return new OtpVerifyRepository(
				getOnBoardingApi(),
				getCallQueue()
		);
	}

	/**
	 * The store code is read from the shared cart repository once, when this method runs, and
	 * handed to the tracker's constructor.
	 */
	public BasketAnalyticsTracker createBasketAnalyticsTracker() {
		return new BasketAnalyticsTracker(getAnalyticsLogger(), component.getCartRepository().getStoreCode());
	}

	/**
	 * Builds its own BasketAnalyticsTracker through createBasketAnalyticsTracker. The product
	 * detail tracker therefore receives a basket tracker carrying the store code read at that
	 * moment.
	 */
	public ProductDetailTracker createProductDetailTracker() {
		return new ProductDetailTracker(getAnalyticsLogger(), createBasketAnalyticsTracker(), getUserRepository());
	}

	public RatingReasonsPresenter createRatingReasonsPresenter() {
		return new RatingReasonsPresenter(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Uses the Apollo CMS client together with ConfigApi, and no call queue.
	 */
	public HomeDataPresenter createHomeDataPresenter() {
		return new HomeDataPresenter(
				getCmsClient(),
				getConfigApi()
		);
	}

	/**
	 * Unlike the other product presenters, this one also gets the shared cart repository.
	 */
	public SimilarProductsPresenter createSimilarProductsPresenter() {
		return new SimilarProductsPresenter(
				getConfigApi(),
				getCallQueue(),
				getCartRepository());
	}

	/**
	 * Also built fresh inside createOrderDetailController.
	 */
	public OrderDetailsPresenter createOrderDetailsPresenter() {
		return new OrderDetailsPresenter(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Unchecked cast to CallbackHost. AppNavigator and OnBoardingNavigator both receive this
	 * value, so the activity must implement CallbackHost before either is built.
	 */
	private CallbackHost getCallback() {
		return (CallbackHost) getActivity();
	}

	public PaymentPresenter createPaymentPresenter() {
		return new PaymentPresenter(getPaymentsApi());
	}

	/**
	 * Also built fresh inside createPlpController and createWishlistContainerController.
	 */
	public SearchAnalytics createSearchAnalytics() {
		return new SearchAnalytics(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	public ScheduledOrdersPresenter createScheduledOrdersPresenter() {
		return new ScheduledOrdersPresenter(
				getConfigApi(),
				getCallQueue()
		);
	}

	public CheckoutAnalytics createCheckoutAnalytics() {
		return new CheckoutAnalytics(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	public UpiOfferValidator createUpiOfferValidator() {
		return new UpiOfferValidator(getPaymentsApi());
	}

	/**
	 * The payuEnvironment int is passed through untouched as the last constructor argument.
	 * createPayuPresenter takes an environment value the same way.
	 */
	public PaymentOrderManager createPaymentOrderManager(int payuEnvironment) {
		return new PaymentOrderManager(
				getPaymentsApi(),
				getCallQueue(),
				getUserRepository(),
				payuEnvironment);
	}

	public BankOffersPresenter createBankOffersPresenter() {
		return new BankOffersPresenter(getPaymentsApi());
	}

	public OfferValidationPresenter createOfferValidationPresenter() {
		return new OfferValidationPresenter(getPaymentsApi());
	}

	/**
	 * ConfigRepository over the shared ConfigApi and CallQueue; a new one is built per call.
	 */
	public ConfigRepository createConfigRepository() {
		return new ConfigRepository(
				getConfigApi(),
				getCallQueue()
		);
	}

	public TermsAndConditionsPresenter createTermsPresenter() {
		return new TermsAndConditionsPresenter(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Private. A new DeliveryAddressPresenter is built for each StoreListingController,
	 * GreetingPageController, ChangeLocationController and EditAddressController.
	 */
	private DeliveryAddressPresenter createAddressPresenter() {
		return new DeliveryAddressPresenter(getOnBoardingApi());
	}

	public LocationAnalytics createLocationAnalytics() {
		return new LocationAnalytics(getAnalyticsLogger());
	}

	/**
	 * Private. MobileInputController and OtpVerifyController each get their own OtpRepository from
	 * this method.
	 */
	private OtpRepository createOtpRepository() {
		return new OtpRepository(
				getOnBoardingApi(),
				getCallQueue()
		);
	}

	/**
	 * Private pass-through to the container's onboarding API, used by the address, OTP, accounts
	 * and preferred-store builders.
	 */
	private OnBoardingApi getOnBoardingApi() {
		return component.getOnBoardingApi();
	}

	/**
	 * Private pass-through to the container's payments API, used by every payment-related
	 * presenter and validator here.
	 */
	private PaymentsApi getPaymentsApi() {
		return component.getPaymentsApi();
	}

	public AddressAnalytics createAddressAnalytics() {
		return new AddressAnalytics(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	/**
	 * Wraps a fresh activity-level FragmentNavigator together with the activity. Only
	 * createScanController uses it.
	 */
	private ScanNavigator createScanNavigator() {
		return new ScanNavigator(createFragmentNavigator(), activity);
	}

	/**
	 * SMS Retriever client bound to the activity context. It is passed to OtpVerifyController.
	 */
	private SmsRetrieverClient createSmsRetrieverClient() {
		return SmsRetriever.getClient(getContext());
	}

	/**
	 * Also built fresh inside createPayuController.
	 */
	public PaymentAnalytics createPaymentAnalytics() {
		return new PaymentAnalytics(
				getAnalyticsLogger());
	}

	/**
	 * Reads the shared FirebaseRemoteConfig. createMaintenanceController builds a new checker
	 * through this method.
	 */
	public MaintenanceChecker createMaintenanceChecker() {
		return new MaintenanceChecker(
				getRemoteConfig()
		);
	}

	public OrderCancelTracker createOrderCancelTracker() {
		return new OrderCancelTracker(getAnalyticsLogger());
	}

	public OrderAnalyticsTracker createOrderAnalyticsTracker() {
		return new OrderAnalyticsTracker(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	/**
	 * Hands the inflater, this factory and the container to ViewFactory, so the views it creates
	 * can reach both the builders here and the container directly.
	 */
	public ViewFactory createViewFactory() {
		return new ViewFactory(createLayoutInflater(), this, component);
	}

	public FeedbackAnalytics createFeedbackAnalytics() {
		return new FeedbackAnalytics(
				getAnalyticsLogger(),
				getUserRepository()
		);
	}

	/**
	 * Built on the onboarding API plus the shared call queue.
	 */
	public AccountsUseCase createAccountsUseCase() {
		return new AccountsUseCase(
				getOnBoardingApi(),
				getCallQueue()
		);
	}

	/**
	 * Also built fresh inside createInactiveStoreController, createStoreListingController and
	 * createGreetingPageController.
	 */
	public StoreAnalyticsLogger createStoreAnalyticsLogger() {
		return new StoreAnalyticsLogger(getAnalyticsLogger());
	}

	/**
	 * Also built fresh inside createMyOrderController.
	 */
	public OrdersFetcher createOrdersFetcher() {
		return new OrdersFetcher(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Needs ConfigApi, the CallQueue, and the shared cart and user repositories.
	 * createWishlistController and createQuickByController take a presenter as an argument rather
	 * than building one.
	 */
	public QuickBuyPresenter createQuickBuyPresenter() {
		return new QuickBuyPresenter(
				getConfigApi(),
				getCallQueue(),
				getCartRepository(),
				getUserRepository()
		);
	}

	/**
	 * Also built fresh inside createFeedbackController.
	 */
	public FeedbackPresenter createFeedbackPresenter() {
		return new FeedbackPresenter(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Same as createFragmentNavigator, but the FragmentManager and NavigationHost come from the
	 * caller while the Context stays the activity.
	 */
	private FragmentNavigator createFragmentNavigatorFor(FragmentManager fragmentManager, NavigationHost navigationHost) {
		return new FragmentNavigator(
				getActivity(),
				navigationHost,
				fragmentManager
		);
	}

	/**
	 * Gives the presenter two navigators and the shared CartDataSourceFactory. One navigator is
	 * the activity-wide AppNavigator; the other is a FragmentNavigator over the caller's manager
	 * and host.
	 */
	public MainFragmentPresenter createMainFragmentPresenter(FragmentManager fragmentManager, NavigationHost navigationHost) {
		return new MainFragmentPresenter(createNavigator(), createFragmentNavigatorFor(fragmentManager, navigationHost), getCartDataSourceFactory());
	}

	private ScanApi getScanApi() {
		return component.getScanApi();
	}

	/**
	 * Each call builds a new AppNavigator and a new DeliverySlotFetcher for the controller.
	 */
	public ProductListController createProductListController(ProductListView view) {
		return new ProductListController(view, createNavigator(), createDeliverySlotFetcher());
	}

	/**
	 * The constructor takes isInStore and isHomeDelivery before pageSelection, unlike this
	 * method's order. The two booleans are positionally interchangeable, so any change to either
	 * signature must keep them matched.
	 */
	public CheckoutSlotController createCheckoutSlotController(NewCheckoutSlotView checkoutSlotView, ControllerFactory controllerFactory, Cart cart, String pageSelection, boolean isInStore, boolean isHomeDelivery) {
		return new CheckoutSlotController(createNavigator(), checkoutSlotView, controllerFactory, cart, isInStore, isHomeDelivery, pageSelection);
	}

	/**
	 * The store code, store type and callback are passed through as given. The controller also
	 * receives fresh search and popular-search repositories built here.
	 */
	public SearchListController createSearchListController(SearchView view, String storeCode, SearchListController.SearchNavigator callback, String storeType) {
		return new SearchListController(createNavigator(), view, storeCode, createSearchRepository(), createPopularSearchRepository(), callback, storeType);
	}

	/**
	 * Repository over the shared Apollo CMS client; a new one is built per call.
	 */
	public CmsRepository createCmsRepository() {
		return new CmsRepository(getCmsClient());
	}

	/**
	 * Creates a new Places autocomplete session token on every call. A caller that wants its
	 * queries grouped into one session must keep a single token rather than calling this again.
	 */
	public AutocompleteSessionToken getAutoCompleteSessionToken() {
		return AutocompleteSessionToken.newInstance();
	}

	/**
	 * Shared call queue. Most network-backed objects built here receive this same instance.
	 */
	public CallQueue getCallQueue() {
		return component.getCallQueue();
	}

	/**
	 * Despite its name, builds a new ListenerRegistry on ConfigApi on every call.
	 */
	public ListenerRegistry getListenerRegistry() {
		return new ListenerRegistry(getConfigApi());
	}

	/**
	 * The controller gets a new navigator, the shared cart repository and a new SearchAnalytics.
	 */
	public PlpController createPlpController(PlpView view) {
		return new PlpController(view, createNavigator(), getCartRepository(), createSearchAnalytics());
	}

	/**
	 * Uses the caller's FragmentManager rather than the activity's, with a fresh presenter and
	 * analytics object.
	 */
	public FeedbackController createFeedbackController(FeedbackView view, FragmentManager fragmentManager) {
		return new FeedbackController(view, fragmentManager, createFeedbackPresenter(), createFeedbackAnalytics());
	}

	/**
	 * Wired the same way as createPlpController: a new navigator, the shared cart repository and a
	 * new SearchAnalytics.
	 */
	public WishlistContainerController createWishlistContainerController(WishlistContainerView view) {
		return new WishlistContainerController(view, createNavigator(), getCartRepository(), createSearchAnalytics());
	}

	/**
	 * Returns the container's ready-state LiveData. MobileInputController and
	 * OnBoardingMasterController both receive this same object.
	 */
	public LiveData<Boolean> getConnectivityLiveData() {
		return component.getReadyState();
	}

	/**
	 * The caller supplies the view and the analytics object; the navigator and OTP repository are
	 * new. The OTP generation-time store, ready state, event-registration flag and login service
	 * come from the container, and the fragment manager is the activity's.
	 */
	public MobileInputController createMobileInputController(MobileInputView mobileInputView, OnBoardingAnalytics onBoardingAnalytics) {
		return new MobileInputController(
				mobileInputView,
				createOnBoardingNavigator(),
				createOtpRepository(),
				component.getOtpGenerationTimeStore(),
				component.getReadyState(),
				getFragmentManager(),
				onBoardingAnalytics,
				component.shouldRegisterEvents(),
				component.getLoginService()
		);
	}

	/**
	 * Built on the scan API rather than ConfigApi, with the shared call queue.
	 */
	public ScanConfigPresenter createScanConfigPresenter() {
		return new ScanConfigPresenter(
				getScanApi(), getCallQueue()
		);
	}

	/**
	 * The wallet presenter view and the source string are passed through, with a new navigator
	 * placed first.
	 */
	public FuturePayWalletTransactionController createFuturePayWalletTransactionController(FuturePayWalletPresenter view, String source) {
		return new FuturePayWalletTransactionController(createNavigator(), view, source);
	}

	/**
	 * The PayU environment int is passed through unchanged, together with the payments API and the
	 * shared user repository.
	 */
	public PayuPresenter createPayuPresenter(int payuEnvironment) {
		return new PayuPresenter(getPaymentsApi(), getUserRepository(), payuEnvironment);
	}

	/**
	 * The factory is passed as an argument rather than using this, like the other controllers that
	 * build their own dependencies.
	 */
	public GenericCmsController createGenericCmsController(CmsView cmsView, ControllerFactory controllerFactory, ItemData itemData) {
		return new GenericCmsController(cmsView, controllerFactory, itemData);
	}

	/**
	 * Shared FirebaseRemoteConfig. The onboarding navigator, the maintenance checker and
	 * StoreListingController all read it.
	 */
	public FirebaseRemoteConfig getRemoteConfig() {
		return component.getRemoteConfig();
	}

	/**
	 * Also built fresh inside createSearchListController.
	 */
	public PopularSearchRepository createPopularSearchRepository() {
		return new PopularSearchRepository(
				getConfigApi(),
				getCallQueue()
		);
	}

	/**
	 * Shared Apollo client used by HomeDataPresenter and CmsRepository.
	 */
	public ApolloClient getCmsClient() {
		return component.getCmsClient();
	}

	/**
	 * Builds a new AppNavigator on every call, from the activity, its support FragmentManager, the
	 * activity cast to CallbackHost, and the container. Many controllers here take one, and no two
	 * controllers built through this class share an instance.
	 */
	public AppNavigator createNavigator() {
		return new AppNavigator(getActivity(), getFragmentManager(), getCallback(), component);
	}

	/**
	 * Wraps a fresh FragmentNavigator over the activity's own manager, together with the activity.
	 */
	public PaymentNavigator createPaymentNavigator() {
		return new PaymentNavigator(
				createFragmentNavigator(),
				activity
		);
	}

	/**
	 * Shared cart repository. It is also the source of the store code that
	 * createBasketAnalyticsTracker and createRetryController read.
	 */
	public CartRepository getCartRepository() {
		return component.getCartRepository();
	}

	public CartDataSourceFactory getCartDataSourceFactory() {
		return component.getCartDataSourceFactory();
	}

	/**
	 * Calls the static BasketManager.getInstance() and builds a basket on every call. The basket
	 * is wrapped, with the activity, in a new BasketModule.
	 */
	public future.cart.di.BasketModule createBasketModule() {
		return new future.cart.di.BasketModule(future.feature.basket.BasketManager.getInstance().buildBasket(), activity);
	}

	public AppState getAppState() {
		return component.getAppState();
	}

	/**
	 * Returns the container's auth service typed as AuthModule. BecomeMemberController receives it
	 * through this method.
	 */
	public AuthModule getAuthModule() {
		return  component.getAuthService();
	}

	public AuthTracker getAuthTracker() {
		return component.getAuthTracker();
	}

	public PushNotifier getPushNotifier() { return component.pushNotifier(); }

	public StoreConfigRepo getStoreConfigRepo() {
		return component.getStoreConfigRepo();
	}

	/**
	 * Despite the get prefix, builds a new DeliveryMethodUseCase on every call.
	 */
	public DeliveryMethodUseCase getDeliveryMethodUseCase() {
		return new DeliveryMethodUseCase(getConfigApi());
	}

	/**
	 * Reads the checkout view stored in the container. Before any setCheckoutMainView call, it
	 * returns whatever the container started with.
	 */
	public CheckoutView getCheckoutMainView() { return component.getCheckOutMainView();}

	/**
	 * Writes into the shared container, so the stored view is visible to every factory built on
	 * that container, not only this one.
	 */
	public void setCheckoutMainView(CheckoutView checkoutMainView) {
		component.setCheckOutMainView(checkoutMainView);
	}

	public ForceUpgradeManager getForceUpgradeManager() {
		return component.getForceUpgradeManager();
	}

	public DeepLinkManager getDeeplinkManager() {
		return component.getDeeplinkManager();
	}

	public ScanAnalytics createScanAnalytics() {
		return new ScanAnalytics(getAnalyticsLogger());
	}

	/**
	 * The controller gets a new navigator and a new StoreAnalyticsLogger.
	 */
	public InactiveStoreController createInactiveStoreController() {
		return new InactiveStoreController(createNavigator(), createStoreAnalyticsLogger());
	}

	/**
	 * The controller gets a new navigator and the shared cart repository.
	 */
	public NotificationInboxController createNotificationInboxController() {
		return new NotificationInboxController(createNavigator(), getCartRepository());
	}

	/**
	 * Reads the scan API and user repository straight from the container; the call queue is the
	 * shared one.
	 */
	public ScanCartPresenter createScanPresenter() {
		return new ScanCartPresenter(
				component.getScanApi(),
				component.getUserRepository(),
				getCallQueue()
		);
	}

	/**
	 * Each scan controller gets a fresh ScanNavigator, which in turn wraps a fresh
	 * FragmentNavigator.
	 */
	public ScanController createScanController(ScanContract view) {
		return new ScanController(createScanNavigator(), view);
	}

	/**
	 * LocalBroadcastManager.getInstance returns one manager per application. Broadcasts sent
	 * through it therefore reach receivers registered from any component in the same process.
	 */
	public LocalBroadcastManager getLocalManager() {
		return LocalBroadcastManager.getInstance(activity);
	}

	public AppAnalytics createAppAnalytics() {
		return new AppAnalytics(getAnalyticsLogger());
	}

	public EditProfileTracker createEditProfileAnalytics() {
		return new EditProfileTracker(getAnalyticsLogger());
	}

	/**
	 * The controller receives only its view.
	 */
	public EditProfileController createEditProfileController(EditProfileView view) {
		return new EditProfileController(view);
	}

	/**
	 * The controller gets a new navigator and a new StoreRepository, plus the shared user
	 * repository.
	 */
	public DeliveryStoreController createDeliveryStoreController(StoreView view) {
		return new DeliveryStoreController(view,createNavigator(),getUserRepository(), createStoreRepository());
	}

	/**
	 * Uses the caller's factory but the activity's FragmentManager. The source screen, fallback
	 * fragment name and listener are passed through.
	 */
	public SavedAddressController createSavedAddressController(SavedAddressListView savedAddressListView, ControllerFactory controllerFactory, SourceScreen sourceScreen, String fallbackFragment, SavedAddressController.AddressListListener listener) {
		return new SavedAddressController(savedAddressListView, controllerFactory, getFragmentManager(), sourceScreen, fallbackFragment, listener);
	}

	/**
	 * The navigator, address presenter, saved-address repository, help presenter and analytics
	 * logger are all new. The user repository and remote config are shared, and the fragment
	 * manager, pincode and place search presenter come from the caller.
	 */
	public StoreListingController createStoreListingController(FragmentManager fragmentManager,
												   String pincode, PlaceSearchPresenter placeSearchPresenter) {
		return new StoreListingController(createNavigator(), component.getUserRepository(), createAddressPresenter(), createSavedAddressRepository(), createHelpAndSupportPresenter(), createStoreAnalyticsLogger(),fragmentManager, getRemoteConfig(), pincode, placeSearchPresenter);
	}

	public StoreRepository createStoreRepository() {
		return new StoreRepository(
				getConfigApi()
		);
	}

	/**
	 * Uses the caller's FragmentManager, with a new navigator, address presenter and store
	 * analytics logger.
	 */
	public GreetingPageController createGreetingPageController(FragmentManager fragmentManager) {
		return new GreetingPageController(createNavigator(), createAddressPresenter(), fragmentManager, createStoreAnalyticsLogger(), getUserRepository());
	}

	/**
	 * The master controller gets a new onboarding navigator, a new master page loader and the
	 * container's ready-state LiveData.
	 */
	public OnBoardingMasterController createOnBoardingMasterController() {
		return new OnBoardingMasterController(createOnBoardingNavigator(), createMasterPageLoader(), getConnectivityLiveData());
	}

	/**
	 * The caller supplies the fragment manager and view; the checker is new and reads the shared
	 * remote config.
	 */
	public MaintenanceController createMaintenanceController(FragmentManager fragmentManager, MaintenanceView maintenanceView) {
		return new MaintenanceController(fragmentManager, maintenanceView, createMaintenanceChecker());
	}

	public HomeController createHomeController(HomeView view, ToolbarView toolbarView, ControllerFactory controllerFactory) {
		return new HomeController(view, toolbarView, controllerFactory);
	}

	public HomeTracker createHomeTracker(ControllerFactory controllerFactory) {
		return new HomeTracker(controllerFactory);
	}

	/**
	 * The view and the caller's factory are passed through unchanged.
	 */
	public MainActivityController createMainActivityController(MainActivityView view, ControllerFactory controllerFactory) {
		return new MainActivityController(view, controllerFactory);
	}

	/**
	 * The controller gets a new navigator and a new CatalogLoader.
	 */
	public ExtendedCatalogController createExtendedCatalogController(ExtendedCatalogView view) {
		return new ExtendedCatalogController(view, createNavigator(), createCatalogLoader());
	}

	/**
	 * The controller receives two new navigators, an OnBoardingNavigator and an AppNavigator. It
	 * also gets the shared user and cart repositories and the auth module.
	 */
	public BecomeMemberController createBecomeMemberController(FragmentManager fragmentManager, BecomeMemberView view) {
		return new BecomeMemberController(createOnBoardingNavigator(), fragmentManager, view, createBecomeMemberInteractor(), getUserRepository(), getCartRepository(), getAuthModule(), createNavigator());
	}

	/**
	 * Takes the same four arguments as createQuickByController and differs only in the controller
	 * class. The fragment manager is always the activity's.
	 */
	public WishlistController createWishlistController(UserRepository userRepository, QuickBuyPresenter quickBuyPresenter, QuickBuyView view, CartRepository cartRepository) {
		return new WishlistController(createNavigator(), getFragmentManager(), userRepository, quickBuyPresenter, view, cartRepository);
	}

	/**
	 * Same wiring as createWishlistController: a new navigator first, then the activity's fragment
	 * manager and the caller's arguments.
	 */
	public QuickByController createQuickByController(UserRepository userRepository, QuickBuyPresenter quickBuyPresenter, QuickBuyView view, CartRepository cartRepository) {
		return new QuickByController(createNavigator(),getFragmentManager(), userRepository,quickBuyPresenter, view, cartRepository);
	}

	/**
	 * Unlike ProductListPresenter, this presenter also needs the shared user repository.
	 */
	public ProductDetailPresenter createProductDetailPresenter() {
		return new ProductDetailPresenter(getConfigApi(), getCallQueue(), getUserRepository());
	}

	/**
	 * Reads the user repository straight from the container, which gives the same object as
	 * getUserRepository.
	 */
	public RecentlyViewedPresenter createRecentlyViewedPresenter() {
		return new RecentlyViewedPresenter(getConfigApi(),getCallQueue(), component.getUserRepository());
	}

	public DeliverySlotPresenter createDeliverySlotPresenter() {
		return new DeliverySlotPresenter(getConfigApi());
	}

	/**
	 * The factory, view, source type, product info and SKU are passed through in order; the
	 * controller builds the rest from the factory.
	 */
	public ProductDetailController createProductDetailController(ControllerFactory controllerFactory, ProductDetailView productDetailView, SourceType sourceType, ProductInfo productInfo, String sku) {
		return new ProductDetailController(controllerFactory, productDetailView, sourceType, productInfo, sku);
	}

	/**
	 * Same pass-through as createProductDetailController, with the fashion detail page as the
	 * view.
	 */
	public FashionDetailController createFashionDetailController(ControllerFactory controllerFactory, RealFashionDetailPage fashionDetailView, SourceType sourceType, ProductInfo productInfo, String sku) {
		return new FashionDetailController(controllerFactory, fashionDetailView, sourceType, productInfo, sku);
	}

	public SizeChartController createSizeChartController(SizeChartView sizeChartView) {
		return new SizeChartController(sizeChartView);
	}

	/**
	 * The constructor takes a new navigator and the activity's fragment manager first; all other
	 * arguments keep the caller's order.
	 */
	public CheckoutController createCheckoutController(CheckoutView checkoutMainView, ControllerFactory controllerFactory, boolean useRecentCart, String orderId, boolean fromPayment, CheckoutSlotFragment2.Listener navigationListener, StoreWiseCartMinMaxItem minMaxItem, boolean comingFromSavings) {
		return new CheckoutController(createNavigator(), getFragmentManager(), checkoutMainView, controllerFactory, useRecentCart, orderId, fromPayment, navigationListener, minMaxItem, comingFromSavings);
	}

	public DeliverySlotController createDeliverySlotController(DeliverySlotView deliverySlotView) {
		return new DeliverySlotController(deliverySlotView);
	}

	public DeliveryItemController createDeliveryItemController(DeliveryItemView deliveryItemsView) {
		return new DeliveryItemController(deliveryItemsView);
	}

	public RefundListController createRefundListController(RealRefundListView refundListView) {
		return new RefundListController(refundListView);
	}

	public ExitAnalytics createExitAnalytics() {
		return new ExitAnalytics(getAnalyticsLogger(), getUserRepository());
	}

	public ExitController createExitController(ExitView view) {
		return new ExitController(view);
	}

	/**
	 * The navigator, address presenter, help presenter and location analytics are new, and the
	 * user repository is shared. The place search presenter and the remaining flags come from the
	 * caller.
	 */
	public ChangeLocationController createChangeLocationController(LocationChangeView locationChangeView, SourceScreen sourceScreen, boolean action, boolean becomeMember, AddressState addressState, String fallbackFragment, PlaceSearchPresenter placeSearchPresenter, String openedFrom) {
		return new ChangeLocationController(createNavigator(),
				locationChangeView,
				component.getUserRepository(), sourceScreen, action, becomeMember, addressState, fallbackFragment, createAddressPresenter(), createHelpAndSupportPresenter(),
				createLocationAnalytics(),
				placeSearchPresenter, openedFrom);
	}

	/**
	 * The tracker, the deliverable-store list, the listener and the address list come from the
	 * caller. The navigator and address presenter are new, and the fragment manager is the
	 * activity's.
	 */
	public EditAddressController createEditAddressController(EditAddressView editAddressView, SelectedSavedAddress selectedSavedAddress, AddressAnalytics tracker, List<HomeDeliverableStoreList.StoreDetails> deliverableStoreList, EditAddressController.EditAddressListener listener, List<SelectedSavedAddress> addressList) {
		return new EditAddressController(editAddressView, getUserRepository(), createNavigator(), getFragmentManager(), createAddressPresenter(), selectedSavedAddress, tracker, deliverableStoreList, listener, addressList);
	}

	public ScheduledOrderAnalytics createScheduledOrderAnalytics() {
		return new ScheduledOrderAnalytics(getAnalyticsLogger());
	}

	/**
	 * The controller gets a new navigator, a new OrdersFetcher and the shared user repository.
	 */
	public MyOrderController createMyOrderController(OrderView myOrderView) {
		return new MyOrderController(createNavigator(), myOrderView, createOrdersFetcher(), getUserRepository());
	}

	/**
	 * This sourceType is the order-details SourceType, a different type from the plp SourceType
	 * imported at the top. The constructor takes the tracker last.
	 */
	public OrderDetailController createOrderDetailController(OrderDetailView orderDetailView, OrderAnalyticsTracker tracker, ScheduledOrdersDetailsFragment.RefreshListener listener, future.feature.accounts.orderdetails.SourceType sourceType, String orderNumber) {
		return new OrderDetailController(createNavigator(), getUserRepository(), orderDetailView, createOrderDetailsPresenter(), listener, sourceType, orderNumber, tracker);
	}

	/**
	 * The OTP verification controller combines new onboarding navigation and new OTP and
	 * verification repositories with the container's user repository, OTP generation-time store,
	 * registration flag, login service and auth tracker. It also gets the activity's fragment
	 * manager, the shared cart repository, the caller's tracker and a new SMS Retriever client.
	 */
	public OtpVerifyController createOtpVerifyController(OnBoardingAnalytics tracker) {
		return new OtpVerifyController(
				createOnBoardingNavigator(),
				createOtpVerifyRepository(),
				createOtpRepository(),
				component.getUserRepository(),
				component.getOtpGenerationTimeStore(),
				getFragmentManager(),
				getCartRepository(), tracker, createSmsRetrieverClient(), component.shouldRegisterEvents(),
				component.getLoginService(), component.getAuthTracker());
	}

	/**
	 * The caller supplies the view, the fragment manager and the factory.
	 */
	public AccountsController createAccountsController(AccountsView accountsView,FragmentManager fragmentManager, ControllerFactory controllerFactory) {
		return new AccountsController(accountsView,fragmentManager, controllerFactory);
	}

	/**
	 * The view is built from the inflater, the parent container and the listener.
	 */
	public RetryView createRetryView(LayoutInflater inflater, ViewGroup container,
									 boolean internetConnected, RetryView.RetryViewListener retryViewListener) {
		return new RetryView(inflater, container, retryViewListener);
	}

	/**
	 * A new RetryAnalytics is built for each controller. It holds the analytics logger and the
	 * store code read from the cart repository when this method runs.
	 */
	public RetryController createRetryController(RetryContract contract, String pageName,
												 boolean apiError, RetryListener listener) {
		return new RetryController(contract, pageName, apiError,
				new RetryAnalytics(getAnalyticsLogger(), getCartRepository().getStoreCode()), listener);
	}

	/**
	 * The controller gets a new onboarding navigator and the shared user repository.
	 */
	public OnBoardingController createOnBoardingController(OnBoardingView view) {
		return new OnBoardingController(createOnBoardingNavigator(),view, getUserRepository());
	}

	public EmailVerificationViewImpl createEmailVerificationView(LayoutInflater inflater, ViewGroup parent) {
		return new EmailVerificationViewImpl(inflater, parent);
	}

	/**
	 * Takes the caller's Context rather than the activity, along with the caller's payment-methods
	 * controller and PayU presenter. A new PaymentAnalytics is built here.
	 */
	public PayuController createPayuController(Context context, PaymentMethodsController paymentMethodsController,PayuPresenter payuPresenter) {
      return new PayuController(context,getUserRepository(),paymentMethodsController,createPaymentAnalytics(),payuPresenter);
	}

	/**
	 * All nine arguments are passed through in the same order, with nothing added from the
	 * factory.
	 */
	public FilterController createFilterController(FragmentManager fragmentManager, String trackingKey, ItemData itemData,boolean showClearFilterBtn, boolean isDiscountDisabled, ResultMaps queryMap, FilterView filterView, ProductListPresenter productListPresenter, FilterResultListener listener) {
		return new FilterController(fragmentManager, trackingKey, itemData, showClearFilterBtn, isDiscountDisabled, queryMap, filterView, productListPresenter, listener);
	}

	/**
	 * The fragment manager comes from the caller, and the query map is passed through as given.
	 */
	public FilterKeyController createFilterKeyController(FragmentManager fragmentManager,KeyFilterView keyFilterView, ResultMaps queryMap) {
    	return new FilterKeyController(fragmentManager, keyFilterView, queryMap);
	}

	public FilterValuesController createFilterValuesController(FilterValueView filterValueView) {
		return new FilterValuesController(filterValueView);
	}

	/**
	 * The constructor takes the view first and the factory second, the reverse of this method's
	 * parameter order.
	 */
	public AddEgvController createAddEgvController(ControllerFactory controllerFactory,EgvValidatedView egvValidatedView) {
		return new AddEgvController(egvValidatedView,controllerFactory);
	}

	/**
	 * As with createAddEgvController, the constructor takes the view before the factory.
	 */
	public AddDebitCreditCardController createAddDebitCreditCardController(ControllerFactory controllerFactory,OfferStatusView offerStatusView) {
		return new AddDebitCreditCardController(offerStatusView,controllerFactory);
	}

	/**
	 * The constructor order differs from this method's: fragmentManager comes before
	 * controllerFactory, and payuEnvironment moves ahead of paymentSource. Several int and boolean
	 * arguments are positional, so a change to either signature must keep them matched.
	 */
	public PaymentsController createPaymentsController(RealPaymentsView realPaymentsView, ControllerFactory controllerFactory, FragmentManager fragmentManager,PaymentSource paymentSource,PaymentInitiator paymentInitiator,int requestCode,boolean orderMerge,String orderId, int payuEnvironment, PaymentsController.Listener listener,boolean isStorePickup) {
		return new PaymentsController(realPaymentsView, fragmentManager, controllerFactory,payuEnvironment,paymentSource, paymentInitiator, requestCode, orderMerge , orderId,listener,isStorePickup);
	}

	/**
	 * Arguments are passed through in the caller's order, with the activity's fragment manager
	 * appended last.
	 */
	public PaymentMethodsController createPaymentMethodsController(ControllerFactory controllerFactory,RealPaymentMethodsView paymentMethodsView, PaymentSource paymentSource,Cart cart, PaymentInitiator paymentInitiator,boolean fromSplitCheckout,boolean isOrderMerge,ModifiedOrder modifiedOrder) {
		return new PaymentMethodsController(controllerFactory,paymentMethodsView, paymentSource,cart,paymentInitiator,fromSplitCheckout, isOrderMerge,modifiedOrder, getFragmentManager());
	}
}
