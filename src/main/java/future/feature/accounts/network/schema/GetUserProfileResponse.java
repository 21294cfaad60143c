/*
 * Parsed profile response: an outer object with one responseData entry, whose nested class holds
 * the customer fields, read through getters only. UserProfile copies these fields one to one, so a
 * field added here needs a matching field and copy there to reach the app.
 */
package future.feature.accounts.network.schema;

/**
 * Response of the customer profile call (api/v3/customer/{customerId}/profile).
 */
public class GetUserProfileResponse {

    private ResponseData responseData;

    /**
     * May be null when the response has no responseData; UserProfile's constructor accepts that
     * and yields an empty profile.
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class ResponseData {
        private String customerId;
        private String firstName;
        private String lastName;
        private String contactNumber;
        private String email;
        /**
         * Primitive fields such as this flag, availableBalance and membershipId cannot hold null,
         * so an absent value reads as false or 0, the same as a real false or 0.
         */
        private boolean emailVerify;
        private String profilePhoto;
        private String gender;
        private String dateOfBirth;
        private String pincode;
        private String cardNo;
        private boolean isLoyalMember;
        private String membershipEndDate;
        private boolean eligibleForRenew;
        private double availableBalance;
        /**
         * A String, not a boolean; UserProfile documents "1" as blocked.
         */
        private String isBlock;
        private int membershipId;
        private String membershipStartDate;
        private boolean privacyPolicyAccepted;

        public int getMembershipId() {
            return membershipId;
        }

        public String getMembershipStartDate() {
            return membershipStartDate;
        }

        public boolean isPrivacyPolicyAccepted() {
            return privacyPolicyAccepted;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getEmail() {
            return email;
        }

        public boolean isEmailVerify() {
            return emailVerify;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getGender() {
            return gender;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getPincode() {
            return pincode;
        }

        public String getCardNo() {
            return cardNo;
        }

        public boolean isLoyalMember() {
            return isLoyalMember;
        }

        public String getMembershipEndDate() {
            return membershipEndDate;
        }

        public boolean isEligibleForRenew() {
            return eligibleForRenew;
        }

        public String getIsBlock() {
            return isBlock;
        }

        public double getAvailableBalance() {
            return availableBalance;
        }
    }
}
