package future.feature.cart.network;

/**
 * A setter for every field and a getter for each. pageNo is a String; the rest are ints.
 */
public class RecentlyViewedRequest {

  private String pageNo;

  private int skuCount;

  private int storeCode;

  private int customerId;

  public String getPageNo() {
    return pageNo;
  }

  public void setPageNo(String pageNo) {
    this.pageNo = pageNo;
  }

  public int getSkuCount() {
    return skuCount;
  }

  public void setSkuCount(int skuCount) {
    this.skuCount = skuCount;
  }

  public int getStoreCode() {
    return storeCode;
  }

  public void setStoreCode(int storeCode) {
    this.storeCode = storeCode;
  }

  public int getCustomerId() {
    return customerId;
  }

  public void setCustomerId(int customerId) {
    this.customerId = customerId;
  }
}
