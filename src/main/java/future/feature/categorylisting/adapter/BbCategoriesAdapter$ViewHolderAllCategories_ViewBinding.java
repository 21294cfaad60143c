/*
 * Binding for ViewHolderAllCategories that looks up the image and title views by id and assigns
 * them to the holder's fields. findRequiredViewAsType fails on a missing or wrongly typed view,
 * and unbind leaves the fields set.
 */
package future.feature.categorylisting.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BbCategoriesAdapter$ViewHolderAllCategories_ViewBinding implements Unbinder {
    public BbCategoriesAdapter$ViewHolderAllCategories_ViewBinding(BbCategoriesAdapter.ViewHolderAllCategories holder, View view) {
        super();
        holder.ivCategory = Utils.findRequiredViewAsType(view, R.id.imageViewCategory, "field 'ivCategory'", AppCompatImageView.class);
        holder.tvCategoryL1 = Utils.findRequiredViewAsType(view, R.id.textViewCateTitle, "field 'tvCategoryL1'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
