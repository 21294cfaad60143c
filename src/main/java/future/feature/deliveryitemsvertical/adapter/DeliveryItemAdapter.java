/*
 * RecyclerView adapter that renders cart items, inflating one row per item. Each bind writes the
 * name, the quantity with a unit label, the best price after the currency-symbol string, and the
 * pack size. It hides the cancelled label and shows the offer label only when the item has
 * promotions. It loads the image with Glide, and tapping the offer label opens a
 * PromotionsDialogFragment on the supplied FragmentManager.
 */
package future.feature.deliveryitemsvertical.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.network.model.CartItem;

import futuregroup.bigbazaar.R;

import java.util.List;

public class DeliveryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CartItem> items;
    /**
     * Built once and shared by every bind: a placeholder while loading, the same drawable on
     * error, and center-crop scaling.
     */
    private final RequestOptions glideOptions;
    private final FragmentManager fragmentManager;

    public DeliveryItemAdapter(FragmentManager fragmentManager, List<CartItem> items) {
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.glideOptions = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_basket)
                .centerCrop()
                .error(R.drawable.ic_placeholder_basket);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_all_items, parent, false);
        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final CartItem cartItem = items.get(position);

        holder.itemName.setText(cartItem.name());

        // For example, quantity 3 gives "3 " followed by the item_s string.
        String itemCount = String.valueOf(cartItem.quantity()).concat(" ") +
                holder.itemImage.getContext().getResources().getString(R.string.item_s);

        holder.itemCount.setText(itemCount);

        String currencySymbol = holder.productPrice.getContext().getResources().getString(R.string.rupee_symbol);
        // With best price "120" this yields the currency symbol, a space, then "120"; concat
        // throws NullPointerException if bestPrice is null.
        String priceConcat = currencySymbol.concat(" ").concat(cartItem.bestPrice());
        holder.productPrice.setText(priceConcat);

        holder.itemWeight.setText(cartItem.packSize());

        // Set to gone on every bind because rows are recycled, and nothing in this adapter ever
        // shows it.
        holder.itemCancelled.setVisibility(View.GONE);

        // Both branches set visibility, so a recycled row never keeps the previous item's offer
        // label showing. promotions() must not be null.
        if (cartItem.promotions().size() > 0) {
            holder.offerApplied.setVisibility(View.VISIBLE);
            holder.offerApplied.setOnClickListener(view -> PromotionsDialogFragment.newInstance(cartItem.promotions(), "normal").show(fragmentManager, "offersDialog"));
        } else {
            holder.offerApplied.setVisibility(View.GONE);
        }

        // thumbnail(0.1f) first shows a tenth-size version of the same image while the full one
        // loads.
        Glide.with(holder.itemImage.getContext())
                .load(cartItem.image())
                .thumbnail(0.1f)
                .apply(glideOptions)
                .into(holder.itemImage);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        AppCompatImageView itemImage;

        @BindView(R.id.item_cancelled)
        AppCompatTextView itemCancelled;

        @BindView(R.id.offer_applied)
        AppCompatTextView offerApplied;

        @BindView(R.id.item_name)
        AppCompatTextView itemName;

        @BindView(R.id.item_weight)
        AppCompatTextView itemWeight;

        @BindView(R.id.item_count)
        AppCompatTextView itemCount;

        @BindView(R.id.product_price)
        AppCompatTextView productPrice;

        /**
         * Private, so rows are made only through onCreateViewHolder. ButterKnife.bind fills the
         * annotated fields before any bind call uses them.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
