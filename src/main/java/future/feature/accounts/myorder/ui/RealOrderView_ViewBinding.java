/*
 * Looks up the recycler and toolbar by id in the inflated layout and assigns them to
 * RealOrderView's fields. A missing or wrongly typed view makes the lookup throw, and unbind
 * leaves both fields set.
 */
package future.feature.accounts.myorder.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class RealOrderView_ViewBinding implements Unbinder {

    public RealOrderView_ViewBinding(RealOrderView target, View source) {
        target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecyclerView'", EpoxyRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
