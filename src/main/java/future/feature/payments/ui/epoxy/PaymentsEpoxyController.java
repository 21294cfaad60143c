/*
 * Builds the payment screen's list with Epoxy from a map of payment option keys to ItemModelHolder
 * values. Each build adds a referral row, then either an add-money row or the bill section, and an
 * optional bank offers row. When a payment method list has been set, it then adds the saved-card,
 * gift voucher, reward, wallet and per-method sections in that order. Display state such as offer
 * keys, reward amounts, removal flags, saved-card selection and the UPI model lives in fields
 * written by the public setters. Those setters only store values, so changes appear after the next
 * build, which setData on this TypedEpoxyController triggers.
 */
package future.feature.payments.ui.epoxy;

import android.text.TextUtils;

import com.airbnb.epoxy.TypedEpoxyController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import payment.gateway.card.model.SavedCard;

import future.feature.cart.network.model.Cart;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentBillSectionModelBuilder;
import future.feature.payments.ui.epoxy.model.PaymentMethodHeaderModel;
import future.feature.payments.ui.epoxy.model.PaymentMethodItem;
import future.feature.payments.ui.epoxy.model.PaymentSummary;
import future.feature.payments.ui.epoxy.model.PaymentMethodHeaderModel_;
import future.feature.payments.ui.epoxy.model.ReferralModelBuilder;
import future.feature.payments.ui.epoxy.model.SavedCardData;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data map is read with the keys "Wallet", "FbbWallet", "AddMoney", "ProfitClubCard",
 * "GiftVoucher", "savedCardHeader", "CreditCard", "DebitCard", "NetBanking", "CashOnDelivery" and
 * "UPI"; selection events go to EpoxyListener and payment actions to PaymentCallbacks.
 */
public class PaymentsEpoxyController extends TypedEpoxyController<ConcurrentHashMap<String, ItemModelHolder>> {

    private final EpoxyListener epoxyListener;
    private final PaymentCallbacks paymentMethodClickListener;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final Cart cart;
    /**
     * Set by setLayoutModel; while it is null, a build stops after the referral, bill or
     * add-money, and bank offers rows.
     */
    private List<PaymentMethodItem> paymentMethodList;

    /**
     * Epoxy needs every model id to be unique within one build, so each header and fixed row gets
     * its own constant, and detail rows are prefixed with CHILD.
     */
    private static final String ADD_CARD_HEADER = "addCardHeader_";
    private static final String BANK_OFFERS = "bankOffers_";
    private static final String SAVED_CARD_HEADER = "savedCardHeader_";
    private static final String CHILD = "child_";
    private static final String REWARD_HEADER = "rewardHeader_";
    private static final String BILL_SECTION = "bill_section";
    private static final String NET_BANKING_HEADER_ = "net_banking_header_";
    private static final String COD_HEADER = "codHeader_";
    private static final String UPI_HEADER = "upiHeader_";
    private static final String PAYMENT_OPTIONS_HEADER = "paymentOptionsHeader_";
    private static final String WALLET_HEADER_ = "wallet_header_";
    private static final String GIFT_VOUCHER_HEADER = "eGvHeader_";
    private static final String REFERRAL = "referral_";


    /**
     * Written by both enableBBpcView and enableFbbView, so whichever ran last decides the total
     * the bill section shows.
     */
    private String newCartTotal;
    private String bankOfferKey;
    private String offerTitle;
    private UpiModel model;
    /**
     * Holds the last non-empty add-money text and is kept across builds when the "AddMoney" value
     * is null or renders as empty text.
     */
    private String diff = "";
    private String bbpcAmount = "";
    private String fbbAmount = "";
    private String cardToken = "";
    /**
     * Set by enableBBpcView and read twice: as the BBPC remove flag of the bill section and as the
     * remove flag of the gift voucher row.
     */
    private boolean showRemove;
    private boolean showRemoveFbb;
    private boolean isSelectedBBpcRewardRemoved;
    private boolean isSelectedFbbRewardRemoved;
    /**
     * Passed to every saved card row alike, together with cardToken and isSavedCardDisable, rather
     * than to a single card.
     */
    private boolean savedCardSelectDeselect;
    private boolean offersApplied;
    private boolean isSavedCardDisable;
    /**
     * Starts from the constructor and is overwritten by setLayoutModel; when true, saved cards are
     * hidden unless the add-money row is showing.
     */
    private boolean isOrderMerge;
    private boolean isShowAddMoney;
    private boolean isCartHadMemberSku;
    private final boolean showBankOffers;

    public PaymentsEpoxyController(EpoxyListener epoxyListener, PaymentCallbacks paymentMethodClickListener, FirebaseRemoteConfig firebaseRemoteConfig, Cart cart, boolean showBankOffers, boolean isOrderMerge) {
        this.epoxyListener = epoxyListener;
        this.paymentMethodClickListener = paymentMethodClickListener;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.cart = cart;
        this.showBankOffers = showBankOffers;
        this.isOrderMerge = isOrderMerge;
    }

    /**
     * Order of addTo calls is the on-screen order, so the steps below fix the layout: referral,
     * add-money or bill section, bank offers, then the payment options block.
     */
    @Override
    protected void buildModels(ConcurrentHashMap<String, ItemModelHolder> data) {
        if(isCartHadMemberSku)
            addReferralModel();
        if (isShowAddMoney) {
            addAddMoneyModelData(data);
        } else {
            addPaymentBillSection();
        }

        // Bank offers need the constructor flag and the remote config key
        // "bank_offers_available_prod" both true, and never appear together with the add-money
        // row.
        if (showBankOffers && firebaseRemoteConfig.getBoolean("bank_offers_available_prod") && !isShowAddMoney) {
            addBankOffers();
        }

        ItemModelHolder<SavedCardData> savedCard = data.get("savedCardHeader");

        if (paymentMethodList != null) {
            addPaymentsHeader("Payment Options", PAYMENT_OPTIONS_HEADER);

            // Saved cards need stored cards present and are shown when not merging orders, or when
            // merging while the add-money row is up; for example, isOrderMerge true with
            // isShowAddMoney false hides them.
            if (savedCard != null && savedCard.getValue() != null && savedCard.getValue().getStoredCards() != null && (!isOrderMerge || isShowAddMoney)) {
                addSavedCardModelData(data);
            }
            // GiftVoucher and ProfitClubCard are matched ignoring case and rendered here, before
            // the loop; addModel has no case for either, so neither is added twice.
            if (checkPaymentMethodExists(paymentMethodList, "GiftVoucher")) {
                addEgVModelData(data);
            }
            if (checkPaymentMethodExists(paymentMethodList, "ProfitClubCard")) {
                addBbpcPayModelData(data);
            }
            // Wallet rows do not depend on paymentMethodList; addFuturePayModelData decides from
            // the "Wallet" entry and isShowAddMoney alone.
            addFuturePayModelData(data);
            // Remaining methods appear in the list's order, each through addModel.
            for (PaymentMethodItem paymentMethod : paymentMethodList) {
                addModel(paymentMethod.getPaymentMethod(), data);
            }
        }
    }

    /**
     * Adds the Wallet header, the FbbWallet row, the wallet header model and, conditionally, its
     * detail row, all skipped when the add-money row is showing.
     */
    private void addFuturePayModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        if (data.get("Wallet").getValue() != null && !isShowAddMoney) {
            addPaymentMethodHeader("Wallet", WALLET_HEADER_);
            addFbbWalletModelData(data);
            // A method reference adapts EpoxyListener.onItemSelected to the listener type this
            // model expects; the other sections do the same with their own listener types.
            FuturePayHeaderModel.WalletSelectionListener walletSelectionListener = epoxyListener::onItemSelected;
            ItemModelHolder<PaymentSummary> futurePayData = data.get("Wallet");
            if (futurePayData != null) {
                FuturePayHeaderModelBuilder builder = new FuturePayHeaderModelBuilder();
                builder.idChainText("Wallet")
                        .setItem(futurePayData)
                        .setListener(walletSelectionListener)
                        .setPaymentCallbacks(paymentMethodClickListener)
                        .addTo(this);

                // The detail row is added only when the wallet holder is selected and
                // onWalletCalculation passes; addIf leaves it out otherwise, so a rebuild removes
                // it when either turns false.
                FuturePayDetailModelBuilder futurePayDetailModel = new FuturePayDetailModelBuilder();
                futurePayDetailModel.setItem(futurePayData.getValue())
                        .id(CHILD + "Wallet")
                        .setListener(paymentMethodClickListener)
                        .addIf(futurePayData.isSelected()&&onWalletCalculation(futurePayData), this);
            }

        }
    }

    /**
     * Only reached from the wallet section, so the FbbWallet row sits under the Wallet header and
     * shares its isShowAddMoney rule; isSelectedFbbRewardRemoved is passed through to the row.
     */
    private void addFbbWalletModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        if (data.get("FbbWallet") != null && data.get("FbbWallet").getValue() != null) {
            FbbWalletModel.SelectionListener selectionListener = epoxyListener::onItemSelected;
            ItemModelHolder itemModelHolder = data.get("FbbWallet");
            if (itemModelHolder != null) {
                FbbWalletModelBuilder builder = new FbbWalletModelBuilder();
                builder.id("FbbWallet")
                        .setItem(itemModelHolder)
                        .setListener(selectionListener)
                        .setActions(paymentMethodClickListener)
                        .setFbbRemoved(isSelectedFbbRewardRemoved)
                        .addTo(this);
            }
        }
    }


    /**
     * Shows the add-money row in place of the bill section, giving it the remembered difference
     * text and the wallet holder, or null when "Wallet" is absent or has no value.
     */
    private void addAddMoneyModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        String diffText = data.get("AddMoney").getValue() != null ? data.get("AddMoney").getValue().toString() : "";

        if (!TextUtils.isEmpty(diffText)) {
            this.diff = diffText;
        }

        ItemModelHolder<String> itemModelHolder = new ItemModelHolder<>();
        if (diff != null) {
            itemModelHolder.setValue(diff);
        }
        // A present holder with a null value counts as absent here, so the row receives either a
        // usable holder or null.
        ItemModelHolder<PaymentSummary> futurePayData = data.get("Wallet") != null && data.get("Wallet").getValue() != null ? data.get("Wallet") : null;
        // Plain selection events are wrapped in PaymentsControllerAddMoneyListener, while payment
        // actions go straight to paymentMethodClickListener.
        PaymentsControllerAddMoneyListener listener = new PaymentsControllerAddMoneyListener(epoxyListener);
        AddMoneyEpoxyModel epoxyModel = new AddMoneyEpoxyModel();
        epoxyModel.id("AddMoney");
        epoxyModel.setDiffAmount(itemModelHolder);
        epoxyModel.setFuturePayData(futurePayData);
        epoxyModel.setListener(listener);
        epoxyModel.setListenerOnPayment(paymentMethodClickListener);
        epoxyModel.addTo(this);

    }

    /**
     * Reward section: a "Reward" header plus the ProfitClubCard row, added only when that entry
     * and its value exist; isSelectedBBpcRewardRemoved is passed through to the row.
     */
    private void addBbpcPayModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        if (data.get("ProfitClubCard") != null && data.get("ProfitClubCard").getValue() != null) {
            addPaymentMethodHeader("Reward", REWARD_HEADER);
            BbpcHeaderModel.SelectionListener selectionListener = epoxyListener::onItemSelected;
            ItemModelHolder itemModelHolder = data.get("ProfitClubCard");
            if (itemModelHolder != null) {
                BbpcHeaderEpoxyModel epoxyModel = new BbpcHeaderEpoxyModel();
                epoxyModel.id("ProfitClubCard")
                        .setItem(itemModelHolder)
                        .setListener(selectionListener)
                        .setListenerOnPayment(paymentMethodClickListener)
                        .setBBpcRemoved(isSelectedBBpcRewardRemoved)
                        .addTo(this);
            }

        }
    }

    /**
     * Gift voucher section, added only when the entry and its value exist; the row gets the cart's
     * final price as balance and the shared showRemove flag.
     */
    private void addEgVModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        if (data.get("GiftVoucher") != null && data.get("GiftVoucher").getValue() != null) {
            addPaymentMethodHeader("Gift voucher", GIFT_VOUCHER_HEADER);
            EgvHeaderModel.SelectionListener selectionListener = epoxyListener::onItemSelected;
            ItemModelHolder itemModelHolder = data.get("GiftVoucher");
            if (itemModelHolder != null) {
                EgvHeaderModelBuilder epoxyModel = new EgvHeaderModelBuilder();
                epoxyModel.id("GiftVoucher")
                        .setItem(itemModelHolder)
                        .setListener(selectionListener)
                        .setActions(paymentMethodClickListener)
                        .setCartBalance(cart.finalCartPrice())
                        .setShowRemove(showRemove)
                        .addTo(this);
            }
        }
    }

    /**
     * Builds a titled header row; addPaymentsHeader does the same, so both differ only in the id
     * and title passed in.
     */
    private void addPaymentMethodHeader(String title, String id) {
        PaymentMethodHeaderModel_ paymentMethodHeaderModel = new PaymentMethodHeaderModel_();
        paymentMethodHeaderModel.id(id)
                .setTitle(title)
                .addTo(this);
    }

    private void addPaymentsHeader(String title, String id) {
        PaymentMethodHeaderModel_ paymentsHeaderModel = new PaymentMethodHeaderModel_();
        paymentsHeaderModel.id(id)
                .setTitle(title)
                .addTo(this);
    }

    /**
     * Bill section built from the cart plus the reward amounts, new total and remove flags stored
     * by enableBBpcView and enableFbbView; those values stay unset or empty until those calls are
     * made.
     */
    private void addPaymentBillSection() {
        PaymentBillSectionModelBuilder builder = new PaymentBillSectionModelBuilder();
        builder.withIdText(BILL_SECTION)
                .setCart(cart)
                .setOrderMerge(isOrderMerge)
                .setBbpcBalance(bbpcAmount)
                .setCartTotal(newCartTotal)
                .setShowRemoveBbpc(showRemove)
                .setFbbBalance(fbbAmount)
                .setShowRemoveFbb(showRemoveFbb)
                .setListener(paymentMethodClickListener)
                .addTo(this);
    }

    /**
     * Shows the offer title and key last stored by updateBankOffer, updateOfferStatus or
     * newCreditCardBankOffer; either may still be null if none of these has run.
     */
    private void addBankOffers() {
        PaymentBankOffersModelBuilder builder = new PaymentBankOffersModelBuilder();
        builder.idChainText(BANK_OFFERS)
                .setOfferTitle(offerTitle)
                .setOfferKey(bankOfferKey)
                .setListener(paymentMethodClickListener)
                .addTo(this);
    }

    /**
     * Objects.requireNonNull makes a null holder value fail here with NullPointerException instead
     * of reaching the null check in addSavedCardData.
     */
    private void addSavedCardModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        final ItemModelHolder item = data.get("savedCardHeader");
        if (item != null) {
            addPaymentMethodHeader("Saved Cards", SAVED_CARD_HEADER);
            addSavedCardData("savedCard", (SavedCardData) Objects.requireNonNull(item.getValue()));
        }
    }

    /**
     * Adds one row per stored card, each given the cart's final price, or "0" when cart is null,
     * and the current bank offer and applied status.
     */
    private void addSavedCardData(String tag, SavedCardData data) {
        if (data != null) {
            for (SavedCard storedCard : data.getStoredCards()) {
                SavedCardEpoxyModel epoxyModel = new SavedCardEpoxyModel();
                // Epoxy ids must be unique within one build, so each card's id combines the tag,
                // CHILD and the card's id.
                epoxyModel.idText(tag + CHILD + storedCard.getCardId())
                        .setStoredCard(storedCard)
                        .setBankOffer(offerTitle)
                        .setListener(paymentMethodClickListener)
                        .setRemoteConfig(firebaseRemoteConfig)
                        .setCartAmount(cart != null ? cart.finalCartPrice() : "0")
                        .setBankOffer(offerTitle)
                        .setSavedCardSelected(savedCardSelectDeselect)
                        .setBankOfferSuccessStatus(offersApplied)
                        .setDisable(isSavedCardDisable)
                        .setCardToken(cardToken)
                        .addTo(this);
            }
        }
    }


    /**
     * Maps a payment method name to its section with exact, case-sensitive matching; names with no
     * case add nothing.
     */
    private void addModel(String name, ConcurrentHashMap<String, ItemModelHolder> data) {
        switch (name) {
            case "CreditCard":
                addCreditCardModelData(data);
                break;

            case "DebitCard":
                addDebitCardModelData(data);
                break;

            case "UPI":
                addUpi(data);
                break;

            case "NetBanking":
                addNetBankingModelData(data);
                break;

            case "CashOnDelivery":
                addCodModelData(data);
                break;

            // Reached only when the list names "savedCardHeader"; this adds the saved card rows by
            // the same code buildModels uses, ignoring the isOrderMerge rule applied there.
            case "savedCardHeader":
                addSavedCardModelData(data);
        }
    }


    /**
     * Credit cards add the "Cards" header; debit cards add no header of their own, so their row
     * has none unless it follows this one.
     */
    private void addCreditCardModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        addPaymentMethodHeader("Cards", ADD_CARD_HEADER);
        CreditCardHeaderModel.SelectionListener itemClickListener = epoxyListener::onItemSelected;
        ItemModelHolder itemModelHolder = data.get("CreditCard");
        if (itemModelHolder != null) {
            CreditCardHeaderEpoxyModel epoxyModel = new CreditCardHeaderEpoxyModel();
            epoxyModel.setItem(itemModelHolder)
                    .idCharSequence("CreditCard")
                    .setPaymentTracker(paymentMethodClickListener)
                    .setItemClickListener(itemClickListener)
                    .setBankOffer(offerTitle)
                    .setBankOfferKey(bankOfferKey)
                    .addTo(this);
        }
    }

    private void addDebitCardModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        DebitCardHeaderModel.SelectionListener itemClickListener = epoxyListener::onItemSelected;
        ItemModelHolder itemModelHolder = data.get("DebitCard");
        if (itemModelHolder != null) {
            DebitCardHeaderEpoxyModel epoxyModel = new DebitCardHeaderEpoxyModel();
            epoxyModel.setItem(itemModelHolder)
                    .idCharSequence("DebitCard")
                    .setPaymentTracker(paymentMethodClickListener)
                    .setItemClickListener(itemClickListener)
                    .setBankOffer(offerTitle)
                    .setBankOfferKey(bankOfferKey)
                    .addTo(this);
        }
    }

    /**
     * NetBanking adds its header and row only when the entry has a value.
     */
    private void addNetBankingModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        if (data.get("NetBanking").getValue() != null) {
            addPaymentMethodHeader("NetBanking", NET_BANKING_HEADER_);
            InternetBankingHeaderModel.NetBankingSelectionListener selectionListener = epoxyListener::onItemSelected;
            ItemModelHolder itemModelHolder = data.get("NetBanking");

            if (itemModelHolder != null) {
                InternetBankingHeaderModelBuilder builder = new InternetBankingHeaderModelBuilder();
                builder.setItem(itemModelHolder)
                        .idChainText("NetBanking")
                        .setListener(selectionListener)
                        .setPaymentCallbacks(paymentMethodClickListener)
                        .addTo(this);
            }
        }
    }

    /**
     * COD header and row need only the "CashOnDelivery" holder; the row also gets the cart and
     * isOrderMerge.
     */
    private void addCodModelData(ConcurrentHashMap<String, ItemModelHolder> data) {
        CodModel.SelectionListener selectionListener = epoxyListener::onItemSelected;
        ItemModelHolder itemModelHolder = data.get("CashOnDelivery");
        if (itemModelHolder != null) {
            addPaymentMethodHeader("Cash On Delivery", COD_HEADER);
            CodEpoxyModel epoxyModel = new CodEpoxyModel();
            epoxyModel.id("CashOnDelivery")
                    .setItem(itemModelHolder)
                    .setListener(selectionListener)
                    .setCart(cart)
                    .setOrderMerge(isOrderMerge)
                    .setListenerOnPayment(paymentMethodClickListener)
                    .addTo(this);
        }

    }

    /**
     * UPI always adds its header row when the holder exists; the detail row, with id CHILD plus
     * "UPI", appears only while the holder is selected and uses the model from updateUpiModel,
     * which may still be null.
     */
    private void addUpi(ConcurrentHashMap<String, ItemModelHolder> data) {
        UpiHeaderModel.Listener listener = epoxyListener::onItemSelected;
        ItemModelHolder upiItem = data.get("UPI");
        if (upiItem != null) {
            addPaymentMethodHeader("UPI", UPI_HEADER);
            UpiHeaderEpoxyModel upiHeaderModel = new UpiHeaderEpoxyModel();
            upiHeaderModel.setItem(upiItem)
                    .id("UPI")
                    .setListener(listener)
                    .addTo(this);
            UpiEpoxyModel upiDetailModel = new UpiEpoxyModel();
            upiDetailModel.id("child_UPI")
                    .setModel(model)
                    .setListener(paymentMethodClickListener)
                    .addIf(upiItem.isSelected(), this);
        }
    }

    /**
     * Stores values for the bill section; showRemove also controls the gift voucher remove option.
     */
    public void enableBBpcView(String newCartTotal, String bbpcAmount, boolean showRemove) {
        this.newCartTotal = newCartTotal;
        this.bbpcAmount = bbpcAmount;
        this.showRemove = showRemove;
    }

    /**
     * Shares newCartTotal with enableBBpcView, so the last call's total wins.
     */
    public void enableFbbView(String newCartTotal, String fbbAmount, boolean showRemoveFbb) {
        this.newCartTotal = newCartTotal;
        this.fbbAmount = fbbAmount;
        this.showRemoveFbb = showRemoveFbb;
    }

    /**
     * Case-insensitive scan over the whole list without stopping early; an empty list returns
     * false, and any match returns true.
     */
    private boolean checkPaymentMethodExists(List<PaymentMethodItem> allowedPaymentOptions, String name) {
        boolean isPaymentOptionExists = false;
        for (PaymentMethodItem paymentItem : allowedPaymentOptions) {
            if (paymentItem.getPaymentMethod().equalsIgnoreCase(name)) {
                isPaymentOptionExists = true;
            }
        }
        return isPaymentOptionExists;
    }

    /**
     * Replaces the layout inputs at once, including isOrderMerge from the constructor; a null list
     * hides the whole payment options block.
     */
    public void setLayoutModel(List<PaymentMethodItem> paymentMethodList, boolean isShowAddMoney, boolean isOrderMerge, boolean isCartHadMemberSku) {
        this.paymentMethodList = paymentMethodList;
        this.isShowAddMoney = isShowAddMoney;
        this.isOrderMerge = isOrderMerge;
        this.isCartHadMemberSku = isCartHadMemberSku;
    }

    /**
     * Referral row added first in a build when the cart holds a member SKU, as set through
     * setLayoutModel.
     */
    private void addReferralModel(){
        ReferralModelBuilder builder = new ReferralModelBuilder();
        builder.id(REFERRAL)
                .setListenerOnPayment(paymentMethodClickListener)
                .addTo(this);
    }


    /**
     * Token and selection flag are given to every saved card row on the next build.
     */
    public void setSavedCardData(String cardToken, boolean isCardSelected) {
        this.cardToken = cardToken;
        this.savedCardSelectDeselect = isCardSelected;
    }
    /**
     * The same disable flag applies to all saved card rows.
     */
    public void disableSavedCard(boolean disableSavedCard) {
        this.isSavedCardDisable = disableSavedCard;
    }

    /**
     * Only the offer key is stored; it reaches the credit and debit card rows and the bank offers
     * row on the next build.
     */
    public void newCreditCardBankOffer(String offerKey, boolean hasSucceded, String cardBin) {
        this.bankOfferKey = offerKey;
    }

    /**
     * Stores the key and the success flag; the flag shows on saved card rows as the offer status,
     * while offerTitle keeps its earlier value.
     */
    public void updateOfferStatus(String offerKey, String offerTitle, boolean hasSucceeded) {
        this.bankOfferKey = offerKey;
        this.offersApplied = hasSucceeded;
    }

    /**
     * Overwrites the same selection flag that setSavedCardData sets.
     */
    public void saveCardSelected(boolean isSaveCardSelected) {
        this.savedCardSelectDeselect = isSaveCardSelected;
    }

    /**
     * Key and title feed the bank offers row, both card header rows and every saved card row.
     */
    public void updateBankOffer(String offerKey, String offerName) {
        this.bankOfferKey = offerKey;
        this.offerTitle = offerName;
    }

    /**
     * Used by the UPI detail row on the next build.
     */
    public void updateUpiModel(UpiModel upiModel) {
        this.model = upiModel;
    }

    /**
     * Passed to the ProfitClubCard row, while the FbbWallet row reads its own flag set below.
     */
    public void removeTheSelectedBBpcReward(boolean isSelectedBBpcReward) {
        this.isSelectedBBpcRewardRemoved = isSelectedBBpcReward;
    }

    public void removeTheSelectedFbbReward(boolean isSelectedFbbReward) {
        this.isSelectedFbbRewardRemoved = isSelectedFbbReward;
    }


    /**
     * Parses the holder's id as the cart amount and its code as the wallet balance, both without
     * commas, and compares the cart amount with the amount field when the value is selected, else
     * with the balance. For example, id "1,250.00" and code "2,000" on an unselected value give
     * 1250 < 2000, so true; the same cart selected with amount 1000 gives false. Empty fields or a
     * NumberFormatException leave false.
     */
    private boolean onWalletCalculation(ItemModelHolder<PaymentSummary> futurePayData) {
        boolean walletHasEnoughBalance = false;
        try {
            String cartAmountWithOutCommas = futurePayData.getValue().getId().replace(",", "");
            String maxDeductCommission = String.valueOf(futurePayData.getValue().getAmount());
            String walletBalance = futurePayData.getValue().getCode().replace(",", "");
            boolean isWalletSelected = futurePayData.getValue().isSelected();

            if (!TextUtils.isEmpty(cartAmountWithOutCommas) && !TextUtils.isEmpty(maxDeductCommission) && !TextUtils.isEmpty(walletBalance))
                if (Double.parseDouble(cartAmountWithOutCommas) < (isWalletSelected ? Double.parseDouble(maxDeductCommission) : Double.parseDouble(walletBalance)))
                    walletHasEnoughBalance = true;
        } catch (NumberFormatException ignored) {
            // unparsable amounts leave the result false
        }
        return walletHasEnoughBalance;
    }

    /**
     * Receives the name of the payment option the user selected; each section's listener calls it
     * through a method reference.
     */
    public interface EpoxyListener {
        void onItemSelected(String selectedPaymentOptionName);

    }

}
