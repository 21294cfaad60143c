/*
 * Finds the TextView with the order_title id in a header view and assigns it to the holder's
 * header field; a missing view makes the lookup throw.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class OrderHeader$Holder_ViewBinding implements Unbinder {

    public OrderHeader$Holder_ViewBinding(OrderHeader.Holder target, View source) {
        target.header = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
