/*
 * Bottom sheet that shows the reschedule confirmation layout. newInstance stores the order number
 * under "order_number" in the fragment arguments. When the user cancels the sheet, it reads that
 * number back and opens that order's details, or navigates up when there are no arguments.
 */
package future.feature.reschedule.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseBottomSheetFragment;

import futuregroup.bigbazaar.R;

public class RescheduleConfirmDialog extends BaseBottomSheetFragment {

    public static RescheduleConfirmDialog newInstance(String orderNumber) {
        RescheduleConfirmDialog reScheduleDialog = new RescheduleConfirmDialog();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCancel.
        bundle.putString("order_number", orderNumber);
        reScheduleDialog.setArguments(bundle);
        return reScheduleDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // newInstance always sets arguments, so only instances built another way take the
        // navigateUp branch. A null order number still has arguments, so null reaches
        // openOrderDetails.
        if (getArguments() != null) {
            getComponent().createNavigator().openOrderDetails(getArguments().getString("order_number"));
        } else {
            getComponent().createNavigator().navigateUp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_re_schedule_confirm, container, false);
    }

}
