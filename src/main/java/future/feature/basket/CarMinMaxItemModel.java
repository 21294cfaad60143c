/*
 * Epoxy model that shows a store's minimum and maximum order amounts in the basket. bind hands the
 * storeWiseItem field to the holder, which clears its container and inflates one row for each
 * delivery mode present, pickup first and home second. A row gets the pickup icon and title only
 * for pickup. Every row gets two added text views with the formatted min and max amounts.
 */
package future.feature.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseEpoxyModel;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import futuregroup.bigbazaar.R;
import future.resources.StringResources;
import androidx.core.content.ContextCompat;

public abstract class CarMinMaxItemModel extends EpoxyModelWithHolder<CarMinMaxItemModel.Holder> {

    /**
     * Must be set before binding; when it is null, bind leaves the holder showing whatever rows an
     * earlier bind put there.
     */
    StoreWiseCartMinMaxItem storeWiseItem;

    @Override
    public void bind(CarMinMaxItemModel.Holder holder) {
        super.bind(holder);
        if(storeWiseItem != null) {
            holder.renderItem(storeWiseItem);
        }
    }

    static class Holder extends BaseEpoxyModel {

        LinearLayout parentLinearLayout;

        /**
         * @param storeWiseCartMinMaxItem - the item to render
         */
        public void renderItem(StoreWiseCartMinMaxItem storeWiseCartMinMaxItem) {
            // Clearing first stops rows from an earlier bind piling up when a recycled holder is
            // bound again.
            parentLinearLayout.removeAllViews();
            Context context = parentLinearLayout.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            if(storeWiseCartMinMaxItem.getPickup() != null) {
                addMinMaxRow(context, inflater, storeWiseCartMinMaxItem.getPickup(), "PICK_UP");
            }
            // The home row passes an empty title, so it keeps the icon and title defined in the
            // row layout.
            if(storeWiseCartMinMaxItem.getHome() != null) {
                addMinMaxRow(context, inflater, storeWiseCartMinMaxItem.getHome(), "");
            }
        }

        private void addMinMaxRow(Context context, LayoutInflater inflater, CartMinMaxItem cartMinMaxItem, String title) {
            // With a null root, the layout params of the row XML's root are dropped, and addView
            // below gives the row the container's default params.
            View minMaxRowItem = inflater.inflate(R.layout.layout_cart_min_max_item, null, false);

            AppCompatImageView image = minMaxRowItem.findViewById(R.id.image);
            AppCompatTextView text = minMaxRowItem.findViewById(R.id.title);
            if("PICK_UP".equalsIgnoreCase(title)) {
                image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_store));
                text.setText(context.getString(StringResources.pickup_from_store));
            }

            // MIN / MAX LAYOUT
            LinearLayout itemLinearLayout = minMaxRowItem.findViewById(R.id.item_layout);
            // Create and add MIN AMOUNT
            AppCompatTextView minAmount = new AppCompatTextView(context);
            minAmount.setTextAppearance(context, R.style.style_exo_regular_13_black);
            // The amount goes through String.valueOf first, so the placeholder in the format
            // resource must take a string argument.
            minAmount.setText(String.format(context.getString(StringResources.min_amount), String.valueOf(cartMinMaxItem.getMinOrderValue())));
            itemLinearLayout.addView(minAmount);

            // Create and add Max Amount
            AppCompatTextView maxAmount = new AppCompatTextView(context);
            maxAmount.setTextAppearance(context, R.style.style_exo_regular_13_black);
            maxAmount.setText(String.format(context.getString(StringResources.max_amount), String.valueOf(cartMinMaxItem.getMaxOrderValue())));
            itemLinearLayout.addView(maxAmount);

            parentLinearLayout.addView(minMaxRowItem);
        }
    }
}
