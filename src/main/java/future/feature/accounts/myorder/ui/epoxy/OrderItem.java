/*
 * Renders one order row: bind fills four TextViews from the Order and attaches the click listener
 * to the whole row. The order id and amount lines are built from label templates whose
 * placeholders Phrase fills in.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.squareup.phrase.Phrase;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.myorder.network.uimodel.Order;

import futuregroup.bigbazaar.R;

public abstract class OrderItem extends EpoxyModelWithHolder<OrderItem.Holder> {

    Order order;

    View.OnClickListener clickListener;

    private String orderIdLabel;

    private String amountLabel;

    private Context context;

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        // The context and both labels are read once on the first bind and reused for every later
        // bind of this model.
        if (context == null)
            context = holder.amount.getContext();
        if (amountLabel == null)
            amountLabel = context.getString(R.string.amount);
        if (orderIdLabel == null)
            orderIdLabel = context.getString(R.string.order_id_with_colon);
        Phrase orderIdText = Phrase.from(orderIdLabel);
        // The label must contain an order_id placeholder or Phrase rejects the key. For example, a
        // label "ID: {order_id}" with number 123 gives "ID: 123".
        orderIdText.put("order_id", order.orderNumber());
        holder.orderId.setText(orderIdText.format().toString());
        holder.status.setText(order.orderStatus());
        holder.time.setText(order.orderDate());
        Phrase amountText = Phrase.from(amountLabel);
        amountText.put("amount", order.orderAmount());
        holder.amount.setText(amountText.format().toString());
        holder.itemView.setOnClickListener(clickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        TextView time;
        TextView status;
        TextView orderId;
        TextView amount;
        View itemView;

        @Override
        protected void bindView(View view) {
            // The row view is stored before the base binding runs so that bind can attach the
            // click listener to the whole row.
            itemView = view;
            super.bindView(view);
        }
    }
}
