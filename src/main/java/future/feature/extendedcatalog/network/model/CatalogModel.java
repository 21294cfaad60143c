/*
 * Abstract value type for one catalog page with a header, a description and an image URL;
 * builder() hands out the concrete builder, which is how instances are created, and build throws
 * if any value was left unset.
 */
package future.feature.extendedcatalog.network.model;

public abstract class CatalogModel {


    public static CatalogModel.Builder builder() {
        return new AutoValueCatalogModel.AutoValueCatalogModelBuilder();
    }

    public abstract String catalogHeader();

    public abstract String catalogDescription();

    public abstract String catalogImage();

    public static abstract class Builder {

        public abstract Builder catalogHeader(String header);

        public abstract Builder catalogDescription(String desc);

        public abstract Builder catalogImage(String image);

        public abstract CatalogModel build();

    }
}
