/*
 * Shows the basket screen: the cart rows are drawn by a BasketEpoxyController, a bill-total bar
 * shows the payable amount and savings, and a pager holds the "did you forget" product pages. Cart
 * data arrives through showBasketItems, membership through attachProductList and the delivery mode
 * through showBasketEvent, and all three are kept as fields that later clicks read. Row events
 * from the controller and clicks on the screen are relayed to every registered BasketViewListener.
 * The delivery button runs a membership check before checkout: it either shows a loyalty error,
 * offers a renewal dialog or snackbar, or proceeds through refreshCart. showBasketEvent must run
 * before showBasketItems, and a cart must be bound before the delivery button is pressed, because
 * both paths dereference those fields.
 */
package future.feature.basket.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;
import future.cart.api.CartRepository;
import future.cart.api.CartSummary;
import future.cart.api.util.ErrorChecks;
import future.utils.ConnectivityUtils;
import future.commons.navigation.ObservableBase;
import future.design.StringIds;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.BasketController;
import future.feature.basket.BasketEpoxyController;
import future.feature.basket.BasketManager;
import future.feature.basket.StoreType;
import future.feature.basket.DidYouForgetFragment;
import future.feature.basket.viewpager.FragmentTitlePagerAdapter;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.DidYouForgetItem;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import future.cart.CartPreferences;

/**
 * Acts both as the observable view for BasketViewListeners and as the listener of its own
 * BasketEpoxyController, so each row callback below is relayed to the registered listeners through
 * getItemsView.
 */
public class BasketListView extends ObservableBase<BasketView.BasketViewListener> implements BasketView, BasketEpoxyController.BasketListener {

    /**
     * Boxed copy of the constructor flag; the same value is handed to the Epoxy controller.
     */
    private final Boolean couponEnabled;
    private final EpoxyRecyclerView recyclerView;
    private final RelativeLayout emptyCartLayout;
    private final ConstraintLayout billTotalLayout;
    private final AppCompatTextView payableText;
    private final AppCompatTextView savingText;
    private final AppCompatTextView savingLabelText;
    private final AppCompatTextView originalPriceText;
    /**
     * Shown and enabled once a cart is bound; its text is replaced only for the STORE delivery
     * mode.
     */
    private final AppCompatTextView deliveryButton;
    private final NestedScrollView scrollView;

    /**
     * Builds the basket rows from the map given to setData; it is resubmitted on section toggles
     * and retries.
     */
    private BasketEpoxyController controller;
    /**
     * Two fixed decimals, used for the payable amount in bindCart.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Set only by showBasketEvent; showBasketItems calls equals on it and refreshCart forwards it,
     * so it must be set first.
     */
    private BasketManager.BasketOwner deliveryMode;
    /**
     * Last map passed to showBasketItems with a cart, kept so that row rebuilds can reuse it.
     */
    private ConcurrentHashMap<String, BasketModel> basketData;
    /**
     * Last loyalty snackbar built by showLoyaltySnackbar; hideProgress, showError and its own
     * action dismiss it.
     */
    private Snackbar snackbar;
    private BasketAnalyticsTracker basketAnalyticsTracker;
    /**
     * Cart taken from the "normalItem" entry; the delivery click, showError and the membership
     * checks read it.
     */
    private Cart cart;
    /**
     * Set to true by addMembershipSku and handleLoyaltyPrompt; when true, the snackbar action adds
     * the membership SKU.
     */
    private boolean loyaltyRequired;
    /**
     * Set by attachProductList; null means no membership info yet, which checkMembership treats as
     * proceed.
     */
    private CartSummary membership;
    /**
     * Set by the snackbar action when no SKU is added; afterwards promptRenewMembership proceeds
     * without showing the dialog.
     */
    private boolean pendingMembershipPrompt;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String comingFrom;
    /**
     * Defaults to a single space. The constructor replaces it only with a non-null conversation
     * id, so analytics calls never receive null.
     */
    private String conversationId = " ";
    /**
     * Flipped on each section header click before the rows are rebuilt.
     */
    private transient boolean showAll;
    private final String baseUrl;
    private final String imageBaseUrl;
    private final CartRepository basketConfig;
    private final FragmentManager fragmentManager;
    private final CartPreferences addressProvider;

    /**
     * Created by showDidYouForget; until then it is null, which showEmptyState and showContent
     * check.
     */
    FragmentTitlePagerAdapter pagerAdapter;


    /**
     * The steps run in a fixed order: inflate, bindView, then look up views through getView, so
     * every lookup depends on bindView having stored the root.
     */
    public BasketListView(LayoutInflater layoutInflater, ViewGroup parent, BasketAnalyticsTracker basketAnalyticsTracker,
            String conversationId, String comingFrom, boolean couponEnabled, String baseUrl, String imageBaseUrl,
            CartPreferences addressProvider, FragmentManager fragmentManager, CartRepository basketConfig) {

        this.basketAnalyticsTracker = basketAnalyticsTracker;
        this.comingFrom = comingFrom;
        this.couponEnabled = couponEnabled;
        if (conversationId != null) {
            this.conversationId = conversationId;
        }
        this.baseUrl = baseUrl;
        this.imageBaseUrl = imageBaseUrl;
        this.addressProvider = addressProvider;
        this.fragmentManager = fragmentManager;
        this.basketConfig = basketConfig;
        showAll = false;

        // Inflated without attaching to the parent; bindView keeps the root that getView returns
        // below.
        View view = layoutInflater.inflate(R.layout.fragment_basket_list, parent, false);
        bindView(view);

        View v = getView();
        recyclerView = v.findViewById(R.id.epoxy_recycler_view);
        // The layout manager is set before setController so the Epoxy list can lay out its first
        // models.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        controller = new BasketEpoxyController(this, couponEnabled, baseUrl, imageBaseUrl, basketAnalyticsTracker, basketConfig);
        recyclerView.setController(controller);

        scrollView = v.findViewById(R.id.nestedScrollView);
        tabLayout = v.findViewById(R.id.tabs_product_list);
        viewPager = v.findViewById(R.id.viewpager_product_list);

        billTotalLayout = v.findViewById(R.id.cl_bill_total);
        payableText = v.findViewById(R.id.tv_to_pay);
        savingText = v.findViewById(R.id.tv_total_saving);
        savingLabelText = v.findViewById(R.id.tv_total_saving_text);
        originalPriceText = v.findViewById(R.id.tv_price_original);
        deliveryButton = v.findViewById(R.id.btn_select_delivery);
        AppCompatButton shopFromPreviousOrder = v.findViewById(R.id.btn_shop_from_previous_order);
        emptyCartLayout = v.findViewById(R.id.ll_empty_cart);
        // Offline clicks only show a toast. Online, the loyalty error goes to every listener when
        // membership is unknown or available, the cart has no loyalty balance and the membership
        // feature is on. Otherwise checkMembership gets the balance with commas removed, or 0.0
        // when it is absent; for example "1,500.00" becomes 1500.0.
        deliveryButton.setOnClickListener(v1 -> {
            if (ConnectivityUtils.isConnected(getViewContext())) {

                if ((membership == null || membership.isAvailable()) && cart.loyaltyBalance() == null &&
                        !getView().getResources().getBoolean(R.bool.membership_disabled)) {
                    Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
                    while (it.hasNext()) {
                        BasketView.BasketViewListener itemView = it.next();
                        itemView.onShowMessage(getString(R.string.loyalty_error));
                    }
                } else {
                    checkMembership(parseAmount(cart.loyaltyBalance() != null ? cart.loyaltyBalance() : "0.0"),
                            getView().getResources().getBoolean(R.bool.membership_disabled));
                }
            } else {
                ConnectivityUtils.showToast(getViewContext(), getString(StringIds.no_internet_connection));
            }
        });

        // Connectivity is checked separately for each listener, so each one gets either
        // onCheckoutClicked or a toast.
        shopFromPreviousOrder.setOnClickListener(v1 -> {
            Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
            while (it.hasNext()) {
                BasketView.BasketViewListener itemView = it.next();
                if (ConnectivityUtils.isConnected(getViewContext())) {
                    itemView.onCheckoutClicked();
                } else {
                    ConnectivityUtils.showToast(getViewContext(), getString(StringIds.no_internet_connection));
                }
            }
        });
        // The item count minus one is the last adapter position; the nested scroll view scrolls
        // smoothly to the top of that row's view.
        billTotalLayout.setOnClickListener(view12 -> {
            if (recyclerView.getAdapter() != null) {
                RecyclerView.ViewHolder endViewHolder = recyclerView.findViewHolderForAdapterPosition(recyclerView.getAdapter().getItemCount() - 1);
                scrollView.smoothScrollTo(0, endViewHolder.itemView.getTop());
            }
        });

        final Toolbar toolbar = v.findViewById(R.id.tool_bar);
        toolbar.setTitle(toolbar.getContext().getString(R.string.my_basket));
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // Back navigation goes to every listener as onBackClicked.
        toolbar.setNavigationOnClickListener(view1 -> {
            Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
            while (it.hasNext()) {
                BasketView.BasketViewListener itemView = it.next();
                itemView.onBackClicked();
            }
        });

    }

    /**
     * A null or empty membership discount counts as 0. Any other value is parsed without commas.
     */
    private float getMembershipDiscount() {
        if (cart.memberShipDiscount() != null && !cart.memberShipDiscount().isEmpty())
            return Float.parseFloat(cart.memberShipDiscount().replace(",", ""));
        return 0;
    }

    @Override
    public void onProductClicked(String sku) {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onProductClicked(sku);
        }
    }

    @Override
    public void onShopMore() {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onBackClicked();
        }
    }

    @Override
    public void onApplyCoupon() {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onApplyCoupon();
        }
    }

    @Override
    public void onFashionProductClicked(String sku) {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onFashionProductClicked(sku);
        }
    }

    @Override
    public void onRemoveCoupon() {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onRemoveCoupon();
        }
    }

    /**
     * Only the pager pages are removed; the basket rows and the bill bar stay as they are.
     */
    @Override
    public void showEmptyState() {
        if (pagerAdapter != null) {
            pagerAdapter.removeAllFragments();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The error text is parsed as an amount (0 when empty), and the loyalty snackbar is dismissed
     * only when that amount is below the final cart price; for example "500" against "1,200.00"
     * dismisses it.
     */
    @Override
    public void showError(String error) {

        double msgAmt = 0;
        if (!TextUtils.isEmpty(error)) {
            msgAmt = parseAmount(error);
        }
        if (snackbar != null && msgAmt < parseAmount(cart.finalCartPrice()))
            snackbar.dismiss();
    }

    /**
     * Setting loyaltyRequired makes a later snackbar action add the SKU as well; newMembership
     * becomes the first argument and the second is always false.
     */
    @Override
    public void addMembershipSku(boolean newMembership) {

        loyaltyRequired = true;
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            if (newMembership) {
                listener.onAddMembershipSku(true, false);
            } else {
                listener.onAddMembershipSku(false, false);
            }
        }
    }

    @Override
    public void hideProgress() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Removing "normalItem" lets the controller rebuild without cart rows while the empty layout
     * is shown.
     */
    @Override
    public void showRetryView() {

        emptyCartLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        billTotalLayout.setVisibility(View.GONE);

        if (basketData != null) {
            basketData.remove("normalItem");
            controller.setData(basketData);
        }
    }

    @Override
    public void onAddClicked(CartItem item, int quantity, String position, String storeCode) {

        // Tracking runs before the event is forwarded with the sku and new quantity.
        basketAnalyticsTracker.trackProductItemEvent("add_to_cart", item, comingFrom, position, conversationId);
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onItemQuantityChanged(item.sku(), quantity, storeCode);
        }
    }

    /**
     * The delete is tracked before listeners get onItemRemoved with the SKU.
     */
    @Override
    public void onDelete(CartItem item, String position, String storeCode) {

        basketAnalyticsTracker.trackProductItemEvent("delete_from_cart", item, comingFrom, position, conversationId);
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onItemRemoved(item.sku(), storeCode);
        }
    }

    /**
     * Forwarded as the listeners' onQuantityChanged, not as onItemQuantityChanged, which
     * onAddClicked uses.
     */
    @Override
    public void onMinusClicked(CartItem item, int quantity, String position, String storeCode) {
        basketAnalyticsTracker.trackProductItemEvent("minus_from_cart", item, comingFrom, position, conversationId);

        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onQuantityChanged(item.sku(), quantity, storeCode);
        }

    }


    @Override
    public void onOffersClick(List<String> offerList, String source) {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onOffersSelected(offerList, source);
        }
    }

    /**
     * The loyalMember argument is ignored; the rows are rebuilt from the stored basketData after
     * the toggle.
     */
    @Override
    public void onSectionHeaderClicked(boolean loyalMember) {
        if (showAll) {
            showAll = false;
        } else {
            showAll = true;
        }

        controller.setData(basketData);
    }

    /**
     * Asks the fragment on the current pager page to retry; nothing happens before the pager has
     * an adapter.
     */
    @Override
    public void showContent() {

        DidYouForgetFragment productsListFragment = null;
        if (null != viewPager && pagerAdapter != null) {
            productsListFragment = (DidYouForgetFragment) pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        }
        if (productsListFragment != null) {
            productsListFragment.onRetry();
        }
    }

    @Override
    public void refreshBasket() {
        refreshCart();
    }

    @Override
    public void onWishlistItemUpdated(String status) {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onWishlistItemUpdated(status);
        }
    }

    /**
     * Same call as addMembershipSku(true), but loyaltyRequired is left unchanged.
     */
    @Override
    public void onAddMembershipClicked() {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onAddMembershipSku(true, false);
        }
    }

    /**
     * With a cart, the cart is bound, the list and bill bar are shown, and the map is kept.
     * Without one, "normalItem" is removed, the rows are rebuilt and the bill bar is hidden. A
     * null map updates nothing but the button text.
     */
    @Override
    public void showBasketItems(ConcurrentHashMap<String, BasketModel> items) {

        if (items != null && items.get("normalItem") != null && items.get("normalItem").getModelData() != null) {
            this.cart = (Cart) items.get("normalItem").getModelData();
            bindCart(cart);
            // OR-ing the flag keeps the view's existing paint flags and adds the strike-through.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            emptyCartLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Loyalty status is set before setData so that the rows built from these items use it.
            controller.setIsLoyalMember(membership != null && membership.isAvailable());
            basketData = items;
            controller.setData(items);
            deliveryButton.setVisibility(View.VISIBLE);
            billTotalLayout.setVisibility(View.VISIBLE);
            deliveryButton.setEnabled(true);
        } else if (items != null) {
            items.remove("normalItem");
            controller.setData(items);
            billTotalLayout.setVisibility(View.GONE);
        }
        // Only the STORE mode changes the button text; other modes keep whatever text it had.
        if (deliveryMode.equals(BasketManager.BasketOwner.STORE)) {
            deliveryButton.setText(R.string.text_inform_member);
        }
    }

    /**
     * Membership discount plus discount amount, with commas removed. A null or empty discount
     * counts as 0. For example, "1,050.00" + "25.5" gives "1075.50", wrapped by formatRupees. This
     * applies to the membership discount as well.
     */
    private String buildSavingsText(Cart cart) {
        Double memberdis = TextUtils.isEmpty(cart.memberShipDiscount()) ? 0.0 : Double.parseDouble(cart.memberShipDiscount().replace(",", ""));

        Double discountAmount = 0.0;

        if (cart.discountAmount() != null && !TextUtils.isEmpty(cart.discountAmount())) {
            discountAmount = Double.parseDouble(cart.discountAmount().replace(",", ""));
        }
        memberdis = memberdis + discountAmount;
        DecimalFormat df = new DecimalFormat("0.00");
        return formatRupees(df.format(memberdis));
    }

    /**
     * Rupee symbol, then the price, then the ampersand_text resource.
     */
    private String formatRupees(String price) {
        return getString(R.string.rupee_symbol).concat(price).concat(getString(R.string.ampersand_text));
    }

    /**
     * Commas are removed before parsing, so "1,050.00" gives 1050.0f.
     */
    private Float parseRupees(String str) {
        return Float.parseFloat(str.replace(",", ""));
    }

    /**
     * The payable amount is total minus discount minus membership discount, for example "1,200.00"
     * - "100.00" - "50" = 1050.00, shown after the rupee symbol. The savings line is hidden only
     * when both discounts are exactly "0.00", and the struck-through original price is shown only
     * when undiscountedtotal is non-empty.
     */
    private void bindCart(Cart cart) {
        Float toPay = this.parseRupees(this.cart.totalCartPrice()) - (TextUtils.isEmpty(this.cart.discountAmount()) ? 0f : this.parseRupees(this.cart.discountAmount())) -
                getMembershipDiscount();
        payableText.setText(String.format("%s%s", getString(R.string.rupee_symbol), priceFormat.format(toPay)));
        savingText.setText(buildSavingsText(cart));
        if ("0.00".equalsIgnoreCase(cart.discountAmount()) && "0.00".equalsIgnoreCase(cart.memberShipDiscount())) {
            savingText.setVisibility(View.GONE);
            savingLabelText.setVisibility(View.GONE);
        } else {
            savingText.setVisibility(View.VISIBLE);
            savingLabelText.setVisibility(View.VISIBLE);
        }
        if (cart.undiscountedtotal() != null && !cart.undiscountedtotal().isEmpty()) {
            originalPriceText.setText(String.format("%s%s", getString(R.string.rupee_symbol), cart.undiscountedtotal()));
            originalPriceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the membership SKU is already in the cart, checkout goes ahead; otherwise the flag is set
     * and the snackbar asks for it.
     */
    private void handleLoyaltyPrompt(String text) {

        if (cart != null && cart.memberSkuInCart()) {
            refreshCart();
        } else {
            loyaltyRequired = true;
            showLoyaltySnackbar(text);
        }
    }

    /**
     * A disabled or not yet attached membership proceeds directly. An expired, enabled membership
     * gets the renewal snackbar. An enabled or available membership whose final price exceeds the
     * balance gets the renewal dialog, for example 800 against 500. Every other case proceeds.
     */
    private void checkMembership(double loyltyval, boolean membershipDisabled) {
        if (membershipDisabled || membership == null) {
            refreshCart();
        } else {
            if (membership.isEnabled()) {
                if (ErrorChecks.isExpired(membership.getTitle())) {
                    handleLoyaltyPrompt(getString(R.string.renew_membership_3));
                } else if (parseAmount(cart.finalCartPrice()) > loyltyval) {
                    promptRenewMembership(loyltyval);
                } else {
                    refreshCart();
                }
            } else if (membership.isAvailable()) {
                if (parseAmount(cart.finalCartPrice()) > loyltyval) {
                    promptRenewMembership(loyltyval);
                } else {
                    refreshCart();
                }
            } else {
                refreshCart();
            }
        }
    }

    /**
     * Every comma is removed: "1,250.50" becomes 1250.5, and "1,00,000.00" becomes 100000.0.
     */
    private double parseAmount(String str) {
        return Double.parseDouble(str.replace(",", ""));
    }

    /**
     * Each listener gets onBasketEvent with the current delivery mode, and a checkout event is
     * tracked once for each listener.
     */
    private void refreshCart() {
        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
        while (it.hasNext()) {
            BasketView.BasketViewListener listener = it.next();
            listener.onBasketEvent(deliveryMode);
            basketAnalyticsTracker.trackProceedToCheckout(cart, conversationId);

        }
    }

    /**
     * A pending prompt proceeds at once, and a null cart does nothing. Otherwise the dialog
     * appears only when the membership is available, its SKU is not in the cart, and no date is
     * stored or the stored date makes a reminder due; every other case proceeds.
     */
    private void promptRenewMembership(double loyltyval) {
        if (pendingMembershipPrompt) {
            refreshCart();
        } else if (cart != null) {
            // Uses the final cart price that checkMembership compares, with all commas removed,
            // formatted in the default locale. For example, "1,200.00" - 450 gives "750.00", or
            // "750,00" where the decimal separator is a comma.
            String lowfund = String.format(Locale.getDefault(), "%.2f",
                    Double.parseDouble(cart.finalCartPrice().replace(",", "")) - loyltyval);
            if (membership.isAvailable() && !cart.memberSkuInCart() &&
                    (addressProvider.getDate() == null || ErrorChecks.isRenewalReminderDue(addressProvider.getRenewalDays(), addressProvider.getDate()))) {
                // The shortfall fills both format slots of the renew_membership_2 message.
                showRenewDialog(getViewContext(), String.format(getString(R.string.renew_membership_2), lowfund, lowfund), (dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
                        while (it.hasNext()) {
                            BasketView.BasketViewListener listener = it.next();
                            listener.onAddMembershipSku(false, true);
                        }
                        dialogInterface.dismiss();
                    } else {
                        // Cancelling stores today's date, which the next prompt checks with
                        // isRenewalReminderDue, then goes ahead with checkout.
                        addressProvider.setDate(ErrorChecks.currentDate());
                        refreshCart();
                        dialogInterface.dismiss();
                    }
                });
            } else {
                refreshCart();
            }
        }
    }

    /**
     * Builds an indefinite snackbar with empty text and inserts a custom layout at index 0 on a
     * transparent, unpadded background. Its action toasts when offline; online, it dismisses the
     * snackbar, then adds the membership SKU or, if neither condition holds, marks the prompt as
     * pending.
     */
    private void showLoyaltySnackbar(String text) {
        snackbar = Snackbar.make(getView().findViewById(R.id.basket_view), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(getViewContext().getResources().getColor(R.color.color_transparent));
        layout.setPadding(0, 0, 0, 0);
        View view = LayoutInflater.from(getViewContext()).inflate(R.layout.layout_snackbar, null);
        // A view inflated without a parent has no layout params, so new ones are created with a
        // bottom margin equal to the bill bar height, which lifts the message above that bar.
        if (view.getLayoutParams() == null) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, billTotalLayout.getHeight());
            view.setLayoutParams(params);
        }
        AppCompatTextView loginOrRegisterTextView = view.findViewById(R.id.snackbar_text);
        loginOrRegisterTextView.setText(text);
        AppCompatTextView action = view.findViewById(R.id.snackbar_action);
        action.setOnClickListener(view1 -> {
            if (ConnectivityUtils.isConnected(getViewContext())) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                if (loyaltyRequired || (ErrorChecks.isExpired(membership.getTitle()) && membership.isEnabled())) {
                    Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
                    while (it.hasNext()) {
                        BasketView.BasketViewListener listener = it.next();
                        listener.onAddMembershipSku(false, false);
                    }
                } else {
                    pendingMembershipPrompt = true;
                }
            } else {
                ConnectivityUtils.showToast(getViewContext(), getString(StringIds.no_internet_connection));
            }
        });
        layout.addView(view, 0);
        if (snackbar != null)
            snackbar.show();
    }


    /**
     * Both buttons share one listener, which tells them apart by the button constant it receives;
     * the labels are fixed strings.
     */
    public static void showRenewDialog(final Context context, String message, DialogInterface.OnClickListener dialogListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Renew Now", dialogListener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", dialogListener);
        alertDialog.show();
    }

    @Override
    public void attachProductList(CartSummary cartSummary) {
        this.membership = cartSummary;
    }

    /**
     * A new adapter is built on each call, with one fragment per item and the item title as its
     * tab. The offscreen limit equals the item count so every page is kept alive.
     */
    @Override
    public void showDidYouForget(List<DidYouForgetItem> didYouForgetItems, BasketController basketController, boolean isMember, String storeCode, String storeFormat) {

        pagerAdapter = new FragmentTitlePagerAdapter(fragmentManager);

        for (DidYouForgetItem item : didYouForgetItems) {
            DidYouForgetFragment productsListFragment = DidYouForgetFragment.newInstance(item.id(), imageBaseUrl, basketController, isMember, storeCode, storeFormat);
            pagerAdapter.addFragment(productsListFragment, item.title());
        }

        viewPager.setOffscreenPageLimit(didYouForgetItems.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Must be called before showBasketItems and before any checkout path that reaches refreshCart.
     */
    @Override
    public void showBasketEvent(BasketManager.BasketOwner deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * Passed straight to the Epoxy controller, which builds the rows.
     */
    @Override
    public void setDeliveryTime(String time, StoreType type) {

        controller.setDeliveryTime(time, type);
    }

    @Override
    public void onQuantityChanged(String sku, int quantity, String storeCode) {
        // A quantity of 0 is relayed as onItemRemoved. Any other value is passed to
        // onItemQuantityChanged in the quantity position.
        if (quantity == 0) {
            Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
            while (it.hasNext()) {
                BasketView.BasketViewListener listener = it.next();
                listener.onItemRemoved(sku, storeCode);
            }
        } else {
            Iterator<BasketView.BasketViewListener> it = getItemsView().iterator();
            while (it.hasNext()) {
                BasketView.BasketViewListener listener = it.next();
                listener.onItemQuantityChanged(sku, quantity, storeCode);
            }
        }
    }
}
