/*
 * Turns a home-screen section id into the section model that renders it. createSectionById looks
 * up the id's HomeModel in the supplied map and, if one is found, switches on the id. Six ids lead
 * to a ProductCarouselSectionModel, a single carousel, and product_category_data leads to a
 * ProductsSectionModel, several carousels grouped together. The HomeModel supplies the section's
 * id (used as the model's title key), its data item and its load state. The listener, cart
 * repository, trackers, tab name and showAllItems flag are passed through unchanged. An id with no
 * entry in the map yields null after logging, while an id that has an entry but no case in the
 * switch throws.
 */
package future.feature.home.ui.section;

import future.cart.api.CartRepository;
import future.feature.home.HomeTracker;
import future.feature.home.network.model.HomeModel;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;
import future.feature.productdetail.ProductDetailTracker;

import java.util.Map;
import timber.log.Timber;

public final class HomeSectionFactory {
    /**
     * Callers must handle a null return, which means there is no data for this id. Example:
     * "recently_viewed" with an entry in categoryData reaches createRecentSection, the only
     * builder that passes a non-null productDetailTracker.
     */
    public static HomeSectionModel createSectionById(String sectionId, Map<String, HomeModel> categoryData,
                                                     WidgetsEpoxyController.WidgetsEpoxyListener listener,
                                                     CartRepository cartRepository, HomeTracker homeTracker,
                                                     ProductDetailTracker productDetailTracker,
                                                     String tabName, boolean showAllItems) {
        // An absent key and a key mapped to null both take the null branch.
        HomeModel homeModel = categoryData.get(sectionId);
        if (homeModel != null)
            return createSectionByCategory(sectionId, homeModel, listener, cartRepository, homeTracker,
                    productDetailTracker, tabName, showAllItems);
        else {
            Timber.e("wrong/new category id %s", sectionId);
            return null;
        }
    }

    private static HomeSectionModel createSectionByCategory(String categoryId, HomeModel mHomeModel,
                                                            WidgetsEpoxyController.WidgetsEpoxyListener mListener,
                                                            CartRepository cartRepository,
                                                            HomeTracker homeTracker,
                                                            ProductDetailTracker productDetailTracker,
                                                            String tabName, boolean showAllItems) {
        // A String switch compares with equals, so ids are case-sensitive, and a null id throws
        // NullPointerException here.
        switch (categoryId) {
            case "previously_bought":
                return createPreviouslyBoughtSection(mHomeModel, mListener, cartRepository,
                        homeTracker, tabName, showAllItems);
            case "new_in_store":
                return createNewInStoreSection(mHomeModel, mListener, cartRepository,
                        homeTracker, tabName, showAllItems);
            case "product_category_data":
                return createCategoryDataSection(mHomeModel, mListener, cartRepository,
                        homeTracker, showAllItems);
            case "offers_for_you":
                return createOffersSection(mHomeModel, mListener, cartRepository,
                        homeTracker, tabName, showAllItems);
            // These three ids share one builder.
            case "similar_product":
            case "recently_viewed":
            case "members_also_buy":
                return createRecentSection(mHomeModel, mListener, cartRepository,
                        homeTracker, productDetailTracker, tabName, showAllItems);
            // Unlike a missing map entry, an id that has data but no case here is an error that
            // throws, so a new section id needs its own case.
            default:
                Timber.e("wrong category id %s", categoryId);
                throw new IllegalArgumentException("wrong category is " + categoryId);
        }
    }

    private static HomeSectionModel createPreviouslyBoughtSection(HomeModel mHomeModel,
                                                                  WidgetsEpoxyController.WidgetsEpoxyListener mListener,
                                                                  CartRepository cartRepository,
                                                                  HomeTracker homeTracker,
                                                                  String tabName, boolean showAllItems) {
        // carouselTitle falls back to an empty string when the section has no data. tabName
        // becomes the carousel's sectionKey, and no ProductDetailTracker is passed.
        String carouselTitle = mHomeModel.getModelData() != null ? mHomeModel.getModelData().title() : "";
        return new ProductCarouselSectionModel(mHomeModel.getId(), mHomeModel.getModelData(),
                carouselTitle
                , mHomeModel.getStatus(), mListener, cartRepository, homeTracker, null,
                tabName, showAllItems);
    }

    /**
     * Builds exactly as createPreviouslyBoughtSection does.
     */
    private static HomeSectionModel createNewInStoreSection(HomeModel mHomeModel,
                                                            WidgetsEpoxyController.WidgetsEpoxyListener mListener,
                                                            CartRepository cartRepository,
                                                            HomeTracker homeTracker,
                                                            String tabName, boolean showAllItems) {
        String carouselTitle = mHomeModel.getModelData() != null ? mHomeModel.getModelData().title() : "";
        return new ProductCarouselSectionModel(mHomeModel.getId(), mHomeModel.getModelData(),
                carouselTitle, mHomeModel.getStatus(), mListener, cartRepository,
                homeTracker, null, tabName, showAllItems);
    }

    /**
     * Builds exactly as createPreviouslyBoughtSection does.
     */
    private static HomeSectionModel createOffersSection(HomeModel mHomeModel,
                                                        WidgetsEpoxyController.WidgetsEpoxyListener mListener,
                                                        CartRepository cartRepository,
                                                        HomeTracker homeTracker,
                                                        String tabName, boolean showAllItems) {
        String carouselTitle = mHomeModel.getModelData() != null ? mHomeModel.getModelData().title() : "";
        return new ProductCarouselSectionModel(mHomeModel.getId(), mHomeModel.getModelData(),
                carouselTitle,
                mHomeModel.getStatus(), mListener, cartRepository, homeTracker, null,
                tabName, showAllItems);
    }

    private static HomeSectionModel createRecentSection(HomeModel mHomeModel, WidgetsEpoxyController.WidgetsEpoxyListener mListener,
                                                        CartRepository cartRepository, HomeTracker homeTracker,
                                                        ProductDetailTracker productDetailTracker, String tabName, boolean showAllItems) {
        String carouselTitle = mHomeModel.getModelData() != null ? mHomeModel.getModelData().title() : "";
        // The only builder that passes productDetailTracker through to the product tiles.
        return new ProductCarouselSectionModel(mHomeModel.getId(), mHomeModel.getModelData(),
                carouselTitle,
                mHomeModel.getStatus(), mListener, cartRepository, homeTracker, productDetailTracker,
                tabName, showAllItems);
    }

    private static HomeSectionModel createCategoryDataSection(HomeModel mHomeModel,
                                                              WidgetsEpoxyController.WidgetsEpoxyListener mListener,
                                                              CartRepository cartRepository,
                                                              HomeTracker homeTracker,
                                                              boolean showAllItems) {
        // Takes no carouselTitle or tabName, because ProductsSectionModel takes each carousel's
        // title from its nested Products entries.
        return new ProductsSectionModel(mHomeModel.getId(), mHomeModel.getModelData(),
                mHomeModel.getStatus(), mListener, cartRepository, homeTracker, showAllItems);
    }
}
