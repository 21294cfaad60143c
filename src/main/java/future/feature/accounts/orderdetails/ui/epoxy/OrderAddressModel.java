/*
 * Renders the address row of an order. bind always fills the shipment and store address texts. It
 * then uses homeDelivery to decide whether the home-address block is shown and which string
 * resource titles the store-address heading.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.network.model.AddressDetail;

import futuregroup.bigbazaar.R;

public abstract class OrderAddressModel extends EpoxyModelWithHolder<OrderAddressModel.Holder> {
    boolean homeDelivery;
    AddressDetail addressDetail;

    @Override
    public void bind(OrderAddressModel.Holder holder) {
        super.bind(holder);
        holder.textViewTitle.setText(holder.textViewTitle.getContext().getString(R.string.your_address));
        // addressDetail must be set before binding, because both address lines read from it.
        holder.textViewDetail.setText(addressDetail.shipmentAddress());
        holder.textViewPickupDetail.setText(addressDetail.storeAddress());
        // Each view's visibility is set in both branches because Epoxy reuses holders; otherwise a
        // block hidden for a pickup order would stay hidden when the holder is rebound for a
        // home-delivery order.
        if (!homeDelivery) {
            holder.textViewTitle.setVisibility(View.GONE);
            holder.textViewDetail.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.textViewPickupTitle.setText(holder.textViewPickupTitle.getContext().getString(R.string.pickup_from_store));
        } else {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.textViewDetail.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.textViewPickupTitle.setText(holder.textViewPickupTitle.getContext().getString(R.string.deliver_from_store));
        }
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView textViewTitle;
        AppCompatTextView textViewDetail;
        View dividerView;
        AppCompatTextView textViewPickupTitle;
        AppCompatTextView textViewPickupDetail;
    }
}
