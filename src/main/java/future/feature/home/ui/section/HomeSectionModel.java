/*
 * Base class for a home-screen section. It holds a title used as the key, a data item and a load
 * state. buildModel turns them into at most one Epoxy model and leaves content and placeholder
 * creation to the subclasses.
 */
package future.feature.home.ui.section;

import com.airbnb.epoxy.EpoxyModel;

import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;

public abstract class HomeSectionModel {
    private String title;
    private final BaseItem item;
    private LoadState state;

    public HomeSectionModel(String title, BaseItem item, LoadState state) {
        this.title = title;
        this.item = item;
        this.state = state;
    }

    public void attachListener(WidgetsEpoxyController.WidgetsEpoxyListener listener) {

    }

    public String getTitle() {
        return title;
    }

    /**
     * SUCCESS with an item binds the item, then builds the content. FETCHING builds a shimmer
     * whose id is "shimmer_" plus the title. EMPTY, FAILURE, or SUCCESS with a null item return
     * null, so callers must skip null results.
     */
    public EpoxyModel buildModel() {
        EpoxyModel model = null;
        if (getState() == LoadState.SUCCESS && item != null) {
            bindItem(item);
            model = buildContent();
        } else if (getState() == LoadState.FETCHING) {
            model = buildShimmer("shimmer_" + title);
        }
        return model;
    }

    public LoadState getState() {
        return state;
    }

    public abstract void bindItem(BaseItem item);

    public abstract EpoxyModel buildContent();

    public abstract EpoxyModel buildShimmer(String title);

    public enum LoadState {
        EMPTY, SUCCESS, FAILURE, FETCHING
    }
}
