/*
 * Binds only the recycler view of PaymentsBankOffersFragment by id, failing if it is missing;
 * unbind clears nothing.
 */
package future.feature.payments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class PaymentsBankOffersFragment_ViewBinding implements Unbinder {
    public PaymentsBankOffersFragment_ViewBinding(PaymentsBankOffersFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
