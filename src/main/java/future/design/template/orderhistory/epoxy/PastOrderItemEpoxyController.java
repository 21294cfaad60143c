package future.design.template.orderhistory.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.design.order.OrderItem;

import java.util.List;

public class PastOrderItemEpoxyController extends TypedEpoxyController<List<OrderItem>> {
  @Override
  protected void buildModels(List<OrderItem> orderItems) {
    if (orderItems == null) {
      return;
    }
    // Lists of more than five items show only the first four; shorter lists show every item. For
    // example, 7 items build 4 models.
    int limit = orderItems.size() > 5 ? 4 : orderItems.size();
    for (int i = 0; i < limit; i++) {
      PastOrderItemModel epoxyModel = new PastOrderItemModel(orderItems.get(i));
      // The id combines the name with the position, so items that share a name get distinct ids.
      epoxyModel.id(orderItems.get(i).getName(), i);
      epoxyModel.addTo(this);
    }
  }
}
