package future.feature.home.network.model;

import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.ui.section.HomeSectionModel;

/**
 * State of one widget section: its id, load state and, once loaded, its item. A new section is
 * FETCHING until its data arrives.
 */
public class HomeModel {

    private final String id;
    private BaseItem modelData;
    private HomeSectionModel.LoadState status = HomeSectionModel.LoadState.FETCHING;

    public HomeModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public BaseItem getModelData() {
        return modelData;
    }

    public void setData(BaseItem modelData) {
        this.modelData = modelData;
    }

    public HomeSectionModel.LoadState getStatus() {
        return status;
    }

    public void updateStatus(HomeSectionModel.LoadState status) {
        this.status = status;
    }
}
