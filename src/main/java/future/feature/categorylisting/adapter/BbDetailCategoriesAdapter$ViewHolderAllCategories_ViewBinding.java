/*
 * Binding for BbDetailCategoriesAdapter.ViewHolderAllCategories that fills its five view fields by
 * id. These are the first-level title, the expand-collapse container and icon, the second-level
 * container and the nested RecyclerView. Each lookup is required and typed, so a missing view or
 * wrong type fails at bind time. unbind is empty, so the fields keep their views.
 */
package future.feature.categorylisting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BbDetailCategoriesAdapter$ViewHolderAllCategories_ViewBinding implements Unbinder {
    public BbDetailCategoriesAdapter$ViewHolderAllCategories_ViewBinding(BbDetailCategoriesAdapter.ViewHolderAllCategories holder, View view) {
        super();
        holder.tvCategoryL1 = Utils.findRequiredViewAsType(view, R.id.tv_category_l1, "field 'tvCategoryL1'", AppCompatTextView.class);
        holder.llExpandCollapse = Utils.findRequiredViewAsType(view, R.id.ll_expand_collapse, "field 'llExpandCollapse'", LinearLayout.class);
        holder.llCategoryL2 = Utils.findRequiredViewAsType(view, R.id.ll_category_l2, "field 'llCategoryL2'", LinearLayout.class);
        holder.rvCategoryL2 = Utils.findRequiredViewAsType(view, R.id.rv_category_l2, "field 'rvCategoryL2'", RecyclerView.class);
        holder.ivExpandCollapse = Utils.findRequiredViewAsType(view, R.id.expand_collapse, "field 'ivExpandCollapse'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
