/*
 * Carries the date range, mobile number and page for a membership transaction query. Its setters
 * and getters use the wallet request's from/to/mobile/page names but write differently named
 * fields.
 */
package future.feature.accounts.network.request;

public class MembershipTransactionRequest {

    private String transactionStartDate;

    private String mobileNo;

    private String pageNo;

    private String transactionEndDate;

    public String getFromDate() {
        return transactionStartDate;
    }

    public String getMobile() {
        return mobileNo;
    }

    public String getPageNumber() {
        return pageNo;
    }


    public String getToDate() {
        return transactionEndDate;
    }

    public void setFromDate(String fromDate) {
        this.transactionStartDate = fromDate;
    }

    public void setMobile(String mobile) {
        this.mobileNo = mobile;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNo = pageNumber;
    }

    public void setToDate(String toDate) {
        this.transactionEndDate = toDate;
    }
}
