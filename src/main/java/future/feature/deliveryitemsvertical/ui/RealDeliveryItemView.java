/*
 * Builds the screen that lists cart items vertically. The constructor inflates the layout, binds
 * the toolbar and list fields, and stores its arguments. It then runs setupViews, which titles the
 * toolbar by store type, routes the back arrow to the caller's BackListener and hands the items to
 * a DeliveryItemAdapter.
 */
package future.feature.deliveryitemsvertical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.feature.cart.network.model.CartItem;
import future.feature.deliveryitemsvertical.adapter.DeliveryItemAdapter;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealDeliveryItemView extends ObservableBase<DeliveryItemView.DeliveryItemViewListener>
        implements DeliveryItemView {

    Toolbar toolbar;
    RecyclerView recycler;
    private final FragmentManager fragmentManager;
    private final boolean inStore;
    private final List<CartItem> items;
    private final RealDeliveryItemView.BackListener listener;

    public RealDeliveryItemView(
            LayoutInflater inflater, ViewGroup container, FragmentManager fragmentManager, boolean inStore, List<CartItem> items, RealDeliveryItemView.BackListener listener) {

        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the caller decides where the view is attached.
        View view = inflater.inflate(R.layout.fragment_all_items, container, false);
        bindView(view);
        this.fragmentManager = fragmentManager;
        this.inStore = inStore;
        this.items = items;
        this.listener = listener;
        // Runs last because it reads toolbar and recycler, which bindView fills, and the fragment
        // manager, items and listener assigned just above.
        setupViews();
    }

    private void setupViews() {
        StringBuilder builder = new StringBuilder();
        if (inStore) {
            builder.append(getString(R.string.in_store_items));
        } else
            builder.append(getString(R.string.super_store_items));
        toolbar.setTitle(builder.toString());
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(v -> {
            listener.onBack();
        });
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full relayout on item updates.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));
        DeliveryItemAdapter adapter = new DeliveryItemAdapter(fragmentManager, items);
        recycler.setAdapter(adapter);
    }

    /**
     * Implemented by the caller to handle the toolbar's back arrow; this view does no navigation
     * itself.
     */
    public interface BackListener {
        void onBack();
    }


}
