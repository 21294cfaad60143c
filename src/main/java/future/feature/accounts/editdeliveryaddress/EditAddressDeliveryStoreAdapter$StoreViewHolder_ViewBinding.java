/*
 * Binds a store row's views onto StoreViewHolder's fields by resource id, and routes clicks on the
 * root layout to onItemClick. Every lookup is required, so a missing id or a view of the wrong
 * type fails here with a message that names the field.
 */
package future.feature.accounts.editdeliveryaddress;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class EditAddressDeliveryStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
    public EditAddressDeliveryStoreAdapter$StoreViewHolder_ViewBinding(final EditAddressDeliveryStoreAdapter.StoreViewHolder target, View source) {
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressTextView'", TextView.class);
        target.subAddressTextView = Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'subAddressTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.root, "field 'rootView' and method 'onItemClick'");
        target.rootView = Utils.castView(view, R.id.root, "field 'rootView'", ConstraintLayout.class);
        // The debouncing listener ignores a click that comes right after another, so one tap
        // reports the store only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
        target.isSelectedRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'isSelectedRadioButton'", RadioButton.class);
        target.imgStoreFormat = Utils.findRequiredViewAsType(source, R.id.img_store_format, "field 'imgStoreFormat'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
