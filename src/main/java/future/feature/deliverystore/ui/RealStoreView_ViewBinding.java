/*
 * Binds a RealStoreView to its inflated layout. It assigns the five required views by id and
 * attaches a debounced click listener on the edit button that calls onEditBtnClicked.
 */
package future.feature.deliverystore.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;

public class RealStoreView_ViewBinding implements Unbinder {
  public RealStoreView_ViewBinding(final RealStoreView target, View source) {
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecyclerView'", RecyclerView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressTextView'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.locationArea = Utils.findRequiredViewAsType(source, R.id.area_title, "field 'locationArea'", AppCompatTextView.class);
    // Bound as a plain View, since only its visibility is changed.
    target.deliveryView = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryView'");
    View view;
    // The edit button is not stored in a field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onEditBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditBtnClicked();
      }
    });
  }

  /**
   * Nothing is cleared here; the view keeps its references.
   */
  @Override
  public void unbind() {
  }
}
