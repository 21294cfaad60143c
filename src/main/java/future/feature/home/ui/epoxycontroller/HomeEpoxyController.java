/*
 * Turns HomeData into the home screen's Epoxy model list: one model per container, picked by the
 * container's type, with a separator before each container after the first and a footer at the
 * end. Carousel and flow containers become single models keyed by their list index. A
 * horizontal-scroll container becomes a carousel of per-widget child models, wrapped in a
 * background group. The listener given at construction goes to every container model, so taps on
 * any widget reach one callback. Ids come from the index or from the running model count, so Epoxy
 * can match models across rebuilds.
 */
package future.feature.home.ui.epoxycontroller;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.IllegalEpoxyUsage;
import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.ui.epoxy.HorizontalScrollContainerModel;
import future.feature.home.ui.homeepoxy.CarouselContainerModel;
import future.feature.home.ui.homeepoxy.FlowContainerModel;
import future.feature.home.ui.homeepoxy.FooterContainerModel;
import future.feature.home.ui.homeepoxy.SeparatorContainerModel;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HomeEpoxyController extends TypedEpoxyController<HomeData> {

    /**
     * Base for carousel and flow model ids, so the container at index 2 gets id 1012.
     */
    private final static int CONTAINER_ID = 1010;
    /**
     * Footer id. Separator ids start one above it, so the separator before index 1 gets 1 + 10001
     * + 1 = 10003.
     */
    private final static int FOOTER_ID = 10001;
    private final HorizontalScrollListener listener;
    private static final String CAROUSEL = "carousel_";
    private static final String HORIZONTAL_SCROLL = "horizontal_scroll";
    private static final String CHILD = "child_";

    public HomeEpoxyController(HorizontalScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void buildModels(HomeData data) {
        try {
            // Types match in any case. For carousel, flow, horizontal_scroll the ids are 1010,
            // 10003, 1011, 10004, "carousel_horizontal_scroll4" and then footer 10001.
            for (int item = 0; item < data.containerList().size(); item++) {
                Container container = data.containerList().get(item);

                // The separator is added even when the container's type matches no branch below
                // and adds no model of its own.
                if (item > 0) {
                    SeparatorContainerModel sepModel = new SeparatorContainerModel();
                    sepModel.idLong(item + FOOTER_ID + 1);
                    sepModel.addTo(this);
                }

                if (container.containerType().equalsIgnoreCase("carousel")) {
                    CarouselContainerModel model = new CarouselContainerModel();
                    model.withId(item + CONTAINER_ID);

                    model.setContainer(container);
                    model.setListener(listener);
                    model.setPosition(item);
                    model.addTo(this);
                } else if (container.containerType().equalsIgnoreCase("flow")) {
                    FlowContainerModel model = new FlowContainerModel();
                    model.idLong(item + CONTAINER_ID);

                    model.setContainer(container);
                    model.setListener(listener);
                    model.setContainerPosition(item);
                    model.addTo(this);
                } else if (container.containerType().equalsIgnoreCase(HORIZONTAL_SCROLL)) {
                    addHorizontalScrollModel(container);
                }
            }

            FooterContainerModel footerModel = new FooterContainerModel();
            footerModel.idLong(FOOTER_ID);
            footerModel.addTo(this);
        } catch (IllegalEpoxyUsage illegalEpoxyUsage) {
            Timber.w("IllegalEpoxyUsage");
        }

    }

    /**
     * Every widget becomes its own child model inside one carousel, wrapped with a background
     * layout. Child ids run "0child_", "1child_" and so on. The carousel id carries the number of
     * models built so far, so each horizontal-scroll container gets its own id.
     */
    private void addHorizontalScrollModel(Container container) {
        List<EpoxyModel<?>> beveragesFoodModels = new ArrayList<>();
        // Each child gets the whole container plus its own widget index as its container position.
        for (int i = 0; i < container.widgetList().size(); i++) {
            HorizontalScrollContainerModel innerModel = new HorizontalScrollContainerModel();
            innerModel.id(i + CHILD);
            innerModel.setContainerPosition(i);
            innerModel.setListener(listener);
            innerModel.setContainer(container);
            beveragesFoodModels.add(innerModel);
        }
        CarouselModel_ model = new CarouselModel_();
        model.id(CAROUSEL + HORIZONTAL_SCROLL + getModelCountBuiltSoFar());
        model.models(beveragesFoodModels);
        // The group inflates the background layout and holds the carousel. The group, not the
        // carousel, is added to the controller.
        EpoxyModelGroup modelGroup = new EpoxyModelGroup(R.layout.layout_horizontal_scroll_background, model);
        modelGroup.addTo(this);
    }

}
