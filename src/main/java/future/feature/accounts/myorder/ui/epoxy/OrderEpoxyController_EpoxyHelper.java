/*
 * Owns the controller's orderNoItem field: each reset checks that nobody replaced it, then puts in
 * a new model with id -1 and remembers it for the next check.
 */
package future.feature.accounts.myorder.ui.epoxy;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Recreates and checks the auto model orderNoItem on each build.
 */
public class OrderEpoxyController_EpoxyHelper extends ControllerHelper<OrderEpoxyController> {
  private final OrderEpoxyController controller;

  private EpoxyModel orderNoItem;

  public OrderEpoxyController_EpoxyHelper(OrderEpoxyController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.orderNoItem = new OrderNoItemModel();
    controller.orderNoItem.id(-1L);

    orderNoItem = controller.orderNoItem;
  }

  private void validateModelsHaveNotChanged() {
    // Both are null on the first reset, so the check passes; later, any outside assignment to
    // controller.orderNoItem makes them differ and throws.
    if (orderNoItem != controller.orderNoItem) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. "
              + "(" + controller.getClass().getSimpleName() + "#orderNoItem)");
    }
    validateModelHashCodesHaveNotChanged(controller);
  }
}
