/*
 * One page of membership transactions for a membership id, with the total record count and the
 * current page number. Each list element carries one transaction's details. All fields read 0 or
 * null until their setters run.
 */
package future.feature.accounts.network.model;

import java.util.List;

public class MembershipTransactionResponse {

    private int recordCount;

    private String membershipId;

    private List<MembershipTransactionList> transactionList;

    private int currentPageNo;

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setTransactionList(List<MembershipTransactionList> transactionList) {
        this.transactionList = transactionList;
    }

    public List<MembershipTransactionList> getTransactionList() {
        return transactionList;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

}
