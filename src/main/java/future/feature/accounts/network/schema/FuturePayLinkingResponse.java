package future.feature.accounts.network.schema;

/**
 * Response of the FuturePay wallet linking call; the app reads only whether it succeeded.
 */
public class FuturePayLinkingResponse {

    private String responseCode;

    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
