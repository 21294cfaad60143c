/*
 * Holds the eighteen ItemData values in final fields set by one constructor and gives them value
 * semantics. The getters return the fields unchanged, and equals, hashCode and toString all walk
 * the eighteen fields in declaration order. The nested Builder keeps a mutable set of the same
 * eighteen values; each setter overwrites one and returns the builder, and build passes them in
 * constructor order to SearchParamsParcel. In the builder the five boolean flags default to false,
 * availableBalance to 0 and every reference field to null.
 */
package future.feature.home.network.model;

import java.util.List;

/**
 * Holds the fields and value semantics of ItemData, and its builder. Any field may be null.
 */
abstract class SearchParams extends ItemData {

    private final String searchTerm;
    private final String id;
    private final String apiRequestType;
    private final String plpTitle;
    private final boolean grid;
    private final BrowserData browser;
    private final String priceSort;
    private final String discountSort;
    /**
     * List fields keep the references passed in; equality compares them element by element, in
     * order, through List.equals.
     */
    private final List<PriceFilterData> priceFilterList;
    private final List<FiltersData> allFilterList;
    private final boolean offersAvailable;
    private final boolean eligibleForRenewal;
    /**
     * A primitive double, so it is never null; equals compares its bit pattern instead of using
     * ==.
     */
    private final double availableBalance;
    private final boolean isLoyalMember;
    private final boolean isForPLP;
    private final String subCategoryTitle;
    private final String pageName;
    private final String membershipEndDate;

    /**
     * Values are positional, and the booleans and strings sit interleaved, so swapping two
     * arguments of the same type still compiles and stores each value in the wrong field; keep
     * this order identical to the one in Builder.build.
     */
    SearchParams(String searchTerm, String id, String apiRequestType, String plpTitle, boolean grid, BrowserData browser, String priceSort, String discountSort, List<PriceFilterData> priceFilterList, List<FiltersData> allFilterList, boolean offersAvailable, boolean eligibleForRenewal, double availableBalance, boolean isLoyalMember, boolean isForPLP, String subCategoryTitle, String pageName, String membershipEndDate) {
        this.searchTerm = searchTerm;
        this.id = id;
        this.apiRequestType = apiRequestType;
        this.plpTitle = plpTitle;
        this.grid = grid;
        this.browser = browser;
        this.priceSort = priceSort;
        this.discountSort = discountSort;
        this.priceFilterList = priceFilterList;
        this.allFilterList = allFilterList;
        this.offersAvailable = offersAvailable;
        this.eligibleForRenewal = eligibleForRenewal;
        this.availableBalance = availableBalance;
        this.isLoyalMember = isLoyalMember;
        this.isForPLP = isForPLP;
        this.subCategoryTitle = subCategoryTitle;
        this.pageName = pageName;
        this.membershipEndDate = membershipEndDate;
    }

    @Override
    public String searchTerm() {
        return searchTerm;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String apiRequestType() {
        return apiRequestType;
    }

    @Override
    public String plpTitle() {
        return plpTitle;
    }

    @Override
    public boolean grid() {
        return grid;
    }

    @Override
    public BrowserData browser() {
        return browser;
    }

    @Override
    public String priceSort() {
        return priceSort;
    }

    @Override
    public String discountSort() {
        return discountSort;
    }

    @Override
    public List<PriceFilterData> priceFilterList() {
        return priceFilterList;
    }

    @Override
    public List<FiltersData> allFilterList() {
        return allFilterList;
    }

    @Override
    public boolean offersAvailable() {
        return offersAvailable;
    }

    @Override
    public boolean eligibleForRenewal() {
        return eligibleForRenewal;
    }

    @Override
    public double availableBalance() {
        return availableBalance;
    }

    @Override
    public boolean isLoyalMember() {
        return isLoyalMember;
    }

    @Override
    public boolean isForPLP() {
        return isForPLP;
    }

    @Override
    public String subCategoryTitle() {
        return subCategoryTitle;
    }

    @Override
    public String pageName() {
        return pageName;
    }

    @Override
    public String membershipEndDate() {
        return membershipEndDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ItemData and compares through its accessor methods, so a different subclass
        // with the same values is equal; booleans use ==, and references use a null-safe equals.
        if (o instanceof ItemData) {
            ItemData that = (ItemData) o;
            // The balance is compared with Double.doubleToLongBits, so NaN equals NaN while 0.0
            // and -0.0 differ, the same outcome Double.equals gives and consistent with the hash
            // below.
            return (this.searchTerm == null ? that.searchTerm() == null : this.searchTerm.equals(that.searchTerm()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.apiRequestType == null ? that.apiRequestType() == null : this.apiRequestType.equals(that.apiRequestType()))
                    && (this.plpTitle == null ? that.plpTitle() == null : this.plpTitle.equals(that.plpTitle()))
                    && this.grid == that.grid()
                    && (this.browser == null ? that.browser() == null : this.browser.equals(that.browser()))
                    && (this.priceSort == null ? that.priceSort() == null : this.priceSort.equals(that.priceSort()))
                    && (this.discountSort == null ? that.discountSort() == null : this.discountSort.equals(that.discountSort()))
                    && (this.priceFilterList == null ? that.priceFilterList() == null : this.priceFilterList.equals(that.priceFilterList()))
                    && (this.allFilterList == null ? that.allFilterList() == null : this.allFilterList.equals(that.allFilterList()))
                    && this.offersAvailable == that.offersAvailable()
                    && this.eligibleForRenewal == that.eligibleForRenewal()
                    && Double.doubleToLongBits(this.availableBalance) == Double.doubleToLongBits(that.availableBalance())
                    && this.isLoyalMember == that.isLoyalMember()
                    && this.isForPLP == that.isForPLP()
                    && (this.subCategoryTitle == null ? that.subCategoryTitle() == null : this.subCategoryTitle.equals(that.subCategoryTitle()))
                    && (this.pageName == null ? that.pageName() == null : this.pageName.equals(that.pageName()))
                    && (this.membershipEndDate == null ? that.membershipEndDate() == null : this.membershipEndDate.equals(that.membershipEndDate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field as h = (h * 1000003) ^ fieldHash, and overflow wraps; null references
        // contribute 0 and booleans 1231 or 1237, matching Boolean.hashCode.
        int h = 1;
        h *= 1000003;
        h ^= (searchTerm == null) ? 0 : searchTerm.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (apiRequestType == null) ? 0 : apiRequestType.hashCode();
        h *= 1000003;
        h ^= (plpTitle == null) ? 0 : plpTitle.hashCode();
        h *= 1000003;
        // With grid true the step is h ^= 1231 on the product so far, and with false it is h ^=
        // 1237, so the two flag values always give different results at this step.
        h ^= grid ? 1231 : 1237;
        h *= 1000003;
        h ^= (browser == null) ? 0 : browser.hashCode();
        h *= 1000003;
        h ^= (priceSort == null) ? 0 : priceSort.hashCode();
        h *= 1000003;
        h ^= (discountSort == null) ? 0 : discountSort.hashCode();
        h *= 1000003;
        h ^= (priceFilterList == null) ? 0 : priceFilterList.hashCode();
        h *= 1000003;
        h ^= (allFilterList == null) ? 0 : allFilterList.hashCode();
        h *= 1000003;
        h ^= offersAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= eligibleForRenewal ? 1231 : 1237;
        h *= 1000003;
        // Same formula as Double.hashCode, the XOR of the high and low 32 bits of the bit pattern:
        // 0.0 has all bits zero and gives 0, while -0.0 has only the sign bit set and gives
        // -2147483648.
        h ^= (int) ((Double.doubleToLongBits(availableBalance) >>> 32) ^ Double.doubleToLongBits(availableBalance));
        h *= 1000003;
        h ^= isLoyalMember ? 1231 : 1237;
        h *= 1000003;
        h ^= isForPLP ? 1231 : 1237;
        h *= 1000003;
        h ^= (subCategoryTitle == null) ? 0 : subCategoryTitle.hashCode();
        h *= 1000003;
        h ^= (pageName == null) ? 0 : pageName.hashCode();
        h *= 1000003;
        h ^= (membershipEndDate == null) ? 0 : membershipEndDate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints under the label ItemData with every field, nulls as null, and the balance in
        // Java's default double form, for example 0.0.
        return "ItemData{"
                + "searchTerm=" + searchTerm + ", "
                + "id=" + id + ", "
                + "apiRequestType=" + apiRequestType + ", "
                + "plpTitle=" + plpTitle + ", "
                + "grid=" + grid + ", "
                + "browser=" + browser + ", "
                + "priceSort=" + priceSort + ", "
                + "discountSort=" + discountSort + ", "
                + "priceFilterList=" + priceFilterList + ", "
                + "allFilterList=" + allFilterList + ", "
                + "offersAvailable=" + offersAvailable + ", "
                + "eligibleForRenewal=" + eligibleForRenewal + ", "
                + "availableBalance=" + availableBalance + ", "
                + "isLoyalMember=" + isLoyalMember + ", "
                + "isForPLP=" + isForPLP + ", "
                + "subCategoryTitle=" + subCategoryTitle + ", "
                + "pageName=" + pageName + ", "
                + "membershipEndDate=" + membershipEndDate
                + "}";
    }

    /**
     * Mutable collector for one ItemData; build can be called again and again, and each call
     * creates a new object from the current values.
     */
    static final class Builder extends ItemData.Builder {

        private String searchTerm;
        private String id;
        private String apiRequestType;
        private String plpTitle;
        /**
         * These defaults mean build without any setter calls yields false flags and a 0 balance
         * instead of failing.
         */
        private boolean grid = false;
        private BrowserData browser;
        private String priceSort;
        private String discountSort;
        private List<PriceFilterData> priceFilterList;
        private List<FiltersData> allFilterList;
        private boolean offersAvailable = false;
        private boolean eligibleForRenewal = false;
        private double availableBalance = 0;
        private boolean isLoyalMember = false;
        private boolean isForPLP = false;
        private String subCategoryTitle;
        private String pageName;
        private String membershipEndDate;

        /**
         * Construction is limited to this package, and every field starts at its declared default.
         */
        Builder() {
        }

        /**
         * Each setter overwrites one field and returns this, typed as ItemData.Builder, so chained
         * calls stay on the abstract builder API; if a setter is called twice, only the last value
         * is kept.
         */
        @Override
        public ItemData.Builder searchTerm(String value) {
            searchTerm = value;
            return this;
        }

        @Override
        public ItemData.Builder id(String value) {
            id = value;
            return this;
        }

        @Override
        public ItemData.Builder apiRequestType(String value) {
            apiRequestType = value;
            return this;
        }

        @Override
        public ItemData.Builder plpTitle(String value) {
            plpTitle = value;
            return this;
        }

        @Override
        public ItemData.Builder grid(boolean value) {
            grid = value;
            return this;
        }

        @Override
        public ItemData.Builder browser(BrowserData value) {
            browser = value;
            return this;
        }

        @Override
        public ItemData.Builder priceSort(String value) {
            priceSort = value;
            return this;
        }

        @Override
        public ItemData.Builder discountSort(String value) {
            discountSort = value;
            return this;
        }

        /**
         * Stores the list reference as given, so later changes to that list show up in the built
         * object's equality and hash.
         */
        @Override
        public ItemData.Builder priceFilterList(List<PriceFilterData> value) {
            priceFilterList = value;
            return this;
        }

        @Override
        public ItemData.Builder allFilterList(List<FiltersData> value) {
            allFilterList = value;
            return this;
        }

        @Override
        public ItemData.Builder offersAvailable(boolean value) {
            offersAvailable = value;
            return this;
        }

        @Override
        public ItemData.Builder eligibleForRenewal(boolean value) {
            eligibleForRenewal = value;
            return this;
        }

        /**
         * No range check is made, so negative, NaN or infinite balances are stored as given.
         */
        @Override
        public ItemData.Builder availableBalance(double value) {
            availableBalance = value;
            return this;
        }

        @Override
        public ItemData.Builder isLoyalMember(boolean value) {
            isLoyalMember = value;
            return this;
        }

        @Override
        public ItemData.Builder isForPLP(boolean value) {
            isForPLP = value;
            return this;
        }

        @Override
        public ItemData.Builder subCategoryTitle(String value) {
            subCategoryTitle = value;
            return this;
        }

        @Override
        public ItemData.Builder pageName(String value) {
            pageName = value;
            return this;
        }

        @Override
        public ItemData.Builder membershipEndDate(String value) {
            membershipEndDate = value;
            return this;
        }

        @Override
        public ItemData build() {
            // Passes the current values in constructor order, and nothing is validated; an empty
            // builder produces five false flags, a 0 balance and twelve null references.
            return new SearchParamsParcel(searchTerm, id, apiRequestType, plpTitle, grid, browser, priceSort, discountSort, priceFilterList, allFilterList, offersAvailable, eligibleForRenewal, availableBalance, isLoyalMember, isForPLP, subCategoryTitle, pageName, membershipEndDate);
        }

    }

}
