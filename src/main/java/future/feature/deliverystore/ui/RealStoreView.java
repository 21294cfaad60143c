/*
 * Screen view for choosing a delivery store. It inflates its layout, binds the view fields and
 * sets up a vertical RecyclerView backed by a DeliveryStoreAdapter. It registers itself with that
 * adapter as the click listener. Row selections and edit-button clicks are fanned out to every
 * StoreViewListener registered through ObservableBase. A caller toggles the shimmer placeholder,
 * the store list and the address text through the StoreView methods.
 */
package future.feature.deliverystore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.navigation.ObservableBase;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSelection;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealStoreView extends ObservableBase<StoreView.StoreViewListener> implements StoreView, DeliveryStoreAdapter.OnStoreClickListener {

    /**
     * These fields are filled in by RealStoreView_ViewBinding; locationArea is bound but not used
     * in this class.
     */
    RecyclerView storeRecyclerView;
    TextView addressTextView;
    ShimmerFrameLayout shimmerLayout;
    AppCompatTextView locationArea;
    View deliveryView;

    private DeliveryStoreAdapter storeAdapter;

    public RealStoreView(LayoutInflater inflater, ViewGroup container) {
        super();
        // Binding must happen before initRecyclerView, which reads storeRecyclerView.
        bindView(inflater.inflate(R.layout.fragment_delivery_store, container, false));
        initRecyclerView();
    }

    private void initRecyclerView() {
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(storeRecyclerView.getContext()));
        // Passing this makes row clicks arrive in onStoreSelected below.
        storeAdapter = new DeliveryStoreAdapter(this);
        storeRecyclerView.setAdapter(storeAdapter);
    }

    /**
     * Stops the animation but leaves the shimmer layout visible, unlike hideShimmer.
     */
    @Override
    public void stopShimmer() {
        shimmerLayout.stopShimmer();
    }

    @Override
    public void onStoreSelected(StoreSelection store) {
        // Forwards the selection to each listener returned by getItemsView, in that order.
        for (StoreView.StoreViewListener itemListener : getItemsView()) {
            itemListener.onStoreSelected(store);
        }
    }

    @Override
    public void hideDelivery() {
        deliveryView.setVisibility(View.GONE);
    }

    @Override
    public void showStores(List<DeliveryStore> stores) {
        // The list is made visible even when stores is empty, in which case the adapter keeps its
        // earlier rows.
        storeRecyclerView.setVisibility(View.VISIBLE);
        storeAdapter.setStores(stores);
    }

    @Override
    public void showLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
    }

    /**
     * Invoked by the binding's click listener on the edit button and forwarded to each listener.
     */
    public void onEditBtnClicked() {
        for (StoreViewListener itemListener : getItemsView()) {
            itemListener.onEditClicked();
        }
    }

    @Override
    public void showAddress(String address) {
        addressTextView.setText(address);
    }

    /**
     * Stops the animation and removes the placeholder from layout, freeing its space.
     */
    @Override
    public void hideShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }
}
