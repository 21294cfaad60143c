/*
 * Shows a list of refund items under a toolbar titled with the refund-status string. The
 * constructor inflates and binds the layout and keeps the list and callbacks. setupViews then
 * wires the back icon to RefundListCallbacks.onBack and hands the list to OrderRefundStatusAdapter
 * inside a vertical RecyclerView.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.feature.accounts.orderdetails.adapter.OrderRefundStatusAdapter;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealRefundListView extends ObservableBase<RefundListView.RefundListPresenter>
    implements RefundListView {

  Toolbar toolbar;

  RecyclerView recycler;

  /**
   * Passed straight to the adapter in setupViews; this view does not modify it.
   */
  private final List<RefundItemModel> refundItems;

  private final RefundListCallbacks callbacks;

  public RealRefundListView(LayoutInflater inflater,
                            ViewGroup container,
                            List<RefundItemModel> refundItems,
                            RefundListCallbacks callbacks) {
    View view = inflater.inflate(R.layout.fragment_all_items, container, false);
    bindView(view);
    this.refundItems = refundItems;
    this.callbacks = callbacks;
    // Runs after bindView and after the fields are assigned, because it reads toolbar, recycler,
    // refundItems and callbacks.
    setupViews();
  }

  private void setupViews() {
    toolbar.setTitle(R.string.text_refund_status);
    toolbar.setNavigationIcon(R.drawable.svg_back);
    // Back goes straight to the callback, with no connectivity check.
    toolbar.setNavigationOnClickListener(view -> callbacks.onBack());
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(
            new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, false));
    OrderRefundStatusAdapter refundStatusAdapter = new OrderRefundStatusAdapter(refundItems);
    recycler.setAdapter(refundStatusAdapter);
  }

  public interface RefundListCallbacks {
    void onBack();
  }
}
