/*
 * Implements AddMoneyModel.AddMoneyListener by keeping the given
 * PaymentsEpoxyController.EpoxyListener in a final field; it declares no methods.
 */
package future.feature.payments.ui.epoxy;

public final class PaymentsControllerAddMoneyListener implements AddMoneyModel.AddMoneyListener {
    private final PaymentsEpoxyController.EpoxyListener controller;

    public PaymentsControllerAddMoneyListener(PaymentsEpoxyController.EpoxyListener controller) {
        this.controller = controller;
    }
}
