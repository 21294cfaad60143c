/*
 * Loads the home page layout from a CMS GraphQL query through Apollo and turns the generated query
 * types into UI models. Each page container becomes a Container with its constraints, data items
 * and widgets, and each widget carries its own data items. Only one query watcher is kept, so a
 * new load cancels the previous one. Each response the watcher delivers is converted and handed to
 * the registered listeners. The class also posts an email verification request through the config
 * API and tells listeners when it succeeds.
 */
package future.feature.home.presenter;

import android.text.TextUtils;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloQueryWatcher;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.cms.CmsPageQuery;
import future.feature.emailverification.network.request.EmailVerificationRequest;
import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeDataPresenter extends ItemRegistry<HomeDataPresenter.HomeDataListener> {

    private final ApolloClient apolloClient;
    private final ConfigApi configApi;
    /**
     * The active watcher. It is cancelled and replaced on each loadHomeData, so only one query is
     * watched at a time.
     */
    private ApolloQueryWatcher<CmsPageQuery.Data2> homeWatcher;

    public HomeDataPresenter(ApolloClient apolloClient, ConfigApi configApi) {
        this.apolloClient = apolloClient;
        this.configApi = configApi;
    }

    public void loadHomeData(String storeCode, String cmsKey) {

        // A null or empty key falls back to the fixed default CMS key.
        if (TextUtils.isEmpty(cmsKey)) cmsKey = "102_Home_Mobile";

        // The second argument is the same fixed value for every query, and the store code is
        // passed as given.
        CmsPageQuery cmsPageQuery = new CmsPageQuery(cmsKey, "102", storeCode);

        // Cancelling before replacing stops the old watcher from delivering stale responses to
        // listeners.
        if (homeWatcher != null) homeWatcher.cancel();
        homeWatcher = apolloClient
                .query(cmsPageQuery)
                .watcher();
        homeWatcher
                .enqueueAndWatch(
                        new ApolloCall.Callback<CmsPageQuery.Data2>() {
                            @Override
                            public void onResponse(Response<CmsPageQuery.Data2> response) {

                                // If the page data is missing, listeners get only
                                // onHomeDataFailed, from toContainers.
                                List<Container> containers = toContainers(response);
                                // Conversion happens once per response, before the loop. Each
                                // listener then gets its own HomeData built from the same
                                // container list.
                                for (HomeDataListener listener : getItems()) {
                                    if (containers != null) listener.onHomeDataLoaded(
                                            HomeData.create(containers));
                                }
                            }

                            @Override
                            public void onFailure(ApolloException e) {
                                // Apollo network or parse failures reach every listener as
                                // onHomeDataFailed.
                                for (HomeDataListener listener : getItems()) {
                                    listener.onHomeDataFailed();
                                }
                            }
                        });
    }

    public void verifyEmail(String customerId, String email) {

        // Integer.parseInt throws NumberFormatException for a null or non-numeric customerId, and
        // then no request is made.
        configApi.emailVerification(
                        Integer.parseInt(customerId), toEmailRequest(email))
                .enqueue(
                "email_verify",
                new CallbackX<SimplePostApiResponse, HttpError>() {

                    @Override
                    public void onResponse(SimplePostApiResponse response) {
                        for (HomeDataListener listener : getItems()) {
                            listener.onEmailVerified();
                        }
                    }

                    // A failed verification reaches no listener.
                    @Override
                    public void onFailure(HttpError error, Throwable originalError) {

                    }
                });
    }

    /**
     * The request body carries only the email.
     */
    private EmailVerificationRequest toEmailRequest(String email) {
        EmailVerificationRequest request = new EmailVerificationRequest();
        request.setEmail(email);
        return request;
    }

    /**
     * Returns null rather than an empty list when the data, the page or its container list is
     * missing, after notifying failure itself. For example, data with a null page makes every
     * listener get onHomeDataFailed and nothing else. An empty container list yields an empty
     * list, so listeners get onHomeDataLoaded with no containers.
     */
    private List<Container> toContainers(Response<CmsPageQuery.Data2> response) {
        List<Container> containers = new ArrayList<>();
        if (response.data() != null
                && response.data().getPageForClient() != null
                && response.data().getPageForClient().getPageContainer() != null) {

            List<CmsPageQuery.PageContainer> pageContainerList =
                    response.data().getPageForClient().getPageContainer();
            for (CmsPageQuery.PageContainer pageContainer : pageContainerList) {
                containers.add(toContainer(pageContainer));
            }
        } else {
            for (HomeDataListener listener : getItems()) {
                listener.onHomeDataFailed();
            }
            return null;
        }

        return containers;
    }

    /**
     * Copies the container fields one to one. The nested lists come from the helpers below, and
     * the constraints and data lists become empty when absent.
     */
    private Container toContainer(CmsPageQuery.PageContainer pageContainer) {
        return Container.builder()
                .containerType(pageContainer.getContainerType())
                .dataSourceId(pageContainer.getDatasourceId())
                .dataSourceData(pageContainer.getDatasourceData())
                .widgetType(pageContainer.getWidgetType())
                .constraintsList(toConstraints(pageContainer.getConstraints()))
                .dataList(toDataList(pageContainer.getData()))
                .widgetList(toWidgets(pageContainer.getWidgets()))
                .deepLink(pageContainer.getDeeplink())
                .build();
    }

    /**
     * Keeps the widgets in their response order, so layout order follows the CMS page.
     */
    private List<Widgets> toWidgets(List<CmsPageQuery.Widget> widgets) {
        List<Widgets> widgetsList = new ArrayList<>();
        for (CmsPageQuery.Widget widget : widgets) {
            widgetsList.add(toWidget(widget));
        }
        return widgetsList;
    }

    /**
     * Null input gives an empty list, so a Container never holds a null data list.
     */
    private List<Data> toDataList(List<CmsPageQuery.ContainerData> dataList) {

        List<Data> dataItems = new ArrayList<>();
        if (dataList != null) {
            for (CmsPageQuery.ContainerData data : dataList) {
                dataItems.add(toDataFromDataItem(data));
            }
        }
        return dataItems;
    }

    /**
     * Same as toDataList, but for widget entries; the source type differs even though the fields
     * match.
     */
    private List<Data> toDataItems(List<CmsPageQuery.WidgetData> dataList) {

        List<Data> dataItems = new ArrayList<>();
        if (dataList != null) {
            for (CmsPageQuery.WidgetData data : dataList) {
                dataItems.add(toDataFromEntry(data));
            }
        }
        return dataItems;
    }

    /**
     * Null input gives an empty list.
     */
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
     * Copies each field as is; it mirrors toDataFromEntry because ContainerData and WidgetData are
     * distinct generated types.
     */
    private Data toDataFromDataItem(CmsPageQuery.ContainerData data) {
        return Data.builder()
                .label(data.getLabel())
                .type(data.getType())
                .value(data.getValue())
                .deepLink(data.getDeeplink())
                .defaultValue(data.getDefaultValue())
                .build();
    }

    /**
     * Copies each field as is, for the widget-level data type.
     */
    private Data toDataFromEntry(CmsPageQuery.WidgetData data) {
        return Data.builder()
                .label(data.getLabel())
                .type(data.getType())
                .value(data.getValue())
                .deepLink(data.getDeeplink())
                .defaultValue(data.getDefaultValue())
                .build();
    }

    /**
     * Widget data goes through toDataItems, so null widget data becomes an empty list.
     */
    private Widgets toWidget(CmsPageQuery.Widget widget) {
        return Widgets.builder()
                .widgetType(widget.getWidgetType())
                .dataList(toDataItems(widget.getData()))
                .deepLink(widget.getDeeplink())
                .build();
    }

    /**
     * onHomeDataFailed comes either from a failed query or from a response without page data.
     * onEmailVerified comes only after verifyEmail succeeds.
     */
    public interface HomeDataListener {
        void onHomeDataLoaded(HomeData homeData);

        void onEmailVerified();

        void onHomeDataFailed();
    }
}
