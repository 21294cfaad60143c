/*
 * Assigns the quick-buy view's recycler, proceed button and no-result text from the inflated
 * layout by id. ButterKnife's findRequiredViewAsType fails with an error naming the field if a
 * view is missing or has another type.
 */
package future.feature.quickbuy.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealQuickBuyFragment_ViewBinding implements Unbinder {

    public RealQuickBuyFragment_ViewBinding(RealQuickBuyFragment target, View view) {
        // The recycler id is the same one the wishlist layout's binding uses.
        target.recyclerView =  Utils.findRequiredViewAsType(view, R.id.quick_buy_recycler, "field 'recyclerView'", RecyclerView.class);
        target.proceedButton =  Utils.findRequiredViewAsType(view, R.id.proceed_to_basket_quick_buy, "field 'proceedButton'", AppCompatButton.class);
        target.noResultFound =  Utils.findRequiredViewAsType(view, R.id.textViewNoResultFound, "field 'noResultFound'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }

}
