/*
 * Lists cart items as list_item rows, each showing the item's image loaded with Glide and a
 * cancelled label that binding hides. The list is kept as passed in and may be null, which gives
 * no rows. MyViewHolder gets its two views through ButterKnife when it is constructed.
 */
package future.feature.deliveryitemshorizontal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.cart.network.model.CartItem;

import futuregroup.bigbazaar.R;

import java.util.List;

public class DeliveryItemHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CartItem> cartItems;
    /**
     * One default RequestOptions instance is shared by every image load in this adapter.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public DeliveryItemHorizontalAdapter(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Public so a MyViewHolder can be built outside the RecyclerView; attachToRoot is false
     * because the RecyclerView attaches the row itself.
     */
    public DeliveryItemHorizontalAdapter.MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycler_holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) recycler_holder;
        // A null list makes getItemCount return 0, so no row should reach this point; if one does,
        // it is left unchanged.
        if (cartItems != null) {
            CartItem cartItem = cartItems.get(position);
            // Set on every bind, so a recycled row does not keep the label visible.
            myViewHolder.itemCancelled.setVisibility(View.GONE);
            // thumbnail(0.1f) shows a copy at a tenth of the size while the full image loads.
            Glide.with(myViewHolder.itemImage.getContext()).load(cartItem.image())
                    .thumbnail(0.1f).apply(requestOptions).into(myViewHolder.itemImage);
        }
    }

    @Override
    public int getItemCount() {
        return cartItems == null ? 0 : cartItems.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        AppCompatImageView itemImage;
        @BindView(R.id.item_cancelled)
        AppCompatTextView itemCancelled;

        private MyViewHolder(View itemView) {
            super(itemView);
            // Fills itemImage and itemCancelled; a layout lacking either id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
