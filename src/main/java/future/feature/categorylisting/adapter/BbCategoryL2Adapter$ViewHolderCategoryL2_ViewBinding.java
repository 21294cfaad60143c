/*
 * Binding for ViewHolderCategoryL2 that assigns the title text view, and a LinearLayout found
 * under R.id.ll_category_l2 to the field tvCategoryL1Desc. The lookups are required and typed, so
 * a missing or wrongly typed view fails; unbind does nothing.
 */
package future.feature.categorylisting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BbCategoryL2Adapter$ViewHolderCategoryL2_ViewBinding implements Unbinder {
    public BbCategoryL2Adapter$ViewHolderCategoryL2_ViewBinding(BbCategoryL2Adapter.ViewHolderCategoryL2 holder, View view) {
        super();
        holder.tvCategoryL2 = Utils.findRequiredViewAsType(view, R.id.tv_category_l2, "field 'tvCategoryL2'", AppCompatTextView.class);
        holder.tvCategoryL1Desc = Utils.findRequiredViewAsType(view, R.id.ll_category_l2, "field \'tvCategoryL1Desc\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
