/*
 * Binds a CartItem to a basket row: name, prices, cashback, pack size, image, offers and quantity
 * controls. The holder keeps its own quantity and inventory counts, which the minus and plus
 * handlers change and report before the next bind resets them. Delete, minus and plus do nothing
 * while offline and reach the listener through a weak reference. Offers use the model's own
 * listener.
 */
package future.feature.basket;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.utils.ConnectivityUtils;
import future.design.BaseEpoxyModel;
import futuregroup.bigbazaar.R;
import future.design.StringIds;
import future.feature.cart.network.model.CartItem;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

/**
 * cartItem must be set before bind, since bind reads it without a null check.
 */
public abstract class BasketItemModel extends EpoxyModelWithHolder<BasketItemModel.Holder> {

    public CartItem cartItem;
    private final String position;
    private final BasketItemListener listener;

    BasketItemModel(BasketItemListener listener, String position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void bind(BasketItemModel.Holder holder) {
        super.bind(holder);
        holder.bindCartItem(cartItem);
        holder.setListener(listener);
        holder.bindSource(position);

        holder.tvProduct.setText(String.format("%s %s", cartItem.brandName(), cartItem.name()));
        // Commas are removed, then the price is parsed as a float and shown with two decimals:
        // "1,299.5" becomes "1299.50". A price that is not a number throws NumberFormatException.
        String currencyText = new DecimalFormat("0.00").format(Float.valueOf(cartItem.bestPrice().replaceAll(",", "")));


        holder.tvPrice.setText(String.format("%s%s", holder.tvPrice.getContext().getString(StringIds.rupee_symbol), currencyText));
        holder.tvPriceOriginal.setText(String.format("%s%s", holder.tvPrice.getContext().getString(StringIds.rupee_symbol), cartItem.totalPrice()));

        if (cartItem.fpCashBack() != null && cartItem.fpCashBack().cashBackAmount() != null && !cartItem.fpCashBack().cashBackAmount().isEmpty()) {
            holder.tvCashBack.setVisibility(View.VISIBLE);
            holder.tvCashBack.setText(String.format("Additional Cashback %s%s", holder.tvCashBack.getContext().getString(StringIds.rupee_symbol), cartItem.fpCashBack().cashBackAmount()));

        } else {
            holder.tvCashBack.setVisibility(View.GONE);
        }

        // This compares strings: a totalPrice of "1299.50" hides the struck-through price, but
        // "1299.5" shows it.
        if (currencyText.equals(cartItem.totalPrice())) {
            holder.tvPriceOriginal.setVisibility(View.GONE);
        } else {
            holder.tvPriceOriginal.setVisibility(View.VISIBLE);
        }
        // OR-ing adds strike-through while keeping the other flags, and does no harm when repeated
        // on a recycled view.
        holder.tvPriceOriginal.setPaintFlags(holder.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setQuantity(cartItem.quantity());
        // The cast drops any fraction of the available inventory.
        holder.setInventory((int) cartItem.availableInventory());
        holder.tvQuantity.setText(String.valueOf(cartItem.quantity()));

        holder.tvPackSize.setText(cartItem.packSize());


        Glide.with(holder.ivBasket).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder))
                .load(cartItem.image())
                .into(holder.ivBasket);

        handleOffers(holder.tvOffers, cartItem.promotions());
        bindClickListeners(holder);
    }

    /**
     * Visibility follows whether there are promotions, but the click listener is set either way.
     * It calls the model's listener field directly, not the weak reference.
     */
    private void handleOffers(AppCompatTextView tvOffers, List<String> promotions) {
        if (promotions == null || promotions.isEmpty()) {
            tvOffers.setVisibility(View.GONE);
        } else {
            tvOffers.setVisibility(View.VISIBLE);
        }
        tvOffers.setOnClickListener(view -> {
            listener.onOffersClick(promotions, "normal");

        });
    }

    /**
     * Delete and minus take the listener from the holder's weak reference. They do nothing when
     * offline or when that listener has been collected.
     */
    private void bindClickListeners(final BasketItemModel.Holder holder) {

        holder.ivDelete.setOnClickListener(view -> {
            if (isNetworkAvailable(holder.ivCartPlus.getContext())) {
                BasketItemListener basketItemListener = holder.listenerRef.get();
                if (basketItemListener != null) {
                    basketItemListener.onDelete(cartItem, position, cartItem.storeCode());
                }
            }
        });
        holder.ivCartMinus.setOnClickListener(view -> {
            if (isNetworkAvailable(holder.ivCartPlus.getContext())) {
                // The local count drops before the listener is told, so it gets the new quantity.
                // Then the plus button is checked again: with inventory 5, quantity 5 becomes 4
                // and plus turns on.
                holder.quantity--;
                BasketItemListener listener = holder.listenerRef.get();
                if (listener != null) {
                    listener.onMinusClicked(cartItem, holder.quantity, position, cartItem.storeCode());
                }
                updateAddButton(holder);
            }
        });
        updateAddButton(holder);
    }

    /**
     * The plus listener is set again on every call. The disabled branch puts in an empty listener
     * so that an older enabled handler cannot fire.
     */
    private void updateAddButton(final BasketItemModel.Holder holder) {
        final Context context = holder.ivCartPlus.getContext();
        if (isAddToCartPossible(holder.inventory, holder.quantity)) {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_plus_cart));
            holder.ivCartPlus.setOnClickListener(view -> {
                if (isNetworkAvailable(holder.ivCartPlus.getContext())) {
                    // The count rises before the callback, so the listener gets the new quantity,
                    // and the button is checked again right after.
                    holder.quantity++;
                    BasketItemListener listener = holder.listenerRef.get();
                    if (listener != null) {
                        listener.onAddClicked(cartItem, holder.quantity, position, cartItem.storeCode());
                    }
                    updateAddButton(holder);
                }
            });
        } else {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_disabled));
            holder.ivCartPlus.setOnClickListener(view -> {
            });
        }
    }

    private boolean isNetworkAvailable(Context context) {
        return ConnectivityUtils.isConnected(context);
    }

    /**
     * Needs inventory strictly greater than quantity: inventory 5 with quantity 5 disables plus,
     * while 5 with 4 allows it.
     */
    private boolean isAddToCartPossible(int inventory, int quantity) {
        return inventory > quantity;
    }


    static class Holder extends BaseEpoxyModel {

        AppCompatImageView ivBasket;
        AppCompatTextView tvOffers;
        AppCompatTextView tvProduct;
        AppCompatTextView tvPackSize;
        AppCompatTextView tvPrice;
        AppCompatTextView tvPriceOriginal;
        AppCompatImageView ivCartMinus;
        AppCompatTextView tvQuantity;
        AppCompatImageView ivCartPlus;
        AppCompatImageView ivDelete;
        AppCompatTextView tvCashBack;

        /**
         * Held weakly so the row does not keep the listener alive. get() may return null, and the
         * handlers check for it.
         */
        WeakReference<BasketItemListener> listenerRef;

        /**
         * Working copies of the item's quantity and inventory for the click handlers, reset by
         * each bind.
         */
        int quantity;
        int inventory;

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        void setListener(BasketItemListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        public void bindCartItem(CartItem cartItem) {
        }

        public void bindSource(String source) {
        }
    }


    /**
     * BasketEpoxyController implements this and passes each call on to its BasketListener.
     */
    public interface BasketItemListener {
        void onAddClicked(CartItem cartItem, int quantity, String position, String storeCode);

        void onDelete(CartItem cartItem, String position, String storeCode);

        void onMinusClicked(CartItem cartItem, int quantity, String position, String storeCode);

        void onOffersClick(List<String> promotions, String source);
    }
}
