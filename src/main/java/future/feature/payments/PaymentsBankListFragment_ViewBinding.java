/*
 * Binds the two recycler views of PaymentsBankListFragment by id into its public fields, failing
 * if either view is missing.
 */
package future.feature.payments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class PaymentsBankListFragment_ViewBinding implements Unbinder {
    public PaymentsBankListFragment_ViewBinding(PaymentsBankListFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewPopularBanks = Utils.findRequiredViewAsType(source, R.id.rv_popular_bank, "field 'recyclerViewPopularBanks'",
                RecyclerView.class);
    }

    /**
     * No fields are cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
