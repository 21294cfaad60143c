/*
 * Assigns the wishlist view's recycler, proceed button and no-result text by id. ButterKnife's
 * findRequiredViewAsType fails with an error naming the field if a view is missing or has another
 * type.
 */
package future.feature.quickbuy.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealWishlistFragment_ViewBinding implements Unbinder {


    public RealWishlistFragment_ViewBinding(RealWishlistFragment target, View view) {
        target.recyclerView =  Utils.findRequiredViewAsType(view, R.id.quick_buy_recycler, "field 'recyclerView'", RecyclerView.class);
        // The proceed id differs from the quick-buy layout's, while the recycler and no-result ids
        // match it.
        target.proceedButton =  Utils.findRequiredViewAsType(view, R.id.proceed_wishlist, "field 'proceedButton'", AppCompatButton.class);
        target.noResultFound =  Utils.findRequiredViewAsType(view, R.id.textViewNoResultFound, "field 'noResultFound'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }

}
