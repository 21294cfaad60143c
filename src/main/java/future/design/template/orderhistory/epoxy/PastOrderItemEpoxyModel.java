/*
 * Shows one past order item as a row: bind writes the item's name and variant into the Holder's
 * two text views. The class is abstract, and PastOrderItemModel supplies the holder and the
 * layout.
 */
package future.design.template.orderhistory.epoxy;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseEpoxyModel;
import future.design.order.OrderItem;

public abstract class PastOrderItemEpoxyModel
    extends EpoxyModelWithHolder<PastOrderItemEpoxyModel.Holder> {

  private final OrderItem orderItem;

  public PastOrderItemEpoxyModel(OrderItem orderItem) {
    this.orderItem = orderItem;
  }

  @Override public void bind(Holder holder) {
    super.bind(holder);
    holder.tvName.setText(orderItem.getName());
    holder.tvVariant.setText(orderItem.getVariant());
  }

  /**
   * PastOrderItemEpoxyModel$Holder_ViewBinding assigns tvName and tvVariant, and bind needs both
   * to be set.
   */
  static class Holder extends BaseEpoxyModel {
    AppCompatTextView tvName;
    AppCompatTextView tvVariant;
  }
}
