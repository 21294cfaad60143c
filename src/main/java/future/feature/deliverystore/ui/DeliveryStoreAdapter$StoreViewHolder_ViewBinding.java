/*
 * Binds a StoreViewHolder to its row layout. It looks up each required view by id and assigns it
 * to the holder's fields. It also routes clicks on the row root to the holder's onItemClick.
 */
package future.feature.deliverystore.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class DeliveryStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has the
   * wrong type.
   */
  public DeliveryStoreAdapter$StoreViewHolder_ViewBinding(final DeliveryStoreAdapter.StoreViewHolder target,
      View source) {
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTextView'", TextView.class);
    target.subAddressTextView = Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'subAddressTextView'", TextView.class);
    View view;
    // The root view is found once and used both for the rootView field and for the click listener.
    view = Utils.findRequiredView(source, R.id.root, "field 'rootView' and method 'onItemClick'");
    target.rootView = Utils.castView(view, R.id.root, "field 'rootView'", ConstraintLayout.class);
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap triggers one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
    target.imgStoreFormat = Utils.findRequiredViewAsType(source, R.id.img_store_format, "field 'imgStoreFormat'", AppCompatImageView.class);
  }

  /**
   * Nothing is cleared here; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
