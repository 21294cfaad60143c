/*
 * Binds the row's title, subtitle, image and root views from the inflated layout into
 * ItemsEpoxyModel, failing if any id is missing or has the wrong type. Unlike the other bindings
 * here, it keeps the target so unbind can clear those fields.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ItemsEpoxyModel_ViewBinding implements Unbinder {
  private ItemsEpoxyModel target;

  public ItemsEpoxyModel_ViewBinding(ItemsEpoxyModel target, View source) {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'titleView'", AppCompatTextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.section_sub_title, "field 'subTitleView'", AppCompatTextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'imgView'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
  }

  @Override
  public void unbind() {
    ItemsEpoxyModel target = this.target;
    // A second unbind returns early, because the first one set the target to null.
    if (target == null) return;
    this.target = null;

    target.titleView = null;
    target.subTitleView = null;
    target.imgView = null;
    target.rootView = null;
  }
}
