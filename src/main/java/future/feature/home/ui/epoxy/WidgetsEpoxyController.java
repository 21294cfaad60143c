/*
 * Builds the list for a product page from a map of section data keyed by section id. Only two keys
 * are read. The members-also-buy section is added first and the similar-products section second,
 * each only when its data exists and is not marked empty. HomeSectionFactory builds each section
 * from the whole map, the listener, the repository, the product-detail tracker and a page label.
 * Its model is added only if one is produced.
 */
package future.feature.home.ui.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.cart.api.CartRepository;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.ui.section.HomeSectionFactory;
import future.feature.home.ui.section.HomeSectionModel;
import future.feature.productdetail.ProductDetailTracker;

import java.util.Map;

public class WidgetsEpoxyController extends TypedEpoxyController<Map<String, HomeModel>> {

  /**
   * Passed to the factory as the page label for the matching section.
   */
  private static final String PAGE_SELECTION_SIMILAR = "Similar Products";

  private static final String PAGE_SELECTION_ALSO_BUY = "Members Also Buy";

  private final WidgetsEpoxyListener epoxyListener;

  private final CartRepository repository;

  /**
   * Read only inside buildModels, so a change takes effect on the next build.
   */
  private boolean isExtendedEnable;

  private final ProductDetailTracker productDetailAnalyticsHelper;

  public interface WidgetsEpoxyListener {

    void onProductAction(String sectionId, Product product, int position);

    void onSectionClicked(String section, String seriesId, String seriesTitle);

    void onCartChanged(String sectionId,
                       String categoryId,
                       String simpleSku,
                       int count,
                       String storeCode);

    void onMoreClicked(String sectionTitle, String sectionId, String productType);
  }

  public WidgetsEpoxyController(WidgetsEpoxyListener epoxyListener,
                                CartRepository repository,
                                ProductDetailTracker productDetailAnalyticsHelper) {
    this.epoxyListener = epoxyListener;
    this.repository = repository;
    this.productDetailAnalyticsHelper = productDetailAnalyticsHelper;
  }

  @Override
  protected void buildModels(Map<String, HomeModel> sdpHashMap) {

    // A missing key yields null, which hasSimilarOrInterestedProduct treats as no section.
    HomeModel similarList = sdpHashMap.get("similar_product");
    HomeModel alsoBuyList = sdpHashMap.get("members_also_buy");


    if (hasSimilarOrInterestedProduct(alsoBuyList)) {
      addModel(HomeSectionFactory.createSectionById("members_also_buy",
          sdpHashMap,
          epoxyListener,
          repository,
          null,
          productDetailAnalyticsHelper,
          PAGE_SELECTION_ALSO_BUY, isExtendedEnable));
    }

    if (hasSimilarOrInterestedProduct(similarList)) {
      addModel(HomeSectionFactory.createSectionById("similar_product",
          sdpHashMap,
          epoxyListener,
          repository,
          null,
          productDetailAnalyticsHelper,
          PAGE_SELECTION_SIMILAR, isExtendedEnable));
    }
  }

  private void addModel(HomeSectionModel sectionModel) {
    // buildModel is called once to check and again to add, so both calls must yield a model for
    // the check to hold. A null section or a null model adds nothing.
    if (null != sectionModel && null != sectionModel.buildModel()) {
      sectionModel.attachListener(epoxyListener);
      sectionModel.buildModel().addTo(this);
    }
  }

  private boolean hasSimilarOrInterestedProduct(HomeModel model) {
    // Only the EMPTY status is excluded; a non-null model with any other status gets a section.
    return model != null && model.getStatus() != HomeSectionModel.LoadState.EMPTY;
  }

  public void setExtendedStore(boolean extendedStore) {
    isExtendedEnable = extendedStore;
  }
}
