/*
 * Renders the payment-method list through an Epoxy controller and turns the controller's callbacks
 * into calls on the hosting context's PaymentsListener and on each item from getItemsView. The
 * class keeps payableAmount, the amount handed to startPayment. It starts from the cart total and
 * is rewritten when an Fbb or BBpc reward is applied or removed. Continue is set by
 * refreshContinueButton from paymentEnabled and, for TOP_UP or while adding money, also from
 * amountEntered. Selection callbacks such as onItemSelected, onWalletSelected and applyUpiModel
 * feed paymentEnabled. In those two flows the card, saved card, UPI verify and net banking actions
 * first pass validateAmount.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.commons.di.ControllerFactory;
import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.cart.network.model.Cart;
import future.feature.payments.PaymentContract;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.PaymentsListener;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.ui.epoxy.PaymentsEpoxyController;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.EgvItem;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.ui.epoxy.model.PaymentMethodItem;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RealPaymentMethodsView extends ObservableBase<PaymentContract.PaymentsView>
    implements PaymentContract, PaymentsEpoxyController.EpoxyListener, PaymentCallbacks {

  /**
   * These four view fields are assigned from the inflated layout by
   * RealPaymentMethodsView_ViewBinding, not by this class.
   */
  public EpoxyRecyclerView recyclerView;

  public ShimmerFrameLayout shimmerFrameLayout;

  public ConstraintLayout includedPaymentLayout;

  public ImageView imgHdfcCashback;

  /**
   * The hosting context, cast at the end of the constructor; it receives button state, amounts,
   * titles and chosen options.
   */
  private final PaymentsListener presenter;

  /**
   * TOP_UP makes Continue and payment actions require an entered amount; PLACE_ORDER is also
   * passed on to the controller.
   */
  private final PaymentsIntentFactory.PaymentSource paymentMode;
  private final String storeCode;
  /**
   * Two decimals with no grouping, so 1234.5 gives "1234.50".
   */
  private final DecimalFormat amountFormat = new DecimalFormat("0.00");
  /**
   * While true, every insertion scrolls the list to the top; disableAutoScroll switches to
   * scrolling to the inserted position.
   */
  private boolean autoScroll = true;
  /**
   * Starts from the cart total and may be replaced by applyFbbReward, applyBbpcReward,
   * removeFbbWallet and removeBbpcCredit.
   */
  private double payableAmount;
  /**
   * Set only by onAddMoneyAmountSubmitted. TOP_UP and add-money flows need it true before payment actions go
   * through.
   */
  public boolean amountEntered;
  /**
   * Last value given to setPaymentEnabled; Continue needs it true in every flow.
   */
  private boolean paymentEnabled;
  /**
   * Mirrors onAddMoneyToggled; when true, amount checks apply just as they do for TOP_UP.
   */
  private boolean addingMoney;

  private final PaymentsEpoxyController controller;
  /**
   * Map last given to setOfferModels; addCreditCardBankOffer resubmits it to the controller.
   */
  private ConcurrentHashMap<String, ItemModelHolder> offerModels;
  /**
   * Referral code from onReferralChanged; onWalletSelected copies it into the purchase limit when
   * it is non-empty.
   */
  private String selectedOffer;

  /**
   * Order matters here. The layout is bound first. The controller is built before the adapter
   * observer is registered, because setController installs the adapter being observed. presenter
   * is assigned last, so no step above may use it. The context must implement PaymentsListener, or
   * the cast throws ClassCastException.
   */
  @SuppressLint("InflateParams")
  public RealPaymentMethodsView(
      LayoutInflater inflater,
      ViewGroup container,
      PaymentsIntentFactory.PaymentSource source,
      ControllerFactory factory,
      Cart cart,
      boolean isOrderMerge) {

    // The view is inflated without being attached; recyclerView and imgHdfcCashback are read below
    // and must already be bound from it.
    bindView(inflater.inflate(R.layout.payments_landing_fragment, container, false));

    this.paymentMode = source;
    // Read once and passed to each showAddEgvCard call.
    this.storeCode = factory.getUserRepository().getPreferredStore().getStoreCode();

    // addingMoney still holds its default false here, so this flag depends only on the source being
    // PLACE_ORDER.
    controller =
        new PaymentsEpoxyController(
            this,
            this,
            factory.getRemoteConfig(),
            cart,
            source == PaymentsIntentFactory.PaymentSource.PLACE_ORDER && !addingMoney,
            isOrderMerge);

    showHdfcCashback(factory.getRemoteConfig());
    // With a null cart payableAmount stays 0.0.
    applyCartTotal(cart, isOrderMerge);

    recyclerView.setVisibility(View.VISIBLE);
    recyclerView.setController(controller);
    // Each insertion that Epoxy pushes to the adapter runs this callback.
    recyclerView.getAdapter().registerAdapterDataObserver(
        new RecyclerView.AdapterDataObserver() {
          @Override
          public void onItemRangeInserted(int itemCountBefore, int itemCount) {

            // itemCountBefore is the start position RecyclerView reports for the inserted range.
            // So with autoScroll off and rows inserted at 5, the list scrolls to row 5.
            if (autoScroll) recyclerView.getLayoutManager().scrollToPosition(0);

            else scrollRecycler(itemCountBefore);
          }
        });

    presenter = (PaymentsListener) getViewContext();
  }

  /**
   * Returns false and shows a toast when no amount has been entered.
   */
  private boolean validateAmount() {
    boolean flag = true;
    if (!amountEntered) {
      flag = false;
      AppUtils.showToast(getViewContext(), getString(R.string.please_enter_some_amount));
    }
    return flag;
  }

  /**
   * Only commas go, so "1,23,456.50" becomes "123456.50", ready for Double.parseDouble.
   */
  private String stripCommas(String amount) {
    return amount.replace(",", "");
  }

  private String withRupeeSymbol(String amount) {

    return getString(R.string.rupee_symbol) + amount;
  }

  private void scrollRecycler(int itemCount) {

    if (itemCount == 0) recyclerView.getLayoutManager().scrollToPosition(0);
    else recyclerView.getLayoutManager().scrollToPosition(itemCount);
  }

  public void hideKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the soft keyboard for the window that holds this screen's root view.
    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
  }

  /**
   * Clears the reward-credit and FBB lines of the bill section.
   */
  public void resetPaymentSummary() {
    controller.enableBBpcView("", "", false);
    controller.enableFbbView("", "", false);
  }

  public void disableContinue() {
    // Turns Continue off without touching paymentEnabled, so the next refreshContinueButton can
    // turn it back on.
    presenter.setButtonEnabled(false);
  }

  /**
   * For TOP_UP or while adding money, Continue needs both an entered amount and enabled
   * payment. Otherwise enabled payment alone is enough.
   */
  public void refreshContinueButton() {

    // Example: TOP_UP with payment enabled but no accepted amount gives false && true, so Continue
    // stays off.
    presenter.setButtonEnabled(
        paymentMode == PaymentsIntentFactory.PaymentSource.TOP_UP || addingMoney
            ? amountEntered && paymentEnabled
            : paymentEnabled);
  }

  @Override
  public void onAddMoneyClicked(String addMoneyAmount) {

    // Each item gets the amount to show in its add-money step.
    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.showAddMoney(addMoneyAmount);
    }
  }

  public void showTncDialog() {

    Dialog tncDialog = new Dialog(getViewContext(), R.style.CustomAlertDialog);
    tncDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Not cancelable, so back and outside taps leave it open; only the OK text dismisses it.
    tncDialog.setCancelable(false);
    tncDialog.setContentView(R.layout.hdfc_tnc_layout);
    TextView txtTnc = (TextView) tncDialog.findViewById(R.id.tnc_text);
    // Lets long terms text scroll inside the TextView.
    txtTnc.setMovementMethod(new ScrollingMovementMethod());
    TextView txtOK = (TextView) tncDialog.findViewById(R.id.txt_ok);
    final Dialog finalTncDialog = tncDialog;
    txtOK.setOnClickListener(view -> finalTncDialog.dismiss());

    tncDialog.show();
  }

  @Override
  public void onBankOffersAction(String action) {

    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.onBankOffersAction(action);
    }
  }

  public void disableAutoScroll() {
    // One-way: nothing in this class sets autoScroll back to true.
    autoScroll = false;
  }

  /**
   * "CashOnDelivery" (any case) always enables payment. When COD is enabled in PaymentHelper,
   * several helper statuses also enable it whatever the mode. Every outcome goes through
   * setPaymentEnabled, so Continue is refreshed.
   */
  @Override
  public void onItemSelected(String paymentMode) {

    // Tracking and observer selection run before the enable check, whatever that check decides.
    presenter.trackPaymentModeChange(paymentMode);

    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.selectPaymentMethod(paymentMode);
    }

    if (PaymentHelper.isCodEnabled()) {
      // Example: with COD enabled and CodStatus ENABLE, a mode such as "CreditCard" also enables
      // payment.
      if (paymentMode.equalsIgnoreCase("CashOnDelivery") ||
          ((PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.ENABLE &&
              PaymentHelper.isCardSaveEnabled())) ||
          PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.ENABLE ||
          (PaymentHelper.isOfferEnabled() &&
              PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.ENABLE)) {
        setPaymentEnabled(true);
      } else
        setPaymentEnabled(false);
    } else {
      if (paymentMode.equalsIgnoreCase("CashOnDelivery"))
        setPaymentEnabled(true);
      else
        setPaymentEnabled(false);
    }
  }


  @Override
  public void onReferralChanged(String referralCode) {
    // Only stored here; it takes effect when onWalletSelected next runs.
    selectedOffer = referralCode;
  }

  public void showMessage(String message) {
    AppUtils.showToast(getViewContext(), message);
  }

  public void setOfferModels(ConcurrentHashMap<String, ItemModelHolder> models) {
    // Kept so addCreditCardBankOffer can resubmit the same map after changing an offer.
    this.offerModels = models;
    controller.setData(models);
  }

  public void showContent() {

    // The animation is stopped before the shimmer is hidden, so it does not keep running while
    // invisible.
    shimmerFrameLayout.stopShimmer();
    recyclerView.setVisibility(View.VISIBLE);
    shimmerFrameLayout.setVisibility(View.GONE);
  }

  @Override
  public void onCardPaymentSelected(String paymentMethod, String bankOffers, String bankOfferKey) {

    // For TOP_UP or add-money flows an amount must be entered, and validateAmount shows a toast and
    // blocks otherwise. Other flows skip the check.
    if (paymentMode == PaymentsIntentFactory.PaymentSource.TOP_UP || addingMoney ? validateAmount() : true) {
      for (PaymentContract.PaymentsView view : getItemsView()) {
        view.startPayment(paymentMethod, bankOffers, bankOfferKey, payableAmount, paymentMode);
      }
    }
  }

  @Override
  public void onSavedCardSelected(String paymentMethod, String cardToken) {
    // Same amount gate as onCardPaymentSelected. The saved card is marked checked in the
    // controller before the items select the method.
    if (paymentMode == PaymentsIntentFactory.PaymentSource.TOP_UP || addingMoney ? validateAmount() : true) {
      setSavedCard(cardToken, true);
      for (PaymentContract.PaymentsView view : getItemsView()) {
        view.selectPaymentMethod(paymentMethod);
      }
    }
  }

  public void updateBankOffer(String offerKey, String offerTitle) {
    controller.updateBankOffer(offerKey, offerTitle);
  }

  @Override
  public void onAddMoneyToggled(boolean addingMoney) {

    // Used by refreshContinueButton and the amount gates. Continue is recomputed only on the next
    // refreshContinueButton call, not here.
    this.addingMoney = addingMoney;
    presenter.setAddingMoney(addingMoney);
  }

  @Override
  public void showTitle(String title) {

    presenter.showTitle(title);
  }

  @Override
  public void setPaymentEnabled(boolean paymentEnabled) {

    this.paymentEnabled = paymentEnabled;
    // Every enable or disable path, including onItemSelected, applyUpiModel and onWalletSelected,
    // re-evaluates Continue through here.
    refreshContinueButton();
  }

  public void disableSavedCard(boolean b) {
    controller.disableSavedCard(b);
  }

  public void setCashOnDeliveryEnabled(boolean isEnabled) {

    presenter.setCashOnDeliveryEnabled(isEnabled);
  }

  public void removeBbpcReward(boolean removeSelectedFbbReward) {
    controller.removeTheSelectedBBpcReward(removeSelectedFbbReward);
  }

  @Override
  public void onVerifyUpiClicked(String vpa) {

    // Same amount gate; when it fails, no item validates the vpa.
    if (paymentMode == PaymentsIntentFactory.PaymentSource.TOP_UP || addingMoney ? validateAmount() : true)
      for (PaymentContract.PaymentsView view : getItemsView()) {
        view.validateUpi(vpa);
      }
  }

  public void saveCardSelected(boolean b) {
    controller.saveCardSelected(b);
  }

  @Override
  public void onAddEgvClicked() {

    for (PaymentContract.PaymentsView view : getItemsView()) {
      // Each item receives the store code read in the constructor.
      view.showAddEgvCard(storeCode);
    }
  }

  @Override
  public void onTncClicked() {
    showTncDialog();
  }

  /**
   * isOrderMerge picks the modified order's grand total. Otherwise the price string is used without
   * commas, so "1,499.00" becomes 1499.0. A non-numeric string throws NumberFormatException.
   */
  private void applyCartTotal(Cart cart, boolean isOrderMerge) {

    if(cart!=null) {

      if (isOrderMerge)
        payableAmount = cart.modifiedOrder().newGrandTotal();
      else
        payableAmount =
            Double.parseDouble(cart.finalCartPrice().replace(",", ""));
    }
  }

  public void setSavedCard(String cardToken, boolean isChecked) {

    controller.setSavedCardData(cardToken, isChecked);
  }

  public void showShimmer() {

    // Reverse of showContent: the shimmer runs and the list is hidden.
    shimmerFrameLayout.setVisibility(View.VISIBLE);
    shimmerFrameLayout.startShimmer();
    recyclerView.setVisibility(View.GONE);
  }

  /**
   * Clears any shown Fbb selection, then picks a bill line from the payable amount, available
   * balance, top-up amount and the EmiStatus from PaymentHelper. Where a remainder is shown,
   * payableAmount and the presenter's amount take it. In the payable-above-balance branch with any
   * status other than ENABLE or PART_PAYMENT, only the cleared selection remains.
   */
  @SuppressLint("NewApi")
  public void applyFbbReward(PaymentDetails details) {

    controller.removeTheSelectedFbbReward(false);

    // Example: payable 500, balance 300. With ENABLE the line shows "0.0" and "300.00" after the
    // rupee_symbol string, and the button reads "Place Order". With PART_PAYMENT and top-up 100 it
    // shows "200.00" and "100.00", and payableAmount becomes 200.0.
    if (details.getPayableAmount() > details.getAvailableBalanceAmount()) {
      if (PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.ENABLE) {
        controller.enableFbbView(
            withRupeeSymbol(String.valueOf(0.0)),
            withRupeeSymbol(String.valueOf(amountFormat.format(details.getAvailableBalanceAmount()))), true);
        presenter.setButtonText("Place Order");

      } else if (PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT) {
        controller.enableFbbView(
            withRupeeSymbol(amountFormat.format(details.getAvailableBalanceAmount() - details.getTopUpAmount())),
            withRupeeSymbol(amountFormat.format(details.getTopUpAmount())), true);
        payableAmount = details.getAvailableBalanceAmount() - details.getTopUpAmount();
        presenter.setAmount(details.getAvailableBalanceAmount() - details.getTopUpAmount());
      }
    } else {
      // Example: payable 800, balance 1000, top-up 300, PART_PAYMENT. Since 800 > 300 the line
      // shows "700.00" and "300.00", and payableAmount becomes 700.0.
      if (details.getPayableAmount() > details.getTopUpAmount() &&
          PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT){
        controller.enableFbbView(
            withRupeeSymbol(amountFormat.format(details.getAvailableBalanceAmount() - details.getTopUpAmount())),
            withRupeeSymbol(amountFormat.format(details.getTopUpAmount())), true);
        payableAmount = details.getAvailableBalanceAmount() - details.getTopUpAmount();
        presenter.setAmount(details.getAvailableBalanceAmount()-details.getTopUpAmount());
      }else {
        // Example: payable 400, balance 1000, top-up 500. The line shows "600.00" and "400.00",
        // and payableAmount becomes 600.0.
        controller.enableFbbView(
            withRupeeSymbol(amountFormat.format(details.getAvailableBalanceAmount() - details.getPayableAmount())),
            withRupeeSymbol(amountFormat.format(details.getPayableAmount())), true);
        payableAmount = details.getAvailableBalanceAmount() - details.getPayableAmount();
        presenter.setAmount(details.getAvailableBalanceAmount() - details.getPayableAmount());
      }
    }
  }

  private void showHdfcCashback(FirebaseRemoteConfig factory) {

    // Firebase Remote Config returns false for a boolean key with no value, so the image stays
    // hidden in that case.
    if(factory.getBoolean("enable_hdfc_cashback"))
      imgHdfcCashback.setVisibility(View.VISIBLE);
    else
      imgHdfcCashback.setVisibility(View.GONE);
  }

  public void removeFbbReward(boolean removeSelectedFbbReward) {
    controller.removeTheSelectedFbbReward(removeSelectedFbbReward);
  }

  @Override
  public void onUpiIdChanged(String vpa) {
    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.onUpiIdChanged(vpa);
    }
  }

  public void setLayoutModel(List<PaymentMethodItem> methods,
      boolean isShowAddMoney,
      boolean isOrderMerge,
      boolean hasFbbReward) {

    controller.setLayoutModel(methods, isShowAddMoney, isOrderMerge, hasFbbReward);
  }

  /**
   * Builds a PaymentDetails tagged "UPI" that carries the vpa in its dob field. It enables payment
   * when isValid() is non-zero, then updates the controller and hands both models to the
   * presenter.
   */
  public void applyUpiModel(UpiModel model) {

    PaymentDetails upiModel = new PaymentDetails();

    // && binds tighter than ||, so this is three alternatives, each needing isCodEnabled. If any
    // holds, the tag goes in firstName; otherwise it goes in transRefNo.
    if (PaymentHelper.isCodEnabled() && PaymentHelper.getWalletStatus() ==
        PaymentHelper.WalletStatus.PART_PAYMENT && PaymentHelper.isCardSaveEnabled() ||
        PaymentHelper.isCodEnabled() && PaymentHelper.getCodStatus() ==
            PaymentHelper.CodStatus.PART_PAYMENT && PaymentHelper.isAlwaysAvailable() ||
        PaymentHelper.isCodEnabled() && PaymentHelper.getEmiStatus() ==
            PaymentHelper.EmiStatus.PART_PAYMENT && PaymentHelper.isOfferEnabled())
      upiModel.setFirstName("UPI");
    else
      upiModel.setTransRefNo("UPI");

    upiModel.setEmail("UPI");

    upiModel.setDob(model.vpa());

    // isValid is an int; any non-zero value counts as valid, not only 1.
    if (model.isValid() != 0) {
      setPaymentEnabled(true);

    } else {

      setPaymentEnabled(false);
    }
    controller.updateUpiModel(model);
    presenter.showUpiOption(model, upiModel);
  }

  /**
   * Hides the BBpc line and drops the selected reward. payAmount becomes both payableAmount and
   * the presenter's amount, then each item hides its loader.
   */
  @Override
  public void removeBbpcCredit(boolean b, double payAmount) {
    controller.enableBBpcView("", "", false);
    controller.removeTheSelectedBBpcReward(true);
    payableAmount = payAmount ;
    presenter.setAmount(payAmount);
    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.hideLoader();
    }
  }

  /**
   * Works like applyFbbReward but compares the new grand total with the balance. Example: total
   * 1500, balance 1000 shows "0.0" and "1000.00", keeps payableAmount and sets "Place Order".
   * Total 400, balance 1000 shows "600.00" and "400.00", and payableAmount becomes 600.0.
   */
  public void applyBbpcReward(PaymentDetails details) {

    controller.removeTheSelectedBBpcReward(false);

    if (details.getNewGrandTotal() > details.getAvailableBalanceAmount()) {
      controller.enableBBpcView(
          withRupeeSymbol(String.valueOf(0.0)),
          withRupeeSymbol(String.valueOf(amountFormat.format(details.getAvailableBalanceAmount()))), true);
      presenter.setButtonText("Place Order");

    } else {
      controller.enableBBpcView(
          withRupeeSymbol(amountFormat.format(details.getAvailableBalanceAmount() - details.getNewGrandTotal())),
          withRupeeSymbol(amountFormat.format(details.getNewGrandTotal())), true);
      payableAmount = details.getAvailableBalanceAmount() - details.getNewGrandTotal();
      presenter.setAmount(details.getAvailableBalanceAmount() - details.getNewGrandTotal());
    }
  }

  public void addCreditCardBankOffer(String offerKey,boolean hasSucceeded,String cardBin) {
    controller.newCreditCardBankOffer(offerKey,hasSucceeded,cardBin);
    // Resubmits the stored map so Epoxy rebuilds its models with the new offer.
    controller.setData(offerModels);
  }

  @Override
  public void onNetBankingClicked(Bundle bankList) {

    // Same amount gate; the Bundle goes unchanged to each item.
    if (paymentMode == PaymentsIntentFactory.PaymentSource.TOP_UP || addingMoney ? validateAmount() : true)
      for (PaymentContract.PaymentsView view : getItemsView()) {
        view.openBankList(bankList);
      }
  }

  /**
   * With COD enabled, three transRefNo values (any case) each check their own status and pass the
   * details to every observer. With no observers, setPaymentEnabled is not reached on those paths.
   * Every other case enables payment without notifying observers.
   */
  @Override
  public void onWalletSelected(PaymentDetails details) {

    if (PaymentHelper.isCodEnabled() &&
        details.getTransRefNo().equalsIgnoreCase("ProfitClubCard")) {
      for (PaymentContract.PaymentsView view : getItemsView()) {
        if (PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.ENABLE) {
          setPaymentEnabled(true);
        }
        view.addPaymentOption(details);
      }
    } else if (PaymentHelper.isCodEnabled() &&
        details.getTransRefNo().equalsIgnoreCase("GiftVoucher")) {
      for (PaymentContract.PaymentsView view : getItemsView()) {
        if (PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.ENABLE) {
          setPaymentEnabled(true);
        }
        view.addPaymentOption(details);
      }
    } else if (PaymentHelper.isCodEnabled() &&
            details.getTransRefNo().equalsIgnoreCase("FbbWallet")) {
      for (PaymentContract.PaymentsView view : getItemsView()) {
        if (PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.ENABLE) {
          setPaymentEnabled(true);
        }
        view.addPaymentOption(details);
      }

    } else {
      setPaymentEnabled(true);
    }

    // TextUtils.isEmpty treats null as empty, so a null or empty code leaves the purchase limit
    // untouched.
    if (!TextUtils.isEmpty(selectedOffer)) {
      details.setPurchaseLimit(selectedOffer);
    }

    // Runs after every branch, once any enabling is done.
    presenter.selectOption(details);
  }

  public void updateCartAmount(Cart cart) {
    // Only the presenter's amount changes; payableAmount keeps its earlier value. "2,050.00"
    // becomes 2050.0.
    presenter.setAmount(Double.parseDouble(stripCommas(cart.finalCartPrice())));
  }

  @Override
  public void onWalletAmountChanged(double amount) {

    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.showWalletBalance(amount);
    }
    // payableAmount is not updated here; only the items and the presenter get the new amount.
    presenter.setAmount(amount);
  }

  /**
   * Fbb counterpart of removeBbpcCredit: clears the line and selection, restores payAmount in
   * payableAmount and the presenter, and hides each loader.
   */
  @Override
  public void removeFbbWallet(boolean b, double payAmount) {
    controller.enableFbbView("", "", false);
    controller.removeTheSelectedFbbReward(true);
    payableAmount = payAmount;
    presenter.setAmount(payAmount);
    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.hideLoader();
    }
  }

  @Override
  public void onGiftVoucherRemoveClicked(EgvItem voucher) {
    for (PaymentContract.PaymentsView view : getItemsView()) {
      view.removeGiftVoucher(voucher);
    }
  }

  @Override
  public void onAddMoneyAmountSubmitted(String amount, boolean isAmountAccepted) {

    // Whether the add-money row accepted the amount doubles as the amount-entered flag.
    this.amountEntered = isAmountAccepted;
    // The raw amount string is sent whether or not it was accepted.
    presenter.setTopUpAmount(amount);
    refreshContinueButton();
  }

  public void updateOfferStatus(String offerKey, String offerTitle, boolean hasSucceeded) {
    controller.updateOfferStatus(offerKey, offerTitle, hasSucceeded);
  }
}
