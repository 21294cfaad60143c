/*
 * Drives a payment-method picker. Once a lifecycle's onCreate fires, it registers itself with the
 * view, a UPI and offer validator and a payment presenter, then asks for the method list, method
 * details and wallet balances. It folds each callback into ItemModelHolder entries in the shared
 * methodStates map and hands that map to the view through setOfferModels after most changes. A
 * counter of finished loading callbacks drives the loader. User actions arrive through the
 * PaymentsView methods and change selected and disabled flags in methodStates, using static status
 * values from PaymentHelper and the PaymentDetails kept in summaryModel. registerLifecycleObserver
 * must be called before any loading can start, and onDestroy undoes the registrations.
 */
package future.feature.payments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import payment.gateway.card.model.SavedCard;

import future.commons.di.ControllerFactory;
import future.commons.navigation.PaymentNavigator;
import future.commons.network.model.HttpError;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.network.model.OfferStatusResponseData;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.presenter.PaymentPresenter;
import future.feature.payments.presenter.UpiOfferValidator;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.ContactDetails;
import future.feature.payments.ui.epoxy.model.EgvItem;
import future.feature.payments.ui.epoxy.model.EgvItems;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.ui.epoxy.model.PaymentItemsModel;
import future.feature.payments.ui.epoxy.model.PaymentMethodDetails;
import future.feature.payments.ui.epoxy.model.PaymentMethodItem;
import future.feature.payments.ui.epoxy.model.PaymentSummary;
import future.feature.payments.ui.epoxy.model.PurchaseDetails;
import future.feature.payments.ui.epoxy.model.SavedCardData;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.payments.util.PaymentHelper;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance plays three roles: view contract, presenter listener and validator listener. The
 * same object is passed to each collaborator's addItem, so all their callbacks update the state
 * held here.
 */
public class PaymentMethodsController
    implements PaymentContract.PaymentsView,
        PaymentPresenter.PaymentListener,
        UpiOfferValidator.ValidationListener {

  private final RealPaymentMethodsView view;
  private final Cart cart;
  /**
   * initMethodStates reads this only when orderFlow is not PLACE_ORDER. onPaymentMethodList reads
   * it inside the PLACE_ORDER case, where SCAN_SCREEN removes cash on delivery from the list.
   */
  private final PaymentsIntentFactory.PaymentInitiator entryPoint;
  private final UserRepository userRepository;
  /**
   * Records whether saved cards loaded (true or false) and reports HTTP errors under the
   * "Payments" tag.
   */
  private final PaymentAnalytics errorReporter;
  private final LifeCycleObserver lifecycleObserver;
  /**
   * When true, COD and wallet summaries carry the modified order id and the wallet check uses
   * walletData.getAmount(). Without part payment, the PLACE_ORDER list also narrows to COD or
   * Wallet.
   */
  private final boolean isOrderMerge;
  /**
   * When true in the PLACE_ORDER flow, the list is shown without cash on delivery.
   */
  private final boolean isPartPaymentAllowed;
  /**
   * onOfferStatus appends one true per response. onOfferStatusError appends one false per
   * matching saved card. filterSavedCards clears the list before sending new checks.
   */
  public final List<Boolean> offerResults;
  /**
   * PLACE_ORDER decides which keys methodStates gets, and it is the only flow where cash on
   * delivery details are stored.
   */
  private final PaymentsIntentFactory.PaymentSource orderFlow;
  private final PaymentNavigator navigator;
  /**
   * Sends UPI validation and bank offer checks. Answers come back through onUpiValidated,
   * onUpiError, onOfferStatus and onOfferStatusError.
   */
  private final UpiOfferValidator paymentInteractor;
  /**
   * Fetches payment methods and balances and validates gift vouchers. Answers come back through
   * callbacks such as onPaymentMethods, onFuturePayLoaded and onEgvUserValidated.
   */
  private final PaymentPresenter voucherManager;
  private final FragmentManager fragmentManager;
  /**
   * Holds the key last accepted by updateSelectedMethod. "none" is a placeholder that is not a
   * methodStates key, so code that looks it up first checks containsKey or compares against
   * "none".
   */
  private String selectedMethod = "none";
  /**
   * These three flags are copied in onPaymentMethods and stay false before it runs. Until then
   * applyWalletUpdate skips the matching parts of any balance that arrives, and onPaymentMethods
   * later replays walletData.
   */
  private boolean walletEnabled;
  private boolean profitClubEnabled;
  private boolean fbbWalletEnabled;
  private final ModifiedOrder modifiedOrder;
  /**
   * addPaymentOption and buildCodSummary replace this, and applyCodState creates it when still
   * null. The selection rules read getNewGrandTotal, getPayableAmount and isLinkFbbWallet from it,
   * and while it is null they fall back to plain selection.
   */
  private PaymentDetails summaryModel;
  /**
   * Vouchers the presenter has accepted, in order of acceptance. The list is created only for
   * PLACE_ORDER and stays null in other flows.
   */
  private List<ContactDetails> giftVouchers;
  /**
   * The unfiltered list from onPaymentMethodList. Every filter method returns an empty list while
   * it is null.
   */
  private List<PaymentMethodItem> paymentOptions;
  /**
   * Last balance summary from onFuturePayLoaded, kept so onPaymentMethods and buildWalletOption
   * can use it later.
   */
  private PaymentSummary walletData;
  /**
   * Never reset. Eight callbacks add one each: saved cards success, saved cards failure, net
   * banking, wallet balance success, wallet balance error, method details, payment error and
   * onRequestDone.
   */
  private int refreshCount;
  /**
   * Which keys exist depends on the flow chosen in initMethodStates. Many methods call get on a
   * key and use the result directly, so they rely on that key existing in the current flow.
   * ProfitClubCard, GiftVoucher, CashOnDelivery and FbbWallet are created only for PLACE_ORDER.
   * ConcurrentHashMap rejects null keys, so key strings passed to get or put must be non-null.
   */
  public final ConcurrentHashMap<String, ItemModelHolder> methodStates;

  /**
   * Wires collaborators from the factory and builds the method keys, but sends no request. Loading
   * waits for onCreate from the observer added by registerLifecycleObserver. initMethodStates runs
   * last because it reads orderFlow and entryPoint.
   */
  public PaymentMethodsController(
      ControllerFactory factory,
      RealPaymentMethodsView view,
      PaymentsIntentFactory.PaymentSource orderFlow,
      Cart cart,
      PaymentsIntentFactory.PaymentInitiator entryPoint,
      boolean isPartPaymentAllowed,
      boolean isOrderMerge,
      ModifiedOrder modifiedOrder,
      FragmentManager fragmentManager) {
    this.view = view;
    this.orderFlow = orderFlow;
    this.cart = cart;
    this.entryPoint = entryPoint;
    this.isPartPaymentAllowed = isPartPaymentAllowed;
    this.isOrderMerge = isOrderMerge;
    this.modifiedOrder = modifiedOrder;
    this.paymentInteractor = factory.createUpiOfferValidator();
    this.navigator = factory.createPaymentNavigator();
    this.userRepository = factory.getUserRepository();
    this.errorReporter = factory.createPaymentAnalytics();
    this.voucherManager = factory.createPaymentPresenter();
    this.fragmentManager = fragmentManager;
    this.refreshCount = 0;
    this.lifecycleObserver = new LifeCycleObserver();
    this.methodStates = new ConcurrentHashMap<>();
    this.offerResults = new ArrayList<>();
    initMethodStates();
  }

  /**
   * Builds the list for a merged order without part payment. The modified order's payment mode,
   * compared ignoring case, picks one target: "CashOnDelivery" keeps only COD items, anything else
   * keeps only Wallet items. Each kept item also selects that method and builds its summary, so
   * two matching entries run those side effects twice. With no options or no modified order it
   * returns an empty list and selects nothing.
   */
  private List<PaymentMethodItem> filterCodOrWallet() {
    List<PaymentMethodItem> filteredList = new ArrayList<>();
    if (paymentOptions != null && modifiedOrder != null) {
      for (PaymentMethodItem item : paymentOptions) {
        if (this.modifiedOrder.paymentMode().equalsIgnoreCase("CashOnDelivery")) {
          if (item.getPaymentMethod().equals("CashOnDelivery")) {
            filteredList.add(item);
            updateSelectedMethod("CashOnDelivery");
            buildCodSummary();
          }
        } else {
          if (item.getPaymentMethod().equals("Wallet")) {
            filteredList.add(item);
            updateSelectedMethod("Wallet");
            buildWalletOption();
          }
        }
      }
    }
    return filteredList;
  }

  /**
   * Keeps every option whose method is not exactly "CashOnDelivery" (case-sensitive). For
   * [CreditCard, CashOnDelivery, UPI] it returns [CreditCard, UPI].
   */
  private List<PaymentMethodItem> filterNonCodItems() {
    List<PaymentMethodItem> filteredList = new ArrayList<>();
    if (paymentOptions != null) {
      for (PaymentMethodItem item : paymentOptions) {
        if (!item.getPaymentMethod().equals("CashOnDelivery")) {
          filteredList.add(item);
        }
      }
    }
    return filteredList;
  }

  /**
   * With COD enabled in PaymentHelper it drops COD, Wallet, ProfitClubCard and GiftVoucher;
   * otherwise only COD and Wallet go. For [CreditCard, Wallet, GiftVoucher, UPI] that gives
   * [CreditCard, UPI] with COD enabled and [CreditCard, GiftVoucher, UPI] without.
   */
  private List<PaymentMethodItem> filterVisibleItems() {
    List<PaymentMethodItem> filteredList = new ArrayList<>();
    if (paymentOptions != null) {
      if (PaymentHelper.isCodEnabled()) {
        for (PaymentMethodItem item : paymentOptions) {
          if ((!item.getPaymentMethod().equals("CashOnDelivery")
                  && !item.getPaymentMethod().equals("Wallet")
                  && !item.getPaymentMethod().equals("ProfitClubCard")
                  && !item.getPaymentMethod().equals("GiftVoucher"))
              && (!item.getPaymentMethod().equals("ProfitClubCard")
                  && !item.getPaymentMethod().equals("GiftVoucher"))) {
            filteredList.add(item);
          }
        }
      } else {
        for (PaymentMethodItem item : paymentOptions) {
          if (!item.getPaymentMethod().equals("CashOnDelivery") && !item.getPaymentMethod().equals("Wallet")) {
            filteredList.add(item);
          }
        }
      }
    }
    return filteredList;
  }

  // Hides the loader once four loading callbacks have arrived.
  private void hideLoaderIfReady() {
    // The test is equality, so content is shown on the fourth increment only. A fifth or later
    // callback does not call showContent again, and fewer than four leave the shimmer up.
    if (refreshCount == 4) {
      view.showContent();
    }
  }

  /**
   * Strips thousands separators before parsing, so a final price of "1,249.50" is passed as
   * 1249.5, with 0.0 as the first argument; with no cart both are 0.0. A price that is empty or
   * not numeric makes parseDouble throw NumberFormatException.
   */
  private void updateCartPriceState() {
    PaymentHelper.updateCodStatus(
        0.0d, cart != null ? Double.parseDouble(cart.finalCartPrice().replaceAll(",", "")) : 0.0d);
  }

  /**
   * PLACE_ORDER creates eleven keys, including ProfitClubCard, GiftVoucher, CashOnDelivery and
   * FbbWallet, and also creates the giftVouchers list. Every other flow, SCAN_SCREEN or not, gets
   * the same seven keys: CreditCard, DebitCard, Wallet, savedCardHeader, NetBanking, AddMoney and
   * UPI. Each value starts as a fresh ItemModelHolder.
   */
  private void initMethodStates() {
    if (this.orderFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
      methodStates.put("ProfitClubCard", new ItemModelHolder());
      methodStates.put("GiftVoucher", new ItemModelHolder());
      giftVouchers = new ArrayList<>();
      methodStates.put("Wallet", new ItemModelHolder());
      methodStates.put("CreditCard", new ItemModelHolder());
      methodStates.put("DebitCard", new ItemModelHolder());
      methodStates.put("savedCardHeader", new ItemModelHolder());
      methodStates.put("NetBanking", new ItemModelHolder());
      methodStates.put("AddMoney", new ItemModelHolder());
      methodStates.put("UPI", new ItemModelHolder());
      methodStates.put("CashOnDelivery", new ItemModelHolder());
      methodStates.put("FbbWallet", new ItemModelHolder());
    } else if (this.entryPoint == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN) {
      methodStates.put("CreditCard", new ItemModelHolder());
      methodStates.put("DebitCard", new ItemModelHolder());
      methodStates.put("Wallet", new ItemModelHolder());
      methodStates.put("savedCardHeader", new ItemModelHolder());
      methodStates.put("NetBanking", new ItemModelHolder());
      methodStates.put("AddMoney", new ItemModelHolder());
      methodStates.put("UPI", new ItemModelHolder());
    } else {
      methodStates.put("CreditCard", new ItemModelHolder());
      methodStates.put("DebitCard", new ItemModelHolder());
      methodStates.put("Wallet", new ItemModelHolder());
      methodStates.put("savedCardHeader", new ItemModelHolder());
      methodStates.put("NetBanking", new ItemModelHolder());
      methodStates.put("AddMoney", new ItemModelHolder());
      methodStates.put("UPI", new ItemModelHolder());
    }
  }

  /**
   * Registration with all three collaborators comes before any fetch, so no callback arrives
   * before this controller is listening. The method list and the balance are requested separately,
   * and the loader counts their answers together with the others.
   */
  private void loadPaymentDetails() {
    view.addItem(this);
    view.showShimmer();
    paymentInteractor.addItem(this);
    voucherManager.addItem(this);
    voucherManager.fetchPaymentMethods();
    // The COD setting picks which balance request is sent. Both requests get the user's contact
    // number, the cart's final price (an empty string without a cart), the merge flag, the
    // modified order and the cart's fbbWallet value or null.
    if (PaymentHelper.isCodEnabled()) {
      voucherManager.fetchFuturePayBalanceNew(
          userRepository.getUserProfile().getContactNumber(),
          cart != null ? cart.finalCartPrice() : "",
          isOrderMerge,
          modifiedOrder,
          cart != null ? cart.fbbWallet() : null);
    } else {
      voucherManager.fetchFuturePayBalance(
          userRepository.getUserProfile().getContactNumber(),
          cart != null ? cart.finalCartPrice() : "",
          isOrderMerge,
          modifiedOrder,
          cart != null ? cart.fbbWallet() : null);
    }
    // Runs right after the requests are sent, without waiting for their answers, so the COD status
    // is first set from the cart price alone.
    updateCartPriceState();
  }

  /**
   * Mirrors loadPaymentDetails by unregistering from the same three collaborators. showContent
   * comes first so the shimmer is not left visible when loading is cut short.
   */
  private void releaseListeners() {
    view.showContent();
    view.removeItem(this);
    paymentInteractor.removeItem(this);
    voucherManager.removeItem(this);
  }

  /**
   * Replaces summaryModel with a COD summary and passes it to the view through onWalletSelected.
   * For a merged order without a modified order, the linked wallet field is left unset.
   */
  private void buildCodSummary() {
    summaryModel = new PaymentDetails();
    summaryModel.setTransRefNo("CashOnDelivery");
    summaryModel.setPaymentGateway("CashOnDelivery");
    summaryModel.setOrderMerge(isOrderMerge);
    // For a merged order, the order id travels in the linked-wallet field.
    if (isOrderMerge && this.modifiedOrder != null) summaryModel.setLinkedWallet(this.modifiedOrder.orderId());
    view.onWalletSelected(summaryModel);
  }

  /**
   * Balances are compared with commas removed. A balance of "1,500" against a payable "1,200"
   * gives 1500 >= 1200, so details are pushed. A merged order compares against getOrderDueAmount
   * instead, but both strings must still be non-empty. When the balance is short, nothing is
   * pushed.
   */
  private void buildWalletOption() {
    if (this.walletData != null) {
      String walletBalanceStr = this.walletData.getId().replace(",", "");
      String walletMinimumUseStr = this.walletData.getCode().replace(",", "");
      // In the merged case getCode is only checked for being non-empty and is not compared. A
      // balance string that is not numeric makes parseDouble throw.
      if (!walletBalanceStr.isEmpty()
          && !walletMinimumUseStr.isEmpty()
          && (this.isOrderMerge
              ? Double.parseDouble(walletBalanceStr) >= this.walletData.getAmount()
              : Double.parseDouble(walletBalanceStr) >= Double.parseDouble(walletMinimumUseStr))) {
        // This local shadows the summaryModel field, so the field keeps its previous value and
        // only the view receives this summary.
        PaymentDetails summaryModel = new PaymentDetails();
        summaryModel.setTransRefNo("Wallet");
        summaryModel.setPaymentGateway("FuturePay");
        summaryModel.setOrderMerge(isOrderMerge);
        if (this.modifiedOrder != null && this.isOrderMerge) summaryModel.setLinkedWallet(this.modifiedOrder.orderId());
        view.onWalletSelected(summaryModel);
      }
    }
  }

  /**
   * Counts as one finished loading callback, like a successful saved-card load. Without COD it
   * sets the selection to CreditCard when nothing is selected yet. With COD it passes "none" while
   * selectedMethod is "none", and updateSelectedMethod returns unchanged, so nothing is selected.
   */
  public void onSavedCardsFailure() {
    errorReporter.trackSavedCardSelection(false);
    if (PaymentHelper.isCodEnabled()) {
      if (selectedMethod.equalsIgnoreCase("none")) updateSelectedMethod("none");
    } else {
      if (selectedMethod.equalsIgnoreCase("none")) updateSelectedMethod("CreditCard");
    }
    refreshCount++;
    hideLoaderIfReady();
  }

  @Override
  public void validateUpi(String vpa) {
    paymentInteractor.validateUpi(vpa);
  }

  @Override
  public void onBankOffersAction(String action) {
    // Only "Remove", ignoring case, clears the offer and its status. Every other action opens the
    // bank offer list with this controller as the target.
    if (action.equalsIgnoreCase("Remove")) {
      view.updateBankOffer("", "");
      view.updateOfferStatus("", "", false);
      view.setOfferModels(methodStates);
    } else {
      navigator.showBankOffers(this, fragmentManager);
    }
  }

  @Override
  public void showAddEgvCard(String storeCode) {
    navigator.showAddEgvCard(new Bundle(), this, fragmentManager, storeCode);
  }

  @Override
  public void showAddMoney(String addMoneyAmount) {
    methodStates.get("AddMoney").setValue(addMoneyAmount);
    if (methodStates.get("savedCardHeader") != null) {
      updateSelectedMethod("savedCardHeader");
    } else {
      updateSelectedMethod("CreditCard");
    }
    List<PaymentMethodItem> items = filterVisibleItems();
    view.setLayoutModel(items, true, isOrderMerge, isPartPaymentAllowed);
  }

  @Override
  public void selectPaymentMethod(String paymentMethod) {
    updateSelectedMethod(paymentMethod);
  }

  /**
   * onNetBankingChanged calls this only for a non-null model whose item list is non-null.
   */
  private void setNetBankingData(PaymentItemsModel paymentItemsModel) {
    methodStates.get("NetBanking").setValue(paymentItemsModel);
    view.setOfferModels(methodStates);
  }

  /**
   * Loading starts only through this observer. Adding an observer to a lifecycle already past
   * CREATED still delivers onCreate, because androidx brings a new observer up to the current
   * state.
   */
  void registerLifecycleObserver(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  /**
   * Adds one to the loader count and has no other effect.
   */
  public void onRequestDone() {
    this.refreshCount++;
    hideLoaderIfReady();
  }

  /**
   * A true value is left for the view to set. Only false clears view.amountEntered here.
   */
  void setAddingMoney(boolean addingMoney) {
    if (!addingMoney) {
      view.amountEntered = false;
    }
    view.onAddMoneyToggled(addingMoney);
  }

  /**
   * Stores non-null card data under savedCardHeader. If nothing is selected yet and cards are
   * present, the selection stays "none", because updateSelectedMethod returns on a repeat of the
   * current key in both COD and non-COD paths. If cards are missing, CreditCard is selected. The
   * view is refreshed in both cases.
   */
  private void updateSavedCards(SavedCardData savedCardData) {
    if (savedCardData != null && savedCardData.getStoredCards() != null) {
      methodStates.get("savedCardHeader").setValue(savedCardData);
      if (selectedMethod.equalsIgnoreCase("none")) updateSelectedMethod("none");
    } else {
      if (selectedMethod.equalsIgnoreCase("none")) updateSelectedMethod("CreditCard");
    }
    view.setOfferModels(methodStates);
  }

  /**
   * Returns without effect outside PLACE_ORDER, where no FbbWallet holder exists. Otherwise it
   * stores the summary, and a discount that reports the wallet as not linked marks FuturePay as
   * unlinked in the user repository.
   */
  private void applyFbbWallet(PaymentSummary state) {
    ItemModelHolder holder = methodStates.get("FbbWallet");
    if (holder == null) {
      return;
    }
    holder.setValue(state);
    // The put stores the same holder under the same key, so the map does not change; the value was
    // already set above.
    if (state.getDiscount() != null && state.getDiscount().isLinkFbbWallet()) {
      if (!TextUtils.isEmpty(state.getDiscount().getAvailableBalance())) {
        methodStates.put("FbbWallet", holder);
      }
    } else {
      if (state.getDiscount() != null && !state.getDiscount().isLinkFbbWallet()) {
        userRepository.setFuturePayLinked(false);
      }
    }
    // With COD enabled, the label, status and the discount's available balance are read as cart
    // total, EMI amount and wallet, with commas stripped and empty read as 0.0. For part payment
    // with the wallet below the total, the wallet amount goes to setCodCharges. Example: wallet
    // "500" and label "1,200" give setCodCharges(500.0); otherwise the total, 1200.0, is passed.
    if (PaymentHelper.isCodEnabled()) {
      double totalCart =
          !TextUtils.isEmpty(state.getLabel())
              ? Double.parseDouble(state.getLabel().replace(",", ""))
              : 0.0d;
      double emiAmount =
          !TextUtils.isEmpty(state.getStatus())
              ? Double.parseDouble(state.getStatus().replace(",", ""))
              : 0.0d;
      double wallet =
          state.getDiscount() != null && !TextUtils.isEmpty(state.getDiscount().getAvailableBalance())
              ? Double.parseDouble(state.getDiscount().getAvailableBalance().replace(",", ""))
              : 0.0d;
      PaymentHelper.updateEmiStatus(wallet, totalCart, emiAmount);
      PaymentHelper.EmiStatus status = PaymentHelper.getEmiStatus();
      if (status == PaymentHelper.EmiStatus.PART_PAYMENT && wallet < totalCart) PaymentHelper.setCodCharges(wallet);
      else PaymentHelper.setCodCharges(totalCart);
    }
    view.setOfferModels(methodStates);
  }

  /**
   * Only a non-null model with a non-null card list is stored and reported as a successful
   * selection. The loader count rises either way, so an empty answer does not stall the shimmer.
   */
  public void onSavedCardsChanged(SavedCardData cards) {
    if (cards != null && cards.getStoredCards() != null) {
      updateSavedCards(cards);
      errorReporter.trackSavedCardSelection(true);
    }
    this.refreshCount++;
    hideLoaderIfReady();
  }

  /**
   * Each of the three flags gates its own update, so one summary may feed the profit club card,
   * the fbb wallet and Wallet in turn.
   */
  private void applyWalletUpdate(PaymentSummary state) {
    if (profitClubEnabled) applyProfitClubCard(state);
    if (fbbWalletEnabled) applyFbbWallet(state);
    if (walletEnabled) {
      ItemModelHolder holder = methodStates.get("Wallet");
      // A fresh wallet summary clears any pending add-money amount. onPaymentMethods saves that
      // amount and restores it around its own replay.
      methodStates.get("AddMoney").setValue("");
      if (holder != null) {
        holder.setValue(state);
        // A quantity of exactly 1 keeps the holder as stored; any other quantity marks FuturePay
        // as unlinked.
        if (state.getQuantity() == 1) {
          methodStates.put("Wallet", holder);
        } else {
          userRepository.setFuturePayLinked(false);
        }
      }
      view.setOfferModels(methodStates);
    }
  }

  /**
   * Stores net banking only when it has items; the loader count rises regardless.
   */
  public void onNetBankingChanged(PaymentItemsModel state) {
    if (state != null && state.getItems() != null) {
      setNetBankingData(state);
    }
    this.refreshCount++;
    hideLoaderIfReady();
  }

  /**
   * Returns without effect outside PLACE_ORDER. The summary is stored first. An inactive price
   * marks FuturePay as unlinked, and an active one with a bbpc id of "0" or "0.00" changes nothing
   * further.
   */
  private void applyProfitClubCard(PaymentSummary state) {
    ItemModelHolder holder = methodStates.get("ProfitClubCard");
    if (holder == null) {
      return;
    }
    holder.setValue(state);
    if (state.getPrice().isActive()
        && (!"0".equalsIgnoreCase(state.getPrice().getBbpcId())
            && !"0.00".equalsIgnoreCase(state.getPrice().getBbpcId()))) {
      methodStates.put("ProfitClubCard", holder);
    } else {
      if (!state.getPrice().isActive()) {
        userRepository.setFuturePayLinked(false);
      }
    }
    // With COD enabled, getCode is parsed as the profit club balance and the bbpc id as the cart
    // total, both with commas removed and 0.0 when empty. PaymentHelper's wallet status is updated
    // from them before any selection.
    if (PaymentHelper.isCodEnabled()) {
      double profitClubBal = 0.0;
      double totalCart = 0.0;
      if (state.getCode() != null && !state.getCode().isEmpty()) {
        profitClubBal = Double.parseDouble(state.getCode().replace(",", ""));
      }
      if (state.getPrice().getBbpcId() != null
          && !state.getPrice().getBbpcId().isEmpty()) {
        totalCart = Double.parseDouble(state.getPrice().getBbpcId().replace(",", ""));
      }
      PaymentHelper.updateWalletStatus(totalCart, profitClubBal);
      // Both branches select ProfitClubCard, so it is selected whenever the total exceeds the
      // balance or is above zero. A total of 800 with a balance of 1000 still selects it, while a
      // total of 0 with a balance of 0 selects nothing.
      if (totalCart > profitClubBal) {
        updateSelectedMethod("ProfitClubCard");
      } else {
        if (totalCart > 0) {
          updateSelectedMethod("ProfitClubCard");
        }
      }
    }
    view.setOfferModels(methodStates);
  }

  /**
   * The new details replace the credit card model, and its selected flag is then cleared.
   */
  private void applyCreditCard(PaymentMethodDetails state) {
    ItemModelHolder holder = methodStates.get("CreditCard");
    if (holder != null) {
      holder.setValue(state);
      methodStates.put("CreditCard", holder);
    }
    // The CreditCard key is created in every flow, so this lookup finds a holder.
    methodStates.get("CreditCard").setSelected(false);
  }

  /**
   * DebitCard exists in every flow; the put stores the same holder again.
   */
  private void applyDebitCard(PurchaseDetails state) {
    ItemModelHolder holder = methodStates.get("DebitCard");
    if (holder != null) {
      holder.setValue(state);
      methodStates.put("DebitCard", holder);
    }
  }

  /**
   * Unlike buildCodSummary, this keeps an existing summary, does not call the view and sets no
   * merge flag. The CashOnDelivery holder exists only in PLACE_ORDER, which onPaymentMethods
   * checks before calling.
   */
  private void applyCodState(CashOnDeliveryItem state) {
    if (summaryModel == null) {
      summaryModel = new PaymentDetails();
      summaryModel.setTransRefNo("CashOnDelivery");
      summaryModel.setPaymentGateway("CashOnDelivery");
    }
    methodStates.get("CashOnDelivery").setValue(state);
  }

  /**
   * Marks the new key as selected, then clears older selections. The saved-card flag goes to the
   * view first. A key with no case, such as "none" or "AddMoney", selects nothing but still runs
   * the clearing below.
   */
  private void selectMethod(String method) {
    if (method.equalsIgnoreCase("savedCardHeader")) {
      view.saveCardSelected(true);
    } else {
      view.saveCardSelected(false);
    }
    switch (method) {
      case "savedCardHeader":
        methodStates.get("savedCardHeader").setSelected(true);
        break;
      case "CreditCard":
        methodStates.get("CreditCard").setSelected(true);
        break;
      case "DebitCard":
        methodStates.get("DebitCard").setSelected(true);
        break;
      case "NetBanking":
        methodStates.get("NetBanking").setSelected(true);
        break;
      case "CashOnDelivery":
        methodStates.get("CashOnDelivery").setSelected(true);
        break;
      case "Wallet":
        methodStates.get("Wallet").setSelected(true);
        break;
      case "UPI":
        methodStates.get("UPI").setSelected(true);
        break;
      case "ProfitClubCard":
        methodStates.get("ProfitClubCard").setSelected(true);
        break;
      case "GiftVoucher":
        methodStates.get("GiftVoucher").setSelected(true);
        break;
      case "FbbWallet":
        methodStates.get("FbbWallet").setSelected(true);
        break;
    }
    // Clearing depends on the previous key. With COD, the whole map is swept, and by default every
    // holder except the new one is cleared. ProfitClubCard and Wallet keep their flags when the
    // summary has a positive grand total and links the fbb wallet. When the previous key is
    // GiftVoucher under COD part payment, only the GiftVoucher holder is cleared and other flags
    // stay.
    if (!TextUtils.isEmpty(selectedMethod) && methodStates.containsKey(selectedMethod)) {
      if (PaymentHelper.isCodEnabled()) {
        if (!selectedMethod.equalsIgnoreCase("ProfitClubCard")) {
          if (selectedMethod.equalsIgnoreCase("GiftVoucher")
              && summaryModel != null
              && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT) {
            for (Map.Entry<String, ItemModelHolder> entry : methodStates.entrySet()) {
              String key = entry.getKey();
              ItemModelHolder value = entry.getValue();
              if (("GiftVoucher").equals(key) && !method.equals(key)) {
                value.setSelected(false);
              }
            }
          } else if (summaryModel != null
              && summaryModel.getNewGrandTotal() > 0
              && summaryModel.isLinkFbbWallet()) {
            for (Map.Entry<String, ItemModelHolder> entry : methodStates.entrySet()) {
              String key = entry.getKey();
              ItemModelHolder value = entry.getValue();
              if (!("ProfitClubCard").equals(key) && !("Wallet").equals(key) && !method.equals(key)) {
                value.setSelected(false);
              }
            }
          } else {
            // Example: COD on, previous "CreditCard", new "UPI", summary null. This loop clears
            // every holder except UPI, which the switch above has just set.
            for (Map.Entry<String, ItemModelHolder> entry : methodStates.entrySet()) {
              String key = entry.getKey();
              ItemModelHolder value = entry.getValue();
              if (!method.equals(key)) {
                value.setSelected(false);
              }
            }
          }
        } else {
          if (summaryModel != null && summaryModel.getNewGrandTotal() > 0) {
            if (summaryModel.isLinkFbbWallet()) {
              for (Map.Entry<String, ItemModelHolder> entry : methodStates.entrySet()) {
                String key = entry.getKey();
                ItemModelHolder value = entry.getValue();
                if (!("ProfitClubCard").equals(key) && !("Wallet").equals(key) && !method.equals(key)) {
                  value.setSelected(false);
                }
              }
            } else {
              for (Map.Entry<String, ItemModelHolder> entry : methodStates.entrySet()) {
                String key = entry.getKey();
                ItemModelHolder value = entry.getValue();
                if (!method.equals(key)) {
                  value.setSelected(false);
                }
              }
            }
          } else {
            for (Map.Entry<String, ItemModelHolder> entry : methodStates.entrySet()) {
              String key = entry.getKey();
              ItemModelHolder value = entry.getValue();
              if (!method.equals(key)) {
                value.setSelected(false);
              }
            }
          }
        }
      } else {
        // Without COD, only the previous key's holder is cleared. updateSelectedMethod returns
        // before reaching here when the new key matches the previous one ignoring case.
        methodStates.get(selectedMethod).setSelected(false);
      }
    } else {
      if (selectedMethod.equalsIgnoreCase("GiftVoucher") && PaymentHelper.isGiftCardApplied())
        methodStates.get("GiftVoucher").setSelected(false);
    }
  }

  @Override
  public void addPaymentOption(PaymentDetails state) {
    summaryModel = state;
  }

  /**
   * For each stored card, the first six characters of its masked number are sent for an offer
   * check. Answers arrive later in onOfferStatus or onOfferStatusError. Without stored cards the
   * view is just refreshed. Card data that is present must have a non-null card list, since its
   * size is read without a null check.
   */
  public void filterSavedCards(String offerKey, String offerTitle) {
    view.updateBankOffer(offerKey, offerTitle);
    offerResults.clear();
    if (methodStates.get("savedCardHeader") != null) {
      SavedCardData data = (SavedCardData) methodStates.get("savedCardHeader").getValue();
      if (data != null && data.getStoredCards().size() > 0) {
        for (SavedCard card : data.getStoredCards())
          paymentInteractor.checkBankOfferStatus(offerKey, card.getMaskedCardNumber().substring(0, 6), offerTitle);
      } else view.setOfferModels(methodStates);
    } else view.setOfferModels(methodStates);
  }

  /**
   * Matches on the getMobile value, ignoring case; toVoucherModels turns that same value into an
   * EgvItem code. A null or empty list gives false.
   */
  private boolean isVoucherAdded(ContactDetails voucher) {
    if (!CollectionUtils.isEmpty(giftVouchers) && giftVouchers.size() > 0) {
      for (ContactDetails details : giftVouchers) {
        if (details.getMobile().equalsIgnoreCase(voucher.getMobile())) return true;
      }
    }
    return false;
  }

  @Override
  public void onUpiIdChanged(String vpa) {
    onUpiError(vpa);
  }

  /**
   * The central selection path. With COD enabled, re-sending the current key is ignored with no
   * refresh, except for ProfitClubCard, GiftVoucher and FbbWallet. Those three are re-evaluated on
   * every call, and their isSelected state decides each time whether their reward is applied or
   * cleared. Any other key goes through selectMethod. selectedMethod changes and the view
   * refreshes on every path that does not return early.
   */
  private void updateSelectedMethod(String method) {
    // Exact-case match. UPI, Wallet and ProfitClubCard hide the soft keyboard even when the call
    // later returns early.
    if ((method.equals("UPI") || method.equals("Wallet")) || method.equals("ProfitClubCard")) {
      view.hideKeyboard();
    }
    if (PaymentHelper.isCodEnabled()) {
      if (method.equalsIgnoreCase("ProfitClubCard")
          || !method.equalsIgnoreCase(selectedMethod)
          || method.equalsIgnoreCase("GiftVoucher")
          || method.equalsIgnoreCase("FbbWallet")) {
        // Every listed key must exist in methodStates, since setMethodsState uses each one
        // directly; all of them exist only in PLACE_ORDER.
        String[] items = {
          "savedCardHeader",
          "CreditCard",
          "DebitCard",
          "NetBanking",
          "FbbWallet",
          "ProfitClubCard",
          "Wallet",
          "UPI",
          "CashOnDelivery",
          "GiftVoucher"
        };
        // Reached for ProfitClubCard only with a summary whose new grand total is above zero.
        // Otherwise ProfitClubCard falls through to selectMethod at the end.
        if (method.equalsIgnoreCase("ProfitClubCard")
            && summaryModel != null
            && summaryModel.getNewGrandTotal() > 0) {
          if (PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.ENABLE) {
            // Under ENABLE with the card selected, the reward is applied and setMethodsState
            // clears and disables every listed key, ProfitClubCard included. Otherwise the other
            // methods are re-enabled and ProfitClubCard's own selection is cleared.
            if (methodStates.get("ProfitClubCard").isSelected()) {
              view.applyBbpcReward(summaryModel);
              view.disableSavedCard(true);
              setMethodsState(items, false, true);
              view.removeFbbReward(false);
            } else {
              methodStates.get("savedCardHeader").setDisabled(false);
              methodStates.get("ProfitClubCard").setSelected(false);
              methodStates.get("CreditCard").setDisabled(false);
              methodStates.get("DebitCard").setDisabled(false);
              methodStates.get("NetBanking").setDisabled(false);
              methodStates.get("GiftVoucher").setDisabled(false);
              methodStates.get("FbbWallet").setDisabled(false);
              methodStates.get("Wallet").setDisabled(false);
              methodStates.get("UPI").setDisabled(false);
              methodStates.get("CashOnDelivery").setDisabled(false);
            }
          } else {
            // Part payment with card saving enabled blocks Wallet, COD, ProfitClubCard, FbbWallet
            // and GiftVoucher and leaves cards, net banking and UPI as they were. Any other status
            // re-enables Wallet and clears the previous selection.
            if ((PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT)
                && PaymentHelper.isCardSaveEnabled()) {
              methodStates.get("Wallet").setDisabled(true);
              methodStates.get("Wallet").setSelected(false);
              methodStates.get("CashOnDelivery").setDisabled(true);
              methodStates.get("ProfitClubCard").setSelected(false);
              methodStates.get("ProfitClubCard").setDisabled(true);
              methodStates.get("FbbWallet").setSelected(false);
              methodStates.get("FbbWallet").setDisabled(true);
              methodStates.get("GiftVoucher").setDisabled(true);
              view.applyBbpcReward(summaryModel);
            } else {
              methodStates.get("Wallet").setDisabled(false);
              // selectedMethod may still be "none" here, so the lookup is checked before it is
              // dereferenced.
              if (methodStates.containsKey(selectedMethod)) methodStates.get(selectedMethod).setSelected(false);
            }
          }
        } else if (method.equalsIgnoreCase("FbbWallet")
                && summaryModel != null
                && summaryModel.getPayableAmount() > 0) {
          // Follows the ProfitClubCard rules, but keys on getPayableAmount above zero and on
          // PaymentHelper's EMI status, with isOfferEnabled in place of the card-save check. Here
          // the fbb reward is applied and the bbpc reward removed.
          if (PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.ENABLE) {
            if (methodStates.get("FbbWallet").isSelected()) {
              // Same keys as the default array in a different order, which changes only the
              // sequence of setDisabled and setSelected calls.
              items = new String[]{
                "savedCardHeader",
                "CreditCard",
                "DebitCard",
                "NetBanking",
                "ProfitClubCard",
                "FbbWallet",
                "Wallet",
                "UPI",
                "CashOnDelivery",
                "GiftVoucher"
              };
              view.applyFbbReward(summaryModel);
              view.removeBbpcReward(false);
              setMethodsState(items, false, true);
              view.disableSavedCard(true);
            } else {
              methodStates.get("savedCardHeader").setDisabled(false);
              methodStates.get("ProfitClubCard").setSelected(false);
              methodStates.get("CreditCard").setDisabled(false);
              methodStates.get("DebitCard").setDisabled(false);
              methodStates.get("NetBanking").setDisabled(false);
              methodStates.get("GiftVoucher").setDisabled(false);
              methodStates.get("Wallet").setDisabled(false);
              methodStates.get("UPI").setDisabled(false);
              methodStates.get("CashOnDelivery").setDisabled(false);
            }
          } else {
            if (PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT
                && PaymentHelper.isOfferEnabled()) {
              methodStates.get("Wallet").setDisabled(true);
              methodStates.get("Wallet").setSelected(false);
              methodStates.get("CashOnDelivery").setDisabled(true);
              methodStates.get("ProfitClubCard").setSelected(false);
              methodStates.get("ProfitClubCard").setDisabled(true);
              methodStates.get("FbbWallet").setSelected(false);
              methodStates.get("FbbWallet").setDisabled(true);
              methodStates.get("GiftVoucher").setDisabled(true);
              view.removeBbpcReward(false);
              view.applyFbbReward(summaryModel);
            } else {
              methodStates.get("Wallet").setDisabled(false);
              if (methodStates.containsKey(selectedMethod)) methodStates.get(selectedMethod).setSelected(false);
            }
          }
        } else if (method.equalsIgnoreCase("GiftVoucher")
            && summaryModel != null
            && PaymentHelper.getEgvVouchers() != null) {
          if (PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.ENABLE) {
            if (methodStates.get("GiftVoucher").isSelected()) {
              String[] items1 = {
                "savedCardHeader",
                "CreditCard",
                "DebitCard",
                "NetBanking",
                "Wallet",
                "UPI",
                "CashOnDelivery",
                "ProfitClubCard",
                "FbbWallet"
              };
              // Under COD status ENABLE, a selected gift voucher disables and clears the nine keys
              // in items1. GiftVoucher is not in items1, so its own flags stay as they were.
              view.disableSavedCard(true);
              setMethodsState(items1, false, true);
            } else {
              methodStates.get("savedCardHeader").setDisabled(false);
              methodStates.get("ProfitClubCard").setSelected(false);
              methodStates.get("FbbWallet").setSelected(false);
              methodStates.get("CreditCard").setDisabled(false);
              methodStates.get("DebitCard").setDisabled(false);
              methodStates.get("NetBanking").setDisabled(false);
              methodStates.get("Wallet").setDisabled(false);
              methodStates.get("UPI").setDisabled(false);
              methodStates.get("CashOnDelivery").setDisabled(false);
            }
          } else {
            // Part payment with isAlwaysAvailable true blocks Wallet, COD, ProfitClubCard,
            // FbbWallet and UPI and keeps cards and net banking open. It also removes both rewards
            // and clears the previous selection unless that was GiftVoucher.
            if (PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT
                && PaymentHelper.isAlwaysAvailable()) {
              methodStates.get("Wallet").setDisabled(true);
              methodStates.get("Wallet").setSelected(false);
              view.saveCardSelected(false);
              methodStates.get("CashOnDelivery").setDisabled(true);
              methodStates.get("ProfitClubCard").setSelected(false);
              methodStates.get("ProfitClubCard").setDisabled(true);
              methodStates.get("FbbWallet").setSelected(false);
              methodStates.get("FbbWallet").setDisabled(true);
              methodStates.get("UPI").setDisabled(true);
              methodStates.get("UPI").setSelected(false);
              methodStates.get("NetBanking").setDisabled(false);
              methodStates.get("CreditCard").setDisabled(false);
              methodStates.get("DebitCard").setDisabled(false);
              methodStates.get("savedCardHeader").setDisabled(false);
              if (!TextUtils.isEmpty(selectedMethod)
                  && !selectedMethod.equalsIgnoreCase("GiftVoucher")
                  && methodStates.containsKey(selectedMethod)) {
                methodStates.get(selectedMethod).setSelected(false);
              }
              view.removeBbpcReward(false);
              view.removeFbbReward(false);
              view.disableSavedCard(false);
            } else if (PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.DISABLE) {
              // DISABLE resets everything but keeps GiftVoucher selected. Other COD statuses, and
              // part payment without isAlwaysAvailable, change no flags, though selectedMethod
              // still becomes GiftVoucher below.
              resetSelection(true);
            }
          }
        } else selectMethod(method);
      } else return;
    } else {
      // Without COD, a repeat of the current key (ignoring case) returns with no refresh.
      if (method.equalsIgnoreCase(selectedMethod)) return;
      selectMethod(method);
    }
    // Assigned only after the rules have run, because selectMethod and the branches above read the
    // previous value to know what to clear.
    selectedMethod = method;
    view.setOfferModels(methodStates);
  }

  /**
   * A duplicate code is rejected locally. Otherwise the result arrives in onEgvUserValidated.
   */
  public void addVoucher(ContactDetails voucher) {
    if (!isVoucherAdded(voucher))
      voucherManager.validateEgvUser(voucher.getMobile(), userRepository.getCustomerId(), false, voucher);
    else view.showMessage("Voucher already added!!!");
  }

  /**
   * Rebuilds the list from every voucher whose code differs from the item's code, so all entries
   * with that code go. giftVouchers must be non-null here.
   */
  private void removeVoucher(EgvItem item) {
    List<ContactDetails> removed = new ArrayList<>();
    for (ContactDetails voucher : giftVouchers)
      if (!voucher.getMobile().equalsIgnoreCase(item.getCode())) removed.add(voucher);
    // clear() empties only the old list object, which is then replaced. If the result is empty,
    // the selection is reset with GiftVoucher unselected.
    giftVouchers.clear();
    giftVouchers = removed;
    if (CollectionUtils.isEmpty(giftVouchers)) resetSelection(false);
  }

  @Override
  public void removeGiftVoucher(EgvItem item) {
    ItemModelHolder holder = methodStates.get("GiftVoucher");
    if (holder != null && holder.getValue() != null) {
      List<EgvItem> vouchers = withoutVoucher(((EgvItems) holder.getValue()).getEgvList(), item);
      holder.setValue(
          EgvItems.create(
              ((EgvItems) holder.getValue()).getPaymentGateway(),
              ((EgvItems) holder.getValue()).getPaymentMethod(),
              ((EgvItems) holder.getValue()).getPurchaseLimit(),
              CollectionUtils.isEmpty(vouchers) ? null : vouchers));
      if (!CollectionUtils.isEmpty(giftVouchers)) removeVoucher(item);
      else resetSelection(false);
      PaymentHelper.setCouponApplied(true);
      // validateEgvUser gets the removed code, true in the flag where addVoucher passes false, and
      // no ContactDetails.
      voucherManager.validateEgvUser(item.getCode(), userRepository.getCustomerId(), true, null);
      methodStates.put("GiftVoucher", holder);
    }
    view.setOfferModels(methodStates);
  }

  /**
   * Maps getMobile to the code, getAddress to the name and getName to the value, one EgvItem per
   * entry in order.
   */
  private List<EgvItem> toVoucherModels(List<ContactDetails> details) {
    List<EgvItem> items = new ArrayList<>();
    for (ContactDetails detail : details) {
      EgvItem.EgvItemBuilder builder = EgvItem.newBuilder();
      builder.setCode(detail.getMobile());
      builder.setName(detail.getAddress());
      builder.setValue(detail.getName());
      items.add(builder.build());
    }
    return items;
  }

  /**
   * Compared with hideLoader, this also clears FbbWallet's selection, sets
   * GiftVoucher's selection from the argument, empties the voucher lists and refreshes the cart.
   * The GiftVoucher model must already be EgvItems.
   */
  public void resetSelection(boolean isVoucher) {
    view.resetPaymentSummary();
    methodStates.get("Wallet").setDisabled(false);
    methodStates.get("CashOnDelivery").setDisabled(false);
    methodStates.get("savedCardHeader").setDisabled(false);
    methodStates.get("ProfitClubCard").setSelected(false);
    methodStates.get("ProfitClubCard").setDisabled(false);
    methodStates.get("FbbWallet").setSelected(false);
    methodStates.get("FbbWallet").setDisabled(false);
    methodStates.get("GiftVoucher").setSelected(isVoucher);
    methodStates.get("GiftVoucher").setDisabled(false);
    methodStates.get("CreditCard").setDisabled(false);
    methodStates.get("DebitCard").setDisabled(false);
    methodStates.get("NetBanking").setDisabled(false);
    methodStates.get("UPI").setDisabled(false);
    view.disableSavedCard(false);
    ItemModelHolder holder = methodStates.get("GiftVoucher");
    if (holder != null) {
      // Keeps the gateway, method and purchase limit and drops every voucher by passing null.
      holder.setValue(
          EgvItems.create(
              ((EgvItems) holder.getValue()).getPaymentGateway(),
              ((EgvItems) holder.getValue()).getPaymentMethod(),
              ((EgvItems) holder.getValue()).getPurchaseLimit(),
              null));
      methodStates.put("GiftVoucher", holder);
      // The controller's list is emptied in place, so isVoucherAdded accepts any code again.
      giftVouchers.clear();
    }
    view.updateCartAmount(cart);
    view.setOfferModels(methodStates);
  }

  /**
   * Matches codes ignoring case and drops every matching entry. A null or empty source gives an
   * empty list.
   */
  private List<EgvItem> withoutVoucher(List<EgvItem> sourceItems, EgvItem removeHolder) {
    List<EgvItem> filteredItems = new ArrayList<>();
    if (!CollectionUtils.isEmpty(sourceItems)) {
      for (EgvItem egvItem : sourceItems)
        if (!egvItem.getCode().equalsIgnoreCase(removeHolder.getCode())) filteredItems.add(egvItem);
    }
    return filteredItems;
  }

  @Override
  public void startPayment(
      String paymentMethod,
      String bankOffers,
      String bankOfferKey,
      double amount,
      PaymentsIntentFactory.PaymentSource source) {
    Bundle bundle = new Bundle();
    bundle.putString("bank_offers", bankOffers);
    bundle.putString("bank_offer_key", bankOfferKey);
    bundle.putString("card_type", paymentMethod);
    bundle.putDouble("total_cart_value", amount);
    bundle.putString("source", source.name());
    navigator.showAddDebitCard(bundle, this, fragmentManager);
  }

  @Override
  public void hideLoader() {
    view.resetPaymentSummary();
    methodStates.get("Wallet").setDisabled(false);
    methodStates.get("CashOnDelivery").setDisabled(false);
    methodStates.get("savedCardHeader").setDisabled(false);
    methodStates.get("ProfitClubCard").setSelected(false);
    methodStates.get("ProfitClubCard").setDisabled(false);
    methodStates.get("CreditCard").setDisabled(false);
    methodStates.get("DebitCard").setDisabled(false);
    methodStates.get("NetBanking").setDisabled(false);
    methodStates.get("FbbWallet").setDisabled(false);
    methodStates.get("GiftVoucher").setDisabled(false);
    methodStates.get("UPI").setDisabled(false);
    view.disableSavedCard(false);
    view.setOfferModels(methodStates);
  }

  @Override
  public void onFuturePayError(HttpError error) {
    this.refreshCount++;
    hideLoaderIfReady();
    errorReporter.trackHttpError("Payments", error);
  }

  @Override
  public void onFuturePayLoaded(PaymentSummary summary) {
    // walletData must be stored before buildWalletOption reads it. The wallet option is built here
    // only for a merged modified order not paid by CashOnDelivery.
    walletData = summary;
    // The enabled flags are false until onPaymentMethods runs, so parts of this update may be
    // skipped now; onPaymentMethods replays walletData once the flags are set.
    applyWalletUpdate(summary);
    if (modifiedOrder != null
        && isOrderMerge
        && !modifiedOrder.paymentMode().equalsIgnoreCase("CashOnDelivery")) {
      buildWalletOption();
    }
    // Counted after the wallet work, so the models are updated before showContent can run.
    this.refreshCount++;
    hideLoaderIfReady();
  }

  /**
   * Passes true where onOfferStatusError passes false in the same view call.
   */
  private void showFetchError(String offerKey, String cardBin) {
    view.addCreditCardBankOffer(offerKey, true, cardBin);
  }

  /**
   * Hides the included layout in every flow. Only PLACE_ORDER with a loaded list is laid out
   * again, with the add-money amount cleared and the same filters as onPaymentMethodList, but
   * without the SCAN_SCREEN case.
   */
  void refreshPaymentOptions() {
    view.includedPaymentLayout.setVisibility(View.GONE);
    if (orderFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER && paymentOptions != null) {
      methodStates.get("AddMoney").setValue("");
      List<PaymentMethodItem> filteredItems;
      if (isPartPaymentAllowed) {
        filteredItems = filterNonCodItems();
        view.setLayoutModel(filteredItems, false, isOrderMerge, isPartPaymentAllowed);
      } else {
        if (isOrderMerge) {
          filteredItems = filterCodOrWallet();
          view.setLayoutModel(filteredItems, false, isOrderMerge, isPartPaymentAllowed);
        } else view.setLayoutModel(paymentOptions, false, isOrderMerge, isPartPaymentAllowed);
      }
      // Once anything has been selected, the selection moves to Wallet; with nothing selected it
      // stays "none".
      if (!selectedMethod.equals("none")) updateSelectedMethod("Wallet");
    }
    view.setOfferModels(methodStates);
  }

  /**
   * SCAN_SCREEN and part payment both drop COD, and a merged order without part payment keeps only
   * COD or Wallet. Other sources use filterVisibleItems and pass true to setPaymentOptions.
   */
  @Override
  public void onPaymentMethodList(List<PaymentMethodItem> paymentOptions) {
    // Stored before filtering because the filters read the field, as do refreshPaymentOptions and
    // showAddMoney later. This callback does not add to the loader count.
    this.paymentOptions = paymentOptions;
    List<PaymentMethodItem> filteredItems;
    if (orderFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
      if (entryPoint == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN) {
        filteredItems = filterNonCodItems();
        view.setLayoutModel(filteredItems, false, isOrderMerge, isPartPaymentAllowed);
      } else {
        if (isPartPaymentAllowed) {
          filteredItems = filterNonCodItems();
          view.setLayoutModel(filteredItems, false, isOrderMerge, isPartPaymentAllowed);
        } else {
          if (isOrderMerge) {
            filteredItems = filterCodOrWallet();
            view.setLayoutModel(filteredItems, false, isOrderMerge, isPartPaymentAllowed);
          } else view.setLayoutModel(this.paymentOptions, false, isOrderMerge, isPartPaymentAllowed);
        }
      }
    } else {
      filteredItems = filterVisibleItems();
      view.setLayoutModel(filteredItems, true, isOrderMerge, isPartPaymentAllowed);
    }
  }

  /**
   * Counts as one loading callback. Credit and debit card details apply in any flow, COD details
   * only in PLACE_ORDER. The enabled flags are copied before walletData is replayed, so the replay
   * sees them.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onPaymentMethods(
      PaymentMethodDetails creditCardItem,
      PurchaseDetails debitCardItem,
      CashOnDeliveryItem codItem,
      boolean isCashOnDeliveryEnabled,
      boolean isProfitClubCardEnabled,
      boolean isWalletCardEnabled,
      EgvItems egvItems,
      boolean isEgvEnabled, boolean isFBBEnabled) {
    if (creditCardItem != null) applyCreditCard(creditCardItem);
    if (debitCardItem != null) applyDebitCard(debitCardItem);
    if (codItem != null && orderFlow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) applyCodState(codItem);
    profitClubEnabled = isProfitClubCardEnabled;
    // walletEnabled is taken from isWalletCardEnabled, and it gates the Wallet update in
    // applyWalletUpdate.
    walletEnabled = isWalletCardEnabled;
    fbbWalletEnabled = isFBBEnabled;
    // The balances may have arrived first; they are applied once the methods allow them. This is
    // no wallet refresh, so the amount to add (a top-up's shortfall) stays.
    Object addMoney = methodStates.get("AddMoney").getValue();
    if (walletData != null) applyWalletUpdate(walletData);
    methodStates.get("AddMoney").setValue(addMoney);
    // Gift voucher models are stored only when enabled; otherwise the GiftVoucher holder keeps its
    // previous value.
    if (isEgvEnabled) applyGiftVoucherState(egvItems);
    this.refreshCount++;
    hideLoaderIfReady();
    // The COD flag goes to the view after counting, and then the models are pushed once more.
    view.setCashOnDeliveryEnabled(isCashOnDeliveryEnabled);
    view.setOfferModels(methodStates);
  }

  @SuppressWarnings("unchecked")
  private void applyGiftVoucherState(EgvItems gvItems) {
    ItemModelHolder holder = methodStates.get("GiftVoucher");
    if (holder != null) {
      holder.setValue(gvItems);
      methodStates.put("GiftVoucher", holder);
    }
    view.setOfferModels(methodStates);
  }

  @Override
  public void onPaymentError(HttpError error) {
    this.refreshCount++;
    errorReporter.trackHttpError("Payments", error);
    hideLoaderIfReady();
  }

  @Override
  public void onEgvError(String message, boolean isVoucherAdded) {
    if (!TextUtils.isEmpty(message) && isVoucherAdded) view.showMessage(message);
  }

  @Override
  public void onEgvUserValidated(ContactDetails validVouchers) {
    giftVouchers.add(validVouchers);
    ItemModelHolder holder = methodStates.get("GiftVoucher");
    if (holder != null) {
      holder.setValue(
          EgvItems.create(
              ((EgvItems) holder.getValue()).getPaymentGateway(),
              ((EgvItems) holder.getValue()).getPaymentMethod(),
              ((EgvItems) holder.getValue()).getPurchaseLimit(),
              toVoucherModels(giftVouchers)));
      methodStates.put("GiftVoucher", holder);
      view.setOfferModels(methodStates);
    }
  }

  @Override
  public void openBankList(Bundle bankList) {
    navigator.openBankList(bankList, this, fragmentManager);
  }

  /**
   * Applies the same two flags to every key. A key missing from methodStates makes get return null
   * and the call throw.
   */
  private void setMethodsState(String[] keys, boolean isSelected, boolean isDisabled) {
    for (String key : keys) {
      methodStates.get(key).setDisabled(isDisabled);
      methodStates.get(key).setSelected(isSelected);
    }
  }

  @Override
  public void showWalletBalance(double payableAmount) {

  }

  @Override
  public void onUpiValidated(UpiModel upiModel) {
    view.applyUpiModel(upiModel);
    view.setOfferModels(methodStates);
  }

  /**
   * The UPI id is carried back in the vpa field, with isValid 0 and an empty status.
   */
  @Override
  public void onUpiError(String vpa) {
    UpiModel upiModel =
        UpiModel.builder().isValid(0).accountName("").status("").vpa(vpa).build();
    view.applyUpiModel(upiModel);
    view.setOfferModels(methodStates);
  }

  @Override
  public void onOfferStatus(
      OfferStatusResponseData data, String offerKey, String maskNumber, String offerTitle) {
    if (!TextUtils.isEmpty(offerTitle)) {
      if (methodStates.get("savedCardHeader") != null) {
        SavedCardData cards = (SavedCardData) methodStates.get("savedCardHeader").getValue();
        if (cards != null && cards.getStoredCards().size() > 0) {
          offerResults.add(true);
          for (SavedCard card : cards.getStoredCards()) {
            // Cards whose first six characters match get offer status 2. An empty offerTitle goes to
            // showFetchError instead.
            if (card.getMaskedCardNumber().substring(0, 6).equalsIgnoreCase(maskNumber)) card.setOfferStatus(2);
          }
        }
        view.updateOfferStatus(offerKey, offerTitle, true);
        // Writes the same card list back after the status changes, so the next setOfferModels
        // reflects them. The status update and the refresh run even when no stored card matched.
        methodStates.get("savedCardHeader").setValue(cards);
        view.setOfferModels(methodStates);
      }
    } else showFetchError(offerKey, maskNumber);
  }

  @Override
  public void onOfferStatusError(String message, String maskNumber, String offerKey, String offerTitle) {
    if (methodStates.get("savedCardHeader") != null) {
      SavedCardData cards = (SavedCardData) methodStates.get("savedCardHeader").getValue();
      if (cards != null && cards.getStoredCards().size() > 0) {
        for (SavedCard card : cards.getStoredCards()) {
          if (card.getMaskedCardNumber().substring(0, 6).equalsIgnoreCase(maskNumber)) {
            offerResults.add(false);
            card.setOfferStatus(0);
          }
        }
      }
      view.updateOfferStatus(offerKey, offerTitle, false);
      methodStates.get("savedCardHeader").setValue(cards);
      // An empty offerTitle also sets the offer fetch state for this card.
      if (TextUtils.isEmpty(offerTitle)) view.addCreditCardBankOffer(offerKey, false, maskNumber);
      view.setOfferModels(methodStates);
    }
  }

  /**
   * onCreate starts loading and onDestroy releases the listeners, then removes this observer from
   * the lifecycle. Loading adds three listeners and release removes the same three, so the two must
   * stay paired.
   */
  class LifeCycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner source) {
      // Runs once for each time this observer is added.
      loadPaymentDetails();
    }

    @Override
    public void onDestroy(LifecycleOwner source) {
      releaseListeners();
      // After release, the observer removes itself, so no later lifecycle event reaches this
      // controller. A fresh load needs registerLifecycleObserver to be called again.
      source.getLifecycle().removeObserver(lifecycleObserver);
    }
  }
}
