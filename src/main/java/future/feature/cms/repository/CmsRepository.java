/*
 * Runs the CMS page GraphQL query through Apollo and converts the reply into HomeData built from
 * Container, Widgets, Data and Constraints models. Listeners registered through ItemRegistry are
 * told of each result. Because the query is watched, a reply can arrive more than once for one
 * request. Only one watch is active at a time, because loadHome cancels the previous one.
 */
package future.feature.cms.repository;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloQueryWatcher;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import future.commons.navigation.ItemRegistry;
import future.cms.CmsPageQuery;
import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;

import java.util.ArrayList;
import java.util.List;

public class CmsRepository extends ItemRegistry<CmsRepository.Listener> {

    private final ApolloClient client;
    /**
     * The current watch, replaced on each loadHome call.
     */
    private ApolloQueryWatcher<CmsPageQuery.Data2> homeWatcher;

    public CmsRepository(ApolloClient client) {
        this.client = client;
    }

    private List<Data> toDataItems(List<CmsPageQuery.WidgetData> data){
        List<Data> dataItems = new ArrayList<>();
        // Null widget data gives an empty list.
        if (data != null) {
            for (CmsPageQuery.WidgetData widgetData : data) {
                dataItems.add(toDataItem(widgetData));
            }
        }
        return dataItems;
    }
    private List<Widgets> toWidgets(List<CmsPageQuery.Widget> widgets){
        List<Widgets> widgetsList = new ArrayList<>();

        for (CmsPageQuery.Widget widget : widgets) {
            widgetsList.add(toWidget(widget));
        }

        return widgetsList;
    }
    private List<Data> toDataFragments(List<CmsPageQuery.ContainerData> data){
        List<Data> dataFragments = new ArrayList<>();
        // Null container data gives an empty list.
        if (data != null) {
            for (CmsPageQuery.ContainerData datum : data) {
                dataFragments.add(toDataFragment(datum));
            }
        }
        return dataFragments;
    }

    public void loadHome(String storeCode, String pageName) {
        if (homeWatcher != null) {
            // Cancelling stops the old watcher's callbacks, so a reply for an earlier store or
            // page cannot overwrite a newer one.
            homeWatcher.cancel();
        }
        // Page name and store code are the caller-supplied query values. The middle argument is
        // fixed.
        homeWatcher = client.query(new CmsPageQuery(pageName, "102", storeCode))
                .watcher();
        homeWatcher
                .enqueueAndWatch(new ApolloCall.Callback<CmsPageQuery.Data2>() {
                    @Override
                    public void onResponse(Response<CmsPageQuery.Data2> response) {
                        // toContainers runs once per reply, so all listeners share one
                        // HomeData. When the page is missing, listeners get onError and then
                        // still get onSuccess with an empty container list.
                        HomeData homeData = HomeData.create(toContainers(response));
                        for (Listener observable : getItems()) {
                            observable.onSuccess(homeData);
                        }
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // A failed call reaches each listener as onError, with no data.
                        for (Listener observable : getItems()) {
                            observable.onError();
                        }
                    }
                });

    }

    private List<Container> toContainers(Response<CmsPageQuery.Data2> response) {
        List<Container> containers = new ArrayList<>();
        // A missing data object, page or container list is treated as an error. An empty list is
        // still returned so that the caller builds an empty HomeData.
        if (response.data() != null && response.data().getPageForClient() != null &&response.data().getPageForClient().getPageContainer()!=null) {

           for (
                   CmsPageQuery.PageContainer pageContainer : response.data().getPageForClient().getPageContainer()) {
                containers.add(toContainer(pageContainer));
            }
        } else {
            for (Listener observable : getItems()) {
                observable.onError();
            }
        }
        return containers;
    }

    private Container toContainer(CmsPageQuery.PageContainer pageContainer) {
        // Each page container keeps its type, data source, widget type and deep link, with its
        // constraints, data items and widgets converted by the helpers in this class.
        return Container.builder()
                .containerType(pageContainer.getContainerType())
                .dataSourceId(pageContainer.getDatasourceId())
                .dataSourceData(pageContainer.getDatasourceData())
                .widgetType(pageContainer.getWidgetType())
                .constraintsList(toConstraints(pageContainer.getConstraints()))
                .dataList(toDataFragments(pageContainer.getData()))
                .widgetList(toWidgets(pageContainer.getWidgets()))
                .deepLink(pageContainer.getDeeplink())
                .build();
    }

    private List<Constraints> toConstraints(List<CmsPageQuery.Constraint> constraints) {
        List<Constraints> constraintsList = new ArrayList<>();
        if (constraints != null) {
            for (CmsPageQuery.Constraint constraint : constraints) {
                constraintsList.add(toConstraint(constraint));
            }
        }

        return constraintsList;
    }

    private Constraints toConstraint(CmsPageQuery.Constraint constraint) {
        return Constraints.create(constraint.getKey(), constraint.getValue());
    }

    /**
     * Container data and widget data are separate query types with the same fields, so they need
     * two matching mappers.
     */
    private Data toDataFragment(CmsPageQuery.ContainerData containerData) {
        return Data.builder()
                .label(containerData.getLabel())
                .type(containerData.getType())
                .value(containerData.getValue())
                .deepLink(containerData.getDeeplink())
                .defaultValue(containerData.getDefaultValue())
                .build();
    }

    private Widgets toWidget(CmsPageQuery.Widget widget) {
        return Widgets.builder()
                .widgetType(widget.getWidgetType())
                .dataList(toDataItems(
                        widget.getData()
                ))
                .deepLink(widget.getDeeplink())
                .build();
    }

    private Data toDataItem(CmsPageQuery.WidgetData widgetData) {
        return Data.builder()
                .label(widgetData.getLabel())
                .type(widgetData.getType())
                .value(widgetData.getValue())
                .deepLink(widgetData.getDeeplink())
                .defaultValue(widgetData.getDefaultValue())
                .build();
    }

    /**
     * Implemented by GenericCmsController. onSuccess can be called again whenever the watched
     * result changes.
     */
    public interface Listener {

        void onSuccess(HomeData homeData);

        void onError();

    }

}
