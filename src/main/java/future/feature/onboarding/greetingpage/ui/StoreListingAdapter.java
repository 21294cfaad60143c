/*
 * A RecyclerView adapter that lists delivery stores as rows, each with a name, an address line, a
 * format logo and a radio button that marks one selected position. Each bind turns a DeliveryStore
 * into a StoreSelection and caches it in displayedStores at the row's position. Selecting a row
 * passes that cached selection and the position to the OnStoreSelectedListener. All holders share
 * selectedPosition. A tap updates it and redraws every row so only one radio stays checked, while
 * binding the selected row reports it again without a redraw.
 */
package future.feature.onboarding.greetingpage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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

public class StoreListingAdapter extends RecyclerView.Adapter<StoreListingAdapter.StoreViewHolder> {

    private final List<DeliveryStore> stores;
    /**
     * Holds the selection of each bound row at the row's adapter position; cleared in setStores.
     * select reads it by adapter position.
     */
    public List<StoreSelection> displayedStores;
    private final StoreListingAdapter.OnStoreSelectedListener listener;
    /**
     * This is an int field, so it starts at 0. The first bind of row 0 therefore checks its radio
     * and reports row 0 to the listener without any tap.
     */
    private int selectedPosition;

    public StoreListingAdapter(StoreListingAdapter.OnStoreSelectedListener listener) {
        this.listener = listener;
        this.stores = new ArrayList<>();
        this.displayedStores = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stores_listing_recycler_item, parent, false);

        return new StoreViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(stores.get(position), position);
    }

    /**
     * An empty list is ignored and the current rows stay. selectedPosition is not reset, so the
     * same index is reselected in the new list.
     */
    public void setStores(final List<DeliveryStore> stores) {
        if (!stores.isEmpty()) {
            this.stores.clear();
            // The cached selections are cleared so they are rebuilt from the new stores as rows
            // bind.
            this.displayedStores.clear();
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    public interface OnStoreSelectedListener {
        void onStoreSelected(StoreSelection storeSelection, int position);
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {

        TextView addressTextView;

        TextView subAddressTextView;

        ConstraintLayout rootView;

        RadioButton selectedRadioButton;

        AppCompatImageView imgStoreFormat;

        private final StoreListingAdapter.OnStoreSelectedListener listener;

        public StoreViewHolder(View itemView, StoreListingAdapter.OnStoreSelectedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void bind(final DeliveryStore store, final int position) {

            StoreSelection storeSelection = new StoreSelection(store.getStoreCode(),
                    store.getStoreName(),
                    store.getStoreId(),
                    store.getStoreStatus(),
                    store.getStorePostalcode(),
                    store.getStoreProductType(),
                    store.getHomePageCmsKey());

            // The list is padded with nulls so that set works even when rows bind out of order.
            // For example, with size 0, binding position 2 adds three nulls and then sets index 2.
            while (displayedStores.size() <= position) {
                displayedStores.add(null);
            }
            displayedStores.set(position, storeSelection);

            addressTextView.setText(store.getStoreName());
            subAddressTextView.setText(store.getStoreAddress1());
            // The product type "FBB" gets the FBB logo. A null or any other type gets the launcher
            // icon.
            if (store.getStoreProductType() != null && store.getStoreProductType().equals("FBB")) {
                imgStoreFormat.setImageDrawable(ContextCompat.getDrawable(imgStoreFormat.getContext(), R.drawable.ic_fbb_logo));
            } else {
                imgStoreFormat.setImageDrawable(ContextCompat.getDrawable(imgStoreFormat.getContext(), R.mipmap.ic_launcher));
            }

            selectedRadioButton.setChecked(selectedPosition == position);

            if (selectedPosition == position) {
                // notify is false here because a redraw would rebind this row and report the
                // selection again during binding.
                select(selectedPosition, false);
            }

            rootView.setTag(storeSelection);
            // The position is read when the click happens, not when the row is bound, so a row
            // that has moved since binding reports its current place.
            rootView.setOnClickListener(view -> select(getAdapterPosition(), true));
        }

        /**
         * Reads the cached selection at the given position, so that row must already have been
         * bound. With notify set to true, every row is redrawn so the previously selected row's
         * radio clears.
         */
        private void select(int position, boolean notify) {
            if (stores == null || listener == null) {
                return;
            }

            selectedPosition = position;
            listener.onStoreSelected(displayedStores.get(selectedPosition), selectedPosition);
            if (notify) {
                notifyItemRangeChanged(0, stores.size());
            }
        }
    }
}
