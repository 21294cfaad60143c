/*
 * Immutable implementation of the catalog model holding three non-null strings, created only
 * through its nested builder. The builder checks each value as it is set and again in build, so
 * every instance has all three fields set; equals, hashCode and toString rely on this and use all
 * three fields.
 */
package future.feature.extendedcatalog.network.model;

final class AutoValueCatalogModel extends CatalogModel {

    private final String catalogHeader;
    private final String catalogDescription;
    private final String catalogImage;

    @Override
    public String catalogDescription() {
        return catalogDescription;
    }

    @Override
    public String catalogHeader() {
        return catalogHeader;
    }

    @Override
    public String catalogImage() {
        return catalogImage;
    }

    /**
     * Compares against any CatalogModel through its accessors, not only this class, so two models
     * with equal header, description and image are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CatalogModel) {
            CatalogModel that = (CatalogModel) o;
            return (this.catalogHeader.equals(that.catalogHeader()))
                    && (this.catalogDescription.equals(that.catalogDescription()))
                    && (this.catalogImage.equals(that.catalogImage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the field hashes in order: h becomes 1000003, is XORed with the header hash,
        // multiplied by 1000003, XORed with the description hash, multiplied again and XORed with
        // the image hash, with int overflow wrapping; equal models therefore always hash equally.
        int h = 1;
        h *= 1000003;
        h ^= this.catalogHeader.hashCode();
        h *= 1000003;
        h ^= this.catalogDescription.hashCode();
        h *= 1000003;
        h ^= this.catalogImage.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CatalogModel{"
                + "catalogHeader=" + catalogHeader + ", "
                + "catalogDescription=" + catalogDescription + ", "
                + "catalogImage=" + catalogImage
                + "}";
    }

    private AutoValueCatalogModel(
            String catalogHeader,
            String catalogDescription,
            String catalogImage) {
        this.catalogHeader = catalogHeader;
        this.catalogDescription = catalogDescription;
        this.catalogImage = catalogImage;
    }

    static final class AutoValueCatalogModelBuilder extends CatalogModel.Builder {
        private String catalogHeader;
        private String catalogDescription;
        private String catalogImage;
        AutoValueCatalogModelBuilder() {
        }
        @Override
        public CatalogModel build() {
            // The names of unset properties are collected, so a builder given only a header fails
            // with "Missing required properties: catalogDescription catalogImage".
            String missing = "";
            if (catalogHeader == null) {
                missing += " catalogHeader";
            }
            if (catalogDescription == null) {
                missing += " catalogDescription";
            }
            if (catalogImage == null) {
                missing += " catalogImage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueCatalogModel(
                    catalogHeader,
                    catalogDescription,
                    catalogImage);
        }
        @Override
        public CatalogModel.Builder catalogDescription(String catalogDescription) {
            // Null is rejected at once, so build only has to catch properties that were never set;
            // callers whose data may be null must check before calling, as the catalog loader
            // does.
            if (catalogDescription == null) {
                throw new NullPointerException("Null catalogDescription");
            }
            this.catalogDescription = catalogDescription;
            return this;
        }
        @Override
        public CatalogModel.Builder catalogHeader(String catalogHeader) {
            if (catalogHeader == null) {
                throw new NullPointerException("Null catalogHeader");
            }
            this.catalogHeader = catalogHeader;
            return this;
        }
        @Override
        public CatalogModel.Builder catalogImage(String catalogImage) {
            if (catalogImage == null) {
                throw new NullPointerException("Null catalogImage");
            }
            this.catalogImage = catalogImage;
            return this;
        }
    }

}
