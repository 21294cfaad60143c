/*
 * Hosts the list of payment methods. newInstance packs the cart, difference amount, flow,
 * initiator, member-SKU and merge flags and any modified order into arguments, and onAttach
 * unpacks them. onCreateView builds the methods view and its controller, then attaches both that
 * controller and a separately built payment-gateway controller to this fragment's lifecycle. For a
 * top-up it also shows the add-money row. resetPayment and hasAddMoneyAmount work on the
 * controller, so they need onCreateView to have run first.
 */
package future.feature.payments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.payu.PayuPresenter;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;

import futuregroup.bigbazaar.R;

public class PaymentMethodsFragment extends BaseFragment {
    private Cart cart;
    private ModifiedOrder modifiedOrder;
    private PaymentMethodsController paymentMethodsController;
    private String diffAmount = "";
    /**
     * These defaults hold only when the fragment has no arguments; otherwise onAttach overwrites
     * them, with null if a key is missing.
     */
    private PaymentsIntentFactory.PaymentSource paymentFlow = PaymentsIntentFactory.PaymentSource.NONE;
    private PaymentsIntentFactory.PaymentInitiator initWhere = PaymentsIntentFactory.PaymentInitiator.DELIVERY_SLOT;
    private boolean memberSku;
    private boolean orderMerge;

    /**
     * Leaves add-money mode and asks the controller to rebuild the option list.
     */
    void resetPayment() {
        paymentMethodsController.setAddingMoney(false);
        paymentMethodsController.refreshPaymentOptions();
    }

    public static PaymentMethodsFragment newInstance(String diffAmount, Cart cart,
                                                     PaymentsIntentFactory.PaymentSource paymentFlow,
                                                     PaymentsIntentFactory.PaymentInitiator initWhere,
                                                     boolean memberSku, boolean orderMerge,
                                                     ModifiedOrder modifiedOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cart", cart);
        bundle.putString("diff_amount", diffAmount);
        bundle.putSerializable("from_where", paymentFlow);
        bundle.putSerializable("init_where", initWhere);
        bundle.putBoolean("is_member_sku", memberSku);
        bundle.putBoolean("order_merge", orderMerge);
        bundle.putParcelable("modified_order", modifiedOrder);

        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            cart = getArguments().getParcelable("cart");
            // A missing difference amount becomes "", so later TextUtils.isEmpty checks see an
            // empty string rather than null.
            this.diffAmount = getArguments()
                    .getString("diff_amount") != null ? getArguments()
                    .getString("diff_amount") : "";
            // Both enums were stored with putSerializable, so they are read back with get and a
            // cast.
            this.paymentFlow = (PaymentsIntentFactory.PaymentSource) getArguments()
                    .get("from_where");
            this.initWhere = (PaymentsIntentFactory.PaymentInitiator) getArguments()
                    .get("init_where");
            this.memberSku = getArguments().getBoolean("is_member_sku");
            this.orderMerge = getArguments().getBoolean("order_merge");
            this.modifiedOrder = getArguments().getParcelable("modified_order");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RealPaymentMethodsView methodsView = getComponent()
                .createViewFactory()
                .createPaymentMethodsView(container, inflater, paymentFlow, cart, orderMerge);

        paymentMethodsController = getComponent()
                .createPaymentMethodsController(getComponent(), methodsView, paymentFlow,
                        cart,
                        initWhere, memberSku, orderMerge, modifiedOrder);
        paymentMethodsController.registerLifecycleObserver(getLifecycle());
        // The gateway environment comes from an integer resource and is used here only to create
        // the presenter.
        int payuEnvironment = getResources().getInteger(R.integer.payu_environment_key);
        PayuPresenter payuPresenter = getComponent().createPayuPresenter(payuEnvironment);
        getComponent().createPayuController(getContext(), paymentMethodsController, payuPresenter)
                .observeLifecycle(getLifecycle());
        // Only the TOP_UP flow shows the add-money row when the view is created.
        if (paymentFlow == PaymentsIntentFactory.PaymentSource.TOP_UP) {
            loadWalletAmount();
        }
        return methodsView.getView();
    }

    /**
     * Adding money starts only when a difference amount was supplied. Otherwise just the add-money
     * row is shown.
     */
    private void loadWalletAmount() {
        paymentMethodsController.showAddMoney(diffAmount);
        if (!TextUtils.isEmpty(diffAmount)) {
            paymentMethodsController.setAddingMoney(true);
        }
    }

    boolean hasAddMoneyAmount() {
        // The "AddMoney" entry in methodStates carries the add-money amount as its value.
        ItemModelHolder addMoneyAmount = paymentMethodsController.methodStates.get("AddMoney");
        // A missing entry or a null value counts as empty, so this returns false. A non-null value
        // must be a String, or the cast throws.
        return !TextUtils.isEmpty(addMoneyAmount != null && addMoneyAmount.getValue() != null ? (String) addMoneyAmount.getValue() : "");
    }
}
