/*
 * Holds the customer's profile fields in the app. The response constructor copies every field from
 * GetUserProfileResponse.ResponseData one to one. Afterwards only updateProfileDetails and
 * setIsLoyalMember change the object, and the other fields keep the server values until a new
 * UserProfile is built.
 */
package future.feature.accounts.network.model;

import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.editprofile.network.schema.ProfileDetails;

/**
 * The signed-in customer's profile as the app keeps it. Built from the profile response, or empty
 * until that arrives.
 */
public class UserProfile {
    private String customerId;
    private String firstName;
    private String lastName;
    private String contactNumber;
    private String email;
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
    private String isBlock;
    /**
     * An int here, while MembershipDetailResponse keeps its membership id as a String.
     */
    private int membershipId;
    private String membershipStartDate;
    private boolean privacyPolicyAccepted;

    /**
     * Empty profile: strings null, flags false, numbers 0.
     */
    public UserProfile() {
    }

    public UserProfile(GetUserProfileResponse.ResponseData data) {
        // A null data gives the same empty profile as the no-argument constructor instead of
        // throwing.
        if (data == null) {
            return;
        }
        customerId = data.getCustomerId();
        firstName = data.getFirstName();
        lastName = data.getLastName();
        contactNumber = data.getContactNumber();
        email = data.getEmail();
        emailVerify = data.isEmailVerify();
        profilePhoto = data.getProfilePhoto();
        gender = data.getGender();
        dateOfBirth = data.getDateOfBirth();
        pincode = data.getPincode();
        cardNo = data.getCardNo();
        isLoyalMember = data.isLoyalMember();
        membershipEndDate = data.getMembershipEndDate();
        eligibleForRenew = data.isEligibleForRenew();
        availableBalance = data.getAvailableBalance();
        isBlock = data.getIsBlock();
        membershipId = data.getMembershipId();
        membershipStartDate = data.getMembershipStartDate();
        privacyPolicyAccepted = data.isPrivacyPolicyAccepted();
    }

    public int getMembershipId() {
        return membershipId;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public boolean isPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }

    /** Takes the edited fields after the server accepted the profile edit. */
    public void updateProfileDetails(ProfileDetails details) {
        // Overwrites only first and last name, date of birth, email, gender and pincode, each even
        // when the new value is null; contact number, photo, membership data and the rest are
        // untouched. details must not be null.
        firstName = details.getFirstName();
        lastName = details.getLastName();
        dateOfBirth = details.getDateOfBirth();
        email = details.getEmail();
        gender = details.getGender();
        pincode = details.getPincode();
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

    /**
     * Pairs with setIsLoyalMember, the one membership flag that can change after construction.
     */
    public boolean isIsLoyalMember() {
        return isLoyalMember;
    }

    public void setIsLoyalMember(boolean isLoyalMember) {
        this.isLoyalMember = isLoyalMember;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    public boolean isEligibleForRenew() {
        return eligibleForRenew;
    }

    /**
     * "1" when the customer is blocked.
     */
    public String getIsBlock() {
        return isBlock;
    }

    /**
     * Copied once from the response and never updated here, so it keeps that value until a new
     * profile is built.
     */
    public double getAvailableBalance() {
        return availableBalance;
    }
}
