/*
 * Shows a full-screen voucher dialog that the user cannot cancel, and passes the entered number
 * and PIN, with the stored store code, to the controller for validation. setPaymentMethods must be
 * called before the view is created, because onCreateView hands that value to the view factory.
 * The view calls back through EgvListener.submitVoucher, which reads the store code.
 */
package future.feature.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseDialogFragment;
import future.feature.payments.ui.RealAddEgvView;

public class AddEgvFragment extends BaseDialogFragment implements RealAddEgvView.EgvListener{

    private PaymentMethodsController paymentMethods;
    private AddEgvController controller;
    private String storeCode;

    public static AddEgvFragment newInstance(Bundle bundle) {
        AddEgvFragment fragment = new AddEgvFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPaymentMethods(PaymentMethodsController paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RealAddEgvView view = getComponent().createViewFactory()
                .createAddEgvView(container, inflater, paymentMethods, this);
        controller = getComponent().createAddEgvController(getComponent(), view);
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller is built in onCreateView, which runs before onStart, so it is non-null
        // when it starts observing here.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
    }

    @Override
    public void submitVoucher(String number, String pin) {
        // storeCode is null unless setStoreCode was called first.
        controller.validateEgv(number, pin, storeCode);
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
