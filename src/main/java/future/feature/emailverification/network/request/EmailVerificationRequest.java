package future.feature.emailverification.network.request;

/**
 * Body of the verify-email call: the address to send the verification mail to.
 */
public class EmailVerificationRequest {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
