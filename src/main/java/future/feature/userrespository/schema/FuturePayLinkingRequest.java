package future.feature.userrespository.schema;

/**
 * Body of the wallet linking call: the customer's phone number.
 */
public class FuturePayLinkingRequest {

    private final String mobileNumber;

    public FuturePayLinkingRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
