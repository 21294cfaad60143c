/*
 * Converts recommendation ProductsItem records into Product entries gathered in a Products list,
 * choosing for each product the variant to display from the cart state. toProducts is the
 * package-level entry point and delegates to toProductList. That method calls the private helpers
 * for variants, images and attributes, and queries CartRepository for each product's chosen
 * variant. The class holds no state. Several conversions map null or empty input to null rather
 * than to an empty list, so callers must check for null.
 */
package future.feature.productdetail.presenter;

import com.google.android.gms.common.util.CollectionUtils;

import future.cart.api.CartRepository;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.productdetail.network.schema.ImagesItem;
import future.feature.productdetail.network.schema.MobileImagesItem;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.SimplesItem;

import java.util.ArrayList;
import java.util.List;

public final class ProductMapper {
    /**
     * Reorders its arguments for toProductList: heading becomes the layout id, listId becomes the
     * heading, and the list name is null. For example, toProducts("similar_product", "Similar
     * Products", items, cart) yields a Products whose layout id is "similar_product" and whose
     * heading is "Similar Products". Returns null when productsItems is null or empty.
     */
    static Products toProducts(String heading,
                               String listId,
                               List<ProductsItem> productsItems,
                               CartRepository cartStatusProvider) {
        return toProductList(heading, null, listId, productsItems, cartStatusProvider);
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it creates one model per
     * image url, in order.
     */
    private static List<ImagesItemModel> toImageModels(List<ImagesItem> imagesItems) {
        List<ImagesItemModel> imagesItemModels = new ArrayList<>();
        if (imagesItems == null || imagesItems.isEmpty()) return null;

        for (ImagesItem imagesItem : imagesItems) {
            imagesItemModels.add(ImagesItemModel.create(imagesItem.getUrl()));
        }
        return imagesItemModels;
    }

    /**
     * Follows the same null-for-empty rule as toImageModels, reading each item's mobile url.
     */
    private static List<MobileImagesItemModel> toMobileImageModels(List<MobileImagesItem> imagesItems) {
        List<MobileImagesItemModel> imagesItemModels = new ArrayList<>();
        if (imagesItems == null || imagesItems.isEmpty()) return null;

        for (MobileImagesItem imagesItem : imagesItems) {
            imagesItemModels.add(MobileImagesItemModel.create(imagesItem.getMobileUrl()));
        }
        return imagesItemModels;
    }

    /**
     * The fully qualified name separates the product-model SimplesItem from the schema SimplesItem
     * imported here. There is no null check, so simples must be non-null.
     */
    private static List<future.feature.product.network.model.SimplesItem> toSimplesModels(List<SimplesItem> simples) {
        List<future.feature.product.network.model.SimplesItem> simplesItemModels = new ArrayList<>();
        for (SimplesItem simple : simples) {
            simplesItemModels.add(future.feature.product.network.model.SimplesItem.builder()
                    .availableQuantity(simple.getAvailableQuantity())
                    .nearestPrice(simple.getNearestPrice())
                    .price(simple.getPrice())
                    .packSize(simple.getPackSize())
                    .storeCode(simple.getStoreCode())
                    .shipmentType(simple.getShipmentType())
                    .specialPrice(simple.getSpecialPrice())
                    .images(simple.getImages())
                    .mobileImages(simple.getMobileImages())
                    .promotions(simple.getPromotions())
                    .sku(simple.getSku())
                    .nonMemberNearestPrice(simple.getNonMemberNearestPrice())
                    .build());
        }
        return simplesItemModels;
    }

    private static Products toProductList(String layoutId,
                                          String listName,
                                          String heading,
                                          List<ProductsItem> productsItems,
                                          CartRepository cartStatusProvider) {
        if (productsItems == null || productsItems.isEmpty()) return null;

        List<Product> productList = new ArrayList<>();
        for (ProductsItem productsItem : productsItems) {
            // The selected variant supplies the product's price, nearest price, pack size,
            // quantity, image, cart flags and offer text.
            future.feature.product.network.model.SimplesItem skuToUse =
                    selectCartSimple(toSimplesModels(productsItem.getSimples()), cartStatusProvider);
            // Example: a product with three variants gets packArrowVisibility true, and one with a
            // single variant gets false.
            final int skuVariantsCount = productsItem.getSimples().size();
            boolean showPackArrow = skuVariantsCount > 1;
            // Uses the chosen variant's first mobile image, or null when it has none.
            // getMobileImages() itself must be non-null.
            String imageUrl = skuToUse.getMobileImages().isEmpty() ?
                    null : skuToUse.getMobileImages()
                    .get(0);
            List<ImagesItemModel> imagesItemModels = toImageModels(productsItem.getImages());
            List<MobileImagesItemModel> mobileImagesItemModels = toMobileImageModels(productsItem.getMobileImages());
            List<AttributesModel> attributesModels = toAttributeModels(productsItem.getAttributes());
            Product product = Product.builder()
                    .sku(productsItem.getSku())
                    .name(productsItem.getName())
                    .brand(productsItem.getBrand())
                    .originalPrice(skuToUse.getPrice())
                    .nearestPrice(skuToUse.getNearestPrice())
                    .packSize(skuToUse.getPackSize())
                    .availableQuantity(skuToUse.getAvailableQuantity())
                    .packArrowVisibility(showPackArrow)
                    .imageUrl(imageUrl)
                    .simplesItem(skuToUse)
                    .isSkuInCart(cartStatusProvider.isItemInCart(skuToUse.getSku()))
                    .skyQuantityInCart(cartStatusProvider.getItemQuantity(skuToUse.getSku()))
                    .categories(productsItem.getCategories())
                    .imageOrientation(productsItem.getImageOrientation())
                    .images(imagesItemModels)
                    .description(productsItem.getDescription())
                    .simpleSku(skuToUse.getSku())
                    .simples(toSimplesModels(productsItem.getSimples()))
                    .attributes(attributesModels)
                    .mobileImages(mobileImagesItemModels)
                    .offerText(skuToUse.getPromotions())
                    .isFashionProduct(productsItem.isFashionProduct())
                    .build();
            productList.add(product);
        }
        // The last argument is the input count, which equals productList.size() because every
        // input item yields exactly one Product.
        return Products.create(layoutId, heading, productList, listName, productsItems.size());
    }

    // Prefers the variant already in the cart, otherwise the first one.
    private static future.feature.product.network.model.SimplesItem selectCartSimple(List<future.feature.product.network.model.SimplesItem> simplesItems, CartRepository cartStatusProvider) {
        // Example: with variants A, B and C and only B in the cart, B is returned, and with none
        // in the cart, A is returned. An empty list makes get(0) throw IndexOutOfBoundsException,
        // so every product needs at least one variant.
        for (future.feature.product.network.model.SimplesItem simple : simplesItems) {
            if (cartStatusProvider.isItemInCart(simple.getSku())) {
                return simple;
            }
        }
        return simplesItems.get(0);
    }

    /**
     * Public, unlike the other helpers. Returns null for a null or empty list, and otherwise one
     * AttributesModel per name/value pair in input order.
     */
    public static List<AttributesModel> toAttributeModels(List<Attributes> attributes) {
        List<AttributesModel> attributesModels = new ArrayList<>();

        if (!CollectionUtils.isEmpty(attributes)) {
            for (Attributes attr : attributes) {
                attributesModels.add(AttributesModel.create(attr.name, attr.value));
            }
            return attributesModels;
        }
        return null;
    }
}
