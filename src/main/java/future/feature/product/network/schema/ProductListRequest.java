/*
 * Mutable request body for fetching one page of products, filled through setters and read back
 * through getters. Paging, search term, store code and filters are carried exactly as given, with
 * page number and page size kept as strings rather than numbers.
 */
package future.feature.product.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductListRequest {

  /**
   * Each entry is one FiltersItem, so a single list can mix option, price and sort filters.
   */
  private List<FiltersItem> filters;
  private String newproduct;
  private boolean offerProducts;
  private String pageNo;
  private String perPage;
  private String searchTerm;
  private String storeCode;

  public List<FiltersItem> getFilters() {
    return filters;
  }

  public String getNewproduct() {
    return newproduct;
  }

  /**
   * Boxes the primitive field, so this never returns null; it stays false until setOfferProducts
   * is called.
   */
  public Boolean getOfferProducts() {
    return offerProducts;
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

  public void setFilters(final List<FiltersItem> filters) {
    this.filters = filters;
  }

  public void setNewproduct(final String newproduct) {
    this.newproduct = newproduct;
  }

  public void setOfferProducts(boolean offerProducts) {
    this.offerProducts = offerProducts;
  }

  public void setPageNo(final String pageNo) {
    this.pageNo = pageNo;
  }

  public void setPerPage(final String perPage) {
    this.perPage = perPage;
  }

  public void setSearchTerm(final String searchTerm) {
    this.searchTerm = searchTerm;
  }

  public void setStoreCode(final String storeCode) {
    this.storeCode = storeCode;
  }
}
