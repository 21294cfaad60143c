/*
 * Converts network schemas into display models, mainly a PreBoughtItem into the Product shown in
 * the quick-buy list. In toProduct, schema variants become SimpleItemModel, then SimplesItem with
 * a display price from AppUtils and the user repository. One variant is then picked by cart
 * membership, and its price, pack size, quantity and first mobile image fill the Product beside
 * the item's own fields. The class keeps no state, since cart and user data arrive as arguments on
 * each call. Three public helpers return null rather than an empty list for null or empty input.
 */
package future.feature.quickbuy.presenter;

import com.google.android.gms.common.util.CollectionUtils;

import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.home.network.model.epoxy.Product;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItem;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimpleItemModel;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public final class ProductMapper {

    /**
     * nearestPrice comes from AppUtils.getDisplayPrice, which uses the user repository, instead of
     * the model's own nearestPrice; ean and nonMemberNearestPrice are not carried into
     * SimplesItem. The input must be non-null, which toSimpleModels guarantees.
     */
    private static List<SimplesItem> toSimplesItems(List<SimpleItemModel> simpleModels,
                                                    UserRepository userRepository) {
        List<SimplesItem> simplesItems = new ArrayList<>();
        for (SimpleItemModel model : simpleModels) {
            simplesItems.add(SimplesItem.builder()
                    .availableQuantity(model.availableQuantity())
                    .nearestPrice(AppUtils.getDisplayPrice(model, userRepository))
                    .price(model.price())
                    .packSize(model.packSize())
                    .specialPrice(model.specialPrice())
                    .images(model.images())
                    .mobileImages(model.mobileImages())
                    .promotions(model.promotions())
                    .sku(model.sku())
                    .storeCode(model.storeCode())
                    .shipmentType(model.shipmentType())
                    .build());
        }

        return simplesItems;
    }

    /**
     * Expects a non-null list, since there is no null check; only the URL of each image survives.
     */
    private static List<ImagesItemModel> toImagesModels(List<ImagesItem> images) {
        List<ImagesItemModel> imagesModels = new ArrayList<>();
        for (ImagesItem item : images) {
            imagesModels.add(ImagesItemModel.create(item.getUrl()));
        }

        return imagesModels;
    }

    /**
     * Null or empty input gives null, not an empty list; for example two entries give two models
     * holding their mobile URLs.
     */
    public static List<MobileImagesItemModel> toMobileImagesModels(List<MobileImagesItem> images) {

        List<MobileImagesItemModel> modelList = new ArrayList<>();
        if (images == null || images.isEmpty()) {
            return null;
        } else {
            for (MobileImagesItem item : images) {
                modelList.add(MobileImagesItemModel.create(item.getMobileUrl()));
            }
        }
        return modelList;
    }

    /**
     * Same conversion as toMobileImagesModels but for the product-detail schema's
     * MobileImagesItem, a different type with its own getMobileUrl.
     */
    public static List<MobileImagesItemModel> toDetailMobileImagesModels(
            List<future.feature.productdetail.network.schema.MobileImagesItem> images) {

        List<MobileImagesItemModel> modelList = new ArrayList<>();
        if (images == null || images.isEmpty()) {
            return null;
        } else {
            for (future.feature.productdetail.network.schema.MobileImagesItem item : images) {
                modelList.add(MobileImagesItemModel.create(item.getMobileUrl()));
            }
        }
        return modelList;
    }

    /**
     * A null input yields an empty list, not null, so toSimplesItems can always iterate the
     * result.
     */
    private static List<SimpleItemModel> toSimpleModels(List<SimpleItemSchema> simpleItemSchemas) {
        List<SimpleItemModel> imagesModels = new ArrayList<>();
        if (simpleItemSchemas != null) {
            for (SimpleItemSchema item : simpleItemSchemas) {
                imagesModels.add(SimpleItemModel.builder()
                        .availableQuantity(item.getAvailableQuantity())
                        .ean(item.getEan())
                        .images(item.getImages())
                        .nearestPrice(item.getNearestPrice())
                        .mobileImages(item.getMobileImages())
                        .packSize(item.getPackSize())
                        .price(item.getPrice())
                        .promotions(item.getPromotions())
                        .sku(item.getSku())
                        .specialPrice(item.getSpecialPrice())
                        .storeCode(item.getStoreCode())
                        .shipmentType(item.getShipmentType())
                        .nonMemberNearestPrice(item.getNonMemberNearestPrice())
                        .build());
            }
        }

        return imagesModels;
    }

    // Prefers the variant already in the cart, otherwise the first one.
    private static SimplesItem findSelectedSimple(List<SimplesItem> simplesItems,
                                                  CartRepository cart) {
        // The first match in list order wins, so if two variants are in the cart the earlier one
        // is chosen.
        for (SimplesItem simple : simplesItems) {
            if (cart.isItemInCart(simple.getSku())) {
                return simple;
            }
        }

        // Reached only when no variant is in the cart; the list must not be empty here.
        return simplesItems.get(0);
    }

    /**
     * Callers must pass an item whose simples list is non-null and non-empty, as QuickBuyPresenter
     * checks for null before calling.
     */
    static Product toProduct(PreviousBoughtSchema.PreBoughtItem item,
                             CartRepository cart,
                             UserRepository userRepository) {


        List<SimpleItemModel> simplesItemSchemaList = toSimpleModels(item.getSimples());
        List<SimplesItem> simplesItemList = toSimplesItems(simplesItemSchemaList, userRepository);
        SimplesItem selectedSimple = findSelectedSimple(simplesItemList, cart);
        // The pack arrow shows only for several variants: three simples give true, one gives
        // false.
        boolean packArrowVisibility = item.getSimples().size() > 1;

        // Uses the selected variant's first mobile image, or null when that variant has none.
        String imageUrl = selectedSimple.getMobileImages().isEmpty() ? null : selectedSimple.getMobileImages().get(0);

        // item.getImages() must be non-null here, while mobile images and attributes may come back
        // as null.
        List<ImagesItemModel> images = toImagesModels(item.getImages());
        List<MobileImagesItemModel> mobileImagesItemModels = toMobileImagesModels(item.getMobileImages());
        List<AttributesModel> attributeList = toAttributesModels(item.getAttributes());


        // Cart flag and quantity are looked up for the selected variant's sku. simples receives a
        // second conversion of the same models, a list distinct from the one selectedSimple came
        // from.
        return Product.builder()
                .sku(item.getSku())
                .name(item.getName())
                .brand(item.getBrand())
                .originalPrice(selectedSimple.getPrice())
                .nearestPrice(selectedSimple.getNearestPrice())
                .packSize(selectedSimple.getPackSize())
                .availableQuantity(selectedSimple.getAvailableQuantity())
                .packArrowVisibility(packArrowVisibility)
                .inStock(item.isInStock())
                .imageUrl(imageUrl)
                .simplesItem(selectedSimple)
                .isSkuInCart(cart.isItemInCart(selectedSimple.getSku()))
                .skyQuantityInCart(cart.getItemQuantity(selectedSimple.getSku()))
                .categories(item.getCategories())
                .imageOrientation(item.getImageOrientation())
                .images(images)
                .description(item.getDescription())
                .simpleSku(selectedSimple.getSku())
                .frequency(item.getFrequency())
                .attributes(attributeList)
                .simples(toSimplesItems(simplesItemSchemaList, userRepository))
                .lastPurchasedOn(item.getLastPurchasedOn())
                .mobileImages(mobileImagesItemModels)
                .offerText(selectedSimple.getPromotions())
                .isFashionProduct(item.isFashionProduct())
                .build();
    }

    /**
     * CollectionUtils.isEmpty treats null and empty alike, so both return null; otherwise each
     * attribute's public name and value fields are copied in order.
     */
    public static List<AttributesModel> toAttributesModels(List<Attributes> attributes) {

        List<AttributesModel> atlist = new ArrayList<>();

        if (!CollectionUtils.isEmpty(attributes)) {
            for (Attributes atts : attributes) {
                atlist.add(AttributesModel.create(atts.name, atts.value));
            }
            return atlist;
        }
        return null;
    }
}
