/*
 * Shows a list of DeliveryStore rows in a RecyclerView. The adapter keeps its own copy of the
 * stores and inflates one row layout per holder. Binding a row attaches a StoreSelection built
 * from the store to the row's root view as its tag. A click reads that tag back and passes it to
 * the OnStoreClickListener given at construction, so the listener receives the store bound to the
 * row when it was clicked.
 */
package future.feature.deliverystore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSelection;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStoreAdapter extends RecyclerView.Adapter<DeliveryStoreAdapter.StoreViewHolder> {

    /**
     * The adapter owns this list; setStores copies into it rather than keeping the caller's list.
     */
    final private List<DeliveryStore> stores;
    final private OnStoreClickListener listener;

    public DeliveryStoreAdapter(OnStoreClickListener listener) {
        this.listener = listener;
        stores = new ArrayList<>();
    }

    /**
     * An empty list is ignored, so the rows from the previous call stay on screen. A non-empty
     * list replaces the whole contents and refreshes every row. A null argument throws from
     * isEmpty.
     */
    public void setStores(List<DeliveryStore> stores) {
        if (!stores.isEmpty()) {
            this.stores.clear();
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_store_recycler_item, parent, false);
        return new StoreViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(stores.get(position));
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {

        TextView addressTextView;
        TextView subAddressTextView;
        ConstraintLayout rootView;
        TextView distanceTextView;
        AppCompatImageView imgStoreFormat;
        private final OnStoreClickListener listener;
        /**
         * ButterKnife.bind fills the view fields and wires the root click to onItemClick before
         * the listener is stored.
         */
        public StoreViewHolder(View itemView, OnStoreClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void bind(DeliveryStore store) {
            // The selection travels on the view tag so the click handler needs no adapter
            // position; it is rebuilt on every bind so a recycled row never reports its previous
            // store.
            this.rootView.setTag(new StoreSelection(store.getStoreCode(), store.getStoreName(), store.getStoreId(), store.getStoreStatus(), store.getStorePostalcode()
                    ,store.getStoreProductType(),store.getHomePageCmsKey()));
            addressTextView.setText(store.getStoreName());
            subAddressTextView.setText(store.getStoreAddress1());
            distanceTextView.setText(store.getStoreDistance());

            // Only the exact, case-sensitive product type "FBB" gets its own logo; null or any
            // other value gets the launcher icon. Both branches set an image, so a recycled holder
            // never keeps the previous row's logo.
            if(!(store.getStoreProductType() ==null) && store.getStoreProductType().equals("FBB"))
                imgStoreFormat.setImageDrawable(ContextCompat.getDrawable(imgStoreFormat.getContext(), R.drawable.ic_fbb_logo));
            else
                imgStoreFormat.setImageDrawable(ContextCompat.getDrawable(imgStoreFormat.getContext(), R.mipmap.ic_launcher));
        }

        /**
         * Relies on bind() having set a StoreSelection tag on the root view.
         */
        public void onItemClick(View view) {
            listener.onStoreSelected((StoreSelection) view.getTag());
        }
    }

    public interface OnStoreClickListener {
        void onStoreSelected(StoreSelection store);
    }
}
