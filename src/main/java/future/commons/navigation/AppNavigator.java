/*
 * Routes the main activity's screen changes through one object. Most public methods pack arguments
 * into a Bundle, usually through a generated Args builder, and pass it to the private navigateTo
 * overloads. Those look up the NavController from the activity and the host's container id, then
 * add slide animations and an optional pop-up target. Dialog-style screens skip the navigation
 * graph and are shown as DialogFragments on the held FragmentManager; several of them first check
 * their tag so a second copy is not added. A few methods start activities or system intents
 * directly, and the constructor also initialises the DeliverySlotManager singleton.
 */
package future.commons.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.util.CollectionUtils;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import future.commons.di.AppContainer;
import future.commons.host.HostProvider;
import future.changeaddress.dialog.ChangeAddressDialog;
import future.deliveryslot.session.DeliverySlotManager;
import future.emailverify.EmailVerificationDialog;
import future.storeconfig.StoreConfigRepo;
import future.core.ui.FilterDialog;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditAddressFragmentArgs;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragmentArgs;
import future.feature.accounts.futurepayandmembership.FuturePayWalletFragmentArgs;
import future.feature.accounts.helpandsupport.HelpAndSupportFragment;
import future.feature.accounts.helpandsupport.Source;
import future.feature.accounts.orderdetails.OrderCancelDialogFragment;
import future.feature.accounts.orderdetails.OrderDetailFragmentArgs;
import future.feature.accounts.orderdetails.RefundListFragmentArgs;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.savedaddresslist.SavedAddressFragmentArgs;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.basket.PageSelection;
import future.feature.becomemember.BecomeMemberFragmentArgs;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.CheckoutSlotFragment2;
import future.feature.checkout.CheckoutSlotFragmentArgs;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.cms.GenericCmsFragmentArgs;
import future.feature.deliveryslot.DeliverySlotFragment;
import future.feature.deliverystore.DeliveryStoreFragment;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.EditProfileFragmentArgs;
import future.feature.editprofile.FromScreen;
import future.feature.exit.ExitDialogFragment;
import future.feature.fashiondetail.SizeChartDialog;
import future.feature.feedback.FeedbackDialogFragment;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;
import future.feature.main.MainActivity;
import future.feature.onboarding.OnBoardingActivity;
import future.feature.onboarding.greetingpage.StoreListingFragment;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.plp.ApiRequestType;
import future.feature.plp.PlpFragmentArgs;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.productdetail.ProductDetailFragmentArgs;
import future.feature.productdetail.ZoomImageDialogFragment;
import future.feature.reschedule.ScheduledOrdersDetailsFragmentArgs;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.ui.RescheduleConfirmDialog;
import future.feature.retry.RetryDialogFragment;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.scan.ScanActivity;
import future.feature.search.SearchType;
import future.feature.store.InactiveStoreFragment;
import future.feature.storeconfig.network.schema.StoreOrderValueLimit;
import future.feature.webview.CustomWebViewFragmentArgs;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Navigator abstracts all the navigation options available to navigate across this app and
 * hide it from individual controllers.
 */
public class AppNavigator {

    /**
     * getNavController passes this activity and hostProvider's container id to
     * Navigation.findNavController on every call, so nothing about the controller is held between
     * calls.
     */
    private final Activity activity;
    /**
     * Shows every dialog and runs the direct checkout and slot transactions, except in
     * showDeliveryStoreDialog and showServiceableStoreDialog, which use the manager the caller
     * passes in.
     */
    private final FragmentManager fragmentManager;
    /**
     * Supplies the container id used to find the NavController, which openBasketWithOptions also
     * passes on as "view_id".
     */
    private final HostProvider hostProvider;
    private final StoreConfigRepo storeSettings;

    /**
     * The activity arrives as an AppCompatActivity but is kept as a plain Activity. The fields are
     * assigned before configureServices runs because that method reads activity.getApplication();
     * calling it earlier would hit a null field.
     */
    public AppNavigator(final AppCompatActivity activity,
                        final FragmentManager fragmentManager,
                        final HostProvider hostProvider, AppContainer appContainer) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.hostProvider = hostProvider;
        // putStoreOrderLimits and openBasketWithOptions read their flags and limits from this; it
        // comes from getStoreConfigRepo on the container.
        storeSettings = appContainer.getStoreConfigRepo();
        configureServices(appContainer);
    }

    /**
     * Passes the application, both base URLs from AppConfig, and the container's interceptors,
     * authenticator, analytics logger, cart data source factory and delivery slot API to the
     * DeliverySlotManager singleton. This happens every time an AppNavigator is constructed.
     */
    private void configureServices(AppContainer appContainer) {
        DeliverySlotManager.getInstance()
                .initialize(activity.getApplication(), future.commons.AppConfig.getInstance().getImageBaseUrl(),
                        future.commons.AppConfig.getInstance().getBaseUrl(), appContainer.getInterceptors(), appContainer.getAuthenticator(), appContainer.getAnalyticsLogger(),
                        appContainer.getCartDataSourceFactory(), appContainer.getDeliverySlotApi());
    }

    /**
     * Passes popUpTo 0, so a URI navigation gets only the slide animations and nothing is popped.
     */
    private void navigateToUri(Uri uri) {
        getNavController().navigate(uri, buildNavOptions(0));
    }

    /**
     * Public entry point for argument-less screens: null args and no pop-up target.
     */
    public void navigateTo(@IdRes int resId) {
        navigateTo(resId, null);
    }

    /**
     * Navigation.findNavController throws IllegalStateException when no NavController is attached
     * at that container id, so every graph navigation here depends on the host view already being
     * set up.
     */
    private NavController getNavController() {
        return Navigation.findNavController(activity, hostProvider.getContainerId());
    }
    /**
     * The tag must stay the same as the one updateInactiveStoreDialog looks up, or that method can
     * no longer find or dismiss this dialog.
     */
    private void showInactiveStoreDialog() {
        (new InactiveStoreFragment()).show(fragmentManager, "InactiveStoreFragment");
    }


    /**
     * Marks the source as CHECKOUT and pops up to mainFragment, not inclusive. Pressing back from
     * the order details therefore lands on the main screen instead of the checkout screens that
     * led here.
     */
    public void openOrderDetailsFromCheckout(String orderNumber) {
        OrderDetailFragmentArgs.OrderDetailFragmentArgsBuilder orderDetailFragmentArgsBuilder =
                new OrderDetailFragmentArgs.OrderDetailFragmentArgsBuilder(orderNumber);
        orderDetailFragmentArgsBuilder.setSource(SourceType.CHECKOUT);
        OrderDetailFragmentArgs orderDetailFragmentArgs =
                orderDetailFragmentArgsBuilder.build();
        navigateTo(R.id.orderDetailFragment, orderDetailFragmentArgs.toBundle(), R.id.mainFragment);
    }

    /**
     * ACTION_CALL dials at once rather than opening the dialer. On Android this needs the
     * CALL_PHONE permission, and startActivity throws SecurityException without it.
     */
    public void callNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        activity.startActivity(intent);
    }

    public void openHome() {
        navigateTo(R.id.mainFragment);
    }

    /**
     * CLEAR_TOP together with NEW_TASK brings an existing MainActivity to the front and removes
     * everything above it, or starts a new one if none is running.
     */
    public void openMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clear the activities above an already running MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void openMyOrders() {
        navigateTo(R.id.myOrdersFragment);
    }

    public void openNotificationInbox() {
        navigateTo(R.id.notificationInbox);
    }

    /**
     * finish() is called after startActivity so that pressing back from onboarding does not return
     * to this activity.
     */
    public void openOnBoarding() {
        activity.startActivity(OnBoardingActivity.createIntent(activity));
        activity.finish();
    }

    public void openScan() {
        // The scan result comes back through the activity's onActivityResult with request code
        // 1010.
        activity.startActivityForResult(ScanActivity.createIntent(activity), 1010);
    }

    public void openSearch() {
        navigateTo(R.id.searchFragment);
    }

    public void openTermsAndConditions() {
        navigateTo(R.id.termsAndCondition);
    }

    /**
     * NavController.navigateUp returns false when there is nothing to go up to; that result is
     * ignored here.
     */
    public void navigateUp() {
        getNavController().navigateUp();
    }

    public void showRescheduleConfirm(String orderNumber) {
        RescheduleConfirmDialog.newInstance(orderNumber).show(fragmentManager, "reschedule-confirm");
    }

    /**
     * Builds the navigation options with the slide animations.
     * also sets pop up if not zero
     */
    private NavOptions buildNavOptions(int popUpTo) {
        NavOptions.Builder navOptionsBuilder = new NavOptions.Builder();
        // Generated destination ids are positive, so 0 can mean "no pop-up". With inclusive false
        // the target stays on the stack: popUpTo mainFragment clears the screens above
        // mainFragment and places the new screen on top of it.
        if (popUpTo > 0) {
            navOptionsBuilder.setPopUpTo(popUpTo, false);
        }
        // Only the enter and pop-exit animations are set; exit and pop-enter keep their defaults.
        navOptionsBuilder.setEnterAnim(R.anim.enter_from_right);
        navOptionsBuilder.setPopExitAnim(R.anim.exit_to_right);
        return navOptionsBuilder.build();
    }

    /**
     * Same destination as openOrderDetailsFromCheckout, but the source is ORDER_LISTING and
     * nothing is popped, so back returns to the order list.
     */
    public void openOrderDetails(@NonNull final String orderNumber) {

        final OrderDetailFragmentArgs.OrderDetailFragmentArgsBuilder orderDetailFragmentArgsBuilder =
                new OrderDetailFragmentArgs.OrderDetailFragmentArgsBuilder(orderNumber);
        orderDetailFragmentArgsBuilder.setSource(SourceType.ORDER_LISTING);
        final OrderDetailFragmentArgs orderDetailFragmentArgs =
                orderDetailFragmentArgsBuilder.build();
        navigateTo(R.id.orderDetailFragment, orderDetailFragmentArgs.toBundle());
    }

    public void openCheckout() {
        navigateTo(R.id.checkoutFragment);
    }

    public void openExtendedCatalog() {
        navigateTo(R.id.ExtendedCatalogFragment);
    }

    // open a view and also launch it into back navigation stack
    private void navigateTo(final @IdRes int resId, final Bundle args) {
        navigateTo(resId, args, 0);
    }

    /**
     * Every navigation by destination id ends here, so all of them get the same animations from
     * buildNavOptions.
     */
    private void navigateTo(final @IdRes int resId, final Bundle args, final int popUpTo) {
        getNavController().navigate(resId, args, buildNavOptions(popUpTo));
    }

    /**
     * The category name comes from itemData.plpTitle(), so itemData must not be null.
     */
    public void openPlp(ItemData itemData, String pageSelection) {
        PlpFragmentArgs.Builder plpFragmentArgsBuilder = new PlpFragmentArgs.Builder();
        plpFragmentArgsBuilder.setPageSelection(pageSelection);
        plpFragmentArgsBuilder.setItemData(itemData);
        plpFragmentArgsBuilder.setCategoryName(itemData.plpTitle());
        navigateTo(R.id.plpFragment, plpFragmentArgsBuilder.build().toBundle());
    }

    public void openFilteredPlp(final List<String> categories,
                                final List<String> brands,
                                final String builderTag,
                                final String brandName,
                                final String searchTerm,
                                final String pageSelection,
                                final String category_name) {
        // The "category" filter is added only when categories is non-null and non-empty.
        List<FiltersData> filtersDataList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(categories)) {
            FiltersData filtersData = FiltersData.create("category", categories);
            filtersDataList.add(filtersData);
        }

        // An explicit brands list takes precedence, and brandName is used only when brands is null
        // or empty. For example, brands null with brandName "X" gives a brand filter of ["X"],
        // while brands ["A","B"] gives ["A","B"]. In both cases brandName is still passed
        // separately to setBrandName.
        ArrayList<String> brandsList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(brands)) {
            brandsList.addAll(brands);
        } else if (!TextUtils.isEmpty(brandName)) {
            brandsList.add(brandName);
        }

        // If neither brands nor brandName supplies a value, no "brand" filter is added. With no
        // categories either, the ItemData carries only the search term.
        if (!CollectionUtils.isEmpty(brandsList)) {
            FiltersData filtersData = FiltersData.create("brand", brandsList);
            filtersDataList.add(filtersData);
        }

        ItemData itemData = ItemData.builder().allFilterList(filtersDataList).searchTerm(searchTerm).build();
        PlpFragmentArgs.Builder plpFragmentArgsBuilder = new PlpFragmentArgs.Builder();
        plpFragmentArgsBuilder.setActiveId(builderTag);
        plpFragmentArgsBuilder.setCategoryName(category_name);
        plpFragmentArgsBuilder.setBrandName(brandName);
        plpFragmentArgsBuilder.setPageSelection(pageSelection);
        plpFragmentArgsBuilder.setItemData(itemData);
        navigateTo(R.id.plpFragment, plpFragmentArgsBuilder.build().toBundle());
    }

    /**
     * The four min/max values are written only when getValue() returns a limit. Otherwise none of the
     * keys is added, and the receiver finds them absent rather than zero.
     */
    private void putStoreOrderLimits(Bundle args) {
        if (storeSettings.getOrderValueLimit().getValue() != null) {
            StoreOrderValueLimit storeOrderValueLimit = storeSettings.getOrderValueLimit().getValue();
            args.putDouble("minDeliveryVal", storeOrderValueLimit.getDeliveryMin());
            args.putDouble("maxDeliveryVal", storeOrderValueLimit.getDeliveryMax());
            args.putDouble("minPickUpVal", storeOrderValueLimit.getPickupMin());
            args.putDouble("maxPickUpVal", storeOrderValueLimit.getPickupMax());
        }
    }

    // pops the back stack back to the basket
    public void openBasket() {
        // popBackStack returns false and does nothing when basketFragment is not on the back
        // stack; that result is not checked.
        getNavController().popBackStack(R.id.basketFragment, false);
    }
    public void openBecomeMember(boolean showBenefitScreen) {
        BecomeMemberFragmentArgs.Builder becomeMemberFragmentArgsBuilder = new BecomeMemberFragmentArgs.Builder();
        becomeMemberFragmentArgsBuilder.setShowBenefitScreen(showBenefitScreen);
        navigateTo(R.id.becomeMemberFragment,becomeMemberFragmentArgsBuilder.build().toBundle());
    }

    /**
     * Takes the same arguments as openProductDetail and differs only in the destination,
     * PDPFashion.
     */
    public void openPdpFashion(final ProductInfo productInfo, final future.feature.plp.SourceType sourceType, final ProductDetailsParams productDetailsParams) {
        ProductDetailFragmentArgs.Builder builder = new ProductDetailFragmentArgs.Builder(productInfo);
        builder.setSource(sourceType);
        builder.setEventParams(productDetailsParams);
        navigateTo(R.id.PDPFashion, builder.build().toBundle());
    }

    /**
     * The raw bundle goes through PlpFragmentArgs.fromBundle and back out through toBundle. Its
     * keys must therefore match the names of the generated arguments, or the values are not
     * carried over.
     */
    public void openSearchResults(ItemData itemData, SearchType searchType) {
        Bundle args = new Bundle();
        args.putSerializable("search_type", searchType);
        args.putParcelable("item_data", itemData);
        navigateTo(R.id.plpFragment, PlpFragmentArgs.fromBundle(args).toBundle());
    }

    public void openFuturePay(String source) {
        navigateTo(R.id.futurePayFragment, new FuturePayWalletFragmentArgs.Builder(source).build().toBundle());
    }

    public void showFilterDialog(Bundle bundle, FilterDialog.FilterResultListener listener) {
        FilterDialog filterFragmentDialog = new FilterDialog();
        filterFragmentDialog.setArguments(bundle);
        filterFragmentDialog.setListener(listener);
        filterFragmentDialog.show(fragmentManager, "FilterFragmentDialog");
    }

    /**
     * pageSelection is a String stored with putSerializable, which works because String is
     * Serializable. itemData may be null and is stored as is.
     */
    public void openPlpByRequest(ApiRequestType apiRequestType, String pageSelection, @Nullable ItemData itemData) {
        Bundle args = new Bundle();
        args.putSerializable("request_type", apiRequestType);
        args.putSerializable("page_selection", pageSelection);
        args.putParcelable("item_data", itemData);
        navigateTo(R.id.plpFragment, PlpFragmentArgs.fromBundle(args).toBundle());
    }

    /**
     * Same round trip as openPlpByRequest, with a SKU id in place of item data.
     */
    public void openPlpBySku(ApiRequestType apiRequestType, String skuId, String pageSelection) {
        Bundle args = new Bundle();
        args.putSerializable("request_type", apiRequestType);
        args.putSerializable("page_selection", pageSelection);
        args.putString("sku", skuId);
        navigateTo(R.id.plpFragment, PlpFragmentArgs.fromBundle(args).toBundle());
    }

    /**
     * Builds the basket's arguments by hand rather than through an Args class. The keys here are
     * the contract with the basket screen, so renaming any of them breaks that screen silently.
     */
    public void openBasketWithOptions(boolean addRenewSku, boolean addNewMemberSku) {
        Bundle args = new Bundle();
        args.putString("conversation_id", "");
        args.putSerializable("coming_from", PageSelection.NORMAL_BASKET);
        // A null value means the config source has not produced a value yet. false is written in
        // that case, so both flag keys are always present.
        if (storeSettings.getCouponEnabled().getValue() != null) {
            args.putBoolean("m_coupon_enabled", storeSettings.getCouponEnabled().getValue());
        } else {
            args.putBoolean("m_coupon_enabled", false);
        }
        if (storeSettings.getEcosystemEnabled().getValue() != null) {
            args.putBoolean("eco_system_enabled", storeSettings.getEcosystemEnabled().getValue());
        } else {
            args.putBoolean("eco_system_enabled", false);
        }
        putStoreOrderLimits(args);
        args.putBoolean("add_renew_sku", addRenewSku);
        args.putBoolean("add_new_member_sku", addNewMemberSku);
        // Destination and container ids are handed to the basket as plain ints.
        args.putInt("resource_id", R.id.checkoutFragment);
        args.putInt("quick_buy_id", R.id.quickBuyFragment);
        args.putInt("view_id", hostProvider.getContainerId());
        args.putString("storeFormat", "BB");
        navigateTo(R.id.basketFragment, args);
    }
    public void showFeedbackDialog(OrderFeedback orderFeedback, List<RatingReasons> ratingReasons) {
        // Looking up the tag first stops a second feedback dialog from stacking on one that is
        // already added.
        if (fragmentManager.findFragmentByTag("feedback") == null) {
            FeedbackDialogFragment fragment = new FeedbackDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("orderFeedback", orderFeedback);
            // The reasons are copied into an ArrayList because putSerializable needs a
            // Serializable type. A null list would throw NullPointerException here.
            args.putSerializable("ratingReasons", new ArrayList<>(ratingReasons));
            fragment.setArguments(args);
            fragment.show(fragmentManager, "feedback");
        }
    }

    public void showSizeChart(final String url) {
        SizeChartDialog.newInstance(url).show(fragmentManager, "SizeChartDialog");
    }

    /**
     * The OK button has a null listener, so tapping it only dismisses the dialog.
     */
    public void showKnowMore() {
        new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(R.string.know_more_title)
                .setMessage(R.string.know_more_message).setPositiveButton(R.string.ok, null).show();
    }

    public void openScheduledOrders(List<ScheduledOrder> scheduledOrders, int position) {
        // The list is copied into an ArrayList for the builder, and position selects which order
        // in that list the details screen opens at.
        ScheduledOrdersDetailsFragmentArgs.Builder builder =
                new ScheduledOrdersDetailsFragmentArgs.Builder(new ArrayList<>(scheduledOrders));
        builder.setPosition(position);
        navigateTo(R.id.scheduledOrdersFragment, builder.build().toBundle());
    }

    public void openWhatsApp(final String whatsAppNumber, final String message) {
        // The number and message are joined into the query string as given. If no app can handle
        // the URL, startActivity throws ActivityNotFoundException.
        String url = "https://api.whatsapp.com/send?phone=" + whatsAppNumber + "&text=" + message;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    public void openProductDetail(final ProductInfo productInfo, final future.feature.plp.SourceType sourceType, final ProductDetailsParams productDetailsParams) {
       ProductDetailFragmentArgs.Builder builder = new ProductDetailFragmentArgs.Builder(productInfo);
       builder.setSource(sourceType);
       builder.setEventParams(productDetailsParams);
        navigateTo(R.id.productDetailFragment,builder.build().toBundle());
    }

    /**
     * The fragmentManager parameter shadows the field, so both the duplicate check and show use
     * the caller's manager.
     */
    public void showDeliveryStoreDialog(final FragmentManager fragmentManager, boolean storeRequired,
                                        final List<DeliveryStore> deliveryStores,
                                        final DeliveryStoreFragment.DeliveryStoreFragmentListener listener) {
        if (fragmentManager.findFragmentByTag("delivery-store") == null) {
            DeliveryStoreFragment deliveryStoreFragment = DeliveryStoreFragment.newInstance(storeRequired, deliveryStores);
            deliveryStoreFragment.setListener(listener);
            deliveryStoreFragment.show(fragmentManager, "delivery-store");
        }
    }

    public void showServiceableStoreDialog(final FragmentManager fragmentManager,
                                           final List<DeliveryStore> deliveryStores,
                                           final FromScreen fromScreen, final String pincode, final boolean storesOnCurrentAddress) {
        // Like showDeliveryStoreDialog, this uses the caller's manager and adds nothing while a
        // "serviceable-store" fragment exists.
        if (fragmentManager.findFragmentByTag("serviceable-store") == null) {
            StoreListingFragment storeListingFragment = StoreListingFragment.newInstance(deliveryStores, fromScreen, pincode, storesOnCurrentAddress);
            storeListingFragment.show(fragmentManager, "serviceable-store");
        }
    }

    /**
     * Convenience form that uses the held manager and always sets storeRequired to true.
     */
    public void showDeliveryStore(List<DeliveryStore> deliveryStores, DeliveryStoreFragment.DeliveryStoreFragmentListener listener) {
        showDeliveryStoreDialog(fragmentManager, true, deliveryStores, listener);
    }

    public void showProductDetailDialog(String baseImagesUrl, List<String> imageUrls,
                                        String productName, int position) {
        ZoomImageDialogFragment.newInstance(baseImagesUrl, imageUrls, productName, position)
                .show(fragmentManager, "product-detail");
    }

    /**
     * The picker goes into the home-delivery frame when isHomeDelivery is true, and into the
     * store-pickup frame otherwise. Both cases use the tag "CheckoutSlotFragment", and the flag is
     * also passed to the picker as "is_home_delivery".
     */
    public void showDeliverySlot(DateTimeMap dateTimesByWeekMap, boolean isHomeDelivery,
                                 final DeliverySlotFragment.OnSlotSelectedListener
                                         onSlotSelectedListener) {
        final DeliverySlotFragment deliverySlotFragment = new DeliverySlotFragment();
        deliverySlotFragment.setListener(onSlotSelectedListener);
        final Bundle args = new Bundle();
        args.putParcelable("delivery_time_map", dateTimesByWeekMap);
        args.putBoolean("is_home_delivery", isHomeDelivery);
        deliverySlotFragment.setArguments(args);

        // replace removes whatever fragment is already in the frame, so repeated calls swap the
        // picker instead of stacking copies.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(isHomeDelivery) {
            fragmentTransaction.replace(R.id.home_delivery_slot_frame, deliverySlotFragment, "CheckoutSlotFragment");
        } else {
            fragmentTransaction.replace(R.id.store_pickup_slot_frame, deliverySlotFragment, "CheckoutSlotFragment");
        }

        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a commit made then
        // can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void openCheckout(final boolean isHomeDelivery, final boolean isInStoreDelivery,
                             final Cart cart, final boolean isShowDesiredDeliveryAddressButton,
                             final boolean openedFromReschedule, final String shipmentId,
                             final String orderNumber, final String pageSelection,
                             final CheckoutSlotFragment2.Listener checkoutSlotFragmentListener,
                             final StoreWiseCartMinMaxItem storeWiseCartMinMaxItem,
                             final boolean isNYVModeOn) {
        // The reschedule route goes through the navigation graph with CheckoutSlotFragmentArgs. It
        // ignores the listener, storeWiseCartMinMaxItem and isNYVModeOn, which only the direct
        // fragment route below uses.
        if (openedFromReschedule) {
            CheckoutSlotFragmentArgs.Builder args =
                    new CheckoutSlotFragmentArgs.Builder(isHomeDelivery, isInStoreDelivery, cart);
            args.setShipmentId(shipmentId);
            args.setFromReschedule(openedFromReschedule);
            args.setPageSelection(pageSelection);
            args.setOrderNumber(orderNumber);
            args.setShowAddressButton(isShowDesiredDeliveryAddressButton);
            navigateTo(R.id.checkoutSlotFragment, args.build().toBundle());
        } else {
            // Outside a reschedule, the slot screen is put straight into delivery_frame rather
            // than navigated to, and its listener is set before the transaction is committed.
            CheckoutSlotFragment2 checkoutSlotFragment =
                    CheckoutSlotFragment2.newInstance(isHomeDelivery, isInStoreDelivery, cart,
                            isShowDesiredDeliveryAddressButton, false, shipmentId, orderNumber, storeWiseCartMinMaxItem, isNYVModeOn);
            checkoutSlotFragment.setListener(checkoutSlotFragmentListener);
            // commit() throws IllegalStateException once the activity has saved its state. The
            // catch builds the same transaction again and commits it allowing state loss.
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The tag follows isInStoreDelivery: "in_store_fragment" when true,
                // "standard_store_fragment" otherwise. The extra addToBackStack("standard_store_fragment") call
                // happens only when cart is non-null and has at least one express shipment.
                if (isInStoreDelivery) {
                    transaction.replace(R.id.delivery_frame, checkoutSlotFragment, "in_store_fragment");
                } else {
                    transaction.replace(R.id.delivery_frame, checkoutSlotFragment, "standard_store_fragment");
                    // Requires cartShipmentType() on a non-null cart to be non-null. For a cart
                    // with two express shipments, back reverses this replace.
                    if (cart != null && cart.cartShipmentType().express().size() > 0) {
                        transaction.addToBackStack("standard_store_fragment");
                    }
                }
                transaction.commit();
            } catch (IllegalStateException e) {
                // A fresh transaction is built here because the first one already went through
                // commit.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (isInStoreDelivery) {
                    transaction.replace(R.id.delivery_frame, checkoutSlotFragment, "in_store_fragment");
                } else {
                    transaction.replace(R.id.delivery_frame, checkoutSlotFragment, "standard_store_fragment");
                    if (cart != null && cart.cartShipmentType().express().size() > 0) {
                        transaction.addToBackStack("standard_store_fragment");
                    }
                }
                transaction.commitAllowingStateLoss();
            }
        }

    }

    public void openEditProfile(FromScreen fromScreen) {
        navigateTo(R.id.editProfileFragment,new EditProfileFragmentArgs.Builder(fromScreen).build().toBundle());
    }

    /**
     * The same requestCode goes into the intent factory and startActivityForResult, so the result
     * returns to this activity under that code.
     */
    public void openPaymentsActivity(final PaymentsIntentFactory.PaymentSource paymentSource, final PaymentsIntentFactory.PaymentInitiator paymentInitiator,
                                     int requestCode, final boolean pickUpStore, final String orderNo, final boolean openedFromReschedule) {
        Intent intent = PaymentsIntentFactory.createIntent(activity, paymentSource, paymentInitiator, requestCode, pickUpStore, orderNo, openedFromReschedule);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openSavedAddresses(SourceScreen sourceScreen, String fallbackFragment) {
        navigateTo(R.id.savedAddressesFragment,new SavedAddressFragmentArgs.SavedAddressFragmentArgsBuilder(sourceScreen,fallbackFragment).build().toBundle());
    }

    public void openEditAddress(final SourceScreen sourceScreen, final SelectedSavedAddress selectedSavedAddress, final String fallbackFragment) {
        EditAddressFragmentArgs.Builder builder = new EditAddressFragmentArgs.Builder(sourceScreen,selectedSavedAddress);
        // The plain edit-address route always sets becomeMember to false.
        builder.setFallbackFragment(fallbackFragment).setBecomeMember(false);
        navigateTo(R.id.editAddressFragment,builder.build().toBundle());
    }

    public void openEditAddressWithStores(SourceScreen sourceScreen, boolean becomeMember, SelectedSavedAddress selectedSavedAddress, String fallbackFragment, List<HomeDeliverableStoreList.StoreDetails> storeList) {
        EditAddressFragmentArgs.Builder builder = new EditAddressFragmentArgs.Builder(sourceScreen,selectedSavedAddress);
        builder.setFallbackFragment(fallbackFragment);
        builder.setBecomeMember(becomeMember);
        Bundle args = builder.build().toBundle();
        // The cast requires storeList to be an ArrayList; any other List implementation throws
        // ClassCastException.
        args.putParcelableArrayList("storeList", (ArrayList<HomeDeliverableStoreList.StoreDetails>) storeList);
        navigateTo(R.id.editAddressFragment,args);
    }

    public void showCancelReasonDialog(final List<OrderCancelationReasonItem> reasons, final String orderNumber, final OrderCancelDialogFragment.OrderCancelReasonListener orderCancelReasonListener) {
        final OrderCancelDialogFragment dialogFragment = OrderCancelDialogFragment.newInstance(reasons, orderNumber);
        // show only schedules the transaction, so the listener set on the next line is in place
        // before the dialog's views are created.
        dialogFragment.show(fragmentManager, "order-cancel-reason");
        dialogFragment.setReasonListener(orderCancelReasonListener);
    }

    public void openChangeLocation(SourceScreen source, AddressState addressState, String fallbackFragment) {
        // A null openedFrom means openChangeLocationFrom adds no "openedFrom" key.
        openChangeLocationFrom(source, addressState, fallbackFragment, null);
    }

    public void openChangeLocationFrom(SourceScreen source, AddressState addressState, String fallbackFragment,
                                       String openedFrom) {
        ChangeLocationFragmentArgs.Builder builder = new ChangeLocationFragmentArgs.Builder(source,addressState);
        // becomeMember is always false from this route.
        builder.becomeMember(false).action(false);
        builder.fallbackFragment(fallbackFragment);
        Bundle args = builder.build().toBundle();
        // The key is added only when openedFrom is given, so the receiver sees it as absent rather
        // than null.
        if (openedFrom != null) {
            args.putString("openedFrom", openedFrom);
        }
        navigateTo(R.id.changeLocationFragment,args);
    }

    public void showChangeAddressDialog(final ChangeAddressDialog.OnAddressChangedListener listener) {
        ChangeAddressDialog changeAddressDialog = ChangeAddressDialog.newInstance();
        changeAddressDialog.setListener(listener);
        changeAddressDialog.show(fragmentManager, "change-address");
    }

    public void showOrderCancelled(String orderNumber) {
        // The order number fills the placeholder in the order-cancelled string resource.
        Toast.makeText(activity, activity.getString(R.string.order_cancelled_message, orderNumber), Toast.LENGTH_LONG).show();
    }

    /**
     * The screens the address form returns to read the saved address again when they start, so
     * nothing more is needed here than the log line.
     */
    public void notifyAddressUpdated() {
        timber.log.Timber.d("Address updated");
    }

    /**
     * Help and support opens as a dialog under the key "order_id", not as a navigation
     * destination.
     */
    public void openHelpAndSupport(String orderNumber) {
        Bundle args = new Bundle();
        args.putString("order_id", orderNumber);
        HelpAndSupportFragment helpAndSupportFragment = new HelpAndSupportFragment();
        helpAndSupportFragment.setArguments(args);
        helpAndSupportFragment.show(fragmentManager, "help-and-support");
    }

    /**
     * A raw Bundle with the "coming_from" key is used instead of a generated Args class, so the
     * key name has to match what the customer support screen reads.
     */
    public void openCustomerSupport(Source source) {
        Bundle args = new Bundle();
        args.putSerializable("coming_from", source);
        navigateTo(R.id.customerSupport, args);

    }

    public void showExitDialog() {
        final ExitDialogFragment exitDialogFragment = ExitDialogFragment.newInstance();
        exitDialogFragment.show(fragmentManager, "exit_app");
    }

    public void openUri(Uri uri) {
        navigateToUri(uri);
    }

    /**
     * args is passed to the graph unchanged and may be null.
     */
    public void openGreetings(Bundle args) {
        navigateTo(R.id.greetingsPageFragment, args);
    }

    /**
     * backPressHandling is passed to the web view screen as is.
     */
    public void openWebView(final String title,final String url, boolean backPressHandling) {
        CustomWebViewFragmentArgs.Builder builder = new CustomWebViewFragmentArgs.Builder();
        builder.setTitle(title);
        builder.setUrl(url);
        builder.setBackPressHandling(backPressHandling);
        navigateTo(R.id.customWebViewFragment,builder.build().toBundle());
    }

    public void updateInactiveStoreDialog(boolean visible) {
        Fragment fragment =  fragmentManager.findFragmentByTag("InactiveStoreFragment");
        // instanceof is also false when no fragment has that tag, so a null lookup falls through
        // to the else branch.
        if (fragment instanceof  InactiveStoreFragment) {
            InactiveStoreFragment dialogFragment = (InactiveStoreFragment)fragment;
            // Hiding dismisses the existing dialog; if no such fragment is found, hiding does
            // nothing.
            if(!visible){ // hide dialog
                dialogFragment.dismiss();
            }else if (dialogFragment.getDialog() == null || (dialogFragment.getDialog() != null
                    && !dialogFragment.getDialog().isShowing())) {
                // When visible is true and the fragment exists, a new instance is shown only if
                // its dialog is missing or not showing, so a dialog already on screen is left
                // alone.
                showInactiveStoreDialog();
            }
        }else{
            // No fragment under the tag: visible shows one, and false does nothing.
            if(visible){ // show dialog
                showInactiveStoreDialog();
            }
        }

    }

    public void openRefundList(List<RefundItemModel> refundItemModelList) {
        RefundListFragmentArgs.Builder builder = new RefundListFragmentArgs.Builder();
        // The cast requires the caller to pass an ArrayList.
        builder.setRefundItemModel((ArrayList<RefundItemModel>) refundItemModelList);
        RefundListFragmentArgs refundListFragmentArgs = builder.build();
        // A second navigation attempt right after the first one (e.g. tapping two rows quickly)
        // throws; it is ignored.
        try {
            navigateTo(R.id.refundListFragment, refundListFragmentArgs.toBundle());
        } catch (IllegalArgumentException ex) {
            Timber.w("Can't open 2 links at once!");
        }



    }

    public void showEmailVerification(EmailVerificationDialog.EmailVerificationSource source) {
        EmailVerificationDialog dialog = EmailVerificationDialog.newInstance(source);
        dialog.show(fragmentManager, "EmailVerification");
    }

    public void openCmsPage(ItemData itemData, String pageSelection) {
        GenericCmsFragmentArgs.Builder builder = new GenericCmsFragmentArgs.Builder();
        builder.setItemData(itemData);
        builder.setPageSelection(pageSelection);
        navigateTo(R.id.genericCmsFragment, builder.build().toBundle());
    }

    /**
     * No popUpTo or single-top option is set, so this adds another main destination on top of the
     * stack, carrying "currentState".
     */
    public void openMainWithState(int state) {
        Bundle args = new Bundle();
        args.putInt("currentState", state);
        navigateTo(R.id.mainFragment, args);
    }

    public void showRetryDialog(final boolean isInternetConnected, String pageName, RetryDialogContract retryDialogContract){
        // The tag tested here and the tag passed to show must stay equal, so one dialog shows at
        // a time; a dialog that Retry is closing no longer shows, though its removal commits later.
        RetryDialogFragment shown = (RetryDialogFragment) fragmentManager.findFragmentByTag("retryDialog");
        // A new dialog is shown when none is registered, when the registered one has no Dialog
        // yet, or when its Dialog is hidden.
        if (shown == null || shown.getDialog() == null || !shown.getDialog().isShowing()) {
            RetryDialogFragment dialog = RetryDialogFragment.newInstance(isInternetConnected, pageName);
            dialog.setListener(retryDialogContract);
            // showNow commits at once, so a second call straight after this one finds the dialog
            // by tag and adds no duplicate.
            dialog.showNow(fragmentManager, "retryDialog");
        }
    }
}
