/*
 * Immutable request body for a profile edit: the constructor takes all seven values at once, and
 * the getters only read them back.
 */
package future.feature.editprofile.network.schema;

/**
 * Body of the profile edit: the fields the edit-profile form collects, gender "M" or "F", date of
 * birth dd-MM-yyyy.
 */
public class ProfileDetails {

    /**
     * All fields are final and set once, so a changed profile needs a new instance.
     */
    private final String customerId;
    private final String firstName;
    private final String lastName;
    private final String dateOfBirth;
    private final String email;
    private final String gender;
    private final String pincode;

    /**
     * Arguments are stored as given; gender and date formats are not checked here, so callers must
     * pass them already formatted.
     */
    public ProfileDetails(String customerId, String firstName, String lastName, String dateOfBirth,
                          String email, String gender, String pincode) {
        this.customerId = customerId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.gender = gender;
        this.pincode = pincode;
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

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getPincode() {
        return pincode;
    }
}
