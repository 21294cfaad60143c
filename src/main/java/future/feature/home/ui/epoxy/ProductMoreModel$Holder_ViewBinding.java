/*
 * Fills a ProductMoreModel holder's root layout and product type label by id; either lookup throws
 * if the view is missing or has another type. Unbinding does nothing.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ProductMoreModel$Holder_ViewBinding implements Unbinder {
    public ProductMoreModel$Holder_ViewBinding(ProductMoreModel.Holder target, View view) {
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root, "field 'rootView'", ConstraintLayout.class);
        target.productTypeView = Utils.findRequiredViewAsType(view, R.id.product_type, "field 'productTypeView'", TextView.class);
    }

    @CallSuper
    public void unbind() {
    }
}
