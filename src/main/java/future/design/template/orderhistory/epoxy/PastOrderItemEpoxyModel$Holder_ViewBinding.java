/*
 * Fills a PastOrderItemEpoxyModel.Holder with a row's name and variant text views, found by id
 * through ButterKnife's required-view lookup, which fails if either view is missing or has another
 * type.
 */
package future.design.template.orderhistory.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class PastOrderItemEpoxyModel$Holder_ViewBinding implements Unbinder {
  public PastOrderItemEpoxyModel$Holder_ViewBinding(PastOrderItemEpoxyModel.Holder target,
      View source) {
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tv_variant, "field 'tvVariant'", AppCompatTextView.class);
  }

  /**
   * Nothing is released; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
