/*
 * Looks up the two views of a DeliveryItemHorizontalAdapter.MyViewHolder in its item view and
 * stores them in the holder's fields; unbind later nulls those fields so the holder keeps no
 * views.
 */
package future.feature.deliveryitemshorizontal.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class DeliveryItemHorizontalAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private DeliveryItemHorizontalAdapter.MyViewHolder target;

    public DeliveryItemHorizontalAdapter$MyViewHolder_ViewBinding(DeliveryItemHorizontalAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another class, so a layout without item_image or item_cancelled fails as soon as the
        // holder is built.
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'",
                AppCompatImageView.class);
        target.itemCancelled = Utils.findRequiredViewAsType(source, R.id.item_cancelled, "field 'itemCancelled'",
                AppCompatTextView.class);
    }

    public void unbind() {
        DeliveryItemHorizontalAdapter.MyViewHolder target = this.target;
        // target is nulled by the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImage = null;
        target.itemCancelled = null;
    }

}
