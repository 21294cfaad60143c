/*
 * Epoxy model for one delivery group in order details, laid out like OrderItemsExpress but working
 * out its item count from the items. When inStore is true, bind takes the express list from
 * shipmentType with the in-store header and icon; otherwise it takes the standard list with the
 * super-store header and icon. The chosen list then feeds the count, the comma-separated name
 * line, the image strip and the "View all" button. OrderItemsStandard$Holder_ViewBinding sets the
 * holder's views before bind.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.deliveryitemshorizontal.ui.RealDeliveryItemHorizontalView;
import future.feature.deliveryitemsvertical.DeliveryItemsFragment;

import futuregroup.bigbazaar.R;

import java.util.Collections;
import java.util.List;

public abstract class OrderItemsStandard extends EpoxyModelWithHolder<OrderItemsStandard.Holder> {
    CartShipmentType shipmentType;

    boolean inStore;

    String itemCount;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StringBuilder stringBuilder = new StringBuilder();
        if (inStore) {
            stringBuilder.append(holder.deliveryTypeHeader.getContext().getString(R.string.in_store_items));
            holder.deliveryTypeHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_express_black, 0, 0, 0);
        } else {
            stringBuilder.append(holder.deliveryTypeHeader.getContext().getString(R.string.super_store_items));
            holder.deliveryTypeHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_standard_black, 0, 0, 0);
        }
        holder.deliveryTypeHeader.setText(stringBuilder.toString());
        // An absent shipmentType leaves this empty list, so the count and the name line come out
        // blank.
        List<CartItem> shipmentTypeItems = Collections.emptyList();
        if (shipmentType != null) {
            if (inStore) {
                shipmentTypeItems = shipmentType.express();
            } else {
                shipmentTypeItems = shipmentType.standard();
            }
        }

        if (shipmentTypeItems != null && !shipmentTypeItems.isEmpty()) {
            // Sums each item's quantityInFloat, or its quantity when that is null. For example,
            // 2.0 and 1.5 give "3.5 " plus the item_s string.
            Float totalItemCount = 0f;
            for (CartItem item : shipmentTypeItems){
                totalItemCount += item.quantityInFloat() != null ? item.quantityInFloat() : item.quantity();
            }
           String count = String.valueOf(totalItemCount).concat(" ").concat(holder.deliveryTypeHeader.getContext().getString(R.string.item_s));
            holder.deliveryCount.setText(count);
        } else {
            holder.deliveryCount.setText("");
        }

        if(shipmentTypeItems != null) {
            holder.appCompatTextViewItemName.setText(joinItemNames(shipmentTypeItems));
        }
        // The group's strip of item images, and its "View all" list.
        new RealDeliveryItemHorizontalView(holder.rootView, shipmentTypeItems);
        // The lambda reads shipmentType and inStore at click time, so it opens the list for
        // whatever this model holds then.
        holder.viewAllBtn.setOnClickListener(v -> DeliveryItemsFragment.open(v, shipmentType, inStore));
    }

    /**
     * Joins item names with ", ": Rice, Milk and Eggs give "Rice, Milk, Eggs". An empty list gives
     * an empty string.
     */
    private String joinItemNames(List<CartItem> shipmentTypeItems) {

        if (shipmentTypeItems.isEmpty()) {
            return "";
        }

          StringBuilder stringBuilder1 = new StringBuilder(shipmentTypeItems.get(0).name());

        for (int i = 1; i < shipmentTypeItems.size(); i++) {
            stringBuilder1.append(",");
            stringBuilder1.append(" ");
            stringBuilder1.append(shipmentTypeItems.get(i).name());
        }
        return stringBuilder1.toString();
    }

    /**
     * View references set by OrderItemsStandard$Holder_ViewBinding; rootView, which the image
     * strip uses, comes from BaseEpoxyHolder.
     */
    static class Holder extends  BaseEpoxyHolder {
        AppCompatTextView deliveryTypeHeader;
        AppCompatTextView deliveryCount;
        AppCompatButton viewAllBtn;
        AppCompatTextView appCompatTextViewItemName;
    }
}
