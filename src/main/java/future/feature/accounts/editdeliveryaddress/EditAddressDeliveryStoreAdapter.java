/*
 * RecyclerView adapter that lists deliverable stores under the address form. setStores copies the
 * given items into the adapter's own list. Binding a row builds a StoreSelection and stores it as
 * the row's tag, and a click reads the tag back and hands it to StoreClickListener. Selection
 * state is read from each store's ifIsSelected, and the adapter never changes it.
 */
package future.feature.accounts.editdeliveryaddress;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.feature.deliverystore.model.StoreSelection;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class EditAddressDeliveryStoreAdapter
        extends RecyclerView.Adapter<EditAddressDeliveryStoreAdapter.StoreViewHolder> {

     static public interface StoreClickListener {
        void onStoreClicked(StoreSelection item);
    }

    private final StoreClickListener listener;
    private final List<HomeDeliverableStoreList.StoreDetails> stores;

    public EditAddressDeliveryStoreAdapter(StoreClickListener listener) {
        this.listener = listener;
        this.stores = new ArrayList<>();
    }

    /**
     * An empty list is ignored, so the rows already shown stay. A null list throws.
     */
    public void setStores(List<HomeDeliverableStoreList.StoreDetails> items) {
        if (!items.isEmpty()) {
            this.stores.clear();
            this.stores.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first store whose ifIsSelected is true, or null when none is selected or the
     * list is empty.
     */
    public HomeDeliverableStoreList.StoreDetails getSelectedStore() {
        for (HomeDeliverableStoreList.StoreDetails storeItem: this.stores) {
            if (storeItem.ifIsSelected())
                return storeItem;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_address_delivery_store_recycler_item, parent, false), this.listener
        );
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        HomeDeliverableStoreList.StoreDetails storeDetails = stores.get(position);
        holder.bind(storeDetails);
    }

    /**
     * Returns a copy, so callers cannot change the list the adapter draws from.
     */
    public List<HomeDeliverableStoreList.StoreDetails> getStores() {
        return new ArrayList<>(stores);
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {

        TextView addressTextView;
        TextView subAddressTextView;
        TextView distanceTextView;
        ConstraintLayout rootView;
        RadioButton isSelectedRadioButton;
        AppCompatImageView imgStoreFormat;

        private final StoreClickListener clickListener;

        public StoreViewHolder(View itemView, StoreClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = listener;
        }

        public void bind(HomeDeliverableStoreList.StoreDetails storeDetails) {
            StoreSelection storeSelection = new StoreSelection(storeDetails.getStoreCode(), storeDetails.getStoreName(),
                    storeDetails.getStoreId(), storeDetails.getStoreStatus(), storeDetails.getStorePostalcode(),
                    storeDetails.getStoreProductType(), storeDetails.getHomePageCmsKey());
            // The tag carries the row's store to onItemClick, so handling a click needs no adapter
            // position.
            rootView.setTag(storeSelection);
            addressTextView.setText(storeDetails.getStoreName());
            subAddressTextView.setText(storeDetails.getStoreAddress1());
            // Puts the distance and its unit on two lines: a distance of "2.5" shows as 2.5 with
            // Km on the line below.
            distanceTextView.setText(String.format("%s\nKm", storeDetails.getStoreDistance()));
            isSelectedRadioButton.setChecked(storeDetails.ifIsSelected());
            // A store with a non-empty product type gets the format logo; otherwise the app
            // launcher icon is shown.
            if (!TextUtils.isEmpty(storeDetails.getStoreProductType())) {
                imgStoreFormat.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(imgStoreFormat.getContext(), R.drawable.ic_fbb_logo));
            } else {
                imgStoreFormat.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(imgStoreFormat.getContext(), R.mipmap.ic_launcher));
            }
        }

        /**
         * The click handler is attached by the view binding class, and it relies on the tag set in
         * bind.
         */
        public void onItemClick(View view) {
            clickListener.onStoreClicked((StoreSelection) view.getTag());
        }
    }
}
