/*
 * Holds the paging and date-range query for a wallet transaction list as a mutable bean for Moshi
 * JSON. The JSON keys come from the @Json annotations, which use capitalized names such as
 * "PageNumber".
 */
package future.feature.accounts.network.request;

import com.squareup.moshi.Json;

public class FuturePayWalletTransactionRequest {

    /**
     * Every value is a String, including the count and page number, so callers must format numbers
     * and dates before setting them. Renaming a field keeps its JSON key, because the annotation
     * sets the key.
     */
    @Json(name = "Count")
    private String count;

    @Json(name = "DeviceId")
    private String deviceId;

    @Json(name = "FromDate")
    private String fromDate;

    @Json(name = "Mobile")
    private String mobile;

    @Json(name = "PageNumber")
    private String pageNumber;

    @Json(name = "ToDate")
    private String toDate;

    public String getCount() {
        return count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getToDate() {
        return toDate;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
