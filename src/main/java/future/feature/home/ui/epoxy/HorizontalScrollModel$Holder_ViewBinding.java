/*
 * Fills a HorizontalScrollModel holder's image and root fields by looking up their ids in the row
 * view. Either lookup throws if the view is missing or has another type, quoting the field
 * description.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class HorizontalScrollModel$Holder_ViewBinding implements Unbinder {
    public HorizontalScrollModel$Holder_ViewBinding(HorizontalScrollModel.Holder target, View view) {
        target.productImgView = Utils.findRequiredViewAsType(view, R.id.product_img_horizontal, "field 'productImgView'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.rootHorizontalScroll, "field 'root'", ConstraintLayout.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbinding.
     */
    @CallSuper
    public void unbind() {
    }
}
