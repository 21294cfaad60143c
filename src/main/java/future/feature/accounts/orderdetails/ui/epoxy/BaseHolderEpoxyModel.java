/*
 * Declares an abstract Epoxy model whose holder is an empty BaseEpoxyHolder subclass; bind only
 * defers to EpoxyModelWithHolder.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class BaseHolderEpoxyModel extends EpoxyModelWithHolder<BaseHolderEpoxyModel.Holder> {

  @Override public void bind(Holder holder) {
    super.bind(holder);
  }

  static class Holder extends BaseEpoxyHolder {

  }
}
