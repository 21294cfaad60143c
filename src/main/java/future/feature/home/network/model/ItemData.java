/*
 * Abstract value type for the arguments that open a product list or CMS page; it is Parcelable so
 * it can travel between screens. builder() returns SearchParams.Builder, which supplies the
 * implementation. Each Builder setter returns the builder for chaining, and build() produces the
 * finished ItemData. Getters and setters match one to one by name, so a new field needs both an
 * abstract getter and an abstract setter here.
 */
package future.feature.home.network.model;

import android.os.Parcelable;

import java.util.List;

/**
 * What a product list or CMS page is opened with: search term, filters, sorts, page name and the
 * member's details. Every field is optional; builder() starts with false and 0 for the primitives
 * and null for the rest.
 */
public abstract class ItemData implements Parcelable {
    public abstract String searchTerm();
    public abstract String id();
    public abstract String apiRequestType();
    public abstract String plpTitle();
    public abstract boolean grid();
    /**
     * The browser target is a BrowserData, which carries its own external flag and URL.
     */
    public abstract BrowserData browser();
    public abstract String priceSort();
    public abstract String discountSort();
    /**
     * Price filters carry a from-to range per name, while allFilterList carries plain string
     * values per name.
     */
    public abstract List<PriceFilterData> priceFilterList();
    public abstract List<FiltersData> allFilterList();
    public abstract boolean offersAvailable();
    public abstract boolean eligibleForRenewal();
    public abstract double availableBalance();
    public abstract boolean isLoyalMember();
    public abstract boolean isForPLP();
    public abstract String subCategoryTitle();
    public abstract String pageName();
    public abstract String membershipEndDate();

    /**
     * Returns a new builder on each call, so values set on one builder never reach another.
     */
    public static Builder builder() {
        return new SearchParams.Builder();
    }

    public abstract static class Builder {

        public abstract Builder searchTerm(String value);
        public abstract Builder id(String value);
        public abstract Builder apiRequestType(String value);
        public abstract Builder plpTitle(String value);
        public abstract Builder grid(boolean value);
        public abstract Builder browser(BrowserData value);
        public abstract Builder priceSort(String value);
        public abstract Builder discountSort(String value);
        public abstract Builder priceFilterList(List<PriceFilterData> value);
        public abstract Builder allFilterList(List<FiltersData> value);
        public abstract Builder offersAvailable(boolean value);
        public abstract Builder eligibleForRenewal(boolean value);
        public abstract Builder availableBalance(double value);
        public abstract Builder isLoyalMember(boolean value);
        public abstract Builder isForPLP(boolean value);
        public abstract Builder subCategoryTitle(String value);
        public abstract Builder pageName(String value);
        public abstract Builder membershipEndDate(String value);
        public abstract ItemData build();

    }

}
