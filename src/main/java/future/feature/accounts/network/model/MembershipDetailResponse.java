/*
 * Read-only holder of the parsed details; the dates stay raw strings, so any dd-MM-yyyy parsing is
 * left to the caller.
 */
package future.feature.accounts.network.model;

/**
 * Loyalty membership details: balance, id and the validity dates (dd-MM-yyyy).
 */
public class MembershipDetailResponse {

    /**
     * A primitive, so an absent balance reads as 0.0.
     */
    private double availableBalance;

    private String membershipId;

    private String membershipStartDate;

    private String membershipEndDate;

    public double getAvailableBalance() {
        return availableBalance;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }
}
