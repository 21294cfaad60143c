/*
 * Keeps the controller's two auto-model fields under Epoxy's control. Each reset first checks that
 * they still hold the models it created last time, with their fixed ids. It then creates fresh
 * add-address and header models with ids -1 and -2 and records them for the next check.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class AddressesEpoxyController_EpoxyHelper extends ControllerHelper<AddressesEpoxyController> {
  private final AddressesEpoxyController controller;

  private EpoxyModel addAddressModel;
  private EpoxyModel labelModel;


  public AddressesEpoxyController_EpoxyHelper(AddressesEpoxyController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Checking before recreating catches any outside reassignment or id change since the last
    // build. On the first reset both saved fields are null and match the still-unset controller
    // fields.
    validateModelsHaveNotChanged();

    controller.addAddressModel = new AddAddressModelBuilder();
    controller.addAddressModel.idLong(-1L);
    controller.labelModel = new TextLabelEpoxyModel();
    controller.labelModel.id(-2L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    addAddressModel = controller.addAddressModel;
    labelModel = controller.labelModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(addAddressModel, controller.addAddressModel, "addAddressModel", -1);
    validateSameModel(labelModel, controller.labelModel, "labelModel", -2);

    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String modelName, int modelPosition) {
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. "
              + "(" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }

    // Ids are compared to the fixed -1 or -2, and a null model skips this check.
    if (currentModel != null && currentModel.id() != modelPosition) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. "
              + "(" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }
}
