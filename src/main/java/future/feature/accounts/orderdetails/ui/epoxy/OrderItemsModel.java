/*
 * Epoxy model for a single ordered item. bind fills in the name, quantity, price, pack size,
 * cancelled badge, offer tag and image from the CartItem in item. The offer tag opens a
 * PromotionsDialogFragment through fragmentManager, so item and fragmentManager must both be set
 * before the row is bound and tapped.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.network.model.CartItem;

import futuregroup.bigbazaar.R;

public abstract class OrderItemsModel extends EpoxyModelWithHolder<OrderItemsModel.Holder> {
    CartItem item;

    boolean highlighted;

    FragmentManager fragmentManager;

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        holder.itemName.setText(item.name());

        // Uses modifiedQuantity unless it is null or zero, and quantityInFloat otherwise. For
        // example, a modifiedQuantity of 2.0 shows "2.0 " plus the item_s string, while 0.0 falls
        // back to quantityInFloat.
        String quantity = String.valueOf(item.modifiedQuantity() != null && item.modifiedQuantity() != 0.0f ? item.modifiedQuantity() : item.quantityInFloat())
                .concat(" ").concat(holder.itemImage.getContext().getResources().getString(R.string.item_s));
        holder.itemCount.setText(quantity);

        String itemPrice = holder.productPrice.getContext().getResources().getString(R.string.rupee_symbol);
        holder.productPrice.setText(itemPrice.concat(" ").concat(item.bestPrice()));

        holder.itemWeight.setText(item.packSize());
        // Hidden first because Epoxy reuses holders across rows; the status check below can only
        // turn the badge back on.
        holder.itemCancelled.setVisibility(View.GONE);

        if(item.promotions().size() > 0){
            holder.offerApplied.setVisibility(View.VISIBLE);
            holder.offerApplied.setOnClickListener(v-> {
                PromotionsDialogFragment
                        .newInstance(item.promotions(), "normal")
                        .show(fragmentManager, "offersDialog");
            });
        } else {
            holder.offerApplied.setVisibility(View.GONE);
        }


        // The badge shows only for these four status ids, compared as text without regard to case.
        if("9".equalsIgnoreCase(item.statusId()) || "19".equalsIgnoreCase(item.statusId())
                || "8".equalsIgnoreCase(item.statusId())|| "13".equalsIgnoreCase(item.statusId())) {
            holder.itemCancelled.setVisibility(View.VISIBLE);

        }

        // The basket placeholder is shown both while loading and when loading fails.
        // thumbnail(0.1f) first shows a copy at a tenth of the target size.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_basket)
                .centerCrop()
                .error(R.drawable.ic_placeholder_basket);

        Glide.with(holder.itemImage.getContext())
                .load(item.image())
                .thumbnail(0.1f)
                .apply(options).into(holder.itemImage);
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatImageView itemImage;
        AppCompatTextView itemCancelled;
        AppCompatTextView offerApplied;
        AppCompatTextView itemName;
        AppCompatTextView itemWeight;
        AppCompatTextView itemCount;
        AppCompatTextView productPrice;

    }
}
