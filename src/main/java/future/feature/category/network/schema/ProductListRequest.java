/*
 * Request body for fetching a product list: filters, a flag, the page number and page size as
 * strings, a search term and a store code. The caller sets these through the setters before
 * sending. Validation uses the RAVE annotation with the common factory.
 */
package future.feature.category.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.FiltersItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductListRequest {
    /**
     * Stores the caller's list as given.
     */
    private List<FiltersItem> filters;

    /**
     * Defaults to false when unset; its getter is named isIsShowOrangeFilterSelected.
     */
    private boolean isShowOrangeFilterSelected;

    /**
     * Page values are strings, so callers convert numbers first, for example page 1 with 20 per
     * page becomes "1" and "20".
     */
    private String pageNo;

    private String perPage;

    private String searchTerm;

    private String storeCode;

    public List<FiltersItem> getFilters() {
        return filters;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPerPage() {
        return perPage;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public boolean isIsShowOrangeFilterSelected() {
        return isShowOrangeFilterSelected;
    }

    public void setFilters(List<FiltersItem> filters) {
        this.filters = filters;
    }

    public void setIsShowOrangeFilterSelected(boolean isShowOrangeFilterSelected) {
        this.isShowOrangeFilterSelected = isShowOrangeFilterSelected;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
