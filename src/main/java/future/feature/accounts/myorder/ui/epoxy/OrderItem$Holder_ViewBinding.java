/*
 * Looks up the time, status, order id and amount TextViews by id in an order row and assigns them
 * to the holder; a missing view makes the lookup throw. The holder's itemView is not set here but
 * in the holder's own bindView.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OrderItem$Holder_ViewBinding implements Unbinder {

    public OrderItem$Holder_ViewBinding(OrderItem.Holder target, View source) {
        target.time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'time'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'status'", TextView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'amount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
