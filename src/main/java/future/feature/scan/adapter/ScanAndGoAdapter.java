/*
 * Shows the scan-and-go cart as a RecyclerView list of CartDatum rows. Each row inflates
 * item_self_checkout_cart and is filled with the image, names, pack size, both prices and the
 * quantity. Row buttons report back through ItemActionListener: plus and minus as quantity changes
 * keyed by EAN, and the edit-MRP button through a MultipleMrpDialogFragment whose choice becomes
 * onMrpUpdated. The adapter reads the list it was given directly, so the owner changes that list
 * and notifies the adapter to refresh rows.
 */
package future.feature.scan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.scan.tracking.ScanAnalytics;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.ui.MultipleMrpDialogFragment;

import futuregroup.bigbazaar.R;

import java.util.List;

public class ScanAndGoAdapter extends RecyclerView.Adapter<ScanAndGoAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount and every bind read its current contents.
     */
    private final List<CartDatum> items;
    private final RequestOptions imageRequestOptions;
    private final Context context;
    private final ItemActionListener listener;
    private final ScanAnalytics tracker;

    public ScanAndGoAdapter(List<CartDatum> items, Context context, ItemActionListener listener, ScanAnalytics tracker) {
        this.items = items;
        imageRequestOptions = new RequestOptions();
        this.context = context;
        this.listener = listener;
        this.tracker = tracker;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindItem(holder,position);
        Glide.with(context).applyDefaultRequestOptions(imageRequestOptions)
                .load(items.get(position).getImage())
                .into(holder.imageView);
        holder.textviewProductname.setText(items.get(position).getName());
        holder.textviewBrandName.setText(items.get(position).getBrand());
        holder.textviewItemQuantity.setText(items.get(position).getPackSize());
        // The unit price is shown with the rupee symbol and struck through, and the member price
        // beside it is not. For example, unit price 50 and member price 45 show a crossed-out ₹50
        // next to ₹45.
        holder.textviewDiscountPrice.setText(context.getResources().getString(R.string.rupee_symbol) + items.get(position).getUnitPrice());
        // The strike-through flag is ORed in on every bind, so recycled rows keep it and it is
        // never cleared.
        holder.textviewDiscountPrice.setPaintFlags(holder.textviewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.textviewPrice.setText(context.getResources().getString(R.string.rupee_symbol) + items.get(position).getUnitMemberPrice());
        holder.textviewItemCount.setText(String.valueOf(items.get(position).getQuantity()));
        // The multiple-MRP section shows only when the item has at least one lesser MRP;
        // getLesserMrps must not return null.
        if (!items.get(position).getLesserMrps().isEmpty())
            holder.layoutMultipleMrp.setVisibility(View.VISIBLE);
        else
            holder.layoutMultipleMrp.setVisibility(View.GONE);

        // Handlers capture the bind-time position and read items at click time, so they act on
        // whatever item sits at that index then. The dialog still opens when listener is null;
        // only the update is dropped.
        holder.buttonEditMrp.setOnClickListener(v -> {
            tracker.trackError("sng_edit_price");
            // The chosen EAN and MRP go to onMrpUpdated together with the row's quantity as a
            // string.
            MultipleMrpDialogFragment multipleMrpDialog =  new MultipleMrpDialogFragment(v, items.get(position), (ean, mrp) -> {
                if (listener != null)
                    listener.onMrpUpdated(ean, mrp, String.valueOf(items.get(position).getQuantity()));
            }, tracker);
            multipleMrpDialog.show();
        });
        // Minus and plus send the item's EAN with false and true; the adapter itself does not
        // change the quantity shown.
        holder.buttonMinus.setOnClickListener(view -> {
            if (listener != null)
                listener.onQuantityChanged(items.get(position).getEan(), false);
        });
        holder.buttonPlus.setOnClickListener(view -> {
            if (listener != null)
                listener.onQuantityChanged(items.get(position).getEan(), true);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_checkout_cart, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * View holder for items in the list
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        public AppCompatImageView buttonMinus;
        public AppCompatImageView buttonPlus;
        public TextView textviewProductname;
        public TextView textviewBrandName;
        public TextView textviewItemQuantity;
        public TextView textviewDiscountPrice;
        public TextView textviewPrice;
        public AppCompatTextView textviewItemCount;
        public LinearLayout layoutMultipleMrp;
        public Button buttonEditMrp;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bindItem(ScanAndGoAdapter.ViewHolder holder, int position) {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Implemented by the screen that owns the list; the adapter accepts a null listener and then
     * ignores row actions.
     */
    public interface ItemActionListener {
        void onQuantityChanged(String ean, boolean isIncreased);

        void onMrpUpdated(String ean, String mrp, String quantity);
    }
}
